// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no network and no
// ad content; callbacks come on the main thread after the call returns.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
