/*
 * Shows and updates three app-wide dialogs (a blocking progress dialog, an alert with optional
 * buttons, and a blocking wait dialog) and keeps each one in a static field so the package's
 * dismiss tasks and callbacks can reach it later. A new show call replaces the stored reference,
 * so only the newest dialog of each kind can be dismissed through this class. Every dismiss goes
 * through a short AsyncTask delay, and the progress and alert message setters must come after the
 * matching show because those fields start out null.
 */
package com.telnemex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class DialogHelper
{
	
	/**
	 * Package-private so ProgressDismissTask can read it; null until showProgress runs.
	 */
	static ProgressDialog progressDialog;

	/**
	 * Kept only so AlertDismissTask can check that an alert was created.
	 */
	static AlertDialog.Builder alertBuilder;

	static AlertDialog alertDialog;

	static ProgressDialog waitDialog;

	public static void dismissProgressDelayed()
	{
		// Returns at once; the dialog closes about 100 ms later on the UI thread.
		new ProgressDismissTask().execute();
	}

	public static void setProgressMessage(String message)
	{
		// Throws NullPointerException if showProgress has never been called.
		progressDialog.setMessage(message);
	}

	public static void showProgress(Activity activity, String message)
	{
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(message);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	public static void showAlert(Activity activity, int iconId, String title, final String message, final String positiveButton, final DialogInterface.OnClickListener onClickListener, final String negativeButton, final DialogInterface.OnClickListener negativeOnClickListener)
	{
		alertBuilder = new AlertDialog.Builder(activity);
		// The dialog is created from an empty builder and then configured directly on the dialog.
		alertDialog = alertBuilder.create();
		if(iconId != 0)
		{
			alertDialog.setIcon(iconId);
		}
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		// A null label leaves that button out; a null listener with a label still closes the
		// dialog when tapped.
		if(positiveButton != null)
		{
			alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButton, onClickListener);
		}
		if(negativeButton != null)
		{
			alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButton, negativeOnClickListener);
		}
		alertDialog.show();
	}

	public static void setAlertMessage(String message)
	{
		alertDialog.setMessage(message);
	}

	public static void dismissAlertDelayed()
	{
		new AlertDismissTask().execute();
	}

	/**
	 * An icon id of 0, a null title or a null message each leaves that part unset.
	 */
	public static void showWaitDialog(Activity activity, int iconId, String title, String message)
	{
		waitDialog = new ProgressDialog(activity);
		if(iconId != 0)
		{
			waitDialog.setIcon(iconId);
		}
		if(title != null)
		{
			waitDialog.setTitle(title);
		}
		if(message != null)
		{
			waitDialog.setMessage(message);
		}
		waitDialog.setCancelable(false);
		waitDialog.setCanceledOnTouchOutside(false);
		waitDialog.show();
	}

	public static void setWaitMessage(String message)
	{
		// Unlike setProgressMessage this is guarded, so progress updates arriving before the wait
		// dialog exists are ignored.
		if(waitDialog != null)
		{
			waitDialog.setMessage(message);
		}
	}

	public static void dismissWaitDelayed()
	{
		new WaitDismissTask().execute();
	}

}
