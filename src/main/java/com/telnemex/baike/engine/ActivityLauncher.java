/*
 * Starts the given BaseActivity subclass from a FragmentActivity with a plain explicit Intent that
 * carries no extras.
 */
package com.telnemex.baike.engine;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.telnemex.baike.base.BaseActivity;

public class ActivityLauncher {

    public static void launch(FragmentActivity activity, Class<? extends BaseActivity> target){
        activity.startActivity(new Intent(activity , target));
    }

}
