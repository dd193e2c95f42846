/*
 * Drives a card payment over a Bluetooth card reader, starting with order authorization in
 * onCreate. Each state code the payment SDK reports through payStateListener is reposted to
 * messageHandler, which reacts on this activity's looper. Code 0x1A5 starts the device scan, whose
 * results fill the static scannedDevices list shown in deviceListView. A tap, or a match with the
 * remembered device, runs startSwipeAnimation once, guarded by deviceSelected. When that animation
 * ends, swipeAnimListener puts the device on payInfo and asks the SDK to connect; later codes swap
 * the reader animations, and errors or cancels leave through the base classes' return methods.
 */
package com.yf.module_jifupaysdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_dl.bltask.BluetoothScanController;
import com.rennemex.jfpalpay_v2_dl.bltask.ScanListener;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.DeviceListAdapter;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.HelpActivity;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwipeAnimator;
import com.rennemex.jfpalpay_v2_ex_ui.swipe.SwiperAnimViewHelper;
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.PreferenceHelper;
import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BleConnectionPay extends PayVoiceBaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    public FrameLayout swipeViewGroup, swipeContainer;
    public LinearLayout swiperShowContainer;
    public ListView deviceListView;
    public DeviceListAdapter deviceAdapter;
    public BluetoothScanController scanController;
    /**
     * Static, so its contents are shared by every instance of this activity; onDestroy clears it,
     * and DeviceListAdapter reads it directly, so new names only show after notifyDataSetChanged.
     */
    public static final List<String> scannedDevices = new ArrayList<>();
    public SwiperAnimViewHelper swipeHelper;
    /**
     * Holds the device name remembered under the "deviceStr" preference; leScan compares incoming
     * names against it to pick a device without a tap, and onEnd passes it to payInfo.
     */
    public String savedDeviceAddress = null;
    public ImageView scanIcon;
    public View scanLineView;
    /**
     * The two translations are computed in startSwipeAnimation and read on every frame by
     * swipeAnimListener.onProgress; screenHeight is the second element of the screen size taken in
     * onCreate.
     */
    public float screenHeight = 0f, containerTranslateY = 0, swiperTranslateY = 0;
    public TextView descText;

    public PayInfo payInfo;
    /**
     * Set once by startSwipeAnimation and never reset here; after that, scan results and list taps
     * are ignored.
     */
    public boolean deviceSelected;

    /**
     * Resource names handed to SwiperAnimViewHelper for frame animations: waiting for a card after
     * connection, the device-selected animation, and the IC card detection animation.
     */
    public String[] waitAnimNames = new String[] {
            "sdk_ex_ui_wait_swipecard_1"
    };

    public String[] detectedAnimNames = new String[] {
            "sdk_ex_ui_detected_anim_1",
            "sdk_ex_ui_detected_anim_7"
    };

    public String[] detectedIccNames = new String[] {
            "sdk_ex_ui_detected_icc_1",
            "sdk_ex_ui_detected_icc_2",
            "sdk_ex_ui_red_scan_line"
    };

    /**
     * Bound to the looper of the thread building the activity, so SDK callbacks from other threads
     * are handled there. What 0 carries the {code, msg} array from onStateCall and only the code
     * is read; what 20 is the delayed message that re-enables cancelling.
     */
    public Handler messageHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0 :
                    String code = ((String[]) msg.obj)[0];
                    if ("0x1A0".equals(code)) {
                        showLoading();
                    } else if ("0x1A5".equals(code)) {
                        dismiss();
                        playBluetoothPrompt();
                        SwipeAnimator.getInstance().startRotation(scanIcon, 4000, false);
                        scanController.startScanDevice();
                    } else if ("0x1A4".equals(code)) {
                        dismiss();
                        playCardReadPrompt();
                        descText.setClickable(false);
                        descText.setText("连接成功，请插卡或云闪付");
                        addSwiperView(swipeHelper.createFrameViewDefault(BleConnectionPay.this, waitAnimNames, false));
                    } else if ("0x1A1".equals(code)) {
                        // Flips the flag rather than clearing it, so when cancelling was enabled
                        // this disables it; delayCancelEnable then sets it back to true after ten
                        // seconds.
                        cancelEnabled = !cancelEnabled;
                        addSwiperView(swipeHelper.createFrameViewDefault(BleConnectionPay.this, detectedIccNames, true));
                        descText.setText("正在检测IC卡");
                        delayCancelEnable();
                    } else if ("0x1A2".equals(code)) {
                        swipeHelper.stop();
                    }
                    break;
                case 20 : cancelEnabled = true; break;
            }
        }
    };

    public PayCallStateListener payStateListener = new PayCallStateListener() {
        @Override
        public void onStateCall(String code, String msg) {
            // Only wraps and posts the code and message; all view work happens in messageHandler.
            messageHandler.obtainMessage(0, new String[] {code, msg}).sendToTarget();
        }

        @Override
        public void onSuccessCall(String retValue, Object... args) {
            // The int overload sets result 101 with the JSON as the message and plays no voice
            // prompt.
            paySuccessReturnApp(RenneMexPay.RESULT_CODE_CARD_PAY, retValue);
        }

        @Override
        public void onErrorStateCall(ResultCodes rc) {
            // isBack is set when the user cancels, and that path has already called finish, so
            // swiperFaildReturnApp reports the error without the voice prompt that the override
            // plays.
            if (!isBack) {
                payCancelReturnApp(rc, payInfo.getPayType());
            } else {
                swiperFaildReturnApp(rc, payInfo.getPayType());
            }
        }
    };

    public SwipeAnimator.AnimCallback swipeAnimListener = new SwipeAnimator.AnimCallback() {
        @Override
        public void onProgress(float progress) {
            // At progress 0.5 with containerTranslateY 460 and swiperTranslateY 620, the container
            // is scaled to 1.5 and moved 230 px, while the swiper view moves 310 px.
            swipeContainer.setScaleX(1 + progress);
            swipeContainer.setScaleY(1 + progress);
            swipeContainer.setTranslationY(containerTranslateY * progress);
            swiperShowContainer.setTranslationY(swiperTranslateY * progress);
        }

        @Override
        public void onEnd(boolean isStop) {
            descText.setAlpha(1);
            descText.setText(Html.fromHtml("</font>首次连接请<"+
                    "<font color=\"red\"><u>下拉通知栏或点击此处</u></font>进行蓝牙配对"));
            descText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.openBluetoothSettings(BleConnectionPay.this);
                }
            });
            descText.setClickable(true);
            payInfo.setBlInfo(savedDeviceAddress);
            RenneMexPay.getInstance().connect(BleConnectionPay.this, payInfo, payStateListener);
        }

        @Override
        public boolean isInterrupt() {
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ex_ui_act_swipe_card);
        isBack = false;

        // The extra must be present, since payInfo is dereferenced at once; its biz code is
        // cleared before it is used for authorization and connection.
        payInfo = (PayInfo) getIntent().getSerializableExtra("com.rennemex.jfpalpay.payInfo");
        payInfo.setBizCode(null);
        screenHeight = ViewUtils.getScreenSize(this)[1];

        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);
        TextView tvSetting = findViewById(R.id.sdk_ui_title_right_tv);
        tvSetting.setVisibility(View.VISIBLE);
        tvSetting.setText("帮助");
        tvSetting.setOnClickListener(BleConnectionPay.this);
        ((TextView)findViewById(R.id.sdk_ui_title_tip_tv)).setText("刷卡支付");

        swipeViewGroup = findViewById(R.id.pay_sdk_swipe_viewGroup);
        swipeContainer = findViewById(R.id.pay_sdk_swipe_container);
        swiperShowContainer = findViewById(R.id.pay_sdk_swiper_show_container);
        scanIcon = findViewById(R.id.pay_sdk_swiper_scan);
        scanLineView = findViewById(R.id.pay_sdk_swiper_line);
        descText = findViewById(R.id.pay_sdk_swipe_tv_des);

        deviceListView = findViewById(R.id.pay_sdk_swipe_listView);
        deviceAdapter = new DeviceListAdapter(this, scannedDevices);
        deviceListView.setOnItemClickListener(BleConnectionPay.this);
        swipeHelper = new SwiperAnimViewHelper();
        // The empty default means no device is picked automatically until one has been tapped in
        // an earlier run.
        savedDeviceAddress = (String) PreferenceHelper.get(this, "deviceStr", "");
        scanController = new BluetoothScanController(this, payInfo.getSwiperList(), payInfo.getSnList(),
                new ScanListener() {
            @Override
            public void leScan(String deviceName, boolean stopped) {
                // Names that arrive after a device is chosen are dropped. A name equal to the
                // remembered one selects the row just appended, which is the last index of the
                // list.
                if (deviceName != null && !deviceSelected) {
                    scannedDevices.add(deviceName);
                    deviceAdapter.notifyDataSetChanged();
                    if (!TextUtils.isEmpty(savedDeviceAddress) && savedDeviceAddress.equals(deviceName)) {
                        startSwipeAnimation(null, scannedDevices.size() - 1);
                    }
                }
            }
        });
        // Authorization is the first SDK call; scanning only starts once it reports 0x1A5 through
        // payStateListener.
        RenneMexPay.getInstance().orderAuth(this, payInfo, payStateListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is set again on each resume and refreshed, so names added while the activity
        // was paused are shown.
        deviceListView.setAdapter(deviceAdapter);
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != scanController) {
            scanController.stopScanDevice();
        }
        swipeHelper.stop();
        // Clearing the static list keeps the next instance from starting with this run's devices
        // before the SDK singleton is torn down.
        scannedDevices.clear();
        payStateListener = null;
        RenneMexPay.getInstance().destroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignored once a device is chosen. The tapped name is saved so the next run can connect to
        // it without a tap.
        if (deviceSelected) {
            return;
        }
        savedDeviceAddress = deviceAdapter.getItem(position);
        PreferenceHelper.put(this, "deviceStr", savedDeviceAddress);
        startSwipeAnimation(view, position);
    }

    @Override
    public void onClick(View v) {
        // The title's back button only cancels while cancelEnabled is true; the help button always
        // opens HelpActivity.
        if (cancelEnabled && v.getId() == R.id.sdk_ui_title_left_tv) {
            isBack = true;
            payCancelReturnApp(ResultCodes.SDK01, payInfo.getPayType());
        } else if (v.getId() == R.id.sdk_ui_title_right_tv) {
            startActivity(new Intent(this, HelpActivity.class));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Neither branch calls the base onKeyDown, so its broadcast cancel is never used here;
        // back with cancelling enabled marks isBack and returns the SDK01 result as an activity
        // result.
        if (!cancelEnabled) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            isBack = true;
            payCancelReturnApp(ResultCodes.SDK01, payInfo.getPayType());
        }
        return false;
    }

    /**
     * Flipped by the 0x1A1 branch and restored by message 20; it gates both the title back button
     * and the back key.
     */
    public boolean cancelEnabled = true;

    private void delayCancelEnable() {
        // 10秒后恢复可取消
        messageHandler.sendEmptyMessageDelayed(20, 1000 * 10);
    }

    private void startSwipeAnimation(View view, int position) {
        // deviceSelected makes this run at most once per activity, whether it was called from a
        // tap or from an automatic match.
        if (!deviceSelected) {
            deviceSelected = true;
            scanIcon.clearAnimation();
            scanController.stopScanDevice();
            descText.setAlpha(0);
            // A fresh row view for the chosen position is built and pinned to the bottom of
            // swipeViewGroup, and the list is hidden, so that row stays on screen alone while the
            // scan line moves to it.
            View scanView = deviceAdapter.getView(position, null,null);
            FrameLayout.LayoutParams layoutParams= new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM;
            scanView.setLayoutParams(layoutParams);
            swipeViewGroup.addView(scanView);
            deviceListView.setVisibility(View.INVISIBLE);
            addSwiperView(swipeHelper.createFrameViewDefault(this, detectedAnimNames, false));

            float scannedScaleY = ViewUtils.getLocationY(scanLineView);
            // Example: screen height 1920, container height 300 and container top 200 give
            // containerTranslateY 960 - 300 - 200 = 460, then swiperTranslateY 460 * 2 - 300 =
            // 620.
            containerTranslateY = screenHeight/ 2 - swipeContainer.getHeight() - ViewUtils.getLocationY(swipeContainer);
            swiperTranslateY = containerTranslateY * 2 - swipeContainer.getHeight();

            // The scan line travels from its place down to just above the pinned row: with the
            // line at y 400, a row 120 px high and 1 dp of 3 px, startY is 1920 - 400 - 120 - 3 =
            // 1397, covered in 1000 ms.
            float startY = screenHeight - scannedScaleY - scanView.getHeight() - ViewUtils.dpToPx(this, 1);
            SwipeAnimator.getInstance().animateTranslationY(scanLineView, 0, startY, 1000, swipeAnimListener);
        }
    }

    private void addSwiperView(View swiperView) {
        // Replaces whatever the container shows with the new view; a null view or a finishing
        // activity leaves it unchanged.
        if (null != swiperView && !isFinishing()) {
            if (swipeContainer.getChildCount() > 0) {
                swipeContainer.removeAllViews();
            }
            swipeContainer.addView(swiperView);
        }
    }
}
