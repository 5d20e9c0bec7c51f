/*
 * Gson maps the JSON "wall" field into this holder, and getWall returns null if the response
 * lacked that key.
 */
package com.seltavo.iwallapp.models.childwallpaper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("wall")
    @Expose
    private Wall wall;

    public Wall getWall() {
        return wall;
    }

    public void setWall(Wall wall) {
        this.wall = wall;
    }
}
