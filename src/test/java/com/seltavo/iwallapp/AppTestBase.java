package com.seltavo.iwallapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.seltavo.iwallapp.activity.MainActivity;
import com.seltavo.iwallapp.fragment.Category_fragment;
import com.seltavo.iwallapp.fragment.Latest;
import com.seltavo.iwallapp.fragment.Popular;
import com.seltavo.iwallapp.retrofit.RetroClient;
import com.seltavo.iwallapp.share.Share;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        // the app keeps these in static fields, which outlive one test in the same sandbox
        Latest.modelList = new ArrayList<>();
        Latest.currentPage = 0;
        Popular.modelList = new ArrayList<>();
        Popular.currentPage = 0;
        Category_fragment.currentPage = 0;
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
