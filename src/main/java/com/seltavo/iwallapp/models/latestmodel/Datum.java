/*
 * One latest or popular wallpaper: Gson fills id and image, and WallPeparsAdapter loads the image
 * by appending it to Share.url_wall.
 */
package com.seltavo.iwallapp.models.latestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("image")
    @Expose
    private String image;

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
