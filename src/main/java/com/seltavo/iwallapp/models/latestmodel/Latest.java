package com.seltavo.iwallapp.models.latestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of wallpapers and the number of the last page.
 */
public class Latest {

    @SerializedName("last_page")
    @Expose
    private Integer lastPage;

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public Integer getLastPage() {
        return lastPage;
    }

    public List<Datum> getData() {
        return data;
    }
}
