/*
 * Wraps the system DownloadManager for a single file: enqueueing it into the public Downloads/jf
 * folder, finding earlier records for the same name, pruning stale ones and launching the package
 * installer on the result. One shared instance keeps the Context from the first create() call in a
 * static field, and every method reaches DownloadManager through it. DownloadTask chains
 * queryProcess, reload and install. It looks for a usable record, otherwise clears the folder and
 * enqueues again, then installs from the path that getDownloadFile extracts.
 */
package com.yf.module_basetool.utils.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.yf.module_basetool.utils.FileTool;

import java.io.File;

public class DownloadUtil {
    /**
     * Subfolder under the public Downloads directory; download writes into it and reload deletes
     * all of its content, so nothing else should be kept there.
     */
    public static final String SUBDIR = "jf";

    public static DownloadUtil instance;
    public static Context mContext;

    /**
     * 判断下载管理器是否启用
     *
     * @param mContext
     * @return boolean
     */
    public static boolean canDownloadState(Context mContext) {
        // Reads the enabled setting of the system downloads provider package; if that package does
        // not exist the call throws and the method returns false.
        try {
            int state = mContext.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");
            // From API 18 DISABLED_UNTIL_USED also counts as disabled; DEFAULT and ENABLED fall
            // through to true.
            if (android.os.Build.VERSION.SDK_INT >= 18) {
                if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                        || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                    return false;
                }
            } else {
                if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                        || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                    return false;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

            return false;
        }

        return true;
    }

    /**
     * Double-checked singleton: the first caller's Context is stored and later contexts are
     * ignored, so whatever the first call passes is kept for the life of the process.
     */
    public static DownloadUtil create(Context context) {

        if (instance == null) {
            synchronized (DownloadUtil.class) {
                if (instance == null) {
                    DownloadUtil.mContext = context;
                    DownloadUtil dl = new DownloadUtil();
                    instance = dl;
                    return dl;
                } else {
                    return instance;
                }
            }
        } else {

            return instance;
        }
    }

    public DownloadManager getDownloadMgr() {
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        return downloadManager;
    }

