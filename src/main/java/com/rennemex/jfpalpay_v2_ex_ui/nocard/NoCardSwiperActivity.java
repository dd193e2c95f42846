/*
 * Lets the user pick a Bluetooth card reader and plays the reader-selection animation during a QR
 * payment. onCreate reads the NoCardInfo and PayInfo extras, builds the device list over the
 * static scannedDevices, creates a BluetoothScanController fed by BluetoothScanListener, and posts
 * message 0 to handler. A device is chosen by tapping a list row or automatically when a scan
 * matches the remembered device; either way startSwipeAnimation runs once, guarded by swiping.
 * handler, payStateListener and responseHandler carry the rest of the flow, reaching fields
 * through the static accessors, and onDestroy stops scanning, clears the shared list and tears
 * down RenneMexPay.
 */
package com.rennemex.jfpalpay_v2_ex_ui.nocard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_dl.bltask.BluetoothScanController;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.DeviceListAdapter;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeAnimator;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwiperAnimViewHelper;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.act.SuccessActivity;
import com.rennemex.jfpalpay_v2_ui.bean.NoCardInfo;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.ResponseListener;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.request.builder.ResponseBuilder;
import com.rennemex.jfpalpay_v2_ui.util.PreferenceHelper;
import com.rennemex.jfpalpay_v2_ui.util.ResultMessages;
import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NoCardSwiperActivity extends VoiceBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    public PayInfo payInfo;
    public View scanLine;
    public FrameLayout swipeContainer;
    public FrameLayout swipeViewGroup;
    public BluetoothScanController scanController;
    public SwiperAnimViewHelper animViewHelper;
    public LinearLayout swiperShowContainer;


    /**
     * 搜索到的设备列表
     */
    public static final List<String> scannedDevices = new ArrayList<>();
    public DeviceListAdapter deviceAdapter;
    public ListView deviceListView;
    //选择中的设备
    public String selectedDevice = null;
    /**
     * Set when startSwipeAnimation begins and not reset in this class; it blocks further taps,
     * scan results and animation starts.
     */
    public boolean swiping;
    /**
     * Second element of ViewUtils.getScreenSize, set in onCreate and zero before that.
     */
    public float screenHeight = 0f;
    /**
     * Computed in startSwipeAnimation and exposed through getSwipeOffsetStart and
     * getSwipeOffsetEnd.
     */
    public float swipeOffsetStart = 0f;
    public float swipeOffsetEnd = 0f;
    public NoCardInfo noCardInfo;
    /**
     * Frame resource names handed to SwiperAnimViewHelper to build the animation shown in
     * swipeContainer.
     */
    public String[] animNames = new String[]{
            "sdk_ex_ui_detected_anim_1",
            "sdk_ex_ui_detected_anim_7"
    };
    /**
     * Set in onDestroy; isFinished exposes it to the helper classes.
     */
    public boolean finished = false;
    public ImageView scanImage;
    public TextView tipText;

    public static NoCardInfo setNoCardInfo(NoCardSwiperActivity activity, NoCardInfo noCardInfo) {
        activity.noCardInfo = noCardInfo;
        return noCardInfo;
    }

    public static void startSwipeAnimationFor(NoCardSwiperActivity activity, View view, int position) {
        activity.startSwipeAnimation(view, position);
    }

    public static void startSuccessActivityFor(NoCardSwiperActivity activity, SDKPayModel model, ResponseBuilder response) {
        activity.startSuccessActivity(model, response);
    }

    public static void showResultMessageFor(NoCardSwiperActivity activity, ResultCodes codes, String data) {
        activity.showResultMessage(codes, data);
    }

    public static boolean isSwiping(NoCardSwiperActivity activity) {
        return activity.swiping;
    }

    public static PayInfo getPayInfo(NoCardSwiperActivity activity) {
        return activity.payInfo;
    }

    public static void showBaseResultFor(NoCardSwiperActivity activity, ResultCodes codes, String data) {
        activity.showBaseResult(codes, data);
    }

    public static NoCardInfo getNoCardInfo(NoCardSwiperActivity activity) {
        return activity.noCardInfo;
    }

    public static boolean isFinished(NoCardSwiperActivity activity) {
        return activity.finished;
    }

    public static SwiperAnimViewHelper getAnimViewHelper(NoCardSwiperActivity activity) {
        return activity.animViewHelper;
    }

    public static TextView getTipText(NoCardSwiperActivity activity) {
        return activity.tipText;
    }

    public static FrameLayout getSwipeContainer(NoCardSwiperActivity activity) {
        return activity.swipeContainer;
    }

    public static DeviceListAdapter getDeviceAdapter(NoCardSwiperActivity activity) {
        return activity.deviceAdapter;
    }

    /**
     * Returns the static list itself, which outlives any one activity until onDestroy clears it.
     */
    public static List getScannedDevices() {
        return scannedDevices;
    }

    public static float getSwipeOffsetStart(NoCardSwiperActivity activity) {
        return activity.swipeOffsetStart;
    }

    /**
     * promptEnabled is static in VoiceBaseActivity, so every screen that uses it shares one value.
     */
    public static boolean isPromptEnabled() {
        return VoiceBaseActivity.promptEnabled;
    }

    public static float getSwipeOffsetEnd(NoCardSwiperActivity activity) {
        return activity.swipeOffsetEnd;
    }

    public static LinearLayout getSwiperShowContainer(NoCardSwiperActivity activity) {
        return activity.swiperShowContainer;
    }

    public static String getSelectedDevice(NoCardSwiperActivity activity) {
        return activity.selectedDevice;
    }

    public static void showLoadingFor(NoCardSwiperActivity activity) {
        activity.showLoading();
    }

    /**
     * Same call as stopLoadingFor; both dismiss the loading view.
     */
    public static void hideLoadingFor(NoCardSwiperActivity activity) {
        activity.dismissLoading();
    }

    public static void stopLoadingFor(NoCardSwiperActivity activity) {
        activity.dismissLoading();
    }

    public static ImageView getScanImage(NoCardSwiperActivity activity) {
        return activity.scanImage;
    }

    public static BluetoothScanController getScanController(NoCardSwiperActivity activity) {
        return activity.scanController;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ex_ui_act_swipe_card);
        // Prompts are off while a reader is chosen; back and the title button turn them on again
        // before reporting SDK01.
        promptEnabled = false;
        noCardInfo = (NoCardInfo) getIntent().getSerializableExtra("com.rennemex.jfpalpay.payModel_nocard");
        payInfo = (PayInfo) getIntent().getSerializableExtra(RenneMexPay.PAY_PAY_INFO);
        screenHeight = ViewUtils.getScreenSize(this)[1];
        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);
        ((TextView) findViewById(R.id.sdk_ui_title_tip_tv)).setText("二维码支付");
        swipeViewGroup = (FrameLayout) findViewById(R.id.pay_sdk_swipe_viewGroup);
        swipeContainer = (FrameLayout) findViewById(R.id.pay_sdk_swipe_container);
        swiperShowContainer = (LinearLayout) findViewById(R.id.pay_sdk_swiper_show_container);
        scanImage = (ImageView) findViewById(R.id.pay_sdk_swiper_scan);
        scanLine = findViewById(R.id.pay_sdk_swiper_line);
        tipText = (TextView) findViewById(R.id.pay_sdk_swipe_tv_des);
        deviceListView = (ListView) findViewById(R.id.pay_sdk_swipe_listView);
        deviceAdapter = new DeviceListAdapter(this, scannedDevices);
        deviceListView.setOnItemClickListener(this);

        animViewHelper = new SwiperAnimViewHelper();
        // Device remembered from the last tap under key deviceStr, empty if none;
        // BluetoothScanListener compares each scan against it.
        selectedDevice = (String) PreferenceHelper.get(this, "deviceStr", "");

        scanController = new BluetoothScanController(this, payInfo.getSwiperList(), payInfo.getSnList(), new BluetoothScanListener(this));

        // Message 0 with ID_ORDER_AUTH_SUCCESS and an empty string starts NoCardMessageHandler's
        // part of the flow.
        handler.obtainMessage(0, new String[]{PayCallStateListener.ID_ORDER_AUTH_SUCCESS, ""}).sendToTarget();
    }

    @Override

    public void onDestroy() {
        super.onDestroy();
        if (scanController != null) {
            scanController.stopScanDevice();
        }
        finished = true;
        // animViewHelper is created in onCreate, so it is non-null here.
        animViewHelper.stop();
        // scannedDevices is static, so clearing it keeps this screen's devices out of the next
        // instance's list.
        scannedDevices.clear();
        payStateListener = null;

        // Tears down the RenneMexPay singleton. Any later caller works against the state destroy()
        // leaves.
        RenneMexPay.getInstance().destroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // Taps during or after the animation are ignored.
        if (swiping) return;
        selectedDevice = deviceAdapter.getItem(position);
        // Stored so a later scan reporting the same string selects this device without a tap.
        PreferenceHelper.put(this, "deviceStr", selectedDevice);
        startSwipeAnimation(view, position);
    }

    private void startSwipeAnimation(View oldView, final int position) {
        if (swiping) return;
        // Set first, so any later tap or matching scan returns at the guard.
        swiping = true;
        scanImage.clearAnimation();
        // Scanning stops once a reader is chosen, so the list no longer grows.
        scanController.stopScanDevice();
        tipText.setAlpha(0);
        // A fresh row view for the position is anchored to the bottom of swipeViewGroup while the
        // list is hidden.
        View view = deviceAdapter.getView(position, null, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        view.setLayoutParams(lp);
        swipeViewGroup.addView(view);
        deviceListView.setVisibility(View.INVISIBLE);


        //扫描中的显示
        View viewAnim = animViewHelper.createFrameViewDefault(NoCardSwiperActivity.this, animNames, false);
        showSwipeView(viewAnim);

        float scanLineY = ViewUtils.getLocationY(scanLine);
        // With screenHeight 1920, container height 400 and top 300: start = 960 - 400 - 300 = 260,
        // end = 260 * 2 - 400 = 120.
        swipeOffsetStart = (screenHeight / 2f) - swipeContainer.getHeight() - ViewUtils.getLocationY(swipeContainer);
        swipeOffsetEnd = swipeOffsetStart * 2f - swipeContainer.getHeight();

        // The scan line moves down to just above the added row: screen height minus the line's Y,
        // the row's height and 1 dp in pixels.
        float offset = screenHeight - scanLineY - view.getHeight() - ViewUtils.dpToPx(this, 1.0F);
        // 1000 is the duration argument; NoCardAnimationListener takes over when SwipeAnimator
        // calls back.
        SwipeAnimator.getInstance().animateTranslationY(scanLine, 0, offset, 1000, swipeAnimationListener);
    }

    public SwipeAnimator.AnimCallback swipeAnimationListener = new NoCardAnimationListener(this);

    private void showSwipeView(View frame) {
        // Skipped when no frame was built or the activity is finishing; the container holds only
        // the newest frame.
        if (frame != null && !isFinishing()) {
            if (swipeContainer.getChildCount() > 0) {
                swipeContainer.removeAllViews();
            }
            swipeContainer.addView(frame);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Prompts come back on before leaving, since onCreate switched them off.
            promptEnabled = true;
            showResultMessage(ResultCodes.SDK01, payInfo.getPayType());
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sdk_ui_title_left_tv) {
            promptEnabled = true;
            showResultMessage(ResultCodes.SDK01, payInfo.getPayType());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reattaching and notifying shows devices added while the screen was paused.
        deviceListView.setAdapter(deviceAdapter);
        deviceAdapter.notifyDataSetChanged();
    }


    private void startSuccessActivity(SDKPayModel model, ResponseBuilder response) {
        Intent intent = new Intent(NoCardSwiperActivity.this, SuccessActivity.class);
        // Extras pass the payment model and the raw response to SuccessActivity.
        intent.putExtra("com.rennemex.jfpalpay.payModel", model);
        intent.putExtra("com.rennemex.jfpalpay.response", response.getResponse());
        startActivity(intent);
        // Finishing here means back from the success screen does not return to the scanner; the
        // caller gets the payment's result.
        finishWithResultCode(RenneMexPay.RESULT_CODE_NO_CARD_PAY, ResultMessages.of(response).toString());
    }

    /**
     * Set to null in onDestroy.
     */
    public PayCallStateListener payStateListener = new NoCardPayStateListener(this);

    /**
     * Created while the activity is constructed, so its messages run on the main looper.
     */
    public Handler handler = new NoCardMessageHandler(this, Looper.myLooper());
    //返回二维码支付的结果
    public ResponseListener responseHandler = new NoCardRequestCallback(this);
}
