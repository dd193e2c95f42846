/*
 * Shows update notes in a dialog, then downloads and installs an app update. The OK button first
 * checks storage write permission, then ignores rapid repeat clicks, then starts a DownloadTask
 * that reports through progressHandler. Once progress reaches 100, the same button installs the
 * file that DownloadUtil finds. The click listener and the handler share mCurrentThread and
 * mIsDownloadFinish, which decide whether a click starts a download, is ignored, or installs.
 * Build the dialog with newInstance so that onCreate can read its arguments.
 */
package com.yf.module_basetool.dialog;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.download.CursorBean;
import com.yf.module_basetool.utils.download.DownloadTask;
import com.yf.module_basetool.utils.download.DownloadUtil;

import io.reactivex.functions.Consumer;

public class UpdateApkDialogFragment extends DialogFragment {


    /**
     * Minimum gap in milliseconds between two accepted OK clicks: clicks at 1000 and 2000 differ
     * by 1000, which is not above 1500, so the second is ignored.
     */
    public static final long TIME_INTERVAL = 1500;
    /**
     * Set only by requestPermission once the storage permission is found granted; the OK listener
     * reads it right after calling requestPermission.
     */
    public boolean isPermission;

    /**
     * Callbacks to the host: DialogCancel fires after the dismiss icon closes the dialog, and
     * DialogOKNext fires on every OK click before the permission check.
     */
    public interface OnCancelClick {
        void DialogCancel();
        void DialogOKNext();
    }

    public static final int FLAG_DOWNLOAD_FINISH = 100;
    public static String mKeyContent = "key_content";
    public static String mKeyUrl = "key_url";
    public static String mKeyCancel = "key_Cancelable";
    public boolean mIsCancelable = true;
    public String mContentStr;
    public String mUrl = "";
    public OnCancelClick onCancelClick;
    public Button mBtnDownloading;
    /**
     * Starts at 0, so the first OK click always passes the interval check.
     */
    public long mLastClickTime = 0;
    public boolean mCurrentThread;
    /**
     * Set only by progressHandler when progress reaches 100; after that, OK clicks install instead
     * of downloading.
     */
    public boolean mIsDownloadFinish;
    /**
     * Stays null if createDownload took the web fallback; the dismiss icon destroys it when
     * present.
     */
    public DownloadTask mTask;

    /**
     * Returns null when DownloadUtil reports downloading is not possible here, after handing the
     * URL to downloadByWeb; the caller then skips start().
     */
    private DownloadTask createDownload() {
        if (!DownloadUtil.canDownloadState(getActivity())) {
            DownloadUtil.create(getContext()).downloadByWeb(mUrl);
            return null;
        }
        return new DownloadTask(mUrl, AppUtil.getAppName(AppUtil.getContext()), progressHandler, true);
    }

    /**
     * The only way to supply the arguments that onCreate reads; creating the fragment without them
     * makes getArguments() null there.
     */
    public static UpdateApkDialogFragment newInstance(String content, String url, boolean isCancelable) {
        UpdateApkDialogFragment dialog = new UpdateApkDialogFragment();
        Bundle args = new Bundle();
        args.putString(mKeyContent, content);
        args.putBoolean(mKeyCancel, isCancelable);
        args.putString(mKeyUrl, url);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * When the permission is missing, the request result arrives asynchronously, so isPermission
     * is still false when the OK listener checks it and the user must click again after granting.
     */
    @SuppressWarnings("all")
    private void requestPermission() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        boolean granted = rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (granted) {
            isPermission = true;
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                // Calling itself again re-checks isGranted, which now succeeds and
                                // sets isPermission.
                                requestPermission();
                            } else {
                                ToastTool.showToastShort("需要开启SD卡权限");
                            }
                        }
                    });


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE,
                R.style.myFragmentDialogStyle);
        // A missing cancel flag defaults to true.
        mIsCancelable = getArguments().getBoolean(mKeyCancel, true);
        setCancelable(!mIsCancelable);
        mContentStr = getArguments().getString(mKeyContent);
        mUrl = getArguments().getString(mKeyUrl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_common_update_apk,
                container, false);
        ImageView iv_dismiss = v.findViewById(R.id.iv_common_dialog_update_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs and before any running task is
                // destroyed.
                getDialog().dismiss();
                if (onCancelClick != null) {
                    onCancelClick.DialogCancel();
                }
                if (mTask != null) {
                    mTask.destroyTask();
                }
            }
        });
        if (mIsCancelable) {
            iv_dismiss.setVisibility(View.INVISIBLE);
        } else {
            iv_dismiss.setVisibility(View.VISIBLE);
        }
        mBtnDownloading = v.findViewById(R.id.btn_common_dialog_update_ok);
        mBtnDownloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    onCancelClick.DialogOKNext();
                }
                requestPermission();
                // Returns early on a click that only triggered the permission request, without
                // updating mLastClickTime.
                if (!isPermission) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTimeMillis;
                    // Once finished, the button installs the downloaded file. mCurrentThread stops a
                    // second task from starting while one runs. The progress handler clears it on a
                    // null payload or at 100.
                    if (mIsDownloadFinish) {
                        DownloadUtil loader = DownloadUtil.create(getContext());
                        // Looks up the finished download by the file name derived from the task's
                        // app name and URL; nothing is installed if the query returns null.
                        CursorBean done = loader.queryProcess(loader.getFileName(mTask.DEF_APP_NAME, mUrl));
                        if (done != null) loader.install(done.getFile(), mTask.AUTHORITY_PATH);
                    } else if (!mCurrentThread) {
                        mCurrentThread = true;
                        mTask = createDownload();
                        if (mTask != null) {
                            mTask.start();
                        }
                    }
                    if (!mIsCancelable) {
                        getDialog().dismiss();
                    }
                }
            }
        });
        TextView mContent = v.findViewById(R.id.tv_common_dialog_update_content);
        mContent.setText(mContentStr);
        mContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        return v;
    }

    /**
     * Created in a field initializer, so it is bound to the Looper of the thread that constructs
     * the fragment, and button text changes run there.
     */
    public Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // download progress update
                case DownloadTask.PROCESS:
                    long read = 0;
                    Object object = msg.obj;
                    // A null payload clears mCurrentThread so a new task can start, and the button
                    // then shows 0%.
                    if (object == null) {
                        mCurrentThread = false;
                    } else {
                        read = ((Number) object).longValue();
                    }
                    // After finishing, later progress messages no longer change the button text: a
                    // payload of 42 shows "42%", while 100 marks the download done and swaps in
                    // the install label.
                    if (!mIsDownloadFinish) {
                        mBtnDownloading.setText(read + "%");
                        if (read >= 100) {
                            mIsDownloadFinish = true;
                            mCurrentThread = false;
                            mBtnDownloading.setText("立即安装");
                        }
                    }
                    break;
            }
            return true;
        }
    });

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Set this before the user clicks; both listeners skip the callback while it is null.
     */
    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }


}
