/*
 * Click handler for the update dialog's positive button; it starts downloading the APK from the
 * URL in the update info.
 */
package com.telnemex.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.telnemex.model.UpdateInfos;

final class UpdateConfirmListener implements DialogInterface.OnClickListener
{
	
	final Activity activity;
	
	final UpdateInfos info;
	
	UpdateConfirmListener(Activity activity, UpdateInfos info)
	{
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The button index is ignored because only the positive button is given this listener.
		UpdateChecker.downloadApk(activity, info.download);
	}
	
}
