/*
 * Sleeps about 100 ms in the background, then on the UI thread dismisses DialogHelper's wait
 * dialog if one has been created.
 */
package com.telnemex.util;

import android.os.AsyncTask;

final class WaitDismissTask extends AsyncTask<Void, Void, Void>
{
	
	@Override
	protected Void doInBackground(Void... params)
	{
		return waitBeforeDismiss(params);
	}
	@Override
	protected void onPostExecute(Void result)
	{
		dismissWait(result);
	}
	protected Void waitBeforeDismiss(Void... params)
	{
		try
		{
			Thread.sleep(100);
		}
		catch(InterruptedException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	protected void dismissWait(Void result)
	{
		// Unlike the progress and alert tasks, this one does not check isShowing before calling
		// dismiss.
		if(DialogHelper.waitDialog != null)
		{
			DialogHelper.waitDialog.dismiss();
		}
	}
	
}
