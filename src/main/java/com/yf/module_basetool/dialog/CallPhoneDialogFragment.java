/*
 * Shows a title-less dialog that displays one phone number and reports the user's choice to a
 * listener. newInstance stores the number in the argument bundle under mPhoneSign, onCreate reads
 * it back into mPhone, and onCreateView shows it and wires the cancel and submit buttons to the
 * OnCancelClick callbacks. The listener is a plain field, so it must be set through
 * setOnCancelClick on each instance; a fragment recreated by the system starts with it null, and
 * clicks then do nothing.
 */
package com.yf.module_basetool.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yf.module_basetool.R;

/**
 * 拨打电话
 */
public class CallPhoneDialogFragment extends DialogFragment {

    /**
     * Bundle key shared by newInstance and onCreate; both must use the same value for the number
     * to come back out of the arguments.
     */
    public static String mPhoneSign = "phone";

    public OnCancelClick onCancelClick;

    public interface OnCancelClick {
        void dialogPhone(String phone);

        void cancelPhone();
    }

    public String mPhone;

    /**
     * The phone number is displayed and passed to dialogPhone.
     */
    public static CallPhoneDialogFragment newInstance(String phone) {

        CallPhoneDialogFragment fragment = new CallPhoneDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mPhoneSign, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.into_DialogStyle);
        // Requires the arguments set by newInstance; reading the number from the bundle rather
        // than keeping only the field lets it survive recreation of the fragment.
        mPhone = getArguments().getString(mPhoneSign);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_call_phone, container, false);

        view.findViewById(R.id.dia_number_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) onCancelClick.cancelPhone();
            }
        });
        view.findViewById(R.id.dia_number_dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit passes the stored number to dialogPhone; neither button dismisses the
                // dialog itself, so the listener has to.
                if (onCancelClick != null) onCancelClick.dialogPhone(mPhone);
            }
        });

        TextView phoneTV = view.findViewById(R.id.tv_dialog_call_phone);
        phoneTV.setText(mPhone);
        return view;
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
