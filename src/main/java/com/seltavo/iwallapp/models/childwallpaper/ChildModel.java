package com.seltavo.iwallapp.models.childwallpaper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the category wallpaper route: {"data":{"wall":{…}}}.
 */
public class ChildModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
