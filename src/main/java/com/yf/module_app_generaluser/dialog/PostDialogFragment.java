/*
 * Dialog that shows a post's title, scrollable content and time, with a dismiss icon and an OK
 * button. Callers create it through newInstance, which stores the three strings in the arguments
 * bundle. onCreate copies them into fields and onCreateView binds them to the views, so the values
 * survive the framework recreating the fragment. Both buttons only forward to the listener set
 * through setListener, and neither calls dismiss itself.
 */
package com.yf.module_app_generaluser.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;

public class PostDialogFragment extends DialogFragment {

    public String title;
    public String content;
    public String time;

    public DialogActionListener listener;

    /**
     * Values travel in arguments rather than constructor parameters because the framework
     * recreates fragments through the empty constructor.
     */
    public static PostDialogFragment newInstance(String title, String content, String time) {
        PostDialogFragment f = new PostDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_CONTENT, content);
        bundle.putString(KEY_TIME, time);
        f.setArguments(bundle);
        return f;
    }

    /**
     * newInstance uses these keys before they appear in the file; static fields are initialised
     * before any static method runs, so this order is fine.
     */
    public static String KEY_TITLE = "key_title";
    public static String KEY_CONTENT = "key_content";
    public static String KEY_TIME = "key_time";

    /**
     * An empty public constructor is required for the framework to recreate the fragment.
     */
    public PostDialogFragment() {

    }


    /**
     * The listener is a plain field and is not saved in the arguments. After recreation it stays
     * null until it is set again, so until then the buttons do nothing.
     */
    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called here.
        // STYLE_NO_TITLE removes the dialog's title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.into_DialogStyle);
        // getArguments is expected to be non-null. A fragment created without newInstance throws a
        // NullPointerException here.
        title = getArguments().getString(KEY_TITLE);
        content = getArguments().getString(KEY_CONTENT);
        time = getArguments().getString(KEY_TIME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_dialog_common_post, container, false);
        view.findViewById(R.id.iv_common_dialog_post_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog be shown without a listener.
                if (listener != null) {
                    listener.DialogCancel();
                }
            }
        });
        view.findViewById(R.id.btn_common_dialog_post_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.DialogOKNext();
                }
            }
        });

        TextView tv_title = view.findViewById(R.id.tv_common_dialog_post_title);
        tv_title.setText(StringUtils.nullStrToEmpty(title));

        TextView tv_content = view.findViewById(R.id.tv_common_dialog_post_content);
        // The scrolling movement method lets long content scroll inside the fixed-size text view.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv_content.setText(StringUtils.nullStrToEmpty(content));

        TextView tv_time = view.findViewById(R.id.tv_common_dialog_post_time);
        // Unlike the title and content, the time is passed to dateFormat without the null-to-empty
        // wrapper.
        tv_time.setText(DataTool.dateFormat(time, "yyyy-MM-dd HH:mm"));
        return view;
    }

    /**
     * Callback for the two buttons: the dismiss icon calls DialogCancel and the OK button calls
     * DialogOKNext.
     */
    public interface DialogActionListener {
        void DialogCancel();

        void DialogOKNext();
    }
}
