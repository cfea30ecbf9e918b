/*
 * Handles the reply to the profile-edit submission. A reply is parsed with the activity's Gson, a
 * success or failure toast is shown, a LoginBusInfo(true) event is posted and the activity is
 * finished. On a network error it shows a toast and posts the same event, but the screen stays
 * open. onFinish dismisses the progress dialog after a delay.
 */
package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.baike.R;
import com.telnemex.model.LoginBusInfo;
import com.telnemex.model.UploadInfos;
import com.telnemex.util.AndroidUtils;
import com.telnemex.util.DialogHelper;

import de.greenrobot.event.EventBus;

class EditInfosUploadListener implements StringCallback {

    final EditInfosActivity activity;

    EditInfosUploadListener(EditInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String resultStr) {
        UploadInfos infos = activity.gson.fromJson(resultStr, UploadInfos.class);

        // A null result, a missing datas or editInfo other than 1 counts as failure.
        if ((infos == null) || (infos.datas == null) || (infos.datas.editInfo != 1)) {
            AndroidUtils.showToast(activity.getString(R.string.error_update_info));
        } else {
            AndroidUtils.showToast(activity.getString(R.string.str_edit_done));
        }

        // Posted whether or not the server accepted the edit, before the activity closes.
        EventBus.getDefault().post(new LoginBusInfo(true));
        activity.finish();
    }

    @Override
    public void onError(Throwable ex) {
        ex.printStackTrace();
        AndroidUtils.showNetworkErrorToast();
        EventBus.getDefault().post(new LoginBusInfo(true));
    }

    @Override
    public void onFinish() {
        DialogHelper.dismissProgressDelayed();
    }
}
