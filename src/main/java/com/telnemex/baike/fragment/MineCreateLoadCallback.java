/*
 * Parses one page of the user's created entries from JSON with the fragment's Gson. It appends
 * them to the fragment's createBaikes list and hands the whole list to the adapter. When the
 * combined list is empty, it shows the empty text instead.
 */
package com.telnemex.baike.fragment;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.baike.R;
import com.telnemex.model.MineCreateInfos;
import com.telnemex.util.AndroidUtils;

class MineCreateLoadCallback implements StringCallback {
	final VPMineCreateFragment fragment;

	MineCreateLoadCallback(VPMineCreateFragment f) {
		fragment = f;
	}
	@Override
	public void onSuccess(String t) {
		MineCreateInfos infos = fragment.gson.fromJson(t, MineCreateInfos.class);
		// Appends rather than replaces, so every page loaded so far stays in the list the adapter
		// receives.
		fragment.createBaikes.addAll(infos.datas.createBaike.createBaikes);
		if (fragment.createBaikes != null&&fragment.createBaikes.size() > 0) {
			// The page number advances only while the combined list is non-empty, so an empty
			// first response asks for the same page next time.
			fragment.page++;
			fragment.adapter.setCreateBaikes(fragment.createBaikes);
		}else{
			fragment.showEmptyText();
			fragment.hideList();
			fragment.setEmptyText(fragment.getActivity().getString(R.string.mine_no_create));
		}
		// Runs on success and on error, so the refresh state always ends after a response.
		fragment.finishRefreshDelayed();
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onError(Throwable t) {
		t.printStackTrace();
		AndroidUtils.showNetworkErrorToast();
		// Ends the refresh state even when the request fails.
		fragment.finishRefreshDelayed();
	}

	@Override
	public void onFinish() {
		
	}

}
