/*
 * Handles the update-info response by parsing the JSON into UpdateInfos, then either reports that
 * the app is current or offers the update dialog. The progress dialog is closed after success and
 * after a network error.
 */
package com.telnemex.util;

import android.app.Activity;
import android.text.TextUtils;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.UpdateInfos;

final class UpdateCallback implements StringCallback
{

	final Activity activity;

	final boolean showErrors;

	UpdateCallback(Activity activity, boolean showErrors)
	{
		this.activity = activity;
		this.showErrors = showErrors;
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public void onSuccess(String result)
	{
		// Gson returns null for an empty body, which falls into the error branch; malformed JSON
		// throws here instead, and the progress dialog is then not dismissed.
		UpdateInfos update = UpdateChecker.gson.fromJson(result, UpdateInfos.class);
		if (update != null)
		{
			// Only an exact string match of the version names counts as current; any difference,
			// in either direction, offers the update.
			if (TextUtils.equals(AppUtils.getVersionName(), update.new_version))
			{
				// This toast appears even when showErrors is false.
				AndroidUtils.showToast("当前已是最新版本");
			}
			else
			{
				UpdateChecker.showUpdateDialog(activity, update);
			}
		}
		else
		{
			if (showErrors)
			{
				AndroidUtils.showToast("服务器异常，请稍后重试");
			}
		}
		DialogHelper.dismissProgressDelayed();
	}

	@Override
	public void onError(Throwable error)
	{
		error.printStackTrace();
		if (showErrors)
		{
			AndroidUtils.showNetworkErrorToast();
		}
		DialogHelper.dismissProgressDelayed();
	}

	@Override
	public void onFinish()
	{

	}

}
