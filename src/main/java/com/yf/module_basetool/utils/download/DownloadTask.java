/*
 * Drives one APK download through the system DownloadManager and reports progress to the caller's
 * Handler as PROCESS messages. The constructor registers a content observer on the downloads
 * provider and a completion receiver at once, so both listen before start(). run() reports 0, then
 * asks DownloadUtil.queryProcess for an existing record for DEF_APP_NAME. It then adopts that
 * record, installs a recent finished file, or enqueues a fresh download through reload. mLoadId is
 * the shared state that the observer and receiver filter on, and removeReceiver or destroyTask
 * must be called to unregister both listeners.
 */
package com.yf.module_basetool.utils.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.SPTool;

import java.io.File;

public class DownloadTask extends Thread {

    public AppUtil.AppInfo appInfo;
    /**
     * Must equal the android:authorities of the app's FileProvider, because install passes it to
     * FileProvider.getUriForFile on Android N and later.
     */
    public final String AUTHORITY_PATH;
    /**
     * Built with a null Handler, so onChange runs on a binder thread; it only reads the download
     * row and posts messages, leaving UI work to mHandler.
     */
    public final ContentObserver contentObserver;
    public Handler mHandler;
    public String mUrl;
    public String mLoadName;
    public long mLoadId = -1;
    public Context mContext;
    public DownloadUtil mLoadMgr;
    public DownloadReceiver mReceiver;
    //app name
    public String DEF_APP_NAME;
    public static final int PROCESS = 4386;

