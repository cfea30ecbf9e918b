/*
 * Handles the reply to the head-image upload. A successful reply is parsed with the activity's
 * Gson and decides headUploaded, while a network error shows a toast and clears the flag. onFinish
 * then calls submitInfos, so the profile fields are submitted after the upload attempt, whatever
 * its outcome.
 */
package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.baike.R;
import com.telnemex.model.UploadHeaderInfos;
import com.telnemex.util.AndroidUtils;

class EditHeadUploadListener implements StringCallback {

    final EditInfosActivity activity;

    EditHeadUploadListener(EditInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String resultStr) {
        UploadHeaderInfos headerInfos = activity.gson.fromJson(resultStr, UploadHeaderInfos.class);
        // An empty reply or one without datas counts as a failed upload.
        activity.headUploaded = headerInfos != null && headerInfos.datas != null && headerInfos.datas.image == 1;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(Throwable ex) {
        AndroidUtils.showToast(activity.getString(R.string.error_network_upload_head));
        activity.headUploaded = false;
    }

    @Override
    public void onFinish() {
        activity.submitInfos();
    }
}
