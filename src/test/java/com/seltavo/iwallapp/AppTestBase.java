package com.seltavo.iwallapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.seltavo.iwallapp.activity.MainActivity;
import com.seltavo.iwallapp.activity.ShowWallPapar_Activity;
import com.seltavo.iwallapp.fragment.Latest;
import com.seltavo.iwallapp.fragment.Popular;
import com.seltavo.iwallapp.retrofit.RetroClient;
import com.seltavo.iwallapp.share.Share;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubs.WallpaperServer;

/** Starts the API stand-in for each test and points the app at it, as LaunchApp does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected WallpaperServer server;

    @Before
    public void startServer() throws Exception {
        server = new WallpaperServer(0);
        RetroClient.BASE_URL = server.url();
        Share.url_cat = server.url() + "category/catimg/";
        Share.url_wall = server.url() + "wallpaper/wallimg/";
        // static lists outlive one test in the same sandbox, and an earlier test's wallpaper screen
        // still pages through them: each test gets lists of its own
        Latest.modelList = new ArrayList<>();
        Popular.modelList = new ArrayList<>();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as the app's background work arrives. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The MainActivity on Home, its LATEST grid filled with page 1. */
    protected MainActivity openHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> grid(activity, R.id.gridView_latest) != null && grid(activity, R.id.gridView_latest).getCount() == 10);
        return activity;
    }

    /** Taps the wallpaper at pos in home's LATEST (or POPULAR) grid and opens what the tap starts. */
    protected ShowWallPapar_Activity open(MainActivity home, boolean popular, int pos) throws Exception {
        int gridId = popular ? R.id.gridView_popular : R.id.gridView_latest;
        if (popular) {
            ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        }
        waitFor(() -> grid(home, gridId) != null && grid(home, gridId).getChildAt(pos) != null);
        grid(home, gridId).getChildAt(pos).findViewById(R.id.img_wallpapar).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ShowWallPapar_Activity.class, intent).setup().get();
    }

    protected static int heart(ShowWallPapar_Activity activity) {
        return shadowOf(activity.findViewById(R.id.favorite).getBackground()).getCreatedFromResId();
    }

    protected static GridView grid(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    /** A finger drag upwards over the view, by the given number of pixels. */
    public static void drag(View view, int distance) throws Exception {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y - distance * i / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y - distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
