/*
 * Hosts the main screen: a ViewPager of tab pages kept in step with a TabView through two
 * listeners. On start it checks three storage and camera permissions. It runs an update check when
 * all three are granted, or after any permission result for its request. The back key needs two
 * presses within the window that MainBackPressResetTask controls. The second press clears the
 * current user and leaves.
 */
package com.telnemex.baike.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.telnemex.baike.R;
import com.telnemex.baike.adapter.MainTabsAdapter;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.view.TabView;
import com.telnemex.util.AndroidUtils;
import com.telnemex.util.UpdateChecker;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MainActivity extends BaseActivity{
    private static final int REQUEST_PERMISSIONS = 101;
    /**
     * checkPermissions tests these by index 0, 1 and 2, so the three must stay in this order.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    ViewPager pager;
    TabView tabView;
    /**
     * Counts back presses since the last reset. It is volatile so that a write from any thread is
     * seen by onBackPressed.
     */
    volatile int backPressCount;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initPager();
        initTabs();
        checkPermissions();
    }

    private void checkPermissions() {
        // openHome runs at once only when all three are granted. Otherwise the request is sent and
        // openHome waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, permissions[1]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, permissions[2]) == PackageManager.PERMISSION_GRANTED) {
            openHome();
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For REQUEST_PERMISSIONS, openHome runs without reading grantResults, so the update check
        // also happens after a denial. Any other request code shows the no-permission toast.
        if (requestCode == REQUEST_PERMISSIONS) {
            openHome();
        } else {
            AndroidUtils.showToast(getString(R.string.tip_not_permission));
        }
    }

    private void openHome() {
        // 检查更新
        UpdateChecker.checkUpdate(this, false);
    }

    private void initPager() {
        pager = (ViewPager) findViewById(R.id.vp_main);
        MainTabsAdapter adapter = new MainTabsAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    final void hideKeyboard() {
        // The keyboard is hidden through the et_hideen EditText in this layout.
        AndroidUtils.hideSoftInput(this, (EditText) findViewById(R.id.et_hideen));
    }

    private void initTabs() {
        tabView = (TabView) findViewById(R.id.tv_main_tab);
        // The home tab is checked before its listener is attached.
        tabView.check(TabView.TAB_HOME);
        tabView.setOnItemCheckedChangedListener(new MainTabSelectListener(this));
    }

    /**
     * The first press shows a hint and starts MainBackPressResetTask. The second press clears the
     * current user and exits. MainBackPressResetTask can also change backPressCount.
     */
    @Override public void onBackPressed() {
        if (backPressCount == 1) {
            // 销毁用户信息
            UserManager.setCurrentUser(null);
            super.onBackPressed();
        } else {
            AndroidUtils.showToast("再按一次退出");
            backPressCount++;
            // The first press moves backPressCount from 0 to 1, which turns the next press into an
            // exit.
            new MainBackPressResetTask(this).execute();
        }
    }
}
