package com.seltavo.iwallapp.models.latestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the latest and popular wallpaper routes: {"data":{"latest":{…}}}.
 */
public class LatestWallPapersModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
