package com.telnemex.baike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;

import com.telnemex.baike.fragment.VPFragmentFactory;
import com.telnemex.stubserver.BaikeServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part for tests and the start command: the server stand-in on the port that the
 * app's base-URL setting names, waiting for background work, and following started activities.
 */
public final class AppHost {

    private AppHost() {
    }

    public static BaikeServer startServer() throws Exception {
        return BaikeServer.start(BaikeServer.DEFAULT_PORT);
    }

    /** Starts the server stand-in before each test and stops it after. */
    public static final class Server extends ExternalResource {
        private BaikeServer server;

        @Override
        protected void before() throws Exception {
            server = startServer();
        }

        @Override
        protected void after() {
            // JUnit calls after() even when the test fails, so the port is freed for the next
            // test.
            server.stop();
        }

        public BaikeServer get() {
            return server;
        }
    }

    /** Runs the main looper, letting background threads work, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 15 s in total. Each round advances the main looper's clock by 50 ms, then
        // sleeps 20 ms of real time so HTTP threads can post their results.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one, then creates, starts and resumes that one. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in the array for the
        // checks below. A lambda can only write through an array.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The tab fragments are cached statically: each test starts from none, as a new process does. */
    public static void forgetCachedTabs() throws Exception {
        // Looked up by name, so renaming the private field breaks this at run time, not at compile
        // time.
        Field cache = VPFragmentFactory.class.getDeclaredField("fragmentCache");
        cache.setAccessible(true);
        ((SparseArray<?>) cache.get(null)).clear();
    }

    /** Waits until the newest toast shows the text. */
    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
