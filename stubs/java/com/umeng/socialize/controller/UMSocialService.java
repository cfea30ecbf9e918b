// Plain stand-in (own code) for the share service of the social share SDK com.umeng.socialize,
// which no registry serves.
package com.umeng.socialize.controller;

import android.app.Activity;

/**
 * Shares a text.
 */
public interface UMSocialService {

    void setShareContent(String content);

    void openShare(Activity activity, boolean direct);
}
