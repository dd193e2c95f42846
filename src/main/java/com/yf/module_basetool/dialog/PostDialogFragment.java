/*
 * Shows a title-less notice dialog with a title, scrollable content and a formatted time, plus a
 * dismiss icon and an OK button. newInstance puts the three strings into the arguments, onCreate
 * copies them into fields, and onCreateView binds them and routes the icon to DialogCancel and the
 * button to DialogOKNext on the OnCancelClick listener. Neither click closes the dialog by itself,
 * so the listener has to, and the listener must be set again on any instance the system recreates.
 */
package com.yf.module_basetool.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;

public class PostDialogFragment extends DialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate.
     */
    public static String mKeyTitle = "key_title";
    public static String mKeyContent = "key_content";
    public static String mKeyTime = "key_time";
    public OnCancelClick onCancelClick;

    public interface OnCancelClick {
        void DialogOKNext();

        void DialogCancel();
    }

    public String mTitleStr;
    public String mContentStr;
    public String mTimeStr;

    public static PostDialogFragment newInstance(String title, String content, String time) {

        PostDialogFragment fragment = new PostDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mKeyTitle, title);
        bundle.putString(mKeyContent, content);
        bundle.putString(mKeyTime, time);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.into_DialogStyle);
        mTitleStr = getArguments().getString(mKeyTitle);
        mContentStr = getArguments().getString(mKeyContent);
        mTimeStr = getArguments().getString(mKeyTime);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_post, container, false);

        view.findViewById(R.id.iv_common_dialog_post_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) onCancelClick.DialogCancel();
            }
        });
        view.findViewById(R.id.btn_common_dialog_post_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) onCancelClick.DialogOKNext();
            }
        });

        TextView titleTV = view.findViewById(R.id.tv_common_dialog_post_title);
        // Title and content pass through StringUtils.nullStrToEmpty before setText, because the
        // argument strings are null when null was given to newInstance.
        titleTV.setText(StringUtils.nullStrToEmpty(mTitleStr));
        TextView contentTV = view.findViewById(R.id.tv_common_dialog_post_content);
        contentTV.setMovementMethod(ScrollingMovementMethod.getInstance());  //设置滚动条
        contentTV.setText(StringUtils.nullStrToEmpty(mContentStr));
        TextView timeTV = view.findViewById(R.id.tv_common_dialog_post_time);
        // The pattern shows a four-digit year, then month and day, then hour and minute in two
        // digits each; which input formats are accepted is decided by DataTool.dateFormat.
        timeTV.setText(DataTool.dateFormat(mTimeStr, "yyyy-MM-dd HH:mm"));
        return view;
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
