/*
 * Runnable that focuses the host's edit text and asks the input method to show the soft keyboard.
 */
package com.telnemex.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

class KeyboardShowTask implements Runnable
{
	
	final KeyboardShowThread host;

	KeyboardShowTask(KeyboardShowThread host)
	{
		this.host = host;
	}

	@Override
	public void run()
	{
		// The manager is cached in a static field of AndroidUtils, so later runs reuse the one
		// fetched from the first host's activity.
		if (AndroidUtils.inputMethodManager == null)
		{
			AndroidUtils.inputMethodManager = (InputMethodManager) host.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		}
		host.editText.requestFocus();
		AndroidUtils.inputMethodManager.showSoftInput(host.editText, 0);
	}

}
