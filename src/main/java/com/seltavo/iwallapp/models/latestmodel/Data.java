/*
 * Gson-mapped holder for the object under the JSON key "latest", which can also be built directly
 * with a Latest value.
 */
package com.seltavo.iwallapp.models.latestmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("latest")
    @Expose
    private Latest latest;

    /**
     * Gson uses this constructor when deserializing, and latest stays null if the key is missing.
     */
    public Data() {
    }

    public Data(Latest latest) {
        this.latest = latest;
    }

    public Latest getLatest() {
        return latest;
    }

    public void setLatest(Latest latest) {
        this.latest = latest;
    }

}
