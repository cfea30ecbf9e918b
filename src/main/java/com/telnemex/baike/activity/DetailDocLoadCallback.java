/*
 * Receives the detail document response, parses it with the activity's Gson into DetailDocInfos
 * and hands it to bindDetailDoc for display.
 */
package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.DetailDocInfos;
import com.telnemex.util.AndroidUtils;

class DetailDocLoadCallback implements StringCallback {

	final DetailDocActivity activity;

	DetailDocLoadCallback(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String str) {
		DetailDocInfos result = activity.gson.fromJson(str, DetailDocInfos.class);
		activity.bindDetailDoc(result);
	}

	@Override
	public void onError(Throwable t) {
		// On failure it only logs and shows a toast, and bindDetailDoc is not called.
		t.printStackTrace();
		AndroidUtils.showNetworkErrorToast();
	}

	@Override
	public void onFinish() {

	}
}
