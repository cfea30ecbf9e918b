/*
 * Background task that sleeps about 100 ms off the UI thread, then on the UI thread dismisses the
 * alert held by DialogHelper if it is still showing.
 */
package com.telnemex.util;

import android.os.AsyncTask;

final class AlertDismissTask extends AsyncTask<Void, Void, Void>
{
	
	@Override
	protected Void doInBackground(Void... params)
	{
		return waitBeforeDismiss(params);
	}
	@Override
	protected void onPostExecute(Void result)
	{
		dismissAlert(result);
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
	/**
	 * showAlert sets the builder and the dialog together, so a null here means no alert has been
	 * shown yet and nothing happens.
	 */
	protected void dismissAlert(Void result)
	{
		if(DialogHelper.alertBuilder != null && DialogHelper.alertDialog != null && DialogHelper.alertDialog.isShowing())
		{
			DialogHelper.alertDialog.dismiss();
		}
	}
	
}
