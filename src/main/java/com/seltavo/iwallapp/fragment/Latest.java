/*
 * Shows the latest wallpapers in a GridView, loaded ten per page. onCreateView resets the static
 * currentPage and modelList, asks for page 1, and sets a scroll listener that asks for the next
 * page when the grid's last item comes into view. Each response goes through parseResponse, which
 * stores the last page number, appends the items to modelList and creates or refreshes the
 * Image_adapter. Because modelList and currentPage are static, every instance shares them, and a
 * new view from any instance resets both.
 */
package com.seltavo.iwallapp.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.adapter.Image_adapter;
import com.seltavo.iwallapp.models.latestmodel.Datum;
import com.seltavo.iwallapp.models.latestmodel.LatestWallPapersModel;
import com.seltavo.iwallapp.retrofit.RetroClient;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Latest extends Fragment {
    GridView gv;
    Image_adapter image_adapter;
    /**
     * Static, so ShowWallPapar_Activity can read it. A new view empties it and each response
     * appends to it.
     */
    public static ArrayList<Datum> modelList = new ArrayList<>();
    SharedPreferences.Editor myEdit;
    DotProgressBar progressBar;
    /**
     * Armed by a touch scroll and cleared once the end is reached, so one gesture asks for at most
     * one new page.
     */
    Boolean isCrolling = false;
    /**
     * The last page requested. A new view starts again from page 1.
     */
    public static int currentPage=0;
    /**
     * totalePage holds the server's last page number; it is 0 until the first response, so the
     * listener asks for nothing more before page 1 arrives.
     */
    int currentItem,totalItem,scrollOutItem,totalePage=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.latest_fragment,null);
        gv=view.findViewById(R.id.gridView_latest);
        progressBar=view.findViewById(R.id.progress_latest);

        // for pagination: a new view starts from page 1, and its grid gets an adapter of its own
        currentPage = 1;
        modelList.clear();
        image_adapter = null;
        callPagenationAPI("10",currentPage);
        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a scroll started by touch arms the check, so layout passes that call
                // onScroll without a touch request no page.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isCrolling = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                currentItem = visibleItemCount;
                totalItem = totalItemCount;
                scrollOutItem = firstVisibleItem;
                // The end is reached when the first visible position plus the visible count equal
                // the total: with 12 items, first visible 8 and 4 on screen, 8 + 4 = 12, so the
                // next page is asked for.
                if (isCrolling && (currentItem + scrollOutItem == totalItem)) {
                    isCrolling = false;
                    // Requests stop at the last page: with totalePage 5 and currentPage 5, no call
                    // is made.
                    if (currentPage < totalePage) {
                        currentPage = currentPage + 1;
                        callPagenationAPI("10",currentPage);
                    }
                }
            }
        });
        return view;
    }


    private void callPagenationAPI(String pagination,int page) {
        // The page size and page number go in a query map, and enqueue runs the call in the
        // background; the callbacks arrive later on the main thread, where the grid and the
        // progress bar can be updated.
        try {
            progressBar.setVisibility(View.VISIBLE);
            Map<String, String> data = new HashMap<>();
            data.put("pagination", pagination);
            data.put("page", String.valueOf(page));
            Call<LatestWallPapersModel> call = RetroClient.getLatestWallpaperApiService().getLatestWallpaper(data);
            call.enqueue(new Callback<LatestWallPapersModel>() {
                @Override
                public void onResponse(Call<LatestWallPapersModel> call, Response<LatestWallPapersModel> response) {
                    // A response with no body, such as one with an error status, only hides the
                    // progress bar, and currentPage keeps the value it already had.
                    if (response.body() != null) {
                        parseResponse(response);
                    } else {
                        Log.e("ResponseBody", "onResponse: Empty body");
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<LatestWallPapersModel> call, Throwable t) {
                    // The page did not come: hide the progress bar and step back, so that the
                    // next scroll to the end asks for it again.
                    Log.e("ResponseBody", "onFailure: " + t);
                    progressBar.setVisibility(View.GONE);
                    currentPage = page - 1;
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building or queuing the call are only logged, and the
            // progress bar stays visible.
            e.printStackTrace();
            Log.e("ResponseBody", "Exception" + e.toString());
        }
    }

    private void parseResponse(Response<LatestWallPapersModel> response) {
        progressBar.setVisibility(View.GONE);
        // The last page number from each response is what the scroll listener compares currentPage
        // against.
        totalePage=response.body().getData().getLatest().getLastPage();
        // When the page holds no data list, nothing is appended and the adapter is neither created
        // nor notified.
        if (response.body().getData().getLatest().getData()!= null&&modelList!=null) {
            modelList.addAll(response.body().getData().getLatest().getData());
            // The adapter is created on a view's first page with the same list instance. Later
            // pages only notify it of the appended items.
            if (image_adapter == null) {
                image_adapter = new Image_adapter(getActivity(), modelList);
                gv.setAdapter(image_adapter);
            } else {
                image_adapter.notifyDataSetChanged();
            }
        }
    }
}
