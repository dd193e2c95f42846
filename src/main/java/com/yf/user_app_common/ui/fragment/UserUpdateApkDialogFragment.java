/*
 * Shows an app-update dialog with scrollable release text. The OK button downloads the APK from
 * downloadUrl, shows the percentage on the button as progress messages arrive, and after
 * completion installs the file. onCreate reads the arguments set by newInstance. A forced update
 * makes the dialog non-cancelable, hides the dismiss icon and keeps the dialog open after OK. Each
 * OK tap checks storage write permission, and a download starts only if permission is already
 * held. The click handler and progressHandler share the downloading and downloadComplete flags.
 */
package com.yf.user_app_common.ui.fragment;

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
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.download.CursorBean;
import com.yf.module_basetool.utils.download.DownloadTask;
import com.yf.module_basetool.utils.download.DownloadUtil;
import com.yf.user_app_common.R;

import io.reactivex.functions.Consumer;

/**
 * 程序更新
 */
public class UserUpdateApkDialogFragment extends DialogFragment {

    /**
     * The argument stored under forceUpdateKey is read back as forceUpdate. True makes the dialog
     * non-cancelable and hides the dismiss icon.
     */
    public static String contentKey = "key_content";
    /**
     * Null until the first download starts, and also when createDownload falls back to the web
     * download. The dismiss icon destroys it.
     */
    public DownloadTask downloadTask;
    /**
     * Set before the task is created. Cleared when progress reaches 100 or a progress message
     * carries no value.
     */
    public boolean downloading;
    /**强制更新标记*/
    public boolean forceUpdate = true;
    public static String forceUpdateKey = "key_Cancelable";
    public static String urlKey = "key_url";
    public String downloadUrl = "";
    /**更新内容*/
    public String content;
    /**
     * Only ever set to true, inside requestPermission.
     */
    public boolean hasPermission;
    /**
     * Time of the last OK tap that passed the 1500 ms debounce.
     */
    public long lastClickTime = 0L;
    /**
     * Both the OK button and the dismiss icon notify it, if it is set.
     */
    public UpdateDialogListener listener;
    /**
     * Once true, progress messages no longer change the button and OK installs the file instead.
     */
    public boolean downloadComplete;
    public Button okButton;
    /**
     * Handles only DownloadTask.PROCESS messages. A value of 42 shows "42%". At 100 or more the
     * download is marked complete and the button text switches to the install label. A message
     * with a null obj shows "0%" and clears downloading, so the next tap can start again.
     */
    public Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            //处理下载进度
            if (msg.what == DownloadTask.PROCESS) {
                long progress = 0L;
                if (msg.obj == null) {
                    downloading = false;
                } else {
                    // Casting to Number accepts any boxed numeric type.
                    progress = ((Number) msg.obj).longValue();
                }
                if (!downloadComplete) {
                    okButton.setText(progress + "%");
                    if (progress >= 100) {
                        downloadComplete = true;
                        downloading = false;
                        okButton.setText("立即安装");
                    }
                }
            }

            return true;
        }
    });

    /**
     * When DownloadUtil.canDownloadState allows it, returns a task named after the app that
     * reports to progressHandler. Otherwise it passes the URL to downloadByWeb and returns null,
     * so callers must check for null.
     */
    public final DownloadTask createDownload() {
        if (DownloadUtil.canDownloadState(getActivity())) {
            return new DownloadTask(downloadUrl, AppUtil.getAppName(AppUtil.getContext()), progressHandler, true);
        } else {
            DownloadUtil.create(getContext()).downloadByWeb(downloadUrl);
            return null;
        }
    }


    /**
     * Use this factory: onCreate calls getArguments() without a null check.
     */
    public static UserUpdateApkDialogFragment newInstance(String content, String url, boolean forceUpdate) {

        Bundle args = new Bundle();
        UserUpdateApkDialogFragment fragment = new UserUpdateApkDialogFragment();
        args.putString(contentKey, content);
        args.putBoolean(forceUpdateKey, forceUpdate);
        args.putString(urlKey, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
        // A missing key counts as a forced update.
        forceUpdate = getArguments().getBoolean(forceUpdateKey,true);
        setCancelable(!forceUpdate);
        content = getArguments().getString(contentKey);
        downloadUrl = getArguments().getString(urlKey);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_dialog_common_update_apk, container, false);

        ImageView dismiss = (ImageView) view.findViewById(R.id.iv_common_dialog_update_dismiss);
        // Dismisses, notifies the listener, then stops any running task.
        dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                getDialog().dismiss();
                if(listener!=null){
                    listener.DialogCancel();
                }
                if(downloadTask!=null){
                    downloadTask.destroyTask();
                }
            }
        });
        // INVISIBLE hides the icon but keeps its space in the layout.
        if(forceUpdate){
            dismiss.setVisibility(View.INVISIBLE);
        }else{
            dismiss.setVisibility(View.VISIBLE);
        }
        okButton = (Button) view.findViewById(R.id.btn_common_dialog_update_ok);
        // The listener is notified on every tap, even taps the later checks reject. The first tap
        // that triggers the permission prompt returns here, because the grant arrives
        // asynchronously. Taps within 1500 ms of the last accepted tap are ignored: taps at 0,
        // 1000 and 2000 ms accept the first and the third.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.DialogOKNext();
                }
                requestPermission();

                if (!hasPermission) {

                    return;
                }

                long nowTime = System.currentTimeMillis();
                if (nowTime - lastClickTime > 1500) {
                    lastClickTime = nowTime;
                } else {
                    return;
                }

                // Once complete, the button installs the downloaded file instead of downloading
                // again.
                if (downloadComplete) {
                    // If the query finds no record, the tap does nothing.
                    CursorBean done = DownloadUtil.create(getContext()).queryProcess(downloadTask.DEF_APP_NAME);
                    if (done != null) DownloadUtil.create(getContext()).install(done.getFile(), downloadTask.AUTHORITY_PATH);
                    return;
                }

                // A tap during a running download starts nothing new.
                if (!downloading) {
                    downloading = true;
                    downloadTask = createDownload();
                    if(downloadTask!=null){
                        downloadTask.start();
                    }
                }

                // A non-forced dialog closes once the download starts, while a forced one stays
                // open to show progress.
                if(!forceUpdate){
                    getDialog().dismiss();
                }
            }
        });

        TextView tvContent = (TextView) view.findViewById(R.id.tv_common_dialog_update_content);
        tvContent.setText(content);
        // Lets long release text scroll inside the TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * If permission is already granted, the flag is set at once. Otherwise the system request runs
     * and, on grant, this method calls itself again, which then sets the flag; a denial shows a
     * toast instead.
     */
    public final void requestPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        boolean granted = rxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (granted) {
            hasPermission = true;
        } else {
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                //用户同意
                                requestPermission();
                            } else {

                                ToastTool.showToastShort("需要开启SD卡权限");
                            }
                        }
                    });
        }
    }

    /**
     * DialogOKNext fires on each OK tap before the permission check, and DialogCancel fires on the
     * dismiss icon.
     */
    public interface UpdateDialogListener {
        void DialogOKNext();

        void DialogCancel();
    }

}
