/*
 * Stand-in for the ad service (not rebuilt here): only the members the app calls. It never has an
 * ad.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * An interstitial that never loads: isAdLoaded() stays false and show() does nothing.
 */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfigBuilder buildLoadAdConfig() {
        return new InterstitialLoadAdConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        if (config.listener != null) {
            config.listener.onError(this, new AdError("No ad"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }

    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;
    }

    public static class InterstitialLoadAdConfigBuilder {
        private final InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();

        public InterstitialLoadAdConfigBuilder withAdListener(InterstitialAdListener listener) {
            config.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfigBuilder withCacheFlags(CacheFlag flag) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return config;
        }
    }
}
