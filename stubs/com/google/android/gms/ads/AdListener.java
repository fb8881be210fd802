// Stand-in for the ad SDK's AdListener: the stand-in serves no ads, so neither callback is ever made.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
