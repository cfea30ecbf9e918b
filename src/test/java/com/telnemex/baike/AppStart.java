/*
 * Runs the launch path end to end against a local BaikeServer. Each screen is followed through
 * AppHost.next, which waits for the started intent and fails if it names a different activity
 * class. After the guide, the test reads the main tabs' titles and waits for the home list's
 * background load. It then prints the list's entry titles and stops the server.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.next;
import static com.telnemex.baike.AppHost.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.activity.SplashActivity;
import com.telnemex.baike.activity.SplashBeforeActivity;
import com.telnemex.model.HomeListDataInfos;
import com.telnemex.stubserver.BaikeServer;
import com.verticalviewpager.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): does the host's part only. It starts the server stand-in,
 * launches the app as the launcher intent does, pages the guide down to its blank page as swipes
 * would, and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BaikeServer server = AppHost.startServer();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashBeforeActivity.class, launcher).setup().get();
        print(screen);
        // SplashBeforeActivity must start SplashActivity within the 15-second limit of waitUntil.
        screen = next(screen, SplashActivity.class);
        print(screen);
        VerticalViewPager guide = screen.findViewById(R.id.vvp_splash);
        // Page 0 is already showing, and with smooth scrolling off each setCurrentItem moves at
        // once. The next call below expects MainActivity once the last page has been reached.
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, false);
            System.out.println("  guide page " + page);
        }
        MainActivity main = next(screen, MainActivity.class);
        print(main);
        ViewPager tabs = main.findViewById(R.id.vp_main);
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            System.out.println("  tab " + i + ": " + tabs.getAdapter().getPageTitle(i));
        }
        PullToRefreshListView homeList = main.findViewById(R.id.lv_vp_ft_home);
        ListAdapter rows = homeList.getRefreshableView().getAdapter();
        // Waits, running the main looper, until the adapter holds more than three rows.
        waitUntil(() -> rows.getCount() > 3);
        System.out.println("  热门词条:");
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItem(i);
            // Rows of other types in the adapter have no title and are skipped.
            if (row instanceof HomeListDataInfos.DataInfos) {
                System.out.println("    " + ((HomeListDataInfos.DataInfos) row).title);
            }
        }
        // No JUnit rule wraps this test, so the server is stopped here.
        server.stop();
    }

    private static void print(Activity screen) {
        System.out.println("screen: " + screen.getClass().getSimpleName());
    }
}
