/*
 * Stand-in for the ad service (not rebuilt here): only the members the app calls. It never has an
 * ad.
 */
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
