/*
 * Opens DetailDocActivity for a tapped row of the fragment's comment list. It passes the comment's
 * did as an extra under KEY_WORDITEM_DID.
 */
package com.telnemex.baike.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telnemex.baike.activity.DetailDocActivity;
import com.telnemex.baike.base.AppConstants;

class MineCommentItemClickListener implements AdapterView.OnItemClickListener {
	final VPMineCommentFragment fragment;

	MineCommentItemClickListener(VPMineCommentFragment f) {
		fragment = f;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				DetailDocActivity.class);
		intent.putExtra(AppConstants.LocalKey.KEY_WORDITEM_DID,
				fragment.comments.get(position - 1).did);
		fragment.startActivity(intent);

	}

}
