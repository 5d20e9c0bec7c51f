/*
 * Shows the popular wallpapers in a GridView, loaded ten per page, in the same way as Latest.
 * onCreateView resets the static currentPage and modelList, asks for page 1, and sets a scroll
 * listener that asks for the next page once the grid's last item is visible. parseResponse records
 * the last page number, appends each page to modelList and then creates or refreshes the
 * Popular_adapter. Both static fields are shared by every instance, and a new view from any
 * instance resets them.
 */
package com.seltavo.iwallapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.adapter.Popular_adapter;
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

public class Popular extends Fragment {
    Popular_adapter popular_adapter;
    GridView gv;
    /**
     * Static, so ShowWallPapar_Activity can read it. A new view empties it and every response
     * appends to it.
     */
    public static ArrayList<Datum> modelList = new ArrayList<>();
    String TAG = "TAG";
    DotProgressBar progressBar;
    /**
     * Armed by a touch scroll and cleared once the end is reached, so one gesture asks for at most
     * one further page.
     */
    Boolean isCrolling = false;
    /**
     * The last page requested. A new view starts again from page 1.
     */
    public static int currentPage=0;
    /**
     * totalePage is the server's last page number; it stays 0 until the first response, which
     * keeps the listener from requesting page 2 too early.
     */
    int currentItem,totalItem,scrollOutItem,totalePage=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popular_fragment,null);
        gv=view.findViewById(R.id.gridView_popular);
        progressBar=view.findViewById(R.id.progress_popular);

        currentPage = 1;
        modelList.clear();
        popular_adapter = null;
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
                // The end is reached when the visible count plus the first visible position equal
                // the total: with 20 items, 6 on screen and first visible 14, 6 + 14 = 20, so the
                // next page is asked for.
                if (isCrolling && (currentItem + scrollOutItem == totalItem)) {
                    isCrolling = false;
                    // Requests stop at the last page: with totalePage 2 and currentPage 2, no call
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
    try {
        progressBar.setVisibility(View.VISIBLE);
        Map<String, String> data = new HashMap<>();
        data.put("pagination", pagination);
        data.put("page", String.valueOf(page));
        // This call goes through RetroClient.getApiService(), not getLatestWallpaperApiService(),
        // yet it parses into the same LatestWallPapersModel shape; the callbacks arrive later on
        // the main thread.
        Call<LatestWallPapersModel> call = RetroClient.getApiService().getPopularWallpaper(data);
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
        // Exceptions thrown while building or queuing the call are only logged, and the progress
        // bar stays visible.
        e.printStackTrace();
        Log.e("ResponseBody", "Exception" + e.toString());
    }
    }
    private void parseResponse(Response<LatestWallPapersModel> response) {
        progressBar.setVisibility(View.GONE);
    // The popular list is read through the same getLatest() accessor as in Latest, and its last
    // page bounds further scroll requests.
    totalePage=response.body().getData().getLatest().getLastPage();
       Log.d("ResponseBody", "total is ::" + totalePage);
        // When the page holds no data list, nothing is appended and the adapter is neither created
        // nor notified.
        if (response.body().getData().getLatest().getData()!= null&&modelList!=null) {
            modelList.addAll(response.body().getData().getLatest().getData());
            // The adapter is built once for each view around modelList. Later pages only notify
            // it, so modelList must stay the same instance.
            if (popular_adapter == null) {
                popular_adapter = new Popular_adapter(getActivity(), modelList);
                gv.setAdapter(popular_adapter);
            } else {
                popular_adapter.notifyDataSetChanged();
            }
        }
    }
}
