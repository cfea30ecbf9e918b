/*
 * Drives the More tab's update row against the rule's server. The first check must say the app is
 * up to date. After the server's version is raised to 1.0.5, an offer dialog carries the release
 * note, and accepting it shows a download progress dialog. That dialog reaches 100% before the
 * package-check failure toast, then closes. A second test feeds a progress callback directly to
 * check the percentage it writes into the wait dialog.
 */
package com.telnemex.util;

import static com.telnemex.baike.AppHost.waitForToast;
import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.telnemex.api.callback.ProgressCallback;
import com.telnemex.baike.AppHost;
import com.telnemex.baike.R;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.fragment.VPFragmentFactory;
import com.telnemex.baike.view.MoreItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Test
    public void checkForUpdateSaysUpToDateOrDownloadsAndRefusesTheUnsignedPackage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(VPFragmentFactory.TAB_MORE, false);
        // The update row is the first child of the first group, confirmed by its left label before
        // it is tapped.
        View checkUpdate = ((ViewGroup) main.findViewById(R.id.mv_vp_ft_more1)).getChildAt(0);
        assertEquals("检测更新", ((MoreItemView) checkUpdate).getLeftTextContent());

        checkUpdate.findViewById(R.id.rl_item_more_view_root).performClick();
        waitForToast("当前已是最新版本");

        // Raising the version the server reports, here 1.0.5 against the app's 1.0.4, makes the
        // next check find an update.
        server.get().setAppVersion("1.0.5", "修复若干问题");
        checkUpdate.findViewById(R.id.rl_item_more_view_root).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("升级提示", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().contains("修复若干问题"));

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the offer starts the download, shown as a ProgressDialog titled "正在下载".
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Dialog download = ShadowDialog.getLatestDialog();
        assertEquals("正在下载", shadowOf(download).getTitle().toString());
        // The failure toast comes after the whole package is fetched, so by then the dialog's
        // message already reads 100%.
        waitForToast("安装包校验失败，请重新下载更新");
        assertEquals("正在下载：100%", shadowOf((ProgressDialog) download).getMessage().toString());
        waitUntil(() -> !download.isShowing());
    }

    @Test
    public void downloadProgressIsTheShareOfTheTotal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A wait dialog is shown first so that there is a ProgressDialog for the callback to
        // update.
        DialogHelper.showWaitDialog(activity, 0, "正在下载", "正在准备数据");
        ProgressCallback progress = new DownloadCallback(activity);
        // onProgress(200, 50) is 50 of 200, which is 25%, so the first argument is the total and
        // the second the amount received.
        progress.onProgress(200, 50);
        assertEquals("正在下载：25%", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
