/*
 * One wallpaper of a category as Gson reads it; only the image field is mapped, and Gson skips any
 * other field.
 */
package com.seltavo.iwallapp.models.childwallpaper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
