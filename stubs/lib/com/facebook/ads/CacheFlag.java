/*
 * Stand-in for the ad service (not rebuilt here): only the members the app calls. It never has an
 * ad.
 */
package com.facebook.ads;

public enum CacheFlag {
    ALL
}
