package com.seltavo.iwallapp.models.childwallpaper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a category's wallpapers and the number of the last page.
 */
public class Wall {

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
