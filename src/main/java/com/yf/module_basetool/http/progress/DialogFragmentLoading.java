/*
 * DialogFragment form of the loading popup. onCreate applies the request_dialog style without a
 * title bar, and onCreateView inflates the same view_tips_loading layout that the Dialog-based
 * helpers use, leaving the message text as the layout sets it.
 */
package com.yf.module_basetool.http.progress;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yf.module_basetool.R;

public class DialogFragmentLoading extends DialogFragment
{
    public String mPhone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.request_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_tips_loading, container, false);
        return view;
    }

}
