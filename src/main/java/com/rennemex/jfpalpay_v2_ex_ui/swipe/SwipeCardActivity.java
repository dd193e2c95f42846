/*
 * The card-swipe payment screen. onCreate reads PayInfo from the intent, builds the device list
 * adapter, the scan controller and the callbacks, then sends the order auth request. The SDK
 * callbacks (SwipePayStateListener, SwipeMessageHandler, DeviceScanListener, SwipeAnimCallback)
 * reach the fields through the static getters and helper methods. Picking a device saves it and
 * stops scanning. The picked row is then copied into the animation layer and the red scan line is
 * animated down. While cancelable is true, the back key or the left title cancels with SDK01.
 * onDestroy stops scanning, clears the shared device list and releases the SDK.
 */
package com.rennemex.jfpalpay_v2_ex_ui.swipe;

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
import com.rennemex.jfpalpay_v2_ui.RenneMexPay;
import com.rennemex.jfpalpay_v2_ui.PayCallStateListener;
import com.rennemex.jfpalpay_v2_ui.PayInfo;
import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.PreferenceHelper;
import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 刷卡支付界面：搜索刷卡器并播放刷卡动效
 */
public class SwipeCardActivity extends VoiceBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    public FrameLayout container;

    public LinearLayout swiperShowContainer;

    public FrameLayout animLayer;

    public TextView descText;
    public View scanLine;

    public ImageView scanIcon;

    public SwiperAnimViewHelper animViewHelper;

    /**
     * A latch: the first device pick sets it, and later picks are then ignored by both onItemClick
     * and animateSelectedDevice. It is not reset in this class.
     */
    public boolean itemSelected;//判断是否选中刷卡器

    public PayInfo payInfo;

    /**
     * The list is static, so it outlives the activity; onDestroy clears it so the next screen
     * starts empty.
     */
    public static final List<String> deviceList = new ArrayList<>();//设备列表

    /**
     * onCreate loads the last saved pick from the "deviceStr" preference, or "" if none. A tap in
     * the list replaces it.
     */
    public String selectedDevice = null;

    public DeviceListAdapter deviceAdapter;

    public ListView deviceListView;

    /**
     * Screen height in pixels, set in onCreate from getScreenSize. midOffset and fullOffset below
     * stay 0 until a device is picked.
     */
    public float screenHeight = 0f;

    public float midOffset = 0f;

    public float fullOffset = 0f;

    public BluetoothScanController scanController;

    public String[] waitAnimations = {"sdk_ex_ui_wait_swipecard_1"};

    public String[] detectedAnimations = {"sdk_ex_ui_detected_anim_1", "sdk_ex_ui_detected_anim_7"};

    public String[] detectedIcons = {"sdk_ex_ui_detected_icc_1", "sdk_ex_ui_detected_icc_2",
            "sdk_ex_ui_red_scan_line"};

    /**
     * Changed through setCancelable. It gates both onClick on the left title and onKeyDown for
     * back.
     */
    public boolean cancelable = true;//true:用户可取消付款,false:用户不可取消付款

    /**
     * Bound to the looper of the thread that creates the activity. scheduleTimeout posts its
     * delayed message here.
     */
    public Handler timeoutHandler = new SwipeMessageHandler(this, Looper.myLooper());

    public PayCallStateListener payCallback = new SwipePayStateListener(this);

    public SwipeAnimator.AnimCallback animationListener = new SwipeAnimCallback(this);

    /**
     * 添加视图到容器
     *
     * @param view
     */
    private void showInContainer(View view) {
        // A null view, or an activity that is finishing, is ignored. Old children are removed
        // first, so the container holds at most one view.
        if (view != null && !isFinishing()) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();//移除所有view
            }
            container.addView(view);//添加view
        }
    }

    /**
     * 设备搜索动效及扫描等待服务
     *
     * @param view
     * @param index
     */
    private void animateSelectedDevice(View view, int index) {
        if (!itemSelected) {
            itemSelected = true;
            scanIcon.clearAnimation();
            // Scanning stops before the animation starts, so no new devices reach the list while
            // it is hidden.
            scanController.stopScanDevice();
            descText.setAlpha(0f);
            //取出搜索项后调用动效
            View clone = deviceAdapter.getView(index, null, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            clone.setLayoutParams(params);
            animLayer.addView(clone);
            deviceListView.setVisibility(View.INVISIBLE);
            showInContainer(animViewHelper.createFrameViewDefault(this, detectedAnimations, false));//添加卡片到container
            float scanLineY = ViewUtils.getLocationY(scanLine);
            // Offset that centres the container. Example: screenHeight 1920, container height 300
            // at y 400 gives 960 - 300 - 400 = 260.
            midOffset = screenHeight / 2 - container.getHeight() - ViewUtils.getLocationY(container);//container居中位置
            //动效结束后卡片位置
            fullOffset = midOffset * 2 - container.getHeight();//container底部位置
            // How far the scan line travels: to the top of the copied row, less 1dp. Example:
            // screen 1920, line at y 600, row 150, 1dp = 3px gives 1920 - 600 - 150 - 3 = 1167.
            float endY = screenHeight - scanLineY - clone.getHeight() - ViewUtils.dpToPx(this, 1.0F);
            // The line moves from 0 to endY over 1000 ms, and animationListener receives the
            // progress and end callbacks.
            SwipeAnimator.getInstance().animateTranslationY(scanLine, 0, endY, 1000, animationListener);//显示红线并进行动效
        }
    }

    public static void showInContainerFor(SwipeCardActivity activity, View view) {
        activity.showInContainer(view);
    }

    public static void animateSelectedDeviceFor(SwipeCardActivity activity, View view, int index) {
        activity.animateSelectedDevice(view, index);
    }

    public static void showResultMessageFor(SwipeCardActivity activity, ResultCodes code, String type) {
        activity.showResultMessage(code, type);
    }

    public static boolean isItemSelected(SwipeCardActivity activity) {
        return activity.itemSelected;
    }

    /**
     * Returns the value just set, not the previous one.
     */
    public static boolean setCancelable(SwipeCardActivity activity, boolean cancelable) {
        activity.cancelable = cancelable;
        return cancelable;
    }

    public static void dismissLoadingFor(SwipeCardActivity activity) {
        activity.dismissLoading();
    }

    public static void showBaseResultFor(SwipeCardActivity activity, ResultCodes code, String type) {
        activity.showBaseResult(code, type);
    }

    public static void playCardReadPromptFor(SwipeCardActivity activity) {
        activity.playCardReadPrompt();
    }

    public static TextView getDescText(SwipeCardActivity activity) {
        return activity.descText;
    }

    public static String[] getWaitAnimations(SwipeCardActivity activity) {
        return activity.waitAnimations;
    }

    public static SwiperAnimViewHelper getAnimViewHelper(SwipeCardActivity activity) {
        return activity.animViewHelper;
    }

    public static boolean isCancelable(SwipeCardActivity activity) {
        return activity.cancelable;
    }

    public static List getDeviceList() {
        return deviceList;
    }

    public static String[] getDetectedIcons(SwipeCardActivity activity) {
        return activity.detectedIcons;
    }

    public static void scheduleTimeoutFor(SwipeCardActivity activity) {
        activity.scheduleTimeout();
    }

    public static boolean isPromptEnabled() {
        return VoiceBaseActivity.promptEnabled;
    }

    public static DeviceListAdapter getDeviceAdapter(SwipeCardActivity activity) {
        return activity.deviceAdapter;
    }

    private void scheduleTimeout() {
        // After 10 s, message what 20 goes to SwipeMessageHandler. Each call queues another
        // message; an earlier one is not replaced.
        timeoutHandler.sendEmptyMessageDelayed(20, 10000L);//开启10秒倒计时
    }

    public static PayInfo getPayInfo(SwipeCardActivity activity) {
        return activity.payInfo;
    }

    public static FrameLayout getContainer(SwipeCardActivity activity) {
        return activity.container;
    }

    public static float getMidOffset(SwipeCardActivity activity) {
        return activity.midOffset;
    }

    public static float getFullOffset(SwipeCardActivity activity) {
        return activity.fullOffset;
    }

    public static LinearLayout getSwiperShowContainer(SwipeCardActivity activity) {
        return activity.swiperShowContainer;
    }

    public static String getSelectedDevice(SwipeCardActivity activity) {
        return activity.selectedDevice;
    }

    public static void showLoadingFor(SwipeCardActivity activity) {
        activity.showLoading();
    }

    public static void playBluetoothPromptFor(SwipeCardActivity activity) {
        activity.playBluetoothPrompt();
    }

    public static ImageView getScanIcon(SwipeCardActivity activity) {
        return activity.scanIcon;
    }

    public static BluetoothScanController getScanController(SwipeCardActivity activity) {
        return activity.scanController;
    }

    /**
     * 付款列表项监听器
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!itemSelected) {
            // The pick is saved under "deviceStr", so the next onCreate starts with it as
            // selectedDevice.
            selectedDevice = deviceAdapter.getItem(position);
            PreferenceHelper.put(this, "deviceStr", selectedDevice);
            animateSelectedDevice(view, position);
        }
    }

    /**
     * 点击帮助or返回监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        //如果支持用户取消
        if (cancelable && v.getId() == R.id.sdk_ui_title_left_tv) {
            // Sets the static prompt flag that isPromptEnabled exposes to the callbacks, then
            // shows the SDK01 cancel result.
            promptEnabled = true;
            showResultMessage(ResultCodes.SDK01, payInfo.getPayType());
        } else if (v.getId() == R.id.sdk_ui_title_right_tv) {
            startActivity(new Intent(this, HelpActivity.class));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (cancelable && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            promptEnabled = true;
            showResultMessage(ResultCodes.SDK01, payInfo.getPayType());
        }
        // Only ACTION_DOWN of the back key is acted on, and false is returned in every case.
        return false;
    }

    /**
     * 初始化界面
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sdk_ex_ui_act_swipe_card);
        // The flag is static and keeps its value from an earlier screen, so it is reset on each
        // create.
        promptEnabled = false;
        // The intent must carry a PayInfo under PAY_PAY_INFO; the next line dereferences it.
        payInfo = (PayInfo) getIntent().getSerializableExtra(RenneMexPay.PAY_PAY_INFO);//传递数据
        payInfo.setBizCode(null);
        screenHeight = ViewUtils.getScreenSize(this)[1];//屏幕高度

        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);
        TextView help = findViewById(R.id.sdk_ui_title_right_tv);
        help.setVisibility(View.VISIBLE);
        help.setText("帮助");
        help.setOnClickListener(this);
        ((TextView) findViewById(R.id.sdk_ui_title_tip_tv)).setText("刷卡支付");

        animLayer = findViewById(R.id.pay_sdk_swipe_viewGroup);

        container = findViewById(R.id.pay_sdk_swipe_container);
        swiperShowContainer = findViewById(R.id.pay_sdk_swiper_show_container);

        scanIcon = findViewById(R.id.pay_sdk_swiper_scan);
        scanLine = findViewById(R.id.pay_sdk_swiper_line);

        descText = findViewById(R.id.pay_sdk_swipe_tv_des);

        deviceListView = findViewById(R.id.pay_sdk_swipe_listView);//搜索列表

        deviceAdapter = new DeviceListAdapter(this, deviceList);
        deviceListView.setOnItemClickListener(this);

        animViewHelper = new SwiperAnimViewHelper();
        selectedDevice = (String) PreferenceHelper.get(this, "deviceStr", "");

        // The controller is built with the swiper and SN lists from PayInfo and reports to
        // DeviceScanListener. Scanning does not start here.
        scanController = new BluetoothScanController(this, payInfo.getSwiperList(), payInfo.getSnList(), new DeviceScanListener(this));
        // Sent last, once every view, the adapter and the scan controller exist, because
        // payCallback reaches them through the static getters.
        RenneMexPay.getInstance().orderAuth(this, payInfo, payCallback);//订单交易请求
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is checked for null, but animViewHelper below is not, so it must have
        // been created in onCreate.
        if (scanController != null) {
            scanController.stopScanDevice();
        }
        animViewHelper.stop();//动效终止
        deviceList.clear();
        //销毁当前界面时,销毁支付回调
        payCallback = null;
        RenneMexPay.getInstance().destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is attached and refreshed on every resume, so devices added to the static
        // list while the screen was paused are shown.
        deviceListView.setAdapter(deviceAdapter);
        deviceAdapter.notifyDataSetChanged();
    }
}
