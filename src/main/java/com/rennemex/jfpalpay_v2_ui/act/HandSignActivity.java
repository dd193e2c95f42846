/*
 * Hand-written signature screen. Strokes are drawn on a GestureOverlayView set for multiple
 * strokes and a one-hour fade, so the signature stays on screen. The title's right button rotates
 * the drawing container between two layouts, and the close button cancels through the base class.
 * The confirm button checks that at least one stroke has ended and that the strokes are long
 * enough. It then runs SignatureEncodeTask on a new thread. submitSign shows loading and uploads a
 * Base64 signature with the pay model taken from the launching intent. requestSignature sends that
 * model to payByCardInfo.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.PayApi;
import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;

/**
 * 通用的普通手写签名UI界面.
 */
public final class HandSignActivity extends VoiceBaseActivity implements GestureOverlayView.OnGesturingListener,
        View.OnClickListener {

    /**
     * Read from the intent extra at the end of onCreate; it is null when the extra is missing.
     */
    public SDKPayModel payInfo;
    public TextView rightTitleView;
    public FrameLayout container;
    public GestureOverlayView gestureView;
    // 其它辅助参数
    public boolean isGesturing = false;
    public int screenWidth = 0;
    public int screenHeight = 0;
    /**
     * The third value from getScreenSize. Portrait layout subtracts it from the width and shifts
     * the margins by half of it.
     */
    public int screenOffset = 0;
    /**
     * This field hides BaseActivity.handler. showLoading and dismissLoading in the base class
     * still post to the base field, not to this one.
     */
    public Handler handler = new HandSignHandler(this, Looper.myLooper());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_ui_act_hand_sign);
        // 屏幕参数的初始化.
        int[] widthAndHeight = ViewUtils.getScreenSize(this);
        screenWidth = widthAndHeight[0];
        screenHeight = widthAndHeight[1];
        screenOffset = widthAndHeight[2];
        // 设置左侧关闭按钮.
        View view = findViewById(R.id.sdk_ui_title_left_tv);
        view.setOnClickListener(this);
        // 设置屏幕横竖切换按钮, 默认为横屏转竖屏按钮.
        rightTitleView = (TextView) findViewById(R.id.sdk_ui_title_right_tv);
        rightTitleView.setText(R.string.sdk_ui_hand_sign_hor_screen);
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setOnClickListener(this);
        // 设置手写界面的标题.
        TextView tipTextView = (TextView) findViewById(R.id.sdk_ui_title_tip_tv);
        tipTextView.setText(R.string.sdk_ui_hand_sign_title);
        container = (FrameLayout) findViewById(R.id.sdk_ui_hand_sign_container);
        gestureView = (GestureOverlayView) findViewById(R.id.sdk_ui_hand_sign_gesture);
        // Height is two thirds of the screen width plus 20dp. The division happens first, so a
        // 1000 px width gives 333 * 2 = 666 px plus the dp value.
        gestureView.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (screenWidth / 3) * 2 + ViewUtils.dpToPx(this, 20f)));
        // 3600000 ms is one hour, so finished strokes do not fade while the user signs.
        gestureView.setFadeOffset(3600000L);
        gestureView.setGestureStrokeWidth(4.0f);
        gestureView.setGestureColor(Color.BLACK);
        gestureView.setGesture(new Gesture());
        // Multiple strokes build up one Gesture, so getGesture later returns the whole signature.
        gestureView.setGestureStrokeType(GestureOverlayView.GESTURE_STROKE_TYPE_MULTIPLE);
        gestureView.addOnGesturingListener(this);
        findViewById(R.id.sdk_ui_hand_sign_sure).setOnClickListener(this);
        findViewById(R.id.sdk_ui_hand_sign_overwrite).setOnClickListener(this);
        payInfo = (SDKPayModel) getIntent().getSerializableExtra("com.rennemex.jfpalpay.payModel");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gestureView != null) {
            gestureView.removeOnGesturingListener(this);
            gestureView.clear(true);
            gestureView = null;
        }
    }

    @Override
    public void onGesturingStarted(GestureOverlayView gestureOverlayView) {
    }

    @Override
    public void onGesturingEnded(GestureOverlayView gestureOverlayView) {
        isGesturing = true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sdk_ui_title_left_tv) { // 关闭按钮
            showCancel();
        } else if (id == R.id.sdk_ui_title_right_tv) { // 屏幕方向切换
            clearGesture();
            // The label doubles as the mode flag. It starts as hor_screen, so the first tap goes
            // to portrait. setPortraitLayout sets ver_screen, so the next tap returns to
            // landscape.
            if (rightTitleView.getText().equals(getString(R.string.sdk_ui_hand_sign_ver_screen)))
                setLandscapeLayout();
            else
                setPortraitLayout();
        } else if (id == R.id.sdk_ui_hand_sign_overwrite) { // 重写签名
            clearGesture();
        } else if (id == R.id.sdk_ui_hand_sign_sure) { // 确认签名
            // getLength is the summed length of all strokes. A confirm with no ended stroke, or
            // with 400 or less in total, only shows the re-sign toast.
            if (gestureView != null && isGesturing && gestureView.getGesture().getLength() > 400.0f) {
                // Cleared before the thread starts, so a second tap cannot launch another encode
                // until a new stroke ends.
                isGesturing = false;
                new Thread(new SignatureEncodeTask(this)).start();
            } else {
                Toast.makeText(this, getString(R.string.sdk_ui_hand_sign_toast_re_sign), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 清除已签名的内容.
     */
    private void clearGesture() {
        // 清除屏幕内容
        gestureView.setFadeOffset(10L);
        // The fade offset is dropped to 10 ms first so the animated clear finishes almost at once.
        // It is then put back to one hour so new strokes persist.
        gestureView.clear(true);
        // 重置屏幕
        gestureView.setFadeOffset(3600000L);
        isGesturing = false;
    }

    /**
     * 切换为竖屏模式并旋转屏幕内容.
     */
    private void setPortraitLayout() {
        rightTitleView.setText(R.string.sdk_ui_hand_sign_ver_screen);
        // The container is rotated a quarter turn and its width and height are swapped. With width
        // 1080, height 1920 and offset 0, the size becomes 1920x1080, leftMargin -420 and
        // bottomMargin 420. With offset 100, diff is 50, the width is 1820 and the margins are
        // -370 and 370.
        container.setRotation(-90f);
        int diff = screenOffset / 2;
        // 修改container的布局位置
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.width = screenHeight - screenOffset;
        layoutParams.height = screenWidth;
        layoutParams.leftMargin = (screenWidth - screenHeight) / 2 + diff;
        layoutParams.bottomMargin = (screenHeight - screenWidth) / 2 - diff;
        // 保存修改的布局参数
        container.setLayoutParams(layoutParams);
    }

    /**
     * 切换为横屏模式并旋转屏幕内容.
     */
    private void setLandscapeLayout() {
        rightTitleView.setText(R.string.sdk_ui_hand_sign_hor_screen);
        // 360 degrees looks the same as no rotation, so this undoes the portrait turn.
        container.setRotation(360f);
        // 修改container的布局位置
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        layoutParams.leftMargin = 0;
        // Negative when the screen is taller than wide. For 1080x1920 it is -840, pulling the
        // bottom-aligned container down.
        layoutParams.bottomMargin = screenWidth - screenHeight;
        // 保存修改的布局参数
        container.setLayoutParams(layoutParams);
    }

    /**
     * 上传签名.
     */
    void submitSign(String base64Sign) {
        // The loading view is requested before the upload. HandSignCallback receives the upload's
        // outcome.
        showLoading();
        PayApi.getInstance().uploadHandSign(payInfo, base64Sign, new HandSignCallback(this));
    }

    public void requestSignature() {
        PayApi.getInstance().payByCardInfo(payInfo, new HandSignSubmitCallback(this));
    }

}
