/*
 * Walks the favourites flow through the whole app. The favourites tab starts empty. Two wallpapers
 * are then hearted from the detail screen, one on each of its first two pages. The tab must then
 * list both, in the order they were hearted. Tapping a cell must start the favourite viewer, which
 * shows its image through Glide.
 */
package com.seltavo.iwallapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.seltavo.iwallapp.activity.FvrtWallPapar_Activity;
import com.seltavo.iwallapp.activity.MainActivity;
import com.seltavo.iwallapp.activity.ShowWallPapar_Activity;
import com.seltavo.iwallapp.fragment.Fvrt_fragment;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FavouritesTest extends AppTestBase {

    @Test
    public void favouritesGridShowsWhatTheHeartSaved() throws Exception {
        MainActivity home = openHome();
        home.findViewById(R.id.navigation_favourite).performClick();
        waitFor(() -> grid(home, R.id.gridView_fvrt) != null);
        // Checking for zero first proves that the two entries found later come from this test's
        // clicks and not from rows left behind.
        assertEquals(0, grid(home, R.id.gridView_fvrt).getCount());

        home.findViewById(R.id.navigation_home).performClick();
        ShowWallPapar_Activity wallpaper = open(home, false, 0);
        wallpaper.findViewById(R.id.favorite).performClick();
        waitFor(() -> heart(wallpaper) == R.drawable.heart_feel);
        ((ViewPager) wallpaper.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // After the swipe the heart reflects the second wallpaper, so this click inserts a second
        // row rather than deleting the first.
        wallpaper.findViewById(R.id.favorite).performClick();
        waitFor(() -> heart(wallpaper) == R.drawable.heart_feel);

        home.findViewById(R.id.navigation_favourite).performClick();
        // This waits on getChildCount, not getCount, so both cells are laid out before
        // grid.getChildAt(1) is used below.
        waitFor(() -> grid(home, R.id.gridView_fvrt) != null && grid(home, R.id.gridView_fvrt).getChildCount() == 2);
        GridView grid = grid(home, R.id.gridView_fvrt);
        // The static list keeps the order of hearting: w24 from page 0 first, then w23 from page
        // 1.
        assertEquals("w24.png", Fvrt_fragment.fvrtList.get(0).getUrl());
        assertEquals("w23.png", Fvrt_fragment.fvrtList.get(1).getUrl());
        // The click is made only once Glide has put a real image into the second cell.
        waitFor(() -> image(grid.getChildAt(1)).getDrawable() instanceof GlideDrawable);

        image(grid.getChildAt(1)).performClick();
        // Under Robolectric the click only records the start intent, so the viewer is built by
        // hand from that intent on the next line.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FvrtWallPapar_Activity.class.getName(), intent.getComponent().getClassName());
        FvrtWallPapar_Activity favourite = Robolectric.buildActivity(FvrtWallPapar_Activity.class, intent).setup().get();
        waitFor(() -> ((ImageView) favourite.findViewById(R.id.imageView)).getDrawable() instanceof GlideDrawable);
    }

    private static ImageView image(android.view.View cell) {
        return cell.findViewById(R.id.img_wallpapar);
    }
}
