// Plain stand-in (own code), part of the share service stand-in for the social share SDK
// com.umeng.socialize, which no registry serves. No network.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

/**
 * Hands the share text to Android's own share chooser (ACTION_SEND, text/plain).
 */
class ChooserShareService implements UMSocialService {

    String content;

    @Override
    public void setShareContent(String content) {
        this.content = content;
    }

    /**
     * The chooser is always shown, so the direct flag is not used.
     */
    @Override
    public void openShare(Activity activity, boolean direct) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