    public DownloadTask(String url, String loadName, Handler handler, boolean isFrist) {
        appInfo = AppUtil.getAppInfo(AppUtil.getContext());
        AUTHORITY_PATH = appInfo.getPackageName() + ".fileprovider";

        contentObserver = new ContentObserver(null) {
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                // Before an id is known a change can't be matched to a row, so a PROCESS message
                // with a null obj is sent instead of a percentage; handlers must accept a null
                // obj.
                if (mLoadId == -1) {
                    //认为点击下载就已经开始 或 已安装成功, 开始就不更新
                    if (mHandler != null) {
                        Message fMsg1 = Message.obtain();
                        fMsg1.what = PROCESS;
                        mHandler.sendMessage(fMsg1);
                    }

                    return;
                }

                Cursor cursor = mLoadMgr.getCursor(false, mLoadId);
                while (cursor.moveToNext()) {
                    Long cur = cursor.getLong(cursor
                            .getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    Long total = cursor.getLong(cursor
                            .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // Integer percentage that truncates: 2,500,000 of 10,000,000 bytes gives 25,
                    // and 9,999 of 10,000 gives 99, so 100 appears only when every byte is in.
                    Long mPercentage = cur * 100 / total;

                    if (mHandler != null) {
                        Message fMsg = Message.obtain();
                        fMsg.what = PROCESS;
                        fMsg.obj = mPercentage;
                        mHandler.sendMessage(fMsg);
                    }

                }
                cursor.close();
            }
        };
        mUrl = url;
        mLoadName = loadName;
        mHandler = handler;
        mContext = AppUtil.getContext();
        mLoadMgr = DownloadUtil.create(mContext);
        // Package name plus the stored version number, e.g. pkg_7.apk for version 7; queryProcess
        // matches local paths against it, so files saved under another version number are not
        // matched.
        DEF_APP_NAME = appInfo.getPackageName() + "_" + SPTool.getInt(mContext, "sp_new_version_num") + ".apk";
        registerReceiver();
    }

    private void registerReceiver() {
        mReceiver = new DownloadReceiver();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        mContext.registerReceiver(mReceiver, mFilter);
        mContext.getContentResolver().registerContentObserver(Uri.parse("content://downloads/"), true, contentObserver);

    }

    /**
     * Cancels and deletes the tracked download, then unregisters both listeners; unregistering a
     * receiver that is already removed throws IllegalArgumentException, which the catch absorbs.
     */
    public void destroyTask() {
        if (mLoadId != -1) {
            DownloadManager downloadManager = mLoadMgr.getDownloadMgr();
            downloadManager.remove(mLoadId);
        }

        try {

            mContext.getContentResolver().unregisterContentObserver(contentObserver);
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only unregisters the listeners and leaves the download in place; the receiver calls it after
     * handing the file to the installer, so no second install starts.
     */
    public void removeReceiver() {
        try {
            if (mContext != null && contentObserver != null) {
                mContext.getContentResolver().unregisterContentObserver(contentObserver);
            }
            if (mContext != null && mReceiver != null) {
                mContext.unregisterReceiver(mReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        //遍历#所有的本地下载记录，是否之前已经下载？
        Message fMsg = Message.obtain();
        fMsg.what = PROCESS;
        fMsg.obj = 0;
        // mHandler is dereferenced here without a null check, so the task must be built with a
        // non-null Handler before start().
        mHandler.sendMessage(fMsg);//请求 0%

        String fileName = mLoadMgr.getFileName(DEF_APP_NAME, mUrl);
        CursorBean cursorBean = mLoadMgr.queryProcess(fileName); //找到残留就返回
        if (cursorBean == null || cursorBean.getId() == -1) {
            mLoadId = mLoadMgr.reload(mLoadId, mLoadName, DEF_APP_NAME, mUrl);

        } else {
            switch (cursorBean.getStatus()) {
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                case DownloadManager.STATUS_PAUSED:
                {
                    // An unfinished download for the same file is adopted rather than enqueued
                    // again, so the observer and receiver begin tracking that id.
                    mLoadId = cursorBean.getId();
                    break;

                }
                case DownloadManager.STATUS_SUCCESSFUL: {//过期了要重新下载
                    long delPoor = System.currentTimeMillis() - cursorBean.getTimeStamp();
                    // Age of the finished record in hours: finished 30 minutes ago gives 1,800,000
                    // ms and 0.5 hours, so it is installed; 90 minutes gives 1.5 and a fresh
                    // download.
                    double hours = delPoor / (1000.0 * 60.0 * 60.0);

                    //判断是否过期
                    boolean isApk = new File(cursorBean.getFile()).exists();
                    // delPoor > 0 rejects timestamps in the future, and the file must still exist;
                    // mLoadId is not set on this path, so the receiver never sees a completion for
                    // it.
                    if (hours <= 1 && delPoor > 0 && isApk) {
                        if (mHandler != null) {
                            Message fMsg1 = Message.obtain();
                            fMsg1.what = PROCESS;
                            fMsg1.obj = 100;
                            mHandler.sendMessage(fMsg1);//成功 100%
                        }

                        mLoadMgr.install(cursorBean.getFile(), AUTHORITY_PATH);
                    } else {
                        mLoadId = mLoadMgr.reload(mLoadId, mLoadName, DEF_APP_NAME, mUrl);
                    }
                    break;
                }
                case DownloadManager.STATUS_FAILED: {
                    if (mHandler != null) {
                        Message fMsg1 = Message.obtain();
                        fMsg1.what = PROCESS;
                        mHandler.sendMessage(fMsg1);//失败
                    }
                    // Passing the failed record's id instead of mLoadId makes reload remove that
                    // record before enqueuing again.
                    mLoadId = mLoadMgr.reload(cursorBean.getId(), mLoadName, DEF_APP_NAME, mUrl);//移除失败记录并重新下载
                    break;
                }
                default:
                    mLoadId = mLoadMgr.reload(mLoadId, mLoadName, DEF_APP_NAME, mUrl);
                    break;
            }
        }
    }


    public class DownloadReceiver extends BroadcastReceiver {

        private DownloadReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long doneId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completions of other downloads, and any completion while mLoadId is still -1,
                // are ignored.
                if (doneId != -1 && doneId == mLoadId) {
                    // download success, install it
                    Cursor cursor = mLoadMgr.getCursor(false, (int) doneId);
                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            String dPath = mLoadMgr.getDownloadFile(cursor);
                            // An empty path skips installing; the finally block still closes the
                            // cursor and unregisters the listeners.
                            if (!TextUtils.isEmpty(dPath)) {
                                mLoadMgr.install(dPath, AUTHORITY_PATH);
                                removeReceiver();
                            }
                        }
                        cursor.close();

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if (cursor != null) {
                                cursor.close();
                                removeReceiver();
                            }
                        } catch (Exception e) {

                        }
                    }

                }
            }
        }
    }
}
