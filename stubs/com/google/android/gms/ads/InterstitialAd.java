/*
 * Stand-in for Google Mobile Ads' InterstitialAd (not served here): no ad ever loads, so
 * isLoaded() stays false, show() shows nothing and nothing is sent.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
