/*
 * Shows one category's wallpapers in a grid, fetching them ten at a time from a paged web API and
 * appending each page as the user scrolls to the end. onCreate may add a banner ad, then finds the
 * views and reads the category id and name from the launching intent. The first page is requested
 * once; later pages come from the scroll listener, which compares the page counter with the last
 * page reported by the server. Every response is appended to the shared modelList that the grid's
 * adapter reads.
 */
package com.seltavo.iwallapp.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.adapter.CategoryImages_adapter;
import com.seltavo.iwallapp.models.childwallpaper.ChildModel;
import com.seltavo.iwallapp.models.childwallpaper.Datum;
import com.seltavo.iwallapp.retrofit.RetroClient;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryActivity extends AppCompatActivity {

    int idd;
    String id,TAG="TAG";
    String name;
    ImageView back;
    GridView gv;

    public ArrayList<Datum> modelList = new ArrayList<>();
    CategoryImages_adapter adapter;

    DotProgressBar progressBar;
    int currentItem, totalItem, scrollOutItem;
    /**
     * Set only when the user starts a touch scroll and cleared once the end is reached, so one
     * drag asks for at most one new page.
     */
    Boolean isCrolling = false;

    /**
     * Number of the last page requested; 0 means nothing has been requested yet.
     */
    public int currentPage = 0;
    /**
     * Last page reported by the server; it stays 0 until the first response, so scrolling requests
     * nothing more before then.
     */
    int totalePage = 0;

    TextView title;

    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // The banner is added only when the string resource is exactly "true".
        if (getResources().getString(R.string.BANNER_ADS_ENABLED).equals("true")){
            addBanner();
        }

        // findViews must run first, because initViews and the API call use title, back, gv and
        // progressBar.
        findViews();
        initViews();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    private void findViews() {
        gv = findViewById(R.id.gridView_category);
        progressBar = findViewById(R.id.progress_category_activity);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title_name);

    }

    private void initViews() {

        id = getIntent().getStringExtra("cat_id");
        // The intent must carry a numeric cat_id string, or parseInt throws and the activity fails
        // to start.
        idd = Integer.parseInt(id);
        Log.e(TAG, "onCreate: "+idd );
        name = getIntent().getStringExtra("cat_name");

        Log.e(TAG, "initViews: --title name--"+name );
        title.setText(name);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // currentPage is 0 only on a new instance, so page 1 is requested once here.
        if (currentPage == 0) {
            currentPage = 1;
            callPagenationAPI("10", 1);
        }

        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isCrolling = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, with 3 items visible, first visible item 7 and 10 items in total, 3
                // + 7 == 10 and the end has been reached.
                currentItem = visibleItemCount;
                totalItem = totalItemCount;
                scrollOutItem = firstVisibleItem;

                // Load the next page once the user has scrolled to the end of the grid
                if (isCrolling && (currentItem + scrollOutItem == totalItem)) {
                    isCrolling = false;
                    // With currentPage 2 and totalePage 5 this requests page 3; once page 5 has
                    // been requested, scrolling loads nothing more.
                    if (currentPage < totalePage) {
                        currentPage++;
                        callPagenationAPI("10", currentPage);
                    }
                }
            }
        });
    }

    /**
     * The parameter currentPage shadows the field, and the callback below reads the parameter.
     */
    private void callPagenationAPI(String rows, int currentPage) {

        try {
            progressBar.setVisibility(View.VISIBLE);

            Map<String, String> param = new HashMap<>();
            param.put("catId", id);
            param.put("pagination", rows);
            param.put("page", String.valueOf(currentPage));


            Call<ChildModel> call = RetroClient.getLatestWallpaperApiService().getWallpapers(param);
            call.enqueue(new Callback<ChildModel>() {
                @Override
                public void onResponse(Call<ChildModel> call, Response<ChildModel> response) {
                    // When the body is null the page counter keeps its advanced value, unlike in
                    // onFailure.
                    if (response.body() != null) {
                        parseResponse(response);
                    } else {
                        Log.e("ResponseBody", "onResponse: Empty body");
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ChildModel> call, Throwable t) {
                    // The page did not come: hide the progress bar and step back, so that the
                    // next scroll to the end asks for it again.
                    Log.e("ResponseBody", "onFailure: " + t);
                    progressBar.setVisibility(View.GONE);
                    CategoryActivity.this.currentPage = currentPage - 1;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ResponseBody", "Exception"+e.toString());
        }
    }

    private void parseResponse(Response<ChildModel> response) {

        progressBar.setVisibility(View.GONE);
        // The page bound is taken from every response before its data is checked, so it follows
        // the server even when a page has no items.
        totalePage = response.body().getData().getWall().getLastPage();

        if (response.body().getData().getWall().getData() != null && modelList != null) {
            modelList.addAll(response.body().getData().getWall().getData());

            // The adapter keeps the same modelList reference, so later pages only need to be added
            // to the list and announced with notifyDataSetChanged.
            if(adapter == null){
                adapter = new CategoryImages_adapter(CategoryActivity.this, modelList);
                gv.setAdapter(adapter);
            }else
            {
                adapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    protected void onDestroy() {
        // The ad view is released before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void addBanner() {
        // A 50dp-high banner whose placement id comes from a string resource.
        adView = new AdView(this, getString(R.string.facebookbannerad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.ad_showCat);

        adContainer.addView(adView);

        AdListener listener = new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // All listener callbacks are empty, so whether the ad loads or fails has no effect on the
        // screen.
        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(listener)
                .build();
        adView.loadAd(loadAdConfig);
    }
}