    public void downloadByWeb(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");

        //非Activity的Context启动Activity时，必须指定FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

    public long download(final String title, String name, String url) {

        try {
            // Makes sure the Downloads directory exists before DownloadManager is given a
            // destination inside it; the result of mkdirs is not checked.
            File externalPublicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            externalPublicDir.mkdirs();
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            if (Build.VERSION.SDK_INT >= 11) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            // 设置可用的网络类型
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                    | DownloadManager.Request.NETWORK_WIFI);

            request.setAllowedOverRoaming(false);

            // Taken from the URL's extension, e.g. a URL ending in .apk gives
            // application/vnd.android.package-archive; an unknown extension yields null.
            String mimeType =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
            request.setMimeType(mimeType);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            request.setVisibleInDownloadsUi(true);
            // String.valueOf turns a null title into the text "null" rather than passing null.
            request.setTitle(String.valueOf(title));
            String fileName = getFileName(name, downloadUri);
            // The file lands at Downloads/jf/<fileName>, the path that queryProcess later matches
            // against the name.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    SUBDIR + File.separator +  fileName);

            long id = ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * 安装apk
     *
     * @param apkUri
     */
    public void install(String apkUri, String version) {
        //查看是否是apk结尾
        boolean isApk = apkUri.endsWith(".apk");
        // Paths that don't end in .apk are ignored without any message.
        if (isApk) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File file = new File(apkUri);
                Uri contentUri = FileProvider.getUriForFile(mContext, version, file);//在AndroidManifest中的android:authorities值
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            } else {
                intent.setDataAndType(Uri.fromFile(new File(apkUri)),
                        "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }

	/**
	 * With isStatus true loadId is used as a status bitmask, otherwise as a download id; the
	 * caller owns the returned cursor and must close it.
	 */
	public Cursor getCursor(boolean isStatus, long loadId) {
		DownloadManager downloadManager = getDownloadMgr();
		DownloadManager.Query query = new DownloadManager.Query();
		if (isStatus) {
			query.setFilterByStatus((int) loadId);
		} else {
			query.setFilterById(loadId);
		}

		Cursor cursor = downloadManager.query(query);

		return cursor;
	}

    public String getDownloadFile(Cursor cursor) {
        String filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (!TextUtils.isEmpty(filePath)) {
                Uri uri = Uri.parse(filePath);
                return uri.getPath();
            }
            return "";
        } else {
            return cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        }
    }

    /**
     * Scans every download record and returns the newest one whose local path contains name, or
     * null; along the way it deletes matching records paused for the listed reasons and any kept
     * record that a newer match replaces.
     */
    public CursorBean queryProcess(String name) {
        Cursor mCursor = null;
        // An empty name returns null before any query, which DownloadTask handles like finding no
        // record.
        if (TextUtils.isEmpty(name)) return null;

        CursorBean fCursorBean = null;
        try {
            //31 包含所有下载状态
            mCursor = getCursor(true, 31);
            while (mCursor.moveToNext()) {

                CursorBean cursorBean = new CursorBean();
                long id =
                        mCursor.getLong(mCursor.getColumnIndex(DownloadManager.COLUMN_ID));
                int status = mCursor.getInt(mCursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                int progress = mCursor.getInt(mCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                String uri_s = mCursor.getString(mCursor.getColumnIndex(DownloadManager.COLUMN_URI));
                String title =
                        mCursor.getString(mCursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                String localUrl =
                        mCursor.getString(mCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String media_type =
                        mCursor.getString(mCursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                String description =
                        mCursor.getString(mCursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
                long stamp = mCursor.getLong(mCursor.getColumnIndex(DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP));

                String des = "description" + " | " + description + "\r\n"
                        + DownloadManager.COLUMN_URI + " | " + uri_s + "\r\n"
                        + DownloadManager.COLUMN_MEDIA_TYPE + " |" + media_type + "\r\n"
                        + "local_url" + " |"
                        + localUrl + "\r\n";
                Log.d("download-kk", des);
                //高版本
                String url = getDownloadFile(mCursor);

                //跳过不匹配的记录
                if (url == null || !url.contains(name)) {
                    continue;
                }

                cursorBean.setId(id);
                cursorBean.setTitle(title);
                cursorBean.setFile(url);
                cursorBean.setStatus(status);
                cursorBean.setTimeStamp(stamp);
                if (!TextUtils.isEmpty(url)) {
                    //原因为 1、4、16 的记录直接移除
                    switch (progress) {
                        case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        case DownloadManager.PAUSED_UNKNOWN:
                        case 16: {
                            try {
                                DownloadManager downloadManage = getDownloadMgr();
                                downloadManage.remove(id);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // continue skips keeping this record, so a removed download is never
                            // returned.
                            continue;
                        }
                    }

                    //keep the last one
                    if (fCursorBean == null) fCursorBean = new CursorBean();

                    // Only a strictly newer timestamp replaces the kept record, and the replaced
                    // download is removed from DownloadManager; a match that is not newer is
                    // neither kept nor removed.
                    if (stamp > fCursorBean.getTimeStamp()) {
                        if (fCursorBean != null && fCursorBean.getId() != 0) {
                            DownloadManager downloadManage = getDownloadMgr();
                            downloadManage.remove(fCursorBean.getId());
                        }

                        fCursorBean = cursorBean;
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the scan early and the record kept so far is returned, possibly
            // null.
            e.printStackTrace();
        } finally {

            if (mCursor != null) {
                try {
                    mCursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return fCursorBean;

    }

    /**
     * Removes the given download unless its id is -1, passes the jf folder to FileTool.delAllFile,
     * then enqueues afresh; the result is the new id, or -1 if download failed.
     */
    public long reload(long mLoardId, String name, String def, String url) {
        if (mLoardId != -1) {
            DownloadManager downloadManager = getDownloadMgr();
            downloadManager.remove(mLoardId);
        }

        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + DownloadUtil.SUBDIR);
        FileTool.delAllFile(file.getAbsolutePath());

        mLoardId = download(name, def, url);
        return mLoardId;
    }

    /**
     * Returns def unchanged; the URL is parsed but doesn't affect the result, so the file name
     * depends only on the caller's default name.
     */
    public String getFileName(String def, String url) {
        return getFileName(def, Uri.parse(url));
    }

    private String getFileName(String def, Uri mDownloadUri) {
        return def;
    }

}
