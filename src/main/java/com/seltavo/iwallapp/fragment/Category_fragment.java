/*
 * Shows wallpaper categories in a vertical RecyclerView, loaded from the server ten at a time.
 * onCreateView resets the page counter and the list, asks for page 1 through callPagenationAPI,
 * and installs a scroll listener that asks for the next page once the last item is in view. Each
 * successful response goes to parseResponse, which records the last page number, appends the items
 * to arrayList and then creates or refreshes the adapter. currentPage is static, so every instance
 * of this fragment shares it.
 */
package com.seltavo.iwallapp.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.adapter.Category_adapter;
import com.seltavo.iwallapp.models.catagory.CatModel;
import com.seltavo.iwallapp.models.catagory.Datum;
import com.seltavo.iwallapp.retrofit.RetroClient;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Category_fragment extends Fragment {
    public LinearLayoutManager manager;
    String TAG = "TAG";
    DotProgressBar progressBar;
    RecyclerView recyclerView;
    ArrayList<Datum> arrayList = new ArrayList<>();
    Category_adapter categoryAdapter;
    /**
     * Set when the user starts dragging and cleared once the end of the list is reached, so one
     * drag asks for at most one new page.
     */
    Boolean isCrolling = false;
    /**
     * Scroll figures from the latest onScrolled call, plus totalePage, the last page number the
     * server reports; it is 0 until the first response, so no second page is asked for before page
     * 1 arrives.
     */
    int currentItem,totalItem,scrollOutItem,totalePage=0;
    /**
     * The last page requested. A new view starts again from page 1.
     */
    public static int currentPage=0;

    public static Category_fragment newInstance() {
        return new Category_fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_fragment,null);

        manager=new LinearLayoutManager(getContext());
        recyclerView=view.findViewById(R.id.rv);
        progressBar=view.findViewById(R.id.progress_category_fragment);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // Pages are numbered from 1, and a new view starts from the first, with an empty list
        // and an adapter of its own.
        currentPage = 1;
        arrayList.clear();
        categoryAdapter = null;
        // Asks for page 1 with a page size sent as the string "10".
        callPagenationAPI("10",currentPage);
        // load the next page once the user has scrolled to the end of the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isCrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The end is reached when the visible children plus the first visible position
                // equal the item count: with 10 items, 4 on screen and the first at position 6, 4
                // + 6 = 10, so the next page is asked for.
                currentItem = manager.getChildCount();
                totalItem = manager.getItemCount();
                scrollOutItem = manager.findFirstVisibleItemPosition();
                if (isCrolling && (currentItem + scrollOutItem == totalItem)) {
                    isCrolling = false;
                    // Requests stop at the server's last page: with totalePage 3 and currentPage
                    // 3, no call is made.
                    if (currentPage < totalePage) {
                        currentPage = currentPage + 1;
                        callPagenationAPI("10",currentPage);
                    }
                }
            }
        });
        return view;
    }
    //for pagination
    private void callPagenationAPI(String pagination,int page) {
        // The page size and page number go in a query map, and enqueue runs the call in the
        // background; Retrofit on Android delivers the callbacks later on the main thread, where
        // the views can be touched.
        try {
            progressBar.setVisibility(View.VISIBLE);
            Map<String, String> data = new HashMap<>();
            data.put("pagination", pagination);
            data.put("page", String.valueOf(page));
            Call<CatModel> call = RetroClient.getLatestWallpaperApiService().getCatList(data);
            call.enqueue(new Callback<CatModel>() {
                @Override
                public void onResponse(Call<CatModel> call, Response<CatModel> response) {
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
                public void onFailure(Call<CatModel> call, Throwable t) {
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

    private void parseResponse(Response<CatModel> response) {
        progressBar.setVisibility(View.GONE);
        // The last page number from each response is the bound that the scroll listener checks
        // before it asks for more.
        totalePage=response.body().getData().getCat().getLastPage();
        // When the page holds no data list, nothing is appended and the adapter is neither created
        // nor notified.
        if (response.body().getData().getCat().getData()!= null&&arrayList!=null) {
            arrayList.addAll(response.body().getData().getCat().getData());
            // The adapter is built once for each view around this same list. Later pages only
            // mutate arrayList and notify, so the list instance must never be replaced.
            if (categoryAdapter == null) {
                categoryAdapter = new Category_adapter(getActivity(), arrayList);
                recyclerView.setAdapter(categoryAdapter);
            } else {
                categoryAdapter.notifyDataSetChanged();
            }
        }
    }
}
