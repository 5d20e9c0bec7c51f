/*
 * The launcher class is looked up from the package's launch intent, so whatever the manifest names
 * is what starts. The run then waits for both home grids and a first cell image. It prints the tab
 * titles and the grid sizes, and renders the window's decor view into a bitmap. A wait that runs
 * out is caught, so a slow or empty server still gets a report and a picture of whatever state was
 * reached.
 */
package com.seltavo.iwallapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.android.material.tabs.TabLayout;
import com.seltavo.iwallapp.models.latestmodel.Datum;
import com.seltavo.iwallapp.share.Share;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubs.MediaProvider;

/**
 * The start command (`mvn -q test -Dtest=LaunchApp`), not a test: with the API stand-in running
 * and the app pointed at it, it launches the manifest's launcher activity, prints what the screen
 * holds and writes target/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() throws Exception {
        // The provider is registered before the activity is built, so it is in place for the whole
        // run.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Class.forName throws if the class is missing, and asSubclass throws ClassCastException
        // if the launcher is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        try {
            // count gives 0 while a grid is not yet inflated, so this condition stays false
            // instead of failing before the fragments attach.
            waitFor(() -> count(activity, R.id.gridView_latest) > 0 && count(activity, R.id.gridView_popular) > 0
                    && ((ImageView) activity.findViewById(R.id.img_wallpapar)).getDrawable() instanceof GlideDrawable);
        } catch (AssertionError e) {
            // Only the timeout is swallowed here. The printing and the picture below still run on
            // the partly loaded screen.
            System.out.println("No page arrived before the deadline");
        }

        System.out.println("API stand-in: " + server.url());
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tab titles sit in custom TextViews, so the text is read from those.
            System.out.println("Tab: " + ((TextView) tabs.getTabAt(i).getCustomView()).getText());
        }
        print(activity, "LATEST", R.id.gridView_latest);
        print(activity, "POPULAR", R.id.gridView_popular);

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws
        // IllegalArgumentException if either side is 0. The NATIVE graphics mode is what makes
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            // PNG is lossless, so the quality argument 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/launch.png");
    }

    /**
     * A missing grid counts as empty rather than throwing.
     */
    private static int count(Activity activity, int gridId) {
        GridView grid = activity.findViewById(gridId);
        return grid == null ? 0 : grid.getCount();
    }

    /**
     * The first item's address is built only when the count is above zero, so getItem(0) never
     * runs on an empty adapter. It prints Share.url_wall followed by the item's image name, the
     * same prefix-plus-name address that the failure tests rely on.
     */
    private static void print(Activity activity, String tab, int gridId) {
        GridView grid = activity.findViewById(gridId);
        System.out.println(tab + " grid: " + count(activity, gridId) + " wallpapers"
                + (count(activity, gridId) > 0 ? ", first " + Share.url_wall
                + ((Datum) grid.getAdapter().getItem(0)).getImage() : ""));
    }
}
