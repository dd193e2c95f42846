/*
 * PIN entry screen. Six masked display cells sit above a keyboard grid whose layout comes from the
 * pay model. Keys reach addDigit and deleteDigit through PasswordKeyboardListener. addDigit shows
 * the key's label in the first empty cell and stores its code plus a per-position random value as
 * the cell's tag. deleteDigit clears the last filled cell. enteredCount keeps the count between 0
 * and 6. Without a pay model in the intent, the screen reports SDK11 and builds no views.
 */
package com.rennemex.jfpalpay_v2_ui.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennemex.jfpalpay_v2_ui.R;
import com.rennemex.jfpalpay_v2_ui.bean.SDKPayModel;
import com.rennemex.jfpalpay_v2_ui.request.ResultCodes;
import com.rennemex.jfpalpay_v2_ui.util.ViewUtils;
import com.rennemex.jfpalpay_v2_ui.voice.VoiceBaseActivity;
import com.rennemex.jfpalpay_v2_ui.widget.KeyboardGridView;
import com.rennemex.jfpalpay_v2_ui.widget.UILineView;

import java.util.ArrayList;

/**
 * 键盘输入密码界面.
 */
public final class PasswordActivity extends VoiceBaseActivity implements View.OnClickListener {

    public FrameLayout keyboardLayout;
    public LinearLayout pwdLayout;
    /**
     * Created with this activity and attached to the keyboard grid in onCreate.
     */
    public KeyboardGridView.KeyboardListener keyListener = new PasswordKeyboardListener(this);
    public SDKPayModel payInfo;

    public ArrayList<TextView> dotViews = new ArrayList<>();
    public final int maxLength = 6;
    public int screenWidth = 0;
    /**
     * Counts filled cells. addDigit and deleteDigit roll it back when it would leave the range 0
     * to maxLength.
     */
    public int enteredCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payInfo = (SDKPayModel)getIntent().getSerializableExtra("com.rennemex.jfpalpay.payModel");
        // The early return skips setContentView, so no views, keyboard or voice prompt are set up
        // in this case.
        if (payInfo == null) {
            this.showBaseResult(ResultCodes.SDK11, "");
            return;
        }
        setContentView(R.layout.sdk_ui_act_password);
        // 屏幕宽度获取
        int[] widthAndHeight = ViewUtils.getScreenSize(this);
        screenWidth = widthAndHeight[0];
        // 设置关闭按钮.
        findViewById(R.id.sdk_ui_title_left_tv).setOnClickListener(this);
        TextView tipTextView = (TextView) findViewById(R.id.sdk_ui_title_tip_tv);
        tipTextView.setText(R.string.sdk_ui_password_title);
        keyboardLayout = (FrameLayout)findViewById(R.id.pay_sdk_keyboard_keyboard_layout);
        pwdLayout = (LinearLayout)findViewById(R.id.pay_sdk_keyboard_pwd_layout);
        // 输入框的宽和高
        final int pwdWidthAndHeight = screenWidth / 8;
        // 输入框的初始化
        for (int index = 0; index < maxLength; index++) {
            TextView textView = new TextView(this);
            textView.setTextSize(20f);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new LinearLayout.LayoutParams(pwdWidthAndHeight, pwdWidthAndHeight));
            textView.setTextColor(getResources().getColor(R.color.sdk_ui_color_text_black2));
            // The password variation makes the TextView mask its text, so the cell does not show
            // the label in plain text.
            textView.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // A divider goes before every cell except the first, giving five dividers between six
            // cells.
            if (index > 0)
                pwdLayout.addView(new UILineView(this).setVertical(1));
            pwdLayout.addView(textView);
            dotViews.add(textView);
        }
        // 键盘的初始化
        KeyboardGridView gridView = new KeyboardGridView(this, payInfo.getKeyboards());
        gridView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        gridView.setOnclickListener(keyListener);
        keyboardLayout.addView(gridView);
        playPinPrompt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dotViews = null;
    }

    void addDigit(String content, String code) {
        // 数量加1, 以免后续添加出错
        enteredCount++;
        if (enteredCount > maxLength) {
            enteredCount--;
            return;
        }
        int length = dotViews.size();
        for (int index = 0; index < length; index++) {
            TextView textView = dotViews.get(index);
            if (textView.getText().toString().trim().length() <= 0) {
                textView.setText(content);
                // 保存显示对应的数字
                textView.setTag(Integer.parseInt(code) + Integer.parseInt(payInfo.getRndArray()[index]));
                break;
            }
        }
    }

    void deleteDigit() {
        // At a count of 0 the decrement is undone, so deleting from an empty entry does nothing.
        enteredCount--;
        if (enteredCount < 0 || enteredCount > maxLength) {
            enteredCount++;
        } else {
            int size = dotViews.size();
            // Scans backwards to clear the last filled cell. Only the text is cleared; the tag
            // stays until addDigit fills that cell again.
            for (int index = size - 1; index >= 0; index--) {
                TextView textView = dotViews.get(index);
                if (textView.getText().toString().trim().length() > 0) {
                    textView.setText("");
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled here; key presses come through keyListener.
        if (view.getId() == R.id.sdk_ui_title_left_tv) {
            showCancel();
        }
    }

}
