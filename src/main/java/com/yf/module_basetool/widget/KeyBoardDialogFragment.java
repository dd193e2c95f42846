/*
 * Numeric keypad shown as a bottom dialog that types into an EditText of the host activity.
 * newInstance stores the target field and its id, and onCreateView finds the field again by that
 * id when needed, binds the keys and resets the text to "0". Each key press goes through
 * setKeyValues, which edits the keyValues string under a 16-character limit and strips leading
 * zeros from whole numbers. refreshView then writes the field and notifies the listener. The "="
 * key closes the dialog and sends a tidied final value.
 */
package com.yf.module_basetool.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.DisplayUtil;

public class KeyBoardDialogFragment extends DialogFragment implements View.OnClickListener, View.OnLongClickListener{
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
    public String keyValues = "";
    public Activity activity;
    /**
     * The field this instance writes to. After the activity is recreated, it is found again by the
     * id that newInstance stored in the arguments.
     */
    public EditText input_content;

    /** 默认显示内容 */
    public static final String DEFAULT = "0";
    /** 用户输入字段显示的最大长度 */
    public static final int STRING_LENGTH = 16;

    //回调接口
    public OnKeyInputListener keyInputListener;

    /**
     * The EditText reference does not survive the system rebuilding the fragment, so its view id
     * also goes into the arguments for onCreateView to look it up again; the field needs an id the
     * activity can find.
     */
    public static KeyBoardDialogFragment newInstance(EditText edt) {
        KeyBoardDialogFragment dialogFragment = new KeyBoardDialogFragment();
        dialogFragment.input_content = edt;
        Bundle args = new Bundle();
        args.putInt("edt_id", edt.getId());
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_my_keyboard, container, false);
        // Runs only when the reference from newInstance is gone, as after recreation; the fragment
        // must be attached for getActivity to return the activity.
        if (input_content == null) input_content = getActivity().findViewById(getArguments().getInt("edt_id"));
        initView(view);
        // initKeyValues calls refreshView, which writes "0" to the field and calls
        // keyInputListener.onFinish when a listener is set.
        initKeyValues();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before the dialog is created, which is why it sits in onCreate and
        // not in onStart.
        this.setStyle(STYLE_NO_TITLE,R.style.slide_top_DialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is available once the dialog has started, so its layout is set here:
        // bottom of the screen, full width, 265 dp tall, with a transparent background so only the
        // keypad layout shows.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;//设置显示位置为底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = DisplayUtil.getInstance().dpToPx(AppUtil.getContext(),265.0F);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
    }

    /**
     * 初始化View
     */
    private void initView(View view) {
        one = (TextView) view.findViewById(R.id.key_one);
        two = (TextView) view.findViewById(R.id.key_two);
        clear = (TextView) view.findViewById(R.id.key_clear);
        three = (TextView) view.findViewById(R.id.key_three);
        four = (TextView) view.findViewById(R.id.key_four);
        five = (TextView) view.findViewById(R.id.key_five);
        six = (TextView) view.findViewById(R.id.key_six);
        seven = (TextView) view.findViewById(R.id.key_seven);
        eight = (TextView) view.findViewById(R.id.key_eight);
        nine = (TextView) view.findViewById(R.id.key_nine);
        zero = (TextView) view.findViewById(R.id.key_zero);
        point = (TextView) view.findViewById(R.id.key_point);
        equals = (TextView) view.findViewById(R.id.key_equal);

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
        // Only the clear key also takes a long press, which resets the value to "0".
        clear.setOnLongClickListener(this);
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
        // The dialog is dismissed first, then the value is tidied. A trailing point gets a zero
        // ("12." becomes "12.0"), and any decimal that parses to zero becomes "0.0" ("0.000"
        // becomes "0.0"). Whole numbers pass unchanged. keyValues is never empty here, so an
        // indexOf result of -1 never equals length - 1.
        if (id == R.id.key_equal) {
            dismiss();
            if (keyInputListener != null) {
                if (keyValues.indexOf(".") == keyValues.length() - 1) {
                    keyValues += "0";
                }else if(keyValues.indexOf(".") != -1 && Double.parseDouble(keyValues) == 0){
                    keyValues = "0.0";
                }
                keyInputListener.onFinish(keyValues);
            }
        }
        if (id == R.id.key_clear) {
            setKeyValues("CL");
        }
    }



    @Override
    public boolean onLongClick(View v) {
        setKeyValues("CLR");
        // Returning true consumes the long press, so the clear key's normal click does not also
        // remove a character.
        return true;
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
        // Keys arrive as one character, as "CL" to remove the last character, or as "CLR" to
        // reset.
        if ("CLR".equals(value)) {
            initKeyValues();
            return;
        }
        if ("CL".equals(value)) {
            // keyValues always holds at least one character here ("0" at least), so the substring
            // end is never negative; removing the only digit of "7" leaves "", which the parse
            // below turns back into "0".
            keyValues = keyValues.substring(0, keyValues.length() - 1);
            value = "";
        }
        // A second decimal point is ignored.
        if (".".equals(value) && keyValues.indexOf(".") != -1) {
            return;
        }
        // Rejects a key that would make the text longer than 16 characters; sixteen digits stay
        // below the largest long, so parseLong cannot overflow.
        if ((keyValues + value).length() > STRING_LENGTH) {
            return;
        }
        keyValues += "CL".equals(value) ? "" : value;
        if (keyValues.indexOf(".") != -1) {
            keyValues = keyValues;
        } else {
            // Text without a point goes through Long to drop leading zeros: "0" plus "5" gives
            // "05", stored as "5". Text with a point is kept as typed, so "0" plus "." stays "0.".
            keyValues = Long.parseLong(keyValues == null || "".equals(keyValues) ? "0" : keyValues) + "";
        }

        refreshView();
    }

    /**
     * 刷新显示的数字
     */
    private void refreshView() {
        // The field and the listener both get "0" in place of an empty or null value.
        String result = (keyValues == null || "".equals(keyValues) ? DEFAULT : keyValues);
        input_content.setText(keyValues == null || "".equals(keyValues) ? DEFAULT : keyValues);
        // Moves the cursor after the last character.
        input_content.setSelection(keyValues.length());

        // A set listener hears every key press as well as the final "=".
        if (keyInputListener != null) keyInputListener.onFinish(result);
    }

    /**
     * 设置OnKeyInputListener回调接口实现类
     * @param keyInputListener
     */
    public void setKeyInputListener(OnKeyInputListener keyInputListener) {
        this.keyInputListener = keyInputListener;
    }

    /**
     * 回调接口
     */
    public interface OnKeyInputListener {
        void onFinish(String keyValues);
    }
}
