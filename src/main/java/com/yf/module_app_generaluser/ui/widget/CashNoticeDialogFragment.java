/*
 * Shows a title-less dialog with the withdrawal notes and passes taps on its two buttons to a
 * listener. Callers create it with newInstance, set the listener, then show it. The listener is a
 * plain field, not kept in the arguments, so a recreated instance has none until setListener is
 * called again.
 */
package com.yf.module_app_generaluser.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yf.module_app_generaluser.R;

/**
 * 描述：提现说明
 */

public class CashNoticeDialogFragment extends DialogFragment {

    public CashNoticeListener listener;

    public static CashNoticeDialogFragment newInstance() {
        return new CashNoticeDialogFragment();
    }

    public void setListener(CashNoticeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, plus the slide-in dialog style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.slide_top_DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_cash_notice, container, false);
        view.findViewById(R.id.dialog_user_cash_notice_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listener != null) listener.onNoticeButtonClick();
            }
        });
        view.findViewById(R.id.dialog_user_cash_ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOkButtonClick();
            }
        });
        return view;
    }

    /**
     * Callbacks: one for the notes button and one for the ok button.
     */
    public interface CashNoticeListener {

        void onNoticeButtonClick();

        void onOkButtonClick();
    }
}
