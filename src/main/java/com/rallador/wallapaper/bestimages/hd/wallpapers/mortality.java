/*
 * Mediates full-screen interstitial ads across Google Mobile Ads, Audience Network and Unity Ads.
 * It applies per-day show and click caps and remote settings, and keeps its state in static fields
 * and in the "breastsindians" preferences. start runs initAds and loadSettings, then a Firebase
 * version check that may pull newer settings through fetchRemote and run loadSettings again.
 * requestAd and preloadAd pick the first of three id/key pairs still under today's limits, and
 * loadAd starts the network load. shouldShow and showAd then decide when to display and bump the
 * daily counters. Only one load runs at a time: the loading flag blocks new loads until a callback
 * or caught exception of that load clears it.
 */
package com.rallador.wallapaper.bestimages.hd.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class mortality {
    /**
     * Appended to "games" error logs; read from "ved" in initAds.
     */
    private static String logSuffix;
    /**
     * Application context taken in loadAd; used for the toasts in loadAd's error paths.
     */
    private static Context appContext;
    /**
     * Activity whose preferences the load and click callbacks use. loadAd, isReady and requestAd
     * each overwrite it, so callbacks see the latest caller.
     */
    private static Activity currentActivity;
    /**
     * Activity passed to the network load calls in loadAd.
     */
    private static Activity adActivity;
    /**
     * The loaded Google interstitial. It is cleared when a load starts, when a load fails and once
     * the ad shows, so isReady and showAd see only an unspent ad.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd gmsAd;
    /**
     * Unit id of the last loadAd call. isReady compares against it, and preloadAd sets it to null
     * when no pair qualifies.
     */
    private static String adUnitId;
    private static AdRequest adRequest;
    /**
     * Set only in the Google load callback and reset by each loadAd; isReady returns it for the
     * Google type.
     */
    private static boolean gmsLoaded;
    /**
     * Network type of the last loadAd call, matched against typeGms, typeFacebook and typeUnity.
     */
    private static String adType;
    /**
     * Id passed to loadAd; showAd and the load-failure callbacks build today's show-counter key
     * from it.
     */
    private static String placementId;
    private static SharedPreferences prefs;
    private static Context toastContext;
    private static InterstitialAd fbAd;
    private static IUnityAdsShowListener unityShowListener;
    /**
     * True after a Unity load completes, and false again once that ad starts showing.
     */
    private static boolean unityLoaded;
    private static long expandValue;
    /**
     * Number parsed in initAds. It is saved as "impartial" and sent as california, and marks the
     * settings version that start compares.
     */
    private static long baseLimit;
    /**
     * Fallback text from "reduce", used in initAds when "dheemant" or "lohan" has no value.
     */
    private static String reduceValue;
    /**
     * Loads started since initAds; isReady answers false while it is zero.
     */
    private static int loadCount;
    /**
     * idA through keyC hold the last three id/key pairs given to preloadAd, so load-failure
     * callbacks can rerun the selection with them.
     */
    private static String idA;
    private static String keyA;
    /**
     * Id of the last showAd call. Click callbacks key one of their counters by it, and
     * lastPlacement returns it.
     */
    private static String placementTag;
    /**
     * Set in initAds and used as the default for preference reads; start compares "thrilled"
     * against it to tell a stored value from a missing one.
     */
    private static String defaultValue;
    private static String dateSeparator;
    private static int retryCount;
    /**
     * isShow of the last load. Load callbacks show the ad on success only when it is true, and
     * retries after a failure pass it on.
     */
    private static boolean showOnLoad;
    private static String idB;
    private static String keyB;
    private static String idC;
    private static String keyC;
    /**
     * Rolled in loadSettings from stats.particles; while it is false, requestAd and preloadAd do
     * nothing and return false.
     */
    public static boolean adsEnabled;
    /**
     * Set in loadAd and cleared by each success or failure callback of that load, by the else
     * branch and by its catch block.
     */
    private static boolean loading;
    /**
     * Network type names read in initAds from "memory", "clouds" and "epilepsy". A config's adType
     * must equal one of them to be loaded or shown.
     */
    private static String typeGms;
    private static String typeFacebook;
    private static String typeUnity;
    /**
     * Config and id chosen by the latest preloadAd; the config is also copied to chosenConfig.
     */
    private static rocky selectedConfig;
    private static String selectedId;
    /**
     * Config and id chosen by the latest requestAd, or the config copied from the latest
     * preloadAd.
     */
    private static rocky chosenConfig;
    private static String chosenId;
    /**
     * Config of the current load; load callbacks read skipCount, interval and maxShows from it for
     * shouldShow.
     */
    private static rocky config;
    /**
     * Set in start; pushStats and fetchRemote use it, so they must run after start has set it.
     */
    private static FirebaseDatabase database;
    /**
     * Settings version stored locally under "impartial"; start fetches remote settings only when
     * the remote california value is larger.
     */
    private static Long cachedLimit;
    /**
     * Activity given to start; the Firebase callbacks use it because they run later.
     */
    private static Activity remoteActivity;
    private static Long remoteCount;
    /**
     * Passed from start to loadSettings, which hands it to preloadAd as isShow.
     */
    private static boolean allowShow;
    private static Activity lastActivity;
    /**
     * Set just before a show. showAd returns early while it is true, and the show, click, dismiss
     * and failure callbacks clear it.
     */
    private static boolean adShowing;
    /**
     * True when stats.equals matches the "mcbride" value; it turns on toasts of error messages.
     */
    private static boolean debugEnabled;
    /**
     * Unity ids split from the unit id in loadAd; showAd shows the placement id.
     */
    private static String unityGameId = "";
    private static String unityPlacementId = "";
    private static boolean rewardedReady;

    /**
     * Starts loading one interstitial for entity and records in static fields everything the
     * callbacks and showAd need. The placementTag parameter shadows the field of that name and is
     * stored into placementId. Results arrive through the network callbacks. When isShow is true,
     * a successful load runs shouldShow and shows the ad if it returns false.
     */
    private static void loadAd(rocky entity, final Activity activity, String placementTag, boolean isShow) {
        // Without this guard a second call would overwrite shared state that pending callbacks
        // still read.
        if (loading)
            return;
        loading = true;
        prefs = activity.getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        adUnitId = entity.unitId;
        // A nonzero count is needed before isReady can report any ad as ready.
        loadCount++;
        showOnLoad = isShow;
        config = entity;
        currentActivity = activity;
        appContext = activity.getApplicationContext();
        adType = entity.adType;
        placementId = placementTag;
        expandValue = entity.expand;
        adActivity = activity;
        try {
            // The previous ad of every network is reset, so isReady cannot report an older ad
            // under the new adType and adUnitId.
            gmsLoaded = false;
            unityLoaded = false;
            unityShowListener = null;
            gmsAd = null;
            rewardedReady = false;
            fbAd = null;
            // The type names come from initAds; an adType that matches none of them falls to the
            // last branch.
            if (adType.equals(typeGms)) {
                List<String> testDeviceIds = Arrays.asList("your device id should go here");
                // Test device ids are set before the request is built so they apply to it.
                RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);
                adRequest = new AdRequest.Builder().build();
                final FullScreenContentCallback callback = new FullScreenContentCallback() {
                    // Clearing both flags after dismissal lets the next load and the next showAd
                    // proceed.
                    public void onAdDismissedFullScreenContent() {
                        mortality.loading = false;
                        mortality.adShowing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                        mortality.loading = false;
                        mortality.adShowing = false;
                    }

                    // Clearing gmsAd once the ad is on screen makes isReady false, so the next
                    // request loads a new ad instead of reusing a spent one.
                    public void onAdShowedFullScreenContent() {
                        mortality.gmsAd = null;
                    }

                    public void onAdClicked() {
                        // A click adds one to two daily click counters: one keyed by the placement
                        // that was shown, and one keyed by the value stored under "hartford".
                        // dailyClicks reads these same keys back to enforce the click limit.
                        SharedPreferences.Editor preference = mortality.currentActivity
                                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE).edit();
                        // java.sql.Date.toString gives the day as yyyy-mm-dd. With the dashes
                        // removed, the key reads "jacking", eight digits of the day, then the id.
                        // dailyClicks builds the same form.
                        String date = (new Date(System.currentTimeMillis()))
                                .toString();
                        if (date == null)
                            date = (new SimpleDateFormat("yyyy-MM-dd",
                                    Locale.getDefault())).format(new java.util.Date());
                        String clickKey = "jacking" + date.replace("-", "") + mortality.placementTag;
                        long clicks = mortality.currentActivity
                                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                                .getLong(clickKey, 0L);
                        clicks++;
                        preference.putLong(clickKey, clicks);
                        clickKey = "jacking" + date.replace("-", "") + mortality.currentActivity
                                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                                .getString("hartford", mortality.defaultValue);
                        clicks = mortality.currentActivity
                                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                                .getLong(clickKey, 0L);
                        clicks++;
                        preference.putLong(clickKey, clicks);
                        preference.apply();
                        mortality.adShowing = false;
                    }
                };

                final InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // gmsLoaded and a non-null gmsAd together make isReady return true for
                        // this unit.
                        mortality.gmsLoaded = true;
                        mortality.loading = false;
                        mortality.gmsAd = ad;
                        mortality.gmsAd.setFullScreenContentCallback(callback);
                        if (mortality.showOnLoad) {
                            // shouldShow returns false when this request is due to show; it also
                            // counts this request for the unit.
                            if (!shouldShow(mortality.currentActivity, mortality.placementId,
                                    mortality.config.skipCount, mortality.config.interval, mortality.config.maxShows))
                                mortality.showAd(mortality.currentActivity, mortality.config.adType, mortality.placementId);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadError) {
                        Log.i("canvas", loadError.getMessage());
                        mortality.loading = false;
                        mortality.gmsAd = null;
                        // Only error codes 1 and 3 mark the unit spent for today and fall through
                        // to the next pair. Other failures just clear loading and gmsAd.
                        if (loadError.getCode() == 3 || loadError.getCode() == 1) {

                            SharedPreferences.Editor preference = mortality.currentActivity
                                    .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                                    .edit();
                            String date = (new Date(System.currentTimeMillis()))
                                    .toString();
                            if (date == null)
                                date = (new SimpleDateFormat("yyyy-MM-dd",
                                        Locale.getDefault())).format(new java.util.Date());
                            String showkey = "prithvi";
                            showkey = showkey + date.replace("-", "") + mortality.placementId;
                            // Writing 9999 into today's show counter makes dailyShows report the
                            // unit as over its daily limit. preloadAd then skips it and moves on to
                            // the next id/key pair.
                            preference.putLong(showkey, 9999);
                            preference.apply();
                            // The saved pairs are rerun, and the unit just marked now fails its
                            // show limit, so selection moves on. If all three are marked,
                            // preloadAd loads nothing and nulls adType.
                            mortality.preloadAd(mortality.currentActivity, mortality.idA,
                                    mortality.keyA, mortality.idB, mortality.keyB,
                                    mortality.idC, mortality.keyC, mortality.showOnLoad);
                        }
                    }
                };
                com.google.android.gms.ads.interstitial.InterstitialAd.load(adActivity, adUnitId, adRequest, adLoadCallback);
            } else if (adType.equals(typeFacebook)) {

                InterstitialAdListener adListener = new InterstitialAdListener() {
                    public void onError(Ad ad, AdError adError) {
                        // On any error the ad and both flags are cleared, so loads and shows can
                        // start again.
                        mortality.fbAd = null;
                        mortality.adShowing = false;
                        mortality.loading = false;
                        System.out.println(adError.getErrorMessage());
                        if (mortality.debugEnabled)
                            Toast.makeText(mortality.currentActivity, adError.getErrorMessage(), Toast.LENGTH_LONG)
                                    .show();
                        // Only these error codes mark the unit spent for today and retry the next
                        // pair, as in the Google branch.
                        if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002
                                || adError.getErrorCode() == 1011 || adError.getErrorCode() == 1012
                                || adError.getErrorCode() == 1203) {
                            SharedPreferences.Editor preference = mortality.currentActivity
                                    .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                                    .edit();
                            String date = (new Date(System.currentTimeMillis()))
                                    .toString();
                            if (date == null)
                                date = (new SimpleDateFormat("yyyy-MM-dd",
                                        Locale.getDefault())).format(new java.util.Date());
                            String showkey = "prithvi";
                            showkey = showkey + date.replace("-", "") + mortality.placementId;
                            preference.putLong(showkey, 9999);
                            preference.apply();
                            mortality.preloadAd(mortality.currentActivity, mortality.idA,
                                    mortality.keyA, mortality.idB, mortality.keyB,
                                    mortality.idC, mortality.keyC, mortality.showOnLoad);
                        }
                    }

                    public void onAdLoaded(Ad ad) {
                        // No flag is set here; isReady asks fbAd.isAdLoaded directly.
                        mortality.loading = false;
                        if (mortality.showOnLoad) {
                            if (!shouldShow(mortality.currentActivity, mortality.placementId,
                                    mortality.config.skipCount, mortality.config.interval, mortality.config.maxShows))
                                mortality.showAd(mortality.currentActivity, mortality.config.adType, mortality.placementId);
                        }
                    }

                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor preference = mortality.currentActivity
                                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE).edit();
                        String date = (new Date(System.currentTimeMillis()))
                                .toString();
                        if (date == null)
                            date = (new SimpleDateFormat("yyyy-MM-dd",
                                    Locale.getDefault())).format(new java.util.Date());
                        String clickKey = "jacking" + date.replace("-", "") + mortality.placementTag;
                        long clicks = mortality.currentActivity
                                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                                .getLong(clickKey, 0L);
                        clicks++;
                        preference.putLong(clickKey, clicks);
                        clickKey = "jacking" + date.replace("-", "") + mortality.currentActivity
                                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                                .getString("hartford", mortality.defaultValue);
                        clicks = mortality.currentActivity
                                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                                .getLong(clickKey, 0L);
                        clicks++;
                        preference.putLong(clickKey, clicks);
                        preference.apply();
                        // Clearing fbAd after a click makes isReady false for the next request, so
                        // a new ad is loaded.
                        mortality.fbAd = null;
                        mortality.adShowing = false;
                    }

                    public void onInterstitialDisplayed(Ad ad) {
                        // adShowing is cleared once the ad is displayed, so the showAd guard spans
                        // only the time from the show call to display.
                        mortality.adShowing = false;
                    }

                    public void onInterstitialDismissed(Ad ad) {
                        mortality.adShowing = false;
                        mortality.fbAd = null;
                    }

                    public void onLoggingImpression(Ad ad) {
                        mortality.adShowing = false;
                    }
                };
                // The ad object is created before loading so isReady and showAd can reach it; the
                // listener is attached through the load config.
                fbAd = new InterstitialAd(adActivity, adUnitId);
                fbAd.loadAd(fbAd.buildLoadAdConfig().withAdListener(adListener)
                        .build());
            } else if (adType.equals(typeUnity)) {
                // The Unity unit id holds "gameId#placementId"
                String[] adStrings = adUnitId.split("#");
                // These are reset so that a unit id without exactly one "#" leaves the Unity ids
                // empty and starts no initialize or load. In that case loading is cleared, so
                // later loads can start.
                unityGameId = "";
                unityPlacementId = "";
                loading = adStrings.length == 2;
                if (adStrings.length == 2) {
                    // Example: a unit id "123#inter" gives game id "123" and placement "inter";
                    // "a#b#c" splits into three parts and starts nothing.
                    unityGameId = adStrings[0];
                    unityPlacementId = adStrings[1];
                    // The show listener is stored so showAd can pass it to UnityAds.show, and so
                    // isReady can tell that a Unity load was set up.
                    unityShowListener = new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            mortality.adShowing = false;
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                            mortality.adShowing = false;
                            // The shown ad is spent, so isReady is false and the next request loads
                            // a fresh one.
                            mortality.unityLoaded = false;
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                            mortality.adShowing = false;
                            // Reads come from one preferences object and writes go through one
                            // editor, so both counters are applied together.
                            SharedPreferences preference = mortality.currentActivity
                                    .getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
                            SharedPreferences.Editor preferenceedit = mortality.currentActivity
                                    .getSharedPreferences("breastsindians", Context.MODE_PRIVATE).edit();
                            String date = (new Date(System.currentTimeMillis()))
                                    .toString();
                            if (date == null)
                                date = (new SimpleDateFormat("yyyy-MM-dd",
                                        Locale.getDefault())).format(new java.util.Date());
                            String clickKey = "jacking" + date.replace("-", "") + mortality.placementTag;
                            long clicks = preference.getLong(clickKey, 0L);
                            clicks++;
                            preferenceedit.putLong(clickKey, clicks);
                            clickKey = "jacking" + date.replace("-", "") +
                                    preference.getString("hartford", mortality.defaultValue);
                            clicks = preference.getLong(clickKey, 0L);
                            clicks++;
                            preferenceedit.putLong(clickKey, clicks);
                            preferenceedit.apply();
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            mortality.adShowing = false;
                        }
                    };
                    IUnityAdsLoadListener listener = new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(final String placementId) {
                            // unityLoaded together with a non-null unityShowListener makes isReady
                            // true for Unity.
                            mortality.unityLoaded = true;
                            mortality.loading = false;
                            if (mortality.showOnLoad) {
                                // showAd adds to the daily show counters, as for the other networks.
                                if (!shouldShow(mortality.currentActivity, mortality.placementId,
                                        mortality.config.skipCount, mortality.config.interval, mortality.config.maxShows))
                                    mortality.showAd(mortality.currentActivity, mortality.config.adType, mortality.placementId);
                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(final String placementId, UnityAds.UnityAdsLoadError error, String message) {
                            // A Unity load failure only clears loading; unlike the other networks,
                            // it marks nothing and starts no retry.
                            mortality.loading = false;
                            Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
                        }
                    };
                    // Loading starts only after initialization completes, since UnityAds.load is
                    // called from this callback.
                    IUnityAdsInitializationListener initializationListener = new IUnityAdsInitializationListener() {
                        @Override
                        public void onInitializationComplete() {
                            UnityAds.load(unityPlacementId, listener);
                        }

                        @Override
                        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                            loading = false;
                        }
                    };
                    // The false argument is the SDK's test-mode flag, so test mode is off.
                    UnityAds.initialize(adActivity, unityGameId, false, initializationListener);
                }
            } else {
                // A type that names no network starts no load, so later loads stay free.
                loading = false;
                if (debugEnabled)
                    Toast.makeText(appContext, appContext.getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                            .getString("rights", defaultValue), Toast.LENGTH_LONG)
                            .show();
            }
        } catch (Exception ex) {
            // Any exception clears loading, so a thrown error cannot block all later loads.
            loading = false;
            System.out.println(ex.getMessage());
            Log.e("games", ex.getMessage() + logSuffix);
            if (debugEnabled)
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG)
                        .show();
        }
    }

    /**
     * Answers whether the ad already loaded matches adType and adUnitId and can be shown. Every
     * check must pass: same type and unit as the last loadAd, both activities present, at least
     * one load since initAds, and the network's own loaded state. Any exception gives false.
     */
    private static boolean isReady(Activity currentAct, String adType, String adUnitId) {
        // Side effect: later callbacks use this activity for preferences.
        currentActivity = currentAct;
        // adType and adUnitId are set to null by preloadAd when no unit qualifies. This check must
        // come before the equals calls.
        if (mortality.adType == null)
            return false;
        if (!mortality.adType.equals(adType))
            return false;
        // Unit ids are compared by value; the same unit under a different type already fails the
        // check above.
        if (!mortality.adUnitId.equals(adUnitId))
            return false;
        if (adActivity == null)
            return false;
        if (currentAct == null)
            return false;
        try {
            // loadCount is reset to zero in initAds, so nothing counts as ready until loadAd has
            // run at least once since then.
            if (loadCount == 0)
                return false;
            else if (adType.equals(typeGms)) {
                // gmsAd is cleared once shown, so a spent Google ad reads as not ready.
                if (gmsAd == null)
                    return false;
                return gmsLoaded;
            } else if (adType.equals(typeFacebook)) {
                if (fbAd == null)
                    return false;
                return fbAd.isAdLoaded();
            } else if (adType.equals(typeUnity)) {
                // A null listener means no Unity load was started since the last reset in loadAd.
                if (unityShowListener == null)
                    return false;
                return unityLoaded;
            }
        } catch (Exception ex) {
            Log.e("games", ex.getMessage() + logSuffix);
            if (debugEnabled)
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG)
                        .show();
        }
        return false;
    }

    /**
     * Builds the settings record from local preferences and writes it to Firebase at the path
     * formed by joining the "ram" and "cation" values. start calls it when that path has no
     * california value, so the database receives the app's local settings and version.
     */
    private static void pushStats(Activity activity) {
        SharedPreferences pref = activity
                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        coupons stats = new coupons();
        stats.grasp32 = pref.getString("insane32", "");
        stats.grasp31 = pref.getString("insane31", "");
        stats.grasp33 = pref.getString("insane33", "");
        stats.grasp36 = pref.getString("insane36", "");
        stats.grasp34 = pref.getString("insane34", "");
        stats.grasp35 = pref.getString("insane35", "");
        stats.grasp11 = pref.getString("insane11", "");
        stats.grasp12 = pref.getString("insane12", "");
        stats.grasp13 = pref.getString("insane13", "");
        stats.grasp15 = pref.getString("insane15", "");
        stats.grasp14 = pref.getString("insane14", "");
        stats.grasp16 = pref.getString("insane16", "");
        stats.grasp21 = pref.getString("insane21", "");
        stats.grasp23 = pref.getString("insane23", "");
        stats.grasp22 = pref.getString("insane22", "");
        stats.grasp25 = pref.getString("insane25", "");
        stats.grasp24 = pref.getString("insane24", "");
        stats.grasp26 = pref.getString("insane26", "");
        stats.citation = pref.getString("lifetime", defaultValue);
        stats.deepinder = pref.getString("spice", defaultValue);
        stats.equals = pref.getString("arbor", defaultValue);
        stats.sentence = pref.getString("exporting", defaultValue);
        // parseLong throws NumberFormatException when the stored text is not a number.
        // "everywhere", "disposable", "siddharth" and "mango" must therefore hold numeric strings.
        stats.particles = Long.parseLong(pref.getString("everywhere", defaultValue));
        stats.wise = Long.parseLong(pref.getString("disposable", defaultValue));
        stats.expires = Long.parseLong(pref.getString("siddharth", defaultValue));
        stats.nails = Long.parseLong(pref.getString("mango", defaultValue));
        stats.reverse = 0;
        maturity node = new maturity();
        // california carries the local version; start reads this same child to compare versions.
        node.california = baseLimit;
        node.reynolds = stats;
        String members = pref.getString("ram", defaultValue);
        String pagename = pref.getString("cation", defaultValue);
        DatabaseReference myRef = database.getReference(members + pagename);
        // setValue replaces the whole node at that path with this record.
        myRef.setValue(node);
    }

    /**
     * Stores the locally built stats as JSON under "thrilled" and baseLimit under "impartial".
     * loadSettings and the version check in start() read these back.
     */
    private static void saveDefaults(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        coupons stats = new coupons();
        stats.grasp34 = pref.getString("insane34", "");
        stats.grasp36 = pref.getString("insane36", "");
        stats.grasp35 = pref.getString("insane35", "");
        stats.grasp33 = pref.getString("insane33", "");
        stats.grasp32 = pref.getString("insane32", "");
        stats.grasp31 = pref.getString("insane31", "");
        stats.grasp16 = pref.getString("insane16", "");
        stats.grasp15 = pref.getString("insane15", "");
        stats.grasp14 = pref.getString("insane14", "");
        stats.grasp13 = pref.getString("insane13", "");
        stats.grasp12 = pref.getString("insane12", "");
        stats.grasp11 = pref.getString("insane11", "");
        stats.grasp26 = pref.getString("insane26", "");
        stats.grasp25 = pref.getString("insane25", "");
        stats.grasp24 = pref.getString("insane24", "");
        stats.grasp23 = pref.getString("insane23", "");
        stats.grasp22 = pref.getString("insane22", "");
        stats.grasp21 = pref.getString("insane21", "");
        stats.citation = pref.getString("lifetime", defaultValue);
        stats.deepinder = pref.getString("spice", defaultValue);
        stats.equals = pref.getString("arbor", defaultValue);
        stats.sentence = pref.getString("exporting", defaultValue);
        // Same numeric precondition as in pushStats: these four keys must parse as long values, or
        // the call throws before anything is saved.
        stats.particles = Long.parseLong(pref.getString("everywhere", defaultValue));
        stats.wise = Long.parseLong(pref.getString("disposable", defaultValue));
        stats.expires = Long.parseLong(pref.getString("siddharth", defaultValue));
        stats.nails = Long.parseLong(pref.getString("mango", defaultValue));
        stats.reverse = 0;
        Gson gson = new Gson();
        String conf = gson.toJson(stats);
        SharedPreferences.Editor preferenceedit = pref.edit();
        // Both values go through one editor and one apply, so they change together.
        preferenceedit.putLong("impartial", baseLimit);
        preferenceedit.putString("thrilled", conf);
        preferenceedit.apply();
    }

    /**
     * Applies the stored stats: it rolls adsEnabled, sets debugEnabled, takes the three ids from
     * preferences and their keys from the stats, then preloads with them. start calls it with
     * local values, and fetchRemote calls it again after saving newer ones, so each call re-rolls
     * adsEnabled.
     */
    private static void loadSettings(Activity activity) {
        SharedPreferences pref = activity.getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String conf = pref.getString("thrilled", defaultValue);
        // "thrilled" must hold a stats JSON object here; start writes one through saveDefaults
        // when none is stored.
        coupons stats = gson.fromJson(conf, coupons.class);
        Random rand = new Random();
        // random ranges from 1 to 100, so particles works as a percentage. Example: with particles
        // 30, about 30 in 100 calls leave adsEnabled true. At 0 adsEnabled is always false, and at
        // 100 or more it is always true.
        int random = 1 + (rand.nextInt(100));
        if (random > stats.particles)
            adsEnabled = false;
        else
            adsEnabled = true;
        String debugCode = pref.getString("mcbride", defaultValue);
        // The string field named equals is compared with String.equals against the stored code.
        if (stats.equals.equals(debugCode))
            debugEnabled = true;
        else
            debugEnabled = false;
        idA = pref.getString("antarctica", defaultValue);
        idB = pref.getString("pile", defaultValue);
        idC = pref.getString("earning", defaultValue);
        keyA = stats.grasp11;
        keyB = stats.grasp12;
        keyC = stats.grasp13;
        // allowShow decides whether this preload may show the ad as soon as it loads.
        preloadAd(activity, idA, keyA, idB, keyB, idC, keyC, allowShow);
    }

    /**
     * Initializes both ad SDKs and resets per-session state: flags, loadCount, the type names, and
     * one random seed per unit id stored under "salsa" plus the id for shouldShow. It ends by
     * making sure stored stats and a version exist, writing defaults through saveDefaults when the
     * stored version is zero or missing.
     */
    public static void initAds(Activity activity) {
        // The completion listener is empty, so nothing here waits for initialization to finish.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AudienceNetworkAds.initialize(activity);
        defaultValue = "";
        dateSeparator = "-";
        SharedPreferences pref = activity
                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        // reduceValue is taken from "reduce" inside the call and serves as the default for
        // "dheemant". The result must parse as an int of at least 1, because nextInt below needs a
        // positive bound.
        int intMaxsaliency =
                Integer.parseInt(pref.getString(
                        "dheemant",
                        reduceValue = pref.getString("reduce", defaultValue)));
        // The same stored text is read again as a long for baseLimit.
        baseLimit = Long.parseLong(pref.getString("dheemant",
                reduceValue));
        String splashfacebook = pref.getString("lord", defaultValue);
        String splashgoogle = pref.getString("accents", defaultValue);
        String hunter = pref.getString("visiting", defaultValue);
        String googleNative = pref.getString("pile", defaultValue);
        String fbNativeBanner = pref.getString("revealed", defaultValue);
        String fbInterstitial = pref.getString("pratap", defaultValue);
        String googlebannerHome = pref.getString("earning", defaultValue);
        String googleInterstitial = pref.getString("recruit", defaultValue);
        String googleinterstitialFull = pref.getString("dodgers", defaultValue);
        String googleinterstitialProducts = pref.getString("manitoba", defaultValue);
        String googleinterstitialOfferwall = pref.getString("georgia", defaultValue);
        String googlenativeContacts = pref.getString("please", defaultValue);
        String googleinterstitialWish = pref.getString("sediment", defaultValue);
        String googleappopen = pref.getString("antarctica", defaultValue);
        String googleRewarded = pref.getString("fertilizer", defaultValue);
        String eightbears = pref.getString("blame", defaultValue);
        String googlenativeProduct = pref.getString("dire", defaultValue);
        String pileBanner = pref.getString("pies", defaultValue);
        // These resets let a new session start loads and shows even if an earlier one left a flag
        // set.
        adsEnabled = true;
        loading = false;
        adShowing = false;
        debugEnabled = false;
        SharedPreferences.Editor preferenceedit = pref.edit();
        // Three counters are set back to zero on every init.
        preferenceedit.putLong("veni", 0);
        preferenceedit.putLong("calculator", 0);
        preferenceedit.putLong("norway", 0);
        // Each seed is 1 plus nextInt(intMaxsaliency), so it falls between 1 and intMaxsaliency.
        // Example: with intMaxsaliency 10 and a unit whose maxShows is 4, seeds 1 to 3 let
        // shouldShow show that unit this session, and seeds 4 to 10 block it. Ids with no seed
        // read 0 there. If two keys hold the same id, the later put wins.
        int random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + fbInterstitial, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googleinterstitialOfferwall, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googleinterstitialWish, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googlenativeProduct, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + splashgoogle, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + pileBanner, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googleappopen, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googlenativeContacts, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + eightbears, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googleinterstitialFull, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googlebannerHome, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googleInterstitial, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googleNative, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + fbNativeBanner, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googleRewarded, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + splashfacebook, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + hunter, random);
        random = 1 + (new Random().nextInt(intMaxsaliency));
        preferenceedit.putLong("salsa" + googleinterstitialProducts, random);
        preferenceedit.apply();
        // Zero makes isReady false until the first loadAd of this session.
        loadCount = 0;
        logSuffix = pref.getString("ved", defaultValue);
        retryCount = Integer.parseInt(pref.getString("lohan",
                reduceValue = pref.getString("reduce", defaultValue)));
        // An adType matching none of these names is neither loaded nor shown.
        typeGms = pref.getString("memory", defaultValue);
        typeFacebook = pref.getString("clouds", defaultValue);
        typeUnity = pref.getString("epilepsy", defaultValue);
        cachedLimit = 0L;
        // Stored JSON means a version may already be stored under "impartial".
        String json = pref.getString("thrilled", defaultValue);
        if (!json.equals(defaultValue))
            cachedLimit = pref.getLong("impartial", 0L);
        // A zero version, whether missing or stored, writes local defaults and takes baseLimit as
        // the version.
        if (cachedLimit == 0) {
            saveDefaults(activity);
            cachedLimit = baseLimit;
        }
    }

    /**
     * Shows an interstitial for the first of three id/key pairs still under today's limits, or
     * starts loading one. It returns true when it started a load or a show. It returns false when
     * ads are off, no pair qualifies, the ready ad is not yet due by shouldShow, or showing
     * throws. A true result therefore does not mean an ad appeared.
     */
    public static boolean requestAd(Activity activity, String id1, String key1, String id2, String key2, String id3, String key3) {
        currentActivity = activity;
        if (key1 == null)
            key1 = "";
        // Each key is turned into a config; a null key becomes empty text first, so the
        // constructor always gets a string.
        rocky config1 = new rocky(key1);
        if (key2 == null)
            key2 = "";
        rocky config2 = new rocky(key2);
        if (key3 == null)
            key3 = "";
        rocky config3 = new rocky(key3);
        // When adsEnabled is false, this method does nothing and returns false.
        if (adsEnabled) {
            // Selection example: if id1 has 5 shows today and config1.showLimit is 5, id1 fails
            // and id2 is checked, then id3. A pair also fails when its unitId is empty or its
            // clicks today reach clickLimit.
            long showDaily = 0;
            long clickDaily = 0;
            chosenConfig = null;
            chosenId = " ";
            showDaily = dailyShows(activity, id1);
            clickDaily = dailyClicks(activity, id1);
            if (!config1.unitId.equals("") && showDaily < config1.showLimit && clickDaily < config1.clickLimit) {
                chosenConfig = config1;
                chosenId = id1;
            } else {
                showDaily = dailyShows(activity, id2);
                clickDaily = dailyClicks(activity, id2);
                if (!config2.unitId.equals("") && showDaily < config2.showLimit && clickDaily < config2.clickLimit) {
                    chosenConfig = config2;
                    chosenId = id2;
                } else {
                    showDaily = dailyShows(activity, id3);
                    clickDaily = dailyClicks(activity, id3);
                    if (!config3.unitId.equals("") && showDaily < config3.showLimit && clickDaily < config3.clickLimit) {
                        chosenConfig = config3;
                        chosenId = id3;
                    }
                }
            }
            if (chosenConfig != null) {
                // A ready ad must match both the type and the unit of the chosen config. Otherwise
                // a load starts with isShow true, so the load callback may show it.
                if (!isReady(currentActivity, mortality.chosenConfig.adType, mortality.chosenConfig.unitId)) {
                    loadAd(mortality.chosenConfig, currentActivity, mortality.chosenId, true);
                    return true;
                } else {
                    // shouldShow runs here only for an ad already loaded; it counts this request
                    // and returns false when a show is due.
                    if (!shouldShow(currentActivity, mortality.chosenId,
                            mortality.chosenConfig.skipCount, mortality.chosenConfig.interval, mortality.chosenConfig.maxShows)) {
                        try {
                            lastActivity = activity;
                            // toastContext lets later error toasts use the application context.
                            toastContext = activity.getApplicationContext();
                            showAd(activity, mortality.chosenConfig.adType, mortality.chosenId);
                            return true;
                        } catch (Exception ex) {
                            Log.e("games", ex.getMessage() + logSuffix);
                            if (debugEnabled)
                                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG)
                                        .show();
                            return false;
                        }

                    }
                }
            }
        }
        return false;
    }

    /**
     * Same selection as requestAd, but it only starts a load. isShow decides whether the load
     * callback may show the ad. The ids and keys are saved in static fields so the failure
     * callbacks can call this again and move on to the next pair.
     */
    public static boolean preloadAd(Activity activity, String id1, String key1, String id2, String key2, String id3,
            String key3, boolean isShow) {
        // The raw arguments are saved first and nulls are then replaced with empty text, so a
        // retry after a failure sees the same pairs.
        keyB = key2;
        keyA = key1;
        keyC = key3;
        idB = id2;
        idA = id1;
        idC = id3;
        if (key1 == null)
            keyA = "";
        rocky config1 = new rocky(keyA);
        if (keyB == null)
            keyB = "";
        rocky config2 = new rocky(keyB);
        if (keyC == null)
            keyC = "";
        rocky config3 = new rocky(keyC);
        if (adsEnabled) {
            long showDaily = 0;
            long clickDaily = 0;
            // Same three-step check as in requestAd, using today's show and click counts per id.
            showDaily = dailyShows(activity, id1);
            clickDaily = dailyClicks(activity, id1);
            selectedConfig = null;
            selectedId = " ";
            if (!config1.unitId.equals("") && showDaily < config1.showLimit && clickDaily < config1.clickLimit) {
                selectedConfig = config1;
                selectedId = id1;
            } else {
                showDaily = dailyShows(activity, id2);
                clickDaily = dailyClicks(activity, id2);
                if (!config2.unitId.equals("") && showDaily < config2.showLimit && clickDaily < config2.clickLimit) {
                    selectedConfig = config2;
                    selectedId = id2;
                } else {
                    showDaily = dailyShows(activity, id3);
                    clickDaily = dailyClicks(activity, id3);
                    if (!config3.unitId.equals("") && showDaily < config3.showLimit && clickDaily < config3.clickLimit) {
                        selectedConfig = config3;
                        selectedId = id3;
                    }
                }
            }
            if (selectedConfig != null) {
                // The choice is also saved in chosenConfig, so a later requestAd call can match it
                // in isReady.
                chosenConfig = selectedConfig;
                loadAd(selectedConfig, activity, selectedId, isShow);
                return true;
            }
            // With no pair left, the recorded type and unit are cleared, so isReady returns false
            // for any later request.
            adType = null;
            adUnitId = null;
        }
        return false;
    }

    /**
     * Entry point for a session. It runs initAds, makes sure local settings exist, applies them
     * through loadSettings, then reads the remote version once from Firebase when a network is up.
     * The preferences must already hold the numeric values initAds parses; readConfig can store
     * them. showAllowed decides whether the preload may show its ad when it loads.
     */
    public static void start(Activity activity, boolean showAllowed) {
        initAds(activity);
        final SharedPreferences pref = activity
                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        // Repeats the version check of initAds, which has just set the defaultValue and baseLimit
        // this check depends on.
        String json = pref.getString("thrilled", defaultValue);
        cachedLimit = 0L;
        remoteActivity = activity;
        allowShow = showAllowed;
        if (!json.equals(defaultValue))
            cachedLimit = pref.getLong("impartial", 0L);
        if (cachedLimit == 0) {
            saveDefaults(activity);
            cachedLimit = baseLimit;
        }
        // Local settings are applied right away, so ads can load before the remote reply arrives,
        // or without one.
        loadSettings(activity);
        if (isNetworkAvailable(activity)) {
            try {
                remoteCount = null;
                ValueEventListener valueEventListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        remoteCount = snapshot.getValue(Long.class);
                        // With no remote version, the local settings are uploaded and baseLimit
                        // counts as the remote version.
                        if (remoteCount == null) {
                            pushStats(remoteActivity);
                            remoteCount = Long.valueOf(baseLimit);
                        }
                        // Example: local version 3 and remote version 5 pull the newer settings;
                        // an equal or lower remote version keeps the local ones.
                        if (remoteCount > cachedLimit)
                            fetchRemote(remoteActivity);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        if (debugEnabled)
                            Toast.makeText(remoteActivity, databaseError.getMessage(), Toast.LENGTH_LONG)
                                    .show();
                    }
                };
                String members = "";
                String pagename = "";
                // FirebaseApp is initialized before getInstance, and the instance is kept in
                // database for pushStats and fetchRemote.
                FirebaseApp.initializeApp(activity);
                database = FirebaseDatabase.getInstance();
                members = pref.getString("ram", defaultValue);
                pagename = pref.getString("cation", defaultValue);
                DatabaseReference myRef = database.getReference(members + pagename);
                // A single read of the california child, not a lasting listener.
                myRef.child("california").addListenerForSingleValueEvent(valueEventListener);
            } catch (Exception ex) {
                // Failures during the Firebase setup only show a toast when debugging is on; the
                // local settings stay in use.
                if (debugEnabled) {
                    Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG)
                            .show();
                }
            }
        }
    }

    /**
     * Reads the full remote record at the same path. When it is present, the reynolds part is
     * stored as JSON under "thrilled" and the california version under "impartial", then
     * loadSettings runs again. cachedLimit is left as it is here; start reads it again from
     * "impartial".
     */
    private static void fetchRemote(Activity activity) {
        SharedPreferences pref = activity
                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        String members = pref.getString("ram", defaultValue);
        String pagename = pref.getString("cation", defaultValue);
        ValueEventListener postListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                maturity node = snapshot.getValue(maturity.class);
                // A missing node leaves the local settings untouched.
                if (node != null) {
                    SharedPreferences.Editor preferenceedit = remoteActivity
                            .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                            .edit();
                    Gson gson = new Gson();
                    String conf = gson
                            .toJson(node.reynolds);
                    preferenceedit.putString("thrilled", conf);
                    preferenceedit.putLong("impartial",
                            node.california);
                    preferenceedit.apply();
                    loadSettings(remoteActivity);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(remoteActivity, databaseError.getMessage(), Toast.LENGTH_LONG)
                        .show();
            }
        };
        DatabaseReference myRef = database.getReference(members + pagename);
        myRef.addListenerForSingleValueEvent(postListener);
    }

    // Counts a request for the unit; returns false when an ad should be shown now
    private static Boolean shouldShow(Activity activity, String id, Long baseval, Long multi, Long maxshows) {
        // The request counter key is "pockets" plus the id and has no date, so it keeps counting
        // across days and sessions.
        SharedPreferences prefs = activity
                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferenceedit = prefs.edit();
        String requestKey = "pockets";
        requestKey = requestKey + id;
        Long requestCount = prefs.getLong(requestKey, 0L);
        requestCount++;
        preferenceedit.putLong(requestKey, requestCount);
        preferenceedit.apply();
        SharedPreferences pref = activity
                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        String showkey = "salsa";
        showkey = showkey + id;
        // Seed written by initAds; ids without one read 0.
        Long seed = pref.getLong(showkey, 0L);
        // Example with baseval 2 and multi 3: requests 1 and 2 return true. Request 3 gives diff 0
        // and may show. Requests 4 and 5 give diff 1 and 2 and return true, and request 6 gives
        // diff 3 and may show. A request that may show still returns true when the seed is at
        // least maxshows. multi must not be zero, or the remainder throws ArithmeticException.
        Long diff = requestCount - baseval - 1;
        if (requestCount <= baseval || ((diff) % multi != 0))
            return true;
        else if (seed >= maxshows)
            return true;
        return false;
    }

    // Decodes the bundled config resource and stores its key/value pairs in preferences
    public static void readConfig(Activity activity) {
        BufferedReader reader = null;
        try {
            SharedPreferences prefs = activity
                    .getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
            // The resource is read in one call into a buffer sized by available().
            InputStream is = activity.getResources().openRawResource(
                    R.raw.repec);
            reader = new BufferedReader(new InputStreamReader(is));
            char[] buffer = new char[is.available()];
            reader.read(buffer);
            reader.close();
            String outputString = new String(buffer);
            String password = "com.rallador.wallapaper.bestimages.hd.wallpapersgoogle";
            // The XOR key is the hex string that encodeHex builds from two constant strings.
            String mainCode = encodeHex(password, "srepapllaw.dh.segamitseb.repapallaw.elcycib.moc");
            outputString = decodeHex(outputString, mainCode);
            SharedPreferences.Editor preferenceedit = prefs.edit();
            // Lines are split on double quotes, so a line of the form "k" : "v" gives four parts,
            // with k at index 1 and v at index 3. Lines with fewer than four parts are skipped.
            String[] lines = outputString.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String[] codes = lines[i].split("\"");
                int codeslen = codes.length;
                if (codeslen > 3)
                    preferenceedit.putString(codes[1],
                            codes[3]);
            }
            preferenceedit.apply();
        } catch (IOException e) {
            // Only IOException is caught; other exceptions, such as a bad hex pair in decodeHex,
            // reach the caller.
            Log.e("ContentValues", e.getMessage());
        } finally {
            // Closes the reader again if it was opened, including when an exception skipped the
            // earlier close.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
    }

    // XORs the text with a repeating key and returns the result as hex
    private static String encodeHex(String id, String key) {
        // The key is doubled until it is at least as long as the text, so key.charAt(i) stays in
        // range.
        while (key.length() < id.length())
            key += key;
        String finalRes = "";
        for (int i = 0; i < id.length(); i++) {
            int c = Integer.valueOf(id.charAt(i));
            int c2 = Integer.valueOf(key.charAt(i));
            // Example: 'A' (0x41) XOR 'a' (0x61) is 0x20, written "20", and a result below 0x10
            // gets a leading zero. Output round-trips through decodeHex only for results up to
            // 0xFF, since decodeHex reads exactly two digits per character.
            int c3 = c ^ c2;
            String hs = Integer.toHexString(c3);
            if (hs.length() < 2)
                hs = "0" + hs;
            if (i == 0)
                finalRes = hs;
            else
                finalRes += hs;
        }
        return finalRes;
    }

    // Reverses encodeHex: reads hex byte pairs and XORs them with a repeating key
    private static String decodeHex(String txtHex, String txtKey) {
        String result = "";
        // The key is doubled until it covers one char per hex pair.
        while (txtKey.length() < txtHex.length() / 2)
            txtKey += txtKey;
        String hts = "";
        // Takes two hex digits at a time; an odd-length input makes substring throw at the last
        // pair.
        for (int i = 0; i < txtHex.length(); i += 2) {
            hts = txtHex.substring(i, i + 2);
            int c = Integer.parseInt(hts, 16);
            // Example: "20" with key char 'a' (0x61) gives 0x41, 'A', which undoes the encodeHex
            // example.
            c = c ^ txtKey.charAt(i / 2);
            char cs = Character.toChars(c)[0];
            result += Character.toString(cs);
        }
        return result;
    }

    /**
     * Returns today's show count for a unit id, or 0 if none is stored. The key includes the day,
     * so counts start from zero each calendar day. showAd adds to it, and load failures set it to
     * 9999.
     */
    public static long dailyShows(Activity activity, String adunit) {
        String statskey = "";
        String dateseparator = "-";
        String date = (new Date(System.currentTimeMillis()))
                .toString();
        statskey = "prithvi";
        if (date == null)
            date = (new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault())).format(new java.util.Date());
        String showkey = statskey + date.replace(dateseparator, "") + adunit;
        long showperday = activity
                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                .getLong(showkey, 0L);
        return showperday;
    }

    /**
     * Today's click count for a unit id, which the click callbacks keep under "jacking", the day's
     * digits and the id; 0 if none is stored.
     */
    private static long dailyClicks(Activity activity, String adunit) {
        String statskey = "";
        String dateseparator = "-";
        statskey = "jacking";
        String date = (new Date(System.currentTimeMillis()))
                .toString();
        if (date == null)
            date = (new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault())).format(new java.util.Date());
        String clickkey = statskey + date.replace(dateseparator, "") + adunit;
        long cliksperday = activity
                .getSharedPreferences("breastsindians", Context.MODE_PRIVATE)
                .getLong(clickkey, 0L);
        return cliksperday;
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private static boolean isNetworkAvailable(Activity act) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) act.getSystemService(act.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows the loaded ad of the given type and adds one to two of today's show counters: one for
     * placementId and one for the id stored under "hartford". placementId comes from the last
     * loadAd, while id only sets placementTag for the click callbacks. The Google and Facebook
     * branches do nothing when their ad object is null, and any exception is logged.
     */
    private static void showAd(Activity activity, String adtype, String id) {
        final SharedPreferences prefs = activity.getSharedPreferences("breastsindians", Context.MODE_PRIVATE);
        placementTag = id;
        try {
            // The "matched" value is copied to "thangabalu" before the adShowing check, so it is
            // written even when the show is skipped.
            String adTagval = prefs.getString("matched", defaultValue);
            if (adtype.equals(typeGms)) {
                if (gmsAd != null) {
                    prefs.edit().putString("thangabalu", adTagval).apply();
                    if (adShowing)
                        return;
                    // Set before counting and showing, so a second call during this show returns
                    // early.
                    adShowing = true;
                    SharedPreferences.Editor preferenceedit = prefs.edit();
                    String date = (new Date(System.currentTimeMillis()))
                            .toString();
                    if (date == null)
                        date = (new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault())).format(new java.util.Date());
                    // Example: if today's count for placementId is 4, it becomes 5, and dailyShows
                    // reads that same key in the next selection.
                    String showkey = "prithvi" + date.replace("-", "") + placementId;
                    long showperday = prefs
                            .getLong(showkey,
                                    0L);
                    showperday++;
                    preferenceedit
                            .putLong(showkey,
                                    showperday);
                    showkey = "prithvi" + date
                            .replace("-", "") + prefs.getString("hartford", defaultValue);
                    showperday = prefs
                            .getLong(showkey,
                                    0L);
                    showperday++;
                    preferenceedit
                            .putLong(showkey,
                                    showperday);
                    // apply stores the counters before show is called, so they count even when the
                    // show itself does not complete.
                    preferenceedit.apply();
                    gmsAd.show(activity);
                }
            } else {
                if (adtype.equals(typeFacebook)) {
                    if (fbAd != null) {
                        prefs.edit().putString("thangabalu", adTagval).apply();
                        if (adShowing)
                            return;
                        adShowing = true;
                        SharedPreferences.Editor preferenceedit = prefs.edit();
                        String date = (new Date(System.currentTimeMillis()))
                                .toString();
                        if (date == null)
                            date = (new SimpleDateFormat("yyyy-MM-dd",
                                    Locale.getDefault())).format(new java.util.Date());
                        String showkey = "prithvi" + date.replace("-", "") + placementId;
                        long showperday = prefs
                                .getLong(showkey,
                                        0L);
                        showperday++;
                        preferenceedit
                                .putLong(showkey,
                                        showperday);
                        showkey = "prithvi" + date
                                .replace("-", "") + prefs.getString("hartford", defaultValue);
                        showperday = prefs
                                .getLong(showkey,
                                        0L);
                        showperday++;
                        preferenceedit
                                .putLong(showkey,
                                        showperday);
                        preferenceedit.apply();
                        fbAd.show();
                    }
                } else if (adtype.equals(typeUnity)) {
                    // Unity has no ad object to check; it shows unityPlacementId with the listener
                    // set up in loadAd.
                    prefs.edit().putString("thangabalu", adTagval).apply();
                    if (adShowing)
                        return;
                    adShowing = true;
                    SharedPreferences.Editor preferenceedit = prefs.edit();
                    String date = (new Date(System.currentTimeMillis()))
                            .toString();
                    if (date == null)
                        date = (new SimpleDateFormat("yyyy-MM-dd",
                                Locale.getDefault())).format(new java.util.Date());
                    String showkey = "prithvi" + date.replace("-", "") + placementId;
                    long showperday = prefs
                            .getLong(showkey,
                                    0L);
                    showperday++;
                    preferenceedit
                            .putLong(showkey,
                                    showperday);
                    showkey = "prithvi" + date
                            .replace("-", "") + prefs.getString("hartford", defaultValue);
                    showperday = prefs
                            .getLong(showkey,
                                    0L);
                    showperday++;
                    preferenceedit
                            .putLong(showkey,
                                    showperday);
                    preferenceedit.apply();
                    UnityAds.show(activity, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);
                } else if (debugEnabled)
                    Toast.makeText(toastContext, prefs.getString("rights", defaultValue), Toast.LENGTH_LONG)
                            .show();
            }
        } catch (Exception ex) {
            Log.e("games", ex.getMessage());
            if (debugEnabled)
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG)
                        .show();
        }
    }

    /**
     * Returns the id of the last showAd call, or null if none has run.
     */
    public static String lastPlacement() {
        return placementTag;
    }

}
