package com.ixlelio.compa;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.netstat.NetStatState;
import app.netstat.database.NetStatDatabaseHolder;
import app.ui.PreferenceHolder;
import avatar.database.AvatarDatabaseHolder;

import com.ixlelio.compa.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the app keeps databases and preferences in statics, and does its database
 * and network work off the main thread, which is the test thread under Robolectric.
 */
public final class AppTestSupport {

    /** Clears the statics that would otherwise carry one test's database into the next. */
    public static void resetStatics() {
        AvatarDatabaseHolder.instance = null;
        NetStatDatabaseHolder.database = null;
        PreferenceHolder.preferences = null;
        NetStatState.logCallback = null;
        NetStatState.netStatStrategy = null;
        NetStatState.calendar = null;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void awaitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs work on a background thread, where Room accepts queries, and returns its result. */
    public static <T> T onBackground(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    public static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Shows the main screen's page at position and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T showPage(MainActivity activity, int position) {
        ((ViewPager2) activity.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        return (T) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }
}
