/*
 * Keeps one shared loading dialog tied to one Activity. show goes through getDialog, which reuses
 * the current dialog for the same Activity, or closes it and builds a new one for a different
 * Activity, then sets the message. close clears both fields so the next show starts fresh.
 */
package com.yf.module_basetool.http.progress;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yf.module_basetool.R;

public class DialogLoading
{
    public static final String TAG_LOGIN = "正在登录，请稍等...";
    public static final String TAG_REQUEST = "正在请求，请稍等...";
    public static final String TAG_DELETE= "正在删除，请稍等...";
    public static final String TAG_SEARCH= "正在搜索，请稍等...";

    public volatile static DialogLoading instance;
    public DialogLoading(Activity activity)
    {
        this.mActivity = activity;
    }

    /**
     * The Activity argument is used only when the first instance is made. Later calls return the
     * existing instance unchanged.
     */
    public static DialogLoading getInstance(Activity activity)
    {
        if (instance == null)
        {
            synchronized (DialogLoading.class)
            {
                if (instance == null)
                {
                    instance = new DialogLoading(activity);
                }
            }
        }
        return instance;
    }

    public Dialog mDialog;
    public Activity mActivity;

    public DialogLoading show(Activity activity, String msg)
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
            // The constructor sets mActivity but no dialog, so the first show for that Activity
            // lands here with mDialog null and creates one.
            dialog = mDialog == null ? createDialog(activity) : mDialog;
        }else
        {
            close();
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

    public void close() {
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = null;
        mActivity = null;
    }

    /**
     * Also stores the new dialog in mDialog, which is how getDialog's result is kept for reuse.
     */
    public Dialog createDialog(Activity activity) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.view_tips_loading, null);
        mDialog = new Dialog(activity, R.style.request_dialog);
        mDialog.setContentView(rootView);

        return mDialog;
    }

    /**
     * The Activity argument is not used; this closes whatever dialog is current.
     */
    public void dismiss(Activity activity){
        close();
    }
}
