/*
 * Robolectric tests that run the app's screens against the local WallpaperServer set up by
 * AppTestBase. They check the paged LATEST, POPULAR and category lists, a page that fails and then
 * comes, an answer with no body, and that remade or revisited screens start again from page 1.
 * Server answers arrive asynchronously, so each check waits with waitFor, which idles the main
 * looper until its condition holds. Several tests change RetroClient.BASE_URL partway through, and
 * the next service RetroClient hands out uses the new URL because it rebuilds Retrofit when the
 * URL differs.
 */
package com.seltavo.iwallapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.iwallapp.activity.CategoryActivity;
import com.seltavo.iwallapp.activity.MainActivity;
import com.seltavo.iwallapp.activity.ShowCategoryWallpepar_activity;
import com.seltavo.iwallapp.adapter.CategoryImages_adapter;
import com.seltavo.iwallapp.fragment.Latest;
import com.seltavo.iwallapp.fragment.Popular;
import com.seltavo.iwallapp.models.childwallpaper.Datum;
import com.seltavo.iwallapp.retrofit.RetroClient;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

public class BrowseTest extends AppTestBase {

    @Test
    public void latestGridShowsNewestAndPagesToLastPage() throws Exception {
        MainActivity activity = openHome();
        GridView grid = grid(activity, R.id.gridView_latest);
        // Page 1 is newest first, so its first item is id 24, the highest of the 24 wallpapers the
        // grid ends with.
        assertEquals(24, (int) Latest.modelList.get(0).getId());
        // The placeholder is not a GlideDrawable, so this waits for a loaded image in the first
        // cell.
        waitFor(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.img_wallpapar)).getDrawable() instanceof GlideDrawable);

        // Page 2 fails once and must still arrive, taking the grid from 10 to at least 20.
        failedPageComesNext(grid, R.id.progress_latest, grid::getCount, 20);
        // Page 3 holds the last four wallpapers: 20 + 4 = 24.
        drag(grid, 3000);
        waitFor(() -> grid.getCount() == 24);
        // page 3 is the last: the end of the grid asks for no more
        drag(grid, 3000);
        // The counter stays at the last page number even after a drag past the end.
        assertEquals(3, Latest.currentPage);
        Thread.sleep(200);
        waitFor(() -> true);
        assertEquals(24, grid.getCount());
    }

    @Test
    public void emptyBodyLeavesTheListAsItWas() throws Exception {
        MainActivity activity = openHome();
        GridView grid = grid(activity, R.id.gridView_latest);
        RetroClient.BASE_URL = server.url() + "missing/"; // a route the server lacks: 404, no body
        drag(grid, 3000);
        // The page counter moves to 2 when the drag asks for the next page, even though that
        // answer has no usable body.
        assertEquals(2, Latest.currentPage);
        Thread.sleep(300);
        waitFor(() -> true);
        // Both the grid and the static list keep page 1's ten items: the empty answer adds nothing
        // and clears nothing.
        assertEquals(10, grid.getCount());
        assertEquals(10, Latest.modelList.size());
    }

    @Test
    public void popularGridIsInPopularityOrder() throws Exception {
        MainActivity activity = openHome();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        waitFor(() -> grid(activity, R.id.gridView_popular) != null && grid(activity, R.id.gridView_popular).getCount() == 10);
        // views in stubs/data: id 17 has the most, then 10, then 3
        assertEquals(17, (int) Popular.modelList.get(0).getId());
        assertEquals(10, (int) Popular.modelList.get(1).getId());
        assertEquals(3, (int) Popular.modelList.get(2).getId());
        GridView grid = grid(activity, R.id.gridView_popular);
        // Same failed-then-retried page check as for LATEST: 10 becomes at least 20.
        failedPageComesNext(grid, R.id.progress_popular, grid::getCount, 20);
    }

    @Test
    public void categoriesPageAndOpenACategory() throws Exception {
        MainActivity activity = openHome();
        // The click goes through MainActivity's navigation listener, which replaces Home with the
        // category fragment.
        activity.findViewById(R.id.navigation_category).performClick();
        // The adapter holds the first page's ten rows before any of them are laid out.
        waitFor(() -> rows(activity) != null && rows(activity).getAdapter() != null && rows(activity).getAdapter().getItemCount() == 10);
        RecyclerView rows = rows(activity);
        // This then waits for the first laid-out row to have its name bound.
        waitFor(() -> rows.getChildCount() > 0 && ((TextView) rows.getChildAt(0).findViewById(R.id.txt_category)).getText().length() > 0);

        // Category page 2 brings two more rows, so the retried page takes the list from 10 to 12.
        failedPageComesNext(rows, R.id.progress_category_fragment, () -> rows.getAdapter().getItemCount(), 12);

        // Scrolling back to the top lays out the row at position 1, so its view holder can be
        // found.
        rows.scrollToPosition(0);
        waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        // The row at position 1 is Cars, so its tap must send the id as the String "2" along with
        // the name, as Category_adapter puts them in the Intent.
        assertEquals("Cars", ((TextView) second.findViewById(R.id.txt_category)).getText().toString());
        second.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("cat_id"));
        assertEquals("Cars", intent.getStringExtra("cat_name"));
    }

    @Test
    public void goingBackToAnItemStartsItsListAgain() throws Exception {
        MainActivity activity = openHome();
        // LATEST page 2 (20 items) and category page 2 (12 rows) are loaded before each screen is
        // left.
        drag(grid(activity, R.id.gridView_latest), 3000);
        waitFor(() -> grid(activity, R.id.gridView_latest).getCount() == 20);
        activity.findViewById(R.id.navigation_category).performClick();
        waitFor(() -> rows(activity) != null && rows(activity).getAdapter() != null && rows(activity).getChildCount() > 0);
        drag(rows(activity), 3000);
        waitFor(() -> rows(activity).getAdapter().getItemCount() == 12);

        // Each navigation tap makes a new fragment, so coming back must show page 1 only, not the
        // 20 items loaded before.
        activity.findViewById(R.id.navigation_home).performClick();
        waitFor(() -> grid(activity, R.id.gridView_latest) != null && grid(activity, R.id.gridView_latest).getAdapter() != null);
        assertEquals(10, grid(activity, R.id.gridView_latest).getCount());
        for (int i = 0; i < Latest.modelList.size(); i++) {
            assertEquals(24 - i, (int) Latest.modelList.get(i).getId()); // page 1 once, newest first
        }

        // The categories also start again at 10 rows, with Nature at the top.
        activity.findViewById(R.id.navigation_category).performClick();
        waitFor(() -> rows(activity) != null && rows(activity).getAdapter() != null && rows(activity).getChildCount() > 0);
        assertEquals(10, rows(activity).getAdapter().getItemCount());
        assertEquals("Nature", ((TextView) rows(activity).getChildAt(0).findViewById(R.id.txt_category)).getText().toString());
    }

    @Test
    public void aViewMadeAgainShowsItsListAgain() throws Exception {
        MainActivity activity = openHome();
        // Remakes the first child fragment of the container's Home fragment, and the LATEST grid
        // must come back with page 1's ten items.
        remake(activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments().get(0));
        waitFor(() -> grid(activity, R.id.gridView_latest).getCount() == 10);

        activity.findViewById(R.id.navigation_category).performClick();
        waitFor(() -> rows(activity) != null && rows(activity).getAdapter() != null);
        // Does the same for the categories screen, which is the container's fragment itself.
        remake(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        waitFor(() -> rows(activity).getAdapter() != null && rows(activity).getAdapter().getItemCount() == 10);
    }

    @Test
    public void categoryShowsItsWallpapersAndOpensOne() throws Exception {
        // The category screen reads cat_id and cat_name from its starting Intent, the same extras
        // Category_adapter sends.
        Intent start = new Intent().putExtra("cat_id", "1").putExtra("cat_name", "Nature");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, start).setup().get();
        assertEquals("Nature", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());
        GridView grid = activity.findViewById(R.id.gridView_category);
        waitFor(() -> grid.getCount() == 10);
        // Category 1 has twelve wallpapers: ten on page 1 and two from the retried page.
        failedPageComesNext(grid, R.id.progress_category_activity, grid::getCount, 12);
        for (Datum datum : CategoryImages_adapter.categoryList) {
            // \D removes every non-digit, leaving the number in the image name.
            int id = Integer.parseInt(datum.getImage().replaceAll("\\D", ""));
            assertTrue(datum.getImage(), id <= 12); // category 1 holds wallpapers 1 to 12
        }

        // This waits until the grid sits at its top with a fourth cell laid out, so child index 3
        // is also adapter position 3.
        waitFor(() -> {
            grid.setSelection(0); // again, until a fling from the drags is over
            return grid.getFirstVisiblePosition() == 0 && grid.getChildAt(3) != null;
        });
        // Tapping cell 3 must start the pager screen, which then opens on page 3.
        grid.getChildAt(3).findViewById(R.id.img_wallpapar).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowCategoryWallpepar_activity.class.getName(), intent.getComponent().getClassName());
        ShowCategoryWallpepar_activity pager = Robolectric.buildActivity(ShowCategoryWallpepar_activity.class, intent).setup().get();
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.viewPager)).getCurrentItem());
        // The pager covers the whole static categoryList, all 12 loaded items, not only the
        // visible cells.
        assertEquals(12, ((ViewPager) pager.findViewById(R.id.viewPager)).getAdapter().getCount());

        // The title bar's back view finishes the category screen.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stringMethodGivesTheRawText() throws Exception {
        // Reads the latest route's body straight over HTTP with POST, to compare with what
        // Retrofit returns.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "api/getLattestWallpaper").openConnection();
        connection.setRequestMethod("POST");
        String raw;
        try (InputStream in = connection.getInputStream()) {
            // \A matches only at the start of the input, so next() returns the whole stream as one
            // token.
            raw = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        assertTrue(raw.startsWith("{\"data\":{\"latest\":{\"last_page\":3,"));
        // With the scalars converter ahead of gson, a String method must give back exactly this
        // text, not JSON parsed and written again.
        assertEquals(raw, RetroClient.getApiService().getLatest().execute().body());
    }

    /** As a back stack does: the fragment's view goes and is made again, the fragment stays. */
    private static void remake(Fragment fragment) {
        // commitNow applies each step at once: detach destroys the view and attach builds it again
        // through onCreateView, while the fragment object and its fields stay.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    /**
     * Drags the list to its end while the API can't be reached, then back and to its end again
     * once it can: the progress bar goes, and the page that failed comes (the one after it may
     * come too, as the list was already at its end when the drag back began).
     */
    private static void failedPageComesNext(View list, int progressId, Callable<Integer> count, int expected) throws Exception {
        // Kept so the working server can be put back after the failing drag.
        String api = RetroClient.BASE_URL;
        // Binds a free port and closes it at once, so nothing listens there and calls to it are
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            RetroClient.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // Dragging to the end asks for the next page, which fails against the closed port.
        drag(list, 3000);
        View progress = list.getRootView().findViewById(progressId);
        // The bar going away shows that the failed call has been handled.
        waitFor(() -> progress.getVisibility() == View.GONE);
        RetroClient.BASE_URL = api;
        // A short downward drag moves the list off its end, so the next drag to the end asks for a
        // page again.
        drag(list, -300);
        drag(list, 3000);
        waitFor(() -> count.call() >= expected);
    }

    private static RecyclerView rows(MainActivity activity) {
        return activity.findViewById(R.id.rv);
    }
}
