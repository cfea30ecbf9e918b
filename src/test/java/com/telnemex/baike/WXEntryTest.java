/*
 * Checks through the package manager that WXEntryActivity is declared, exported, under the app's
 * package, and that the activity is already finishing once its setup returns.
 */
package com.telnemex.baike;

import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import com.telnemex.baike.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryTest {

    /** The share SDK's callback screen is declared, reachable from outside, and closes itself. */
    @Test
    public void callbackScreenIsDeclaredAndClosesItself() throws Exception {
        // getActivityInfo throws NameNotFoundException when no such activity is declared, which is
        // why the test declares throws Exception.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName("com.telnemex.baike", "com.telnemex.baike.wxapi.WXEntryActivity"), 0);
        assertTrue(info.exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
