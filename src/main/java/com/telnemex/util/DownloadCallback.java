/*
 * Follows the APK download started by UpdateChecker.downloadApk. While bytes arrive it writes the
 * percentage into the wait dialog; on success it passes the file to the installer, and on error it
 * shows a toast. Both of these outcomes close the wait dialog.
 */
package com.telnemex.util;

import android.app.Activity;

import com.telnemex.api.callback.ProgressCallback;

final class DownloadCallback implements ProgressCallback
{

	final Activity activity;

	DownloadCallback(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onSuccess(String path)
	{
		AndroidUtils.showToast("下载完毕，请点击安装以更新");
		// installApk may reject the file and show its own toast; the wait dialog is dismissed
		// either way.
		UpdateChecker.installApk(activity, path);
		DialogHelper.dismissWaitDelayed();
	}

	@Override
	public void onProgress(long total, long progress)
	{
		// Same order as ProgressCallback.onProgress(totalSize, currentSize) and formatPercent(total, progress).
		DialogHelper.setWaitMessage("正在下载：" + UpdateChecker.formatPercent(total, progress) + "%");
	}

	@Override
	public void onError(Throwable error)
	{
		// The failure is only printed and reported as a toast asking the user to check the network
		// and download again.
		error.printStackTrace();
		AndroidUtils.showToast("下载出错，请检查网络后重新下载更新");
		DialogHelper.dismissWaitDelayed();
	}

	@Override
	public void onFinish()
	{
	}
	
}
