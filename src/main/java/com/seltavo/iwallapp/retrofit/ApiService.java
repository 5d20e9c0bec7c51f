/*
 * Retrofit interface for POST calls to four endpoints, each declared twice: once returning raw
 * String with no body, and once sending a string map body for a typed model. Each variant needs a
 * matching converter on the Retrofit instance. A Call does nothing until the caller executes or
 * enqueues it.
 */
package com.seltavo.iwallapp.retrofit;

import com.seltavo.iwallapp.models.catagory.CatModel;
import com.seltavo.iwallapp.models.childwallpaper.ChildModel;
import com.seltavo.iwallapp.models.latestmodel.LatestWallPapersModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

    @POST("api/getCat")
    Call<CatModel> getCatList(@Body Map<String, String> body);

    @POST("api/getCat")
    Call<String> getCategory();

    @POST("api/getWallpaper")
    Call <String> getWallpaper();

    @POST("api/getWallpaper")
    Call<ChildModel> getWallpapers(@Body Map<String, String> body);

    @POST("api/getLattestWallpaper")
    Call <String> getLatest();

    @POST("api/getLattestWallpaper")
    Call<LatestWallPapersModel> getLatestWallpaper(@Body Map<String, String> body);

    @POST("api/getPopularWallpaper")
    Call <String> getPopular();

    /**
     * This reuses the latest-list model, so both endpoints must return the same JSON shape.
     */
    @POST("api/getPopularWallpaper")
    Call<LatestWallPapersModel> getPopularWallpaper(@Body Map<String, String> body);


}
