/*
 * Runs the self-update flow: checkUpdate fetches update info, UpdateCallback offers a confirm
 * dialog, UpdateConfirmListener calls downloadApk, and DownloadCallback passes the saved file to
 * installApk. installApk starts the system installer only when the APK has this app's package name
 * and the same signing certificates as the installed copy. Dialog state lives in DialogHelper, and
 * each step closes its own dialog with a delayed dismiss.
 */
package com.telnemex.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.Gson;
import com.telnemex.api.callback.ProgressCallback;
import com.telnemex.api.callback.StringCallback;
import com.telnemex.baike.R;
import com.telnemex.baike.engine.ApiHolder;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.model.UpdateInfos;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;

public class UpdateChecker
{

	/**
	 * Shared with UpdateCallback, which uses it to parse the response.
	 */
	static Gson gson = new Gson();

	/**
	 * showErrors only controls the failure toasts; the up-to-date toast and the update dialog
	 * appear either way.
	 */
	public static void checkUpdate(final Activity activity, final boolean showErrors)
	{
		StringCallback callback = new UpdateCallback(activity, showErrors);
		ServiceHolder.getService().fetchUpdateInfo(callback);
	}

	static void showUpdateDialog(final Activity a, final UpdateInfos info)
	{
		String message = "发现新版本！\n\n" + info.update_message + "\n\n";
		// Cancel gets a null listener, so it only closes the alert.
		DialogHelper.showAlert(a, R.drawable.ic_launcher, "升级提示", message, "更新", new UpdateConfirmListener(a, info), "取消", null);
	}

	static void downloadApk(Activity a, String url)
	{
		DialogHelper.showWaitDialog(a, R.drawable.ic_launcher, "正在下载", "正在准备数据");
		// The name keeps its leading slash, e.g. ".../app-2.apk" gives "/app-2.apk"; a URL with no
		// slash makes lastIndexOf return -1, and substring then throws.
		String filename = url.substring(url.lastIndexOf("/"));
		String localPath = StorageUtils.getDownloadDir();
		ProgressCallback callback = new DownloadCallback(a);
		ApiHolder.getClient().download(url, localPath, filename, callback);
	}

	static void installApk(Activity a, String localPath)
	{
		if (!hasSameSigner(a, localPath))
		{
			AndroidUtils.showToast("安装包校验失败，请重新下载更新");
			return;
		}
		Uri uri = Uri.fromFile(new File(localPath));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The new-task flag lets the installer start in its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		a.startActivity(intent);
	}

	private static boolean hasSameSigner(Activity a, String localPath)
	{
		try
		{
			PackageManager pm = a.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(localPath, PackageManager.GET_SIGNATURES);
			// An unreadable archive, one without signatures, or one for another package is
			// rejected before any certificates are compared.
			if (archive == null || archive.signatures == null || archive.signatures.length == 0 || !a.getPackageName().equals(archive.packageName))
			{
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(a.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the signatures in order, one by one, so count and order must
			// both match.
			return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// Only the lookup of the installed package can throw this, and the result is then
			// false.
			e.printStackTrace();
			return false;
		}
	}

	protected static String formatPercent(long total, long progress)
	{
		// A total of 0 means the size is unknown; "0" is returned instead of dividing by zero.
		if (total == 0)
		{
			return "" + total;
		}
		else
		{
			// E.g. 512 of 2048 gives "25" and 1 of 3 gives "33.3"; the "#.#" pattern keeps at most
			// one decimal and drops a trailing ".0".
			float ratio = 100f * progress / total;
			DecimalFormat format = new DecimalFormat("#.#");
			return format.format(ratio);
		}
	}

}
