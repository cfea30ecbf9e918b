/*
 * Opens DetailDocActivity for a tapped row of the fragment's created-entries list. It passes that
 * entry's did as an extra under KEY_WORDITEM_DID.
 */
package com.telnemex.baike.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.activity.DetailDocActivity;
import com.telnemex.baike.base.AppConstants;

class MineCreateItemClickListener implements AdapterView.OnItemClickListener {
	final VPMineCreateFragment fragment;

	MineCreateItemClickListener(VPMineCreateFragment f) {
		fragment = f;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(), DetailDocActivity.class);
		// The list index is position - 1, so the row at position 1 maps to createBaikes.get(0).
		intent.putExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, fragment.createBaikes.get(position-1).did);
		fragment.startActivity(intent);
	}

}
