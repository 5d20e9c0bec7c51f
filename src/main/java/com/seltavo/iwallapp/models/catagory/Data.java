/*
 * Gson target for the "data" object, holding the category page under "cat".
 */
package com.seltavo.iwallapp.models.catagory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("cat")
    @Expose
    private Cat cat;

    public Cat getCat() {
        return cat;
    }
}
