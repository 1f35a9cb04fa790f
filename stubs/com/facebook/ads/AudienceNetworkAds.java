// Stand-in for the Meta Audience Network SDK, which no registry here serves: no network and no ad
// content; callbacks come on the main thread after the call returns.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing here, unlike the SDK, which starts its initialization.
     */
    public static void initialize(Context context) {
    }
}
