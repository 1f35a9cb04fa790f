// Stand-in for the Unity Ads SDK, which no registry here serves: no network and no ad content;
// callbacks come on the main thread after the call returns.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
