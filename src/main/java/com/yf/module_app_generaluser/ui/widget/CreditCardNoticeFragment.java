/*
 * Shows a title-less credit card notice dialog whose single button passes its tap to an optional
 * listener. It is used the same way as the withdrawal notice: newInstance, then setListener, then
 * show. The listener lives only in a field, so it has to be set again on any new instance.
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

public class CreditCardNoticeFragment extends DialogFragment {

    public CreditCardNoticeListener listener;

    public static CreditCardNoticeFragment newInstance() {
        return new CreditCardNoticeFragment();
    }

    public void setListener(CreditCardNoticeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, plus the same slide-in dialog style as the other notices.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.slide_top_DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_credit_card_notice, container, false);
        view.findViewById(R.id.dialog_user_credit_card_notice_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is dropped.
                if (listener != null) listener.onNoticeButtonClick();
            }
        });
        return view;
    }

    /**
     * The only callback is the notice button tap.
     */
    public interface CreditCardNoticeListener {

        void onNoticeButtonClick();
    }
}
