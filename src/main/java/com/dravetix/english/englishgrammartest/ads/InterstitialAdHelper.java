/*
 * Constructing the helper with the flag set creates the interstitial and starts its first load.
 * The close listener then requests the next ad, so later calls to showInterstitial can find a
 * loaded ad without the caller reloading.
 */
package com.dravetix.english.englishgrammartest.ads;

import android.content.Context;

import com.dravetix.english.englishgrammartest.R;
import com.dravetix.english.englishgrammartest.quiz.GrammarData;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds one interstitial and keeps it preloaded while GrammarData.adsEnabled is set. When the
 * flag is off, nothing is created and showInterstitial does nothing.
 */
public class InterstitialAdHelper {

    private Context context;
    private InterstitialAd interstitialAd;

    public InterstitialAdHelper(Context context) {
        this.context = context;
        if (GrammarData.adsEnabled) loadInterstitial();
    }

    /**
     * The ad unit id comes from string resources.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.ads_unit_id_interstital));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the ad only if one has finished loading; otherwise the call is dropped, not queued. If
     * the flag was off at construction, interstitialAd stays null and nothing is shown even if the
     * flag is set later.
     */
    public void showInterstitial() {
        if (GrammarData.adsEnabled) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
}
