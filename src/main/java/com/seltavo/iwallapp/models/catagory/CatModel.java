package com.seltavo.iwallapp.models.catagory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the category route: {"data":{"cat":{…}}}.
 */
public class CatModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
