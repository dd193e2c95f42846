/*
 * Builds a generic confirm dialog with up to two text lines and up to two buttons, each hidden
 * when its text is empty. newInstance packs the texts and an optional cancelable flag into the
 * arguments, onCreate copies them into fields, and onCreateView lays them out, adding extra
 * styling when setDialogType was called beforehand with one of three type names. Button clicks go
 * to the OnCancelClick listener: the left button calls cancelNo and the right one calls cancelOk.
 * show is overridden so that a dialog already added under the same tag is not shown a second time.
 */
package com.yf.module_basetool.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lib.util.ui.density.DensityUtil;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.DataTool;

public class CommonSystemDialogFragment extends DialogFragment {
    /**
     * Argument keys; newInstance writes and onCreate reads under the same names.
     */
    public static String mFirstTitle = "firstTitle";
    public static String mSecondTitle = "secondTitle";
    public static String mBtnLeft = "mBtnLeftStr";
    public static String mBtnRight = "mBtnRightStr";
    public static String mIsCancel = "mIsCancelableStr";
    /**
     * onCreate fills these fields with the arguments of this instance.
     */
    public boolean mIsCancelable = true;
    public String mFirstTitleStr;
    public String mSecondTitleStr;
    public String mBtnLeftStr;
    public String mBtnRightStr;

    public OnCancelClick onCancelClick;
    /**
     * Set through setDialogType and read only in onCreateView, so it has to be set before the view
     * is created to have any effect.
     */
    public String type;

    public interface OnCancelClick {
        void cancelOk();

        void cancelNo();
    }

    /**
     * Leaves the cancelable flag out of the bundle, so onCreate falls back to its default of true.
     */
    public static CommonSystemDialogFragment newInstance(String firstTitleStr, String secondTitleStr, String fBtnStr, String sBtnStr) {

        CommonSystemDialogFragment fragment = new CommonSystemDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mFirstTitle, firstTitleStr);
        bundle.putString(mSecondTitle, secondTitleStr);
        bundle.putString(mBtnLeft, fBtnStr);
        bundle.putString(mBtnRight, sBtnStr);
        fragment.setArguments(bundle);
        fragment.setCancelable(true);
        return fragment;
    }

    /**
     * Stores the cancelable flag in the arguments so that it is reapplied whenever onCreate runs.
     */
    public static CommonSystemDialogFragment newInstance(String firstTitleStr, String secondTitleStr, String fBtnStr, String sBtnStr, boolean cancelable) {

        CommonSystemDialogFragment fragment = new CommonSystemDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mFirstTitle, firstTitleStr);
        bundle.putString(mSecondTitle, secondTitleStr);
        bundle.putString(mBtnLeft, fBtnStr);
        bundle.putString(mBtnRight, sBtnStr);
        bundle.putBoolean(mIsCancel, cancelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
        // A missing key defaults to true; the value passed to setCancelable here replaces the one
        // set in the four-argument newInstance.
        mIsCancelable = getArguments().getBoolean(mIsCancel, true);
        setCancelable(mIsCancelable);
        mFirstTitleStr = getArguments().getString(mFirstTitle);
        mSecondTitleStr = getArguments().getString(mSecondTitle);
        mBtnLeftStr = getArguments().getString(mBtnLeft);
        mBtnRightStr = getArguments().getString(mBtnRight);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_system, container, false);
        TextView firstTitle = view.findViewById(R.id.tv_dialog_sing_out_first_title);
        TextView secondTitle = view.findViewById(R.id.tv_dialog_sing_out_second_title);
        TextView dia_sign_out_no = view.findViewById(R.id.dia_sign_out_no);
        TextView dia_sign_out_ok = view.findViewById(R.id.dia_sign_out_ok);
        View dividerTitle = view.findViewById(R.id.dia_sign_out_divider);
        // Lets the second line scroll when its text is longer than the TextView can show.
        secondTitle.setMovementMethod(ScrollingMovementMethod.getInstance());  //设置滚动条

        // A line whose text DataTool.isEmpty reports as empty is removed from the layout with GONE
        // rather than left as a blank gap.
        if (DataTool.isEmpty(mFirstTitleStr)) {
            firstTitle.setVisibility(View.GONE);
        } else {
            firstTitle.setVisibility(View.VISIBLE);
            firstTitle.setText(mFirstTitleStr);
        }
        if (DataTool.isEmpty(mSecondTitleStr)) {
            secondTitle.setVisibility(View.GONE);
        } else {
            secondTitle.setVisibility(View.VISIBLE);
            secondTitle.setText(mSecondTitleStr);
        }

        // The three type names share the same padding, gray bold 16 sp second line and 17 sp
        // buttons; they differ only in which button gets color_2291f2. Example: with "cloud_tip"
        // the right (ok) button gets color_2291f2 and the left one gets public_color_black3; with
        // "hexiao" or "exitKaiHu" it is the other way round.
        if ("hexiao".equals(type) || "cloud_tip".equals(type) || "exitKaiHu".equals(type)) {
            // Converts to pixels for the screen density: 18 dp goes on the left and right, 17 dp
            // on the top and bottom.
            int dp18 = DensityUtil.dp2px(getActivity(), 18.0F);
            int dp17 = DensityUtil.dp2px(getActivity(), 17.0F);
            secondTitle.setPadding(dp18, dp17, dp18, dp17);
            secondTitle.setTextColor(getResources().getColor(R.color.text_menu_gray));
            secondTitle.setTextSize(16);
            //设置字体加粗
            secondTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            if ("cloud_tip".equals(type)) {
                dia_sign_out_ok.setTextColor(getResources().getColor(R.color.color_2291f2));
                dia_sign_out_ok.setTextSize(17);
                dia_sign_out_no.setTextColor(getResources().getColor(R.color.public_color_black3));
                dia_sign_out_no.setTextSize(17);
            } else {
                dia_sign_out_ok.setTextColor(getResources().getColor(R.color.public_color_black3));
                dia_sign_out_ok.setTextSize(17);
                dia_sign_out_no.setTextColor(getResources().getColor(R.color.color_2291f2));
                dia_sign_out_no.setTextSize(17);
            }
        }

        // Hiding either button also hides the divider, so a one-button dialog shows no separator;
        // nothing here sets the divider visible, so otherwise it keeps the layout's state.
        if (DataTool.isEmpty(mBtnLeftStr)) {
            dia_sign_out_no.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.GONE);
        } else {
            dia_sign_out_no.setVisibility(View.VISIBLE);
            dia_sign_out_no.setText(mBtnLeftStr);
        }
        if (DataTool.isEmpty(mBtnRightStr)) {
            dia_sign_out_ok.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.GONE);
        } else {
            dia_sign_out_ok.setVisibility(View.VISIBLE);
            dia_sign_out_ok.setText(mBtnRightStr);
        }
        // Listeners are attached even to hidden buttons; a GONE view receives no clicks, and
        // neither handler dismisses the dialog.
        dia_sign_out_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) onCancelClick.cancelNo();
            }
        });
        dia_sign_out_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) onCancelClick.cancelOk();
            }
        });
        return view;
    }

    public void setDialogType(String type) {
        this.type = type;
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the manager already holds an added fragment under this tag, this instance is removed
        // in the transaction instead of being shown; otherwise DialogFragment.show runs. The extra
        // transaction is committed in both cases, and any exception is caught and only printed.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);
            if (prev != null && prev.isAdded()) {
                ft.remove(this);
            } else
                super.show(manager, tag);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
