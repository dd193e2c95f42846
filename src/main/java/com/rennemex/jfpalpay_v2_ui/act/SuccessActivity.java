/*
 * Shows the completed payment's sales slip from the pay model passed in the intent, and lets the
 * user finish or save the slip as an image. init fills each slip row, or hides it when the value
 * is empty, and posts SuccessLayoutAdjuster and SignatureImageLoader to run from the views'
 * queues. Saving captures the scroll view on the UI thread and writes the file in a
 * SaveSalesSlipTask thread. The path comes back through SaveResultHandler, which sets savedPath
 * and reports SDK00. saveStarted lets a save start at most once per screen.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.util.BitmapUtils;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.bean.SalesSlipInfo;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;

public final class SuccessActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleLeftText;
    public TextView titleRightText;
    public LinearLayout contentLayout;
    public ImageView leftImage;
    public ImageView signatureImage;
    public ScrollView scrollView;
    /**
     * Toast text used when capturing the slip or starting the save thread throws.
     */
    public String saveFailedMessage = "签购单保存失败!";
    /**
     * Appended after the saved path in both the success toast and savedPath.
     */
    public String viewSlipMessage = "查看签购单!";
    /**
     * Built when the activity object is constructed, so it binds to the looper of that thread,
     * which for an activity is the main thread.
     */
    public Handler handler = new SaveResultHandler(this, Looper.myLooper());
    /**
     * Set on the first save attempt and never reset in this class. Later taps on save only show
     * savedPath, once it is non-empty.
     */
    public boolean saveStarted = false;
    /**
     * Empty until SaveResultHandler stores the success text; onClick checks its length to know a
     * save has finished.
     */
    public String savedPath = "";
    /**
     * Read from the intent in init. If it is null, the slip, the title buttons and the margin
     * adjustment are all skipped.
     */
    public SDKPayModel payInfo = null;

    /**
     * Static accessors let the Runnable and Handler classes in this package reach the activity's
     * views and state; setSavedPath returns the value it stores.
     */
    public static ImageView getLeftImage(SuccessActivity activity) {
        return activity.leftImage;
    }

    public static String setSavedPath(SuccessActivity activity, String savedPath) {
        activity.savedPath = savedPath;
        return savedPath;
    }

    public static LinearLayout getContentLayout(SuccessActivity activity) {
        return activity.contentLayout;
    }

    public static SDKPayModel getPayInfo(SuccessActivity activity) {
        return activity.payInfo;
    }

    public static ImageView getSignatureImage(SuccessActivity activity) {
        return activity.signatureImage;
    }

    public static String getViewSlipMessage(SuccessActivity activity) {
        return activity.viewSlipMessage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ui_act_success);
        this.init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the default key-down handling is skipped for
        // every key.
        return false;
    }

    private void init() {
        // This is the SDKPayModel that HandSignSubmitCallback attached under the same key.
        this.payInfo = (SDKPayModel) this.getIntent().getSerializableExtra("com.rennemex.jfpalpay.payModel");
        this.titleLeftText = (TextView) this.findViewById(R.id.sdk_ui_title_left_tv);
        ((TextView) this.findViewById(R.id.sdk_ui_title_tip_tv)).setText(R.string.sdk_ui_success_title);
        this.titleRightText = (TextView) this.findViewById(R.id.sdk_ui_title_right_tv);
        this.leftImage = (ImageView) this.findViewById(R.id.sdk_ui_success_left_img);
        this.contentLayout = (LinearLayout) this.findViewById(R.id.sdk_ui_success_content);
        this.signatureImage = (ImageView) this.findViewById(R.id.sdk_ui_success_img_signature);
        this.scrollView = (ScrollView) this.findViewById(R.id.sdk_ui_success_layout);
        if(this.payInfo != null) {
            SalesSlipInfo slipInfo = this.payInfo.getModel();
            // Posted so the image width is read after layout; in onCreate it is still zero.
            this.leftImage.post(new SuccessLayoutAdjuster(this));
            // Removes the left title's drawables and turns it into the text button for finishing.
            this.titleLeftText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            this.titleLeftText.setText(R.string.sdk_ui_success_complete);
            this.titleLeftText.setOnClickListener(this);
            this.titleRightText.setVisibility(View.VISIBLE);
            this.titleRightText.setText(R.string.sdk_ui_success_save);
            this.titleRightText.setOnClickListener(this);
            this.showSlipInfo(slipInfo);
        }

    }

    private void showSlipInfo(SalesSlipInfo slipInfo) {
        if(slipInfo != null) {
            this.setTextOrHide(R.id.sdk_ui_success_tv_terminal_id, slipInfo.getTerminalId());
            this.setTextOrHide(R.id.sdk_ui_success_tv_merchant_no, slipInfo.getMerchantNo());
            this.setTextOrHide(R.id.sdk_ui_success_tv_merchant_name, slipInfo.getMerchantName());
            this.setTextOrHide(R.id.sdk_ui_success_tv_order_id, slipInfo.getPayOrderId());
            this.setTextOrHide(R.id.sdk_ui_success_tv_issuing_bank, slipInfo.getIssuingBank());
            this.setTextOrHide(R.id.sdk_ui_success_tv_acquiring_bank, slipInfo.getAcquiringBank());
            this.setTextOrHide(R.id.sdk_ui_success_tv_card_no, slipInfo.getCardNo());
            this.setTextOrHide(R.id.sdk_ui_success_tv_transaction_type, slipInfo.getTransactionType());
            this.setTextOrHide(R.id.sdk_ui_success_tv_expiry, slipInfo.getExpiry());
            this.setTextOrHide(R.id.sdk_ui_success_tv_bank_card_association, slipInfo.getBankcardAssociation());
            this.setTextOrHide(R.id.sdk_ui_success_tv_select_id, slipInfo.getSelectNo());
            this.setTextOrHide(R.id.sdk_ui_success_tv_date_time, slipInfo.getDateTime());
            // The prefix makes the string non-empty, so the amount row is always shown, even with
            // no amount.
            this.setTextOrHide(R.id.sdk_ui_success_tv_amount, "￥ " + slipInfo.getAmount());
            // SignatureEncodeTask stored these bytes. Decoding is posted to the image view, and
            // with no bytes the signature caption is hidden.
            if(this.payInfo.getSignBitmapByte() != null) {
                this.signatureImage.setScaleType(ImageView.ScaleType.FIT_XY);
                this.signatureImage.post(new SignatureImageLoader(this));
            } else {
                this.findViewById(R.id.sdk_ui_success_text_signature).setVisibility(View.GONE);
            }
        }

    }

    // Hides the row containing the text view when there is no value to show
    private void setTextOrHide(int viewId, String value) {
        // Each row is handled on its own. A missing view, or a parent that isn't a FrameLayout, is
        // printed and skipped so the remaining rows still fill.
        try {
            TextView tv = (TextView) this.findViewById(viewId);
            FrameLayout row;
            if(TextUtils.isEmpty(value)) {
                row = (FrameLayout) tv.getParent();
                row.setVisibility(View.GONE);
            } else {
                tv.setText(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void saveSalesSlip() {
        if(!this.saveStarted) {
            this.saveStarted = true;

            try {
                // Only the file write leaves the UI thread; the view capture itself runs here,
                // because views must be drawn on the UI thread.
                Bitmap bitmap = BitmapUtils.captureView(this.scrollView, null, -1, this.contentLayout.getMeasuredHeight());
                (new Thread(new SaveSalesSlipTask(this, bitmap))).start();
            } catch (Exception e) {
                e.printStackTrace();
                this.showToast(this.saveFailedMessage);
            }

        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.sdk_ui_title_left_tv) {
            // Finishing reports SDK00 with the response passed in by HandSignSubmitCallback.
            this.showResultCode(ResultCodes.SDK00.getCode(), this.getIntent().getStringExtra("com.rennemex.jfpalpay.response"));
        } else if(view.getId() == R.id.sdk_ui_title_right_tv) {
            if(!this.saveStarted) {
                // From API 23 the storage write needs a runtime grant.
                // Request code 1 is matched in onRequestPermissionsResult.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                } else {
                    this.saveSalesSlip();
                }
            } else if(this.savedPath.length() > 0) {
                this.showToast(this.savedPath);
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If permission is denied, saveStarted stays false, so the next tap on save asks again.
        if(requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.saveSalesSlip();
        }

    }
}
