/*
 * Background job behind loadResFile. Unless checkVersion returns "0", it copies the bundled
 * testzip.zip asset into the op_tempzip directory and has the loader extract it. The listener gets
 * true with an empty message on success, or false with an error message on any exception.
 */
package com.rennemex.jfpalpay_v2_dl.loadrestask;

import android.content.Context;

import com.rennemex.jfpalpay_v2_dl.plugin.FileUtil;

public class ResLoadRunnable implements Runnable {

	public final ResLoadTaskBase loader;
	public final Context context;
	public final LoadResListener listener;

	public ResLoadRunnable(ResLoadTaskBase loader,Context context,LoadResListener listener) {
		this.loader = loader;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			String state = loader.checkVersion(context, ResLoadTaskBase.vers);
			boolean isUpdate = false;
			// Only "0" (versions equal) skips extraction. "-1" and "-2" both lead to copying and
			// extracting the archive.
			if ("0".equals(state)) {
				isUpdate = true;
			} else if ("-1".equals(state)) {
				isUpdate = false;
			}else if ("-2".equals(state)) {
				isUpdate = false;
			}
			if(!isUpdate){
				FileUtil.copyAsset(context, "testzip.zip", context.getDir("op_tempzip", Context.MODE_PRIVATE).getAbsolutePath(), "testzip.zip");
				loader.zipFileForDir(context);
			}
			listener.onHasComplete(true,"");
		} catch (Exception e) {
			listener.onHasComplete(false,"error:加载资源包错误.");
		}
	}

}
