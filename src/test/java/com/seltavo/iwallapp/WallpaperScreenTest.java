/*
 * Drives the wallpaper detail screen against the server from the base class. It covers the heart
 * state on opening and on swiping, and the insert and delete in the wallpaper table. It also
 * covers setting the device wallpaper, saving, sharing, banners and the ad-timing check. Set, save
 * and share each succeed first; Share.url_wall is then prefixed with a missing- path so the same
 * button must take its error path. Favourites are read straight from DataBaseHelper's wallpaper
 * table, the same database the activity uses.
 */
package com.seltavo.iwallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.seltavo.iwallapp.activity.CategoryActivity;
import com.seltavo.iwallapp.activity.ShowWallPapar_Activity;
import com.seltavo.iwallapp.adapter.WallPeparsAdapter;
import com.seltavo.iwallapp.fragment.Latest;
import com.seltavo.iwallapp.fragment.Popular;
import com.seltavo.iwallapp.manager.PrefManager;
import com.seltavo.iwallapp.share.DataBaseHelper;
import com.seltavo.iwallapp.share.Share;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubs.MediaProvider;

public class WallpaperScreenTest extends AppTestBase {

    /**
     * Each call opens a new helper and returns every column. The tests read column 0 as the id and
     * column 1 as the image name, the same order as the seed insert below.
     */
    private static Cursor favourites() {
        return new DataBaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("select * from wallpaper", null);
    }

