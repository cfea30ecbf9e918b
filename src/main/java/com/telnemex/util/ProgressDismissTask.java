/*
 * Sleeps about 100 ms in the background, then on the UI thread dismisses DialogHelper's progress
 * dialog if it exists and is still showing.
 */
package com.telnemex.util;

import android.os.AsyncTask;

final class ProgressDismissTask extends AsyncTask<Void, Void, Void>
{
	
	@Override
	protected Void doInBackground(Void... params)
	{
		return waitBeforeDismiss(params);
	}
	@Override
	protected void onPostExecute(Void result)
	{
		dismissProgress(result);
	}
	protected Void waitBeforeDismiss(Void... params)
	{
		try
		{
			Thread.sleep(100);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	protected void dismissProgress(Void result)
	{
		// The isShowing check means a second delayed dismiss after the first one does nothing.
		if(DialogHelper.progressDialog != null && DialogHelper.progressDialog.isShowing())
		{
			DialogHelper.progressDialog.dismiss();
		}
	}
	
}
