/*
 * Checks the main screen and its bottom navigation. After setup the container must hold the home
 * fragment, whose tab bar has exactly LATEST and POPULAR. Each navigation click must then swap the
 * container to the category fragment, then favourites, and finally back to home.
 */
package com.seltavo.iwallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seltavo.iwallapp.activity.MainActivity;
import com.seltavo.iwallapp.fragment.Category_fragment;
import com.seltavo.iwallapp.fragment.Fvrt_fragment;
import com.seltavo.iwallapp.fragment.Home_fragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTestBase {

    @Test
    public void opensOnHomeAndNavigates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = shown(activity);
        assertTrue(home instanceof Home_fragment);
        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // The titles are read from each tab's custom TextView, where this layout keeps its text.
        assertEquals("LATEST", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("POPULAR", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());

        activity.findViewById(R.id.navigation_category).performClick();
        assertTrue(shown(activity) instanceof Category_fragment);
        activity.findViewById(R.id.navigation_favourite).performClick();
        assertTrue(shown(activity) instanceof Fvrt_fragment);
        activity.findViewById(R.id.navigation_home).performClick();
        // Going back to home shows that the switching works in both directions, not only forward.
        assertTrue(shown(activity) instanceof Home_fragment);
    }

    private static Fragment shown(MainActivity activity) {
        // Idling the main looper commits pending fragment transactions, so the lookup below sees
        // the fragment the last click asked for and not the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
