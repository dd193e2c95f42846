/*
 * Same shared loading-dialog logic as DialogLoading, with reset in place of close and a builder
 * method that returns the same object for chaining. getInstance creates one instance on the first
 * call. show reuses or rebuilds the dialog for each Activity, sets the message text and shows it,
 * and dismiss tears it down.
 */
package com.yf.module_basetool.http.progress;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yf.module_basetool.R;

public class DialogRequest{
    public static final String TAG_LOGIN = "正在登录，请稍等...";
    public static final String TAG_REQUEST = "正在请求，请稍等..";
    public static final String TAG_DELETE= "正在删除，请稍等..";
    public static final String TAG_SEARCH= "正在搜索，请稍等..";

    public static DialogRequest instance;
    public DialogRequest(Activity activity)
    {
        this.mActivity = activity;
    }

    public static DialogRequest getInstance(Activity activity)
    {
        if (instance == null)
        {
            synchronized (DialogRequest.class)
            {
                if (instance == null)
                {
                    instance = new DialogRequest(activity);
                }
            }
        }
        return instance;
    }

    public Dialog mDialog;
    public Activity mActivity;

    public DialogRequest show(Activity activity, String msg)
    {
        Dialog dialog = getDialog(activity, msg);
        dialog.show();
        return this;
    }

    private Dialog getDialog(Activity activity, String msg)
    {
        Dialog dialog;
        if (activity == mActivity)
        {
            dialog = mDialog == null ? createDialog(activity) : mDialog;
        }else
        {
            reset();
            dialog = createDialog(activity);
            mActivity = activity;
        }

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvMsg = dialog.findViewById(R.id.tips_loading_msg);
        tvMsg.setText(msg);
        // 传递进来的 activity 不同，则先将之前对应的Activity 的弹框消失
        return dialog;
    }

    public void reset() {
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = null;
        mActivity = null;
    }

    public Dialog createDialog(Activity activity) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.view_tips_loading, null);
        mDialog = new Dialog(activity, R.style.request_dialog);
        mDialog.setContentView(rootView);

        return mDialog;
    }

    /**
     * Returns this without changing any state.
     */
    public DialogRequest builder(){
        return this;
    }

    /**
     * getDialog runs first. For an Activity other than the current one, or when no dialog exists
     * yet, a new dialog is created and given an empty message before being dismissed. reset then
     * nulls both fields, so the next show builds a new dialog.
     */
    public void dismiss(Activity activity){
        getDialog(activity, "").dismiss();
        reset();
    }
}
