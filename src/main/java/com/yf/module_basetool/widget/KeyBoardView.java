/*
 * Numeric keypad in a PopupWindow that writes into a text field given at construction and reports
 * the final value on "=". The constructor builds the window, binds the key listeners, shows it at
 * the bottom of the activity's decor view and resets the field to "0". Key presses go through
 * setKeyValues, which edits keyValues under a 7-character limit and strips leading zeros from
 * whole numbers before refreshView writes the field. Unlike the dialog keypad, the listener is
 * called only on "=", with clickView passed alongside the value.
 */
package com.yf.module_basetool.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yf.module_basetool.R;

public class KeyBoardView extends PopupWindow implements View.OnClickListener, View.OnLongClickListener{
    public View conentView; // 要显示的窗体布局
    public TextView input_content;
    public TextView one;
    public TextView two;
    public TextView three;
    public TextView four;
    public TextView five;
    public TextView six;
    public TextView seven;
    public TextView eight;
    public TextView nine;
    public TextView clear;
    public TextView zero;
    public TextView point;
    public TextView equals;
    public String keyValues;
    public Activity activity;
    /** 默认显示内容 */
    public static final String DEFAULT = "0";
    /** 用户输入字段显示的最大长度 */
    public static final int STRING_LENGTH = 7;
    /**
     * Passed to the listener unchanged on "="; this class never assigns it, so callers set it
     * directly.
     */
    public View clickView;
    //回调接口
    public OnKeyInputListener keyInputListener;

    /**
     * Construction already shows the window, so creating an instance is enough to display it;
     * showPopupWindow shows it anchored under a view.
     */
    public KeyBoardView(Activity activity, EditText edt) {
        this.activity = activity;
        this.input_content = edt;
        init();
    }

    private void init() {
        // 获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // 这个布局就是popupwindow的布局
        conentView = inflater.inflate(R.layout.layout_my_keyboard, null);
        // 获取布局中的textview实例
        one = (TextView) conentView.findViewById(R.id.key_one);
        two = (TextView) conentView.findViewById(R.id.key_two);
        clear = (TextView) conentView.findViewById(R.id.key_clear);
        three = (TextView) conentView.findViewById(R.id.key_three);
        four = (TextView) conentView.findViewById(R.id.key_four);
        five = (TextView) conentView.findViewById(R.id.key_five);
        six = (TextView) conentView.findViewById(R.id.key_six);
        seven = (TextView) conentView.findViewById(R.id.key_seven);
        eight = (TextView) conentView.findViewById(R.id.key_eight);
        nine = (TextView) conentView.findViewById(R.id.key_nine);
        zero = (TextView) conentView.findViewById(R.id.key_zero);
        point = (TextView) conentView.findViewById(R.id.key_point);
        equals = (TextView) conentView.findViewById(R.id.key_equal);

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
        nine.setOnClickListener(this);
        zero.setOnClickListener(this);
        point.setOnClickListener(this);
        equals.setOnClickListener(this);
        clear.setOnClickListener(this);
        clear.setOnLongClickListener(this);

        activity.getWindowManager().getDefaultDisplay().getHeight();
        activity.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获得焦点
        this.setFocusable(true);
        // Focusable together with outside-touchable lets a touch outside the popup dismiss it.
        this.setOutsideTouchable(true);
        this.setContentView(conentView);
        // Anchored to the bottom edge of the whole activity window with no offset.
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // Writes "0" into the field as soon as the popup appears.
        initKeyValues();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.key_one) {
            setKeyValues("1");
        }
        if (id == R.id.key_two) {
            setKeyValues("2");
        }
        if (id == R.id.key_three) {
            setKeyValues("3");
        }
        if (id == R.id.key_four) {
            setKeyValues("4");
        }
        if (id == R.id.key_five) {
            setKeyValues("5");
        }
        if (id == R.id.key_six) {
            setKeyValues("6");
        }
        if (id == R.id.key_seven) {
            setKeyValues("7");
        }
        if (id == R.id.key_eight) {
            setKeyValues("8");
        }
        if (id == R.id.key_nine) {
            setKeyValues("9");
        }
        if (id == R.id.key_zero) {
            setKeyValues("0");
        }
        if (id == R.id.key_point) {
            setKeyValues(".");
        }
        // The popup closes before the listener is called. A trailing point gets a zero ("12."
        // becomes "12.0"), a decimal that parses to zero becomes "0.0" ("0.00" becomes "0.0"), and
        // whole numbers pass unchanged.
        if (id == R.id.key_equal) {
            dismissPopWindow();
            if (keyInputListener != null) {
                if (keyValues.indexOf(".") == keyValues.length() - 1) {
                    keyValues += "0";
                }else if(keyValues.indexOf(".") != -1 && Double.parseDouble(keyValues) == 0){
                    keyValues = "0.0";
                }
                keyInputListener.onFinish(clickView, keyValues);
            }
        }
        if (id == R.id.key_clear) {
            setKeyValues("CL");
        }
    }

    @Override
    public boolean onLongClick(View v) {
        setKeyValues("CLR");
        // Returning true consumes the long press, so a long press on clear resets the value to "0"
        // without its click also removing a character.
        return true;
    }

    /**
     * 关闭窗口
     */
    public void dismissPopWindow(){
        // The isShowing check lets this be called when the popup is already closed.
        if(isShowing()){
            dismiss();
        }
    }

    public OnKeyInputListener getKeyInputListener() {
        return keyInputListener;
    }

    /**
     * 初始化keyValues
     */
    private void initKeyValues() {
        keyValues = DEFAULT;
        refreshView();
    }

    /**
     * 设置数字
     * @param value
     */
    private void setKeyValues(String value) {
        if ("CLR".equals(value)) {
            initKeyValues();
            return;
        }
        if ("CL".equals(value)) {
            // keyValues is never empty here, so the substring is valid; removing the only digit
            // leaves "", and the parse below restores "0".
            keyValues = keyValues.substring(0, keyValues.length() - 1);
            value = "";
        }
        if (".".equals(value) && keyValues.indexOf(".") != -1) {
            return;
        }
        // With at most 7 characters the largest whole number is 9999999, well inside int, so
        // Integer.parseInt below cannot overflow.
        if ((keyValues + value).length() > STRING_LENGTH) {
            return;
        }
        keyValues += "CL".equals(value) ? "" : value;
        if (keyValues.indexOf(".") != -1) {
            keyValues = keyValues;
        } else {
            // Drops leading zeros from whole numbers: "0" then "8" gives "08", stored as "8"; text
            // with a point such as "3." is kept as typed.
            keyValues = Integer.parseInt(keyValues == null || "".equals(keyValues) ? "0" : keyValues) + "";
        }

        refreshView();
    }

    /**
     * 刷新显示的数字
     */
    private void refreshView() {
        // Only the text changes here; unlike the dialog keypad there is no listener call and no
        // cursor move.
        input_content.setText(keyValues != null && !"".equals(keyValues) ? keyValues : DEFAULT);
    }

    /**
     * 设置OnKeyInputListener回调接口实现类
     * @param keyInputListener
     */
    public void setKeyInputListener(OnKeyInputListener keyInputListener) {
        this.keyInputListener = keyInputListener;
    }

    /**
     * 显示popupWindow
     * @param parent
     */
    public void showPopupWindow(View parent){
        // showAsDropDown places the popup under parent.
        showAsDropDown(parent);
    }

    /**
     * 回调接口
     */
    public interface OnKeyInputListener {
        void onFinish(View clickView,String keyValues);
    }
}
