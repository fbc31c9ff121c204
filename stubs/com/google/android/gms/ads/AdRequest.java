/*
 * Stand-in for Google Mobile Ads' AdRequest (not served here): an empty request that the ads
 * stand-ins accept and never send.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
