package com.telnemex.util;

import android.app.Activity;
import android.widget.EditText;

/**
 * Waits a moment off the UI thread, then runs KeyboardShowTask on the activity's UI thread.
 */
class KeyboardShowThread extends Thread
{

	final Activity activity;

	final EditText editText;

	KeyboardShowThread(Activity activity, EditText editText)
	{
		this.activity = activity;
		this.editText = editText;
	}

	@Override
	public void run()
	{
		try
		{
			// Waits 200 ms before posting. An interrupt ends the wait early, but the task is still
			// posted.
			Thread.sleep(200);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		activity.runOnUiThread(new KeyboardShowTask(this));
	}

}
