/*
 * Holds an id and URL string pair with no validation, so either value may be null.
 */
package com.seltavo.iwallapp.models;

public class fvrt_model {

    /**
     * These fields are package-private, so code in the same package can bypass the accessors.
     */
    String Fid,url;

    public fvrt_model(String fid, String url) {
        Fid = fid;
        this.url = url;
    }

    public String getFid() {
        return Fid;
    }

    public void setFid(String fid) {
        Fid = fid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
