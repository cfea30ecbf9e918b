// Plain stand-in (own code) for the WeChat callback page of the social share SDK com.umeng.socialize,
// which no registry serves. No network: nothing calls back, so the page closes itself.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * The page a WeChat share answers to; here it has nothing to handle and closes at once.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
