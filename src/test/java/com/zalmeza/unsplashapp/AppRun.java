/*
 * Shared helpers for the app-level tests: one local API server for the whole JVM, a bounded wait
 * that pumps the main looper, and lookups for the current fragment and a list's item count.
 */
package com.zalmeza.unsplashapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeza.unsplashapp.ui.view.MainActivity;

import java.util.function.BooleanSupplier;

import photoapi.PhotoApiServer;

/** The local API server (one per test JVM) and the waits a running app needs. */
public final class AppRun {
    private static PhotoApiServer server;

    /**
     * synchronized so only one server ever starts; every call repoints the API base at it and
     * clears the failing mode an earlier test may have set.
     */
    public static synchronized PhotoApiServer server() throws Exception {
        if (server == null) {
            server = PhotoApiServer.start(0);
        }
        server.useAsApiBase();
        server.setFailing(false);
        return server;
    }

    /** Runs the main looper until the condition holds (background calls post back to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds; each round idles 20 ms of looper time and then sleeps 20 ms
        // of real time, so background threads can post their results.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    static Object currentFragment(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The primary navigation fragment of the host's child manager is the screen shown now.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static int cards(RecyclerView list) {
        // A list with no adapter yet counts as 0 cards, so waits can poll before it is bound.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
