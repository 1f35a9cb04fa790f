// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no network and no
// ad content; callbacks come on the main thread after the call returns.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
