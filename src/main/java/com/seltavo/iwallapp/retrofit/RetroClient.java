package com.seltavo.iwallapp.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the ApiService. The scalars converter comes before gson, so the Call<String> methods give
 * the server's raw text; callbacks run on the main thread.
 */
public class RetroClient {

    /**
     * The wallpaper API's root, a setting: a run may point it at another server before the first
     * call.
     */
    public static String BASE_URL = "http://wallpapers.example/";

    private static Retrofit retrofit;

    private static Retrofit getRetrofitInstance() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            final Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build();
        }
        return retrofit;
    }

    public static ApiService getApiService() {
        return getRetrofitInstance().create(ApiService.class);
    }

    public static ApiService getLatestWallpaperApiService() {
        return getApiService();
    }
}
