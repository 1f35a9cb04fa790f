// Stand-in for the Google Mobile Ads SDK (AdMob), which no registry here serves: no network and no
// ad content; callbacks come on the main thread after the call returns.
// The layout gives the banner its placeholder look.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the real AdView requests and displays a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