    @Test
    public void opensAtTheTappedWallpaperAndTheHeartShowsFavourites() throws Exception {
        // The row for id "10" is seeded before the screen opens, and ids are stored as strings.
        new DataBaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO wallpaper (id, img) VALUES (?, ?)", new Object[]{"10", "w10.png"});
        // Page 1 of this list holds the wallpaper with id 10, as the assert below checks, so the
        // seeded row makes it open as a favourite.
        ShowWallPapar_Activity activity = open(openHome(), true, 1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Popular.modelList, ((WallPeparsAdapter) pager.getAdapter()).wallPepars_modelArrayList);
        assertEquals(10, (int) Popular.modelList.get(1).getId());
        // Either filled icon is accepted; what matters is that it is not white_heart.
        assertTrue(heart(activity) == R.drawable.heart_feel || heart(activity) == R.drawable.favorite_yellow);

        // each swipe frame reads the table: its cursors are closed again
        List<Cursor> cursors = new ArrayList<>();
        // Reflection swaps the activity's private database for a new connection to the same file.
        // That connection's cursor factory records every cursor it makes, so each query the
        // activity runs after the swap can be checked.
        Field database = ShowWallPapar_Activity.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(activity, SQLiteDatabase.openDatabase(((SQLiteDatabase) database.get(activity)).getPath(),
                (db, driver, table, query) -> { cursors.add(new SQLiteCursor(driver, table, query)); return cursors.get(cursors.size() - 1); },
                SQLiteDatabase.OPEN_READWRITE));
        pager.setCurrentItem(2, false);
        waitFor(() -> true);
        // The wallpaper on page 2 has no row, so the heart goes back to white.
        assertEquals(R.drawable.white_heart, heart(activity));
        // A non-empty list proves the swipe really queried through the swapped connection, so the
        // closed-check below is not true by default.
        assertFalse(cursors.isEmpty());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void heartInsertsAndDeletesTheFavourite() throws Exception {
        ShowWallPapar_Activity activity = open(openHome(), false, 0);
        // No row exists yet for the page-0 wallpaper, id 24, so the heart starts white.
        assertEquals(R.drawable.white_heart, heart(activity));

        activity.findViewById(R.id.favorite).performClick();
        waitFor(() -> heart(activity) == R.drawable.heart_feel);
        Cursor cursor = favourites();
        assertTrue(cursor.moveToFirst());
        assertEquals("24", cursor.getString(0));
        assertEquals("w24.png", cursor.getString(1));

        activity.findViewById(R.id.favorite).performClick();
        waitFor(() -> heart(activity) == R.drawable.white_heart);
        // The second tap deletes that same row, which leaves the table empty.
        assertEquals(0, favourites().getCount());
    }

    @Test
    public void setAsMakesItTheDeviceWallpaper() throws Exception {
        ShowWallPapar_Activity activity = open(openHome(), false, 2);
        activity.findViewById(R.id.setAs).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // The shadow WallpaperManager keeps the bitmap set for FLAG_SYSTEM. It stays null until
        // the screen's background work has finished.
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(180, wallpaper.getWidth());
        assertEquals(320, wallpaper.getHeight());
        waitFor(() -> "Wallpaper Set Successfully !".equals(ShadowToast.getTextOfLatestToast()));

        // Every image address now becomes missing- followed by the name, so the download fails and
        // the button must show the error toast.
        Share.url_wall = server.url() + "wallpaper/wallimg/missing-";
        activity.findViewById(R.id.setAs).performClick();
        waitFor(() -> "Something Went Wrong...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveWritesTheImageUnderTheAppFolder() throws Exception {
        ShowWallPapar_Activity activity = open(openHome(), false, 0);
        activity.findViewById(R.id.save).performClick();
        waitFor(() -> "Image Saved Successfully !!".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        // Exactly one file under external storage in the folder named after the app shows that one
        // tap saved one image.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        // The progress dialog must be dismissed once the save succeeds.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());

        Share.url_wall = server.url() + "wallpaper/wallimg/missing-";
        activity.findViewById(R.id.save).performClick();
        waitFor(() -> "Something Went Wrong...".equals(ShadowToast.getTextOfLatestToast()));
        // The folder still holds one file, so a failed save leaves nothing behind.
        assertEquals(1, saved[0].getParentFile().listFiles().length);
    }

    @Test
    public void shareSendsTheImageOrSaysWhatWentWrong() throws Exception {
        // The provider is registered first so the app's MediaStore insert gets a Uri back. For
        // example, the first insert gets id 1, and media.file then maps that Uri to media-1 in the
        // cache folder, the file its openFile wrote.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        ShowWallPapar_Activity activity = open(openHome(), false, 0);
        activity.findViewById(R.id.share).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent is wrapped in a chooser, so its details come from the chooser's
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(activity.getString(R.string.SHARE_TEXT_WITH_IMAGE), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A non-empty file proves the image bytes reached the provider through openFile.
        assertTrue(media.file(stream).length() > 0);

        Share.url_wall = server.url() + "wallpaper/wallimg/missing-";
        activity.findViewById(R.id.share).performClick();
        waitFor(() -> "Something Went Wrong...".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bannersAreShownWhenEnabled() throws Exception {
        ShowWallPapar_Activity activity = open(openHome(), false, 0);
        // A banner counts as shown when the ad container's first child is an AdView.
        assertTrue(((LinearLayout) activity.findViewById(R.id.ad_showWall)).getChildAt(0) instanceof AdView);
        Intent start = new Intent().putExtra("cat_id", "1").putExtra("cat_name", "Nature");
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, start).setup().get();
        assertTrue(((LinearLayout) category.findViewById(R.id.ad_showCat)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void checkIsTrueAtMostOncePerAdMobTime() throws Exception {
        ShowWallPapar_Activity activity = open(openHome(), false, 0);
        PrefManager prefs = new PrefManager(activity);
        // The first call stores the current time under LAST_DATE_ADS and returns false.
        assertFalse(activity.check());
        String first = prefs.getString("LAST_DATE_ADS");
        assertFalse(first.isEmpty());
        // An immediate second call is false, because less than AD_MOB_TIME seconds have passed.
        assertFalse(activity.check());

        int seconds = Integer.parseInt(activity.getString(R.string.AD_MOB_TIME));
        // The stored time is set seconds+2 in the past, in the same format. For example, with
        // AD_MOB_TIME 60 the stored time is 62 s old; the 2 s margin covers the loss of
        // milliseconds in the format.
        String old = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - (seconds + 2) * 1000L));
        prefs.setString("LAST_DATE_ADS", old);
        assertTrue(activity.check());
        // A true result stores a new time, so the next call is false again.
        assertNotEquals(old, prefs.getString("LAST_DATE_ADS"));
        assertFalse(activity.check());
    }
}
