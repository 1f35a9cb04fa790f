/*
 * Shows a prompt screen whose mode (rating, dialling a stored number, or opening the app list
 * screen) is chosen on each launch from a counter kept in the "breastsindians" preferences, and
 * all of its labels and URL prefixes come from that store. onCreate counts the launch, picks the
 * mode, preloads an ad through mortality and wires the close, secondary and action buttons. A
 * "thangabalu" marker in preferences records which flow the screen handed off to. onResume
 * compares that marker with stored values to decide between closing and reloading the ad, and
 * onDestroy writes paso back. The ad settings are a coupons object parsed with Gson from the
 * "thrilled" key.
 */
package com.rallador.wallapaper.bestimages.hd.wallpapers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class boise extends AppCompatActivity {

    /**
     * Holds this instance so the anonymous listeners and the review callback can finish it or
     * start activities from it.
     */
    Activity activity;
    /**
     * Counted in onResume; the resume that follows onCreate makes it 1 and is ignored, so only
     * later returns to the screen are checked.
     */
    long resumeCount;
    /**
     * Persisted under "set_or_save_count" and raised by one in each onCreate; its remainder
     * selects the mode.
     */
    long launchCount;
    /**
     * Read from "jockey", which the rating action raises by one; any nonzero value forces the
     * two-mode branch and keeps the rate-only override off.
     */
    long jockeyCount;

    /**
     * Read once in onCreate; paso, roast, sides and matched are written to or compared with the
     * "thangabalu" marker, and pratap, pies and fertilizer go to the mortality ad calls.
     */
    String pratap, matched, pies, paso, fertilizer, sides, hartford, roast;

    SharedPreferences prefs;

    /**
     * The branching below always leaves exactly one of these set, and the later listeners and
     * prompt text depend on that.
     */
    boolean rateMode, callMode, openAppList;

    /**
     * Builds a view intent from the "vendan" prefix plus the package name and looks for a
     * resolving activity in the package stored under "faqfaq". If none of the resolvers, possibly
     * zero of them, belongs to that package, it starts a plain view intent on the "seether"
     * prefix. Missing keys give empty prefixes, so the URI is then the bare package name.
     */
    public void openStorePage(Context ctx, String packageName) {

        SharedPreferences shared = getSharedPreferences("breastsindians", MODE_PRIVATE);
        String url1 = shared.getString("vendan", "");
        String appPackage = shared.getString("faqfaq", "");
        String url2 = shared.getString("seether", "");

        boolean opened = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url1 + packageName));
        PackageManager manager = ctx.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);

        for (ResolveInfo info : infos) {
            ActivityInfo activity = info.activityInfo;

            // Resolvers from other packages are skipped, and the break below means the first match
            // wins.
            if (!activity.applicationInfo.packageName.equals(appPackage))
                continue;

            ComponentName component = new ComponentName(
                    activity.applicationInfo.packageName,
                    activity.name
            );

            // These flags go only on the component-targeted intent; the fallback below is a fresh
            // intent without them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.setComponent(component);
            ctx.startActivity(intent);
            opened = true;
            break;
        }

        if (!opened) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url2 + packageName));
            ctx.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        resumeCount = 0;

        prefs = getSharedPreferences("breastsindians", MODE_PRIVATE);
        pratap = prefs.getString("pratap", "");
        matched = prefs.getString("matched", "");
        // With no stored value the count starts at 0, so the first launch becomes 1 and, in the
        // three-way branch, shows rate mode.
        launchCount = prefs.getLong("set_or_save_count", 0);
        pies = prefs.getString("pies", "");
        paso = prefs.getString("paso", "");
        roast = prefs.getString("roast", "");
        jockeyCount = prefs.getLong("jockey", 0);
        fertilizer = prefs.getString("fertilizer", "");
        sides = prefs.getString("sides", "");
        hartford = prefs.getString("hartford", "");


        launchCount += 1;

        // Saved at once so the next launch sees the new count; the marker is then set to paso,
        // which onResume reloads on unless paso equals sides, matched or roast.
        prefs.edit().putLong("set_or_save_count", launchCount).apply();
        getSharedPreferences("breastsindians", MODE_PRIVATE).edit().putString("thangabalu", paso).apply();


        setContentView(R.layout.button);

        Button secondaryButton = findViewById(R.id.pain);

        RatingBar ratingBar = findViewById(R.id.accurately);
        ratingBar.setVisibility(View.GONE);

        TextView title = findViewById(R.id.tier);
        title.setText(prefs.getString("guilty", ""));

        TextView message = findViewById(R.id.manifest);
        message.setText(prefs.getString("childs", ""));


        rateMode = false;
        callMode = false;
        openAppList = false;

        // The three-way rotation runs only while mortality.dailyShows returns 0 and no rating is
        // recorded: launches 1, 4, 7 rate, 2, 5 call, 3, 6 open the app list.
        if (mortality.dailyShows(this, hartford) == 0 && jockeyCount == 0) {
            if (launchCount % 3 == 1) {
                rateMode = true;
            }

            if (launchCount % 3 == 2) {
                callMode = true;
            }

            if (launchCount % 3 == 0) {
                openAppList = true;
            }
        } else {

            // Otherwise rate mode is never chosen here: odd launches dial and even ones open the
            // app list, e.g. launch 5 gives call and 6 gives the list.
            if (launchCount % 2 == 1) {
                callMode = true;

            } else {
                openAppList = true;

            }
        }

        // With ads off and no rating yet, any earlier choice becomes rate mode, and the secondary
        // button, which would request an ad, is hidden.
        if (!mortality.adsEnabled && jockeyCount == 0) {
            rateMode = true;
            openAppList = false;
            callMode = false;

            secondaryButton.setVisibility(View.GONE);
        }


        if (rateMode) {
            ratingBar.setVisibility(View.VISIBLE);

            // From the fourth launch on, rate mode hides the secondary button, so closing is left
            // to the close button.
            if (launchCount > 3) {
                secondaryButton.setVisibility(View.GONE);
            }
        }


        // Because only one mode flag is set, at most one of these setText calls runs.
        TextView prompt = findViewById(R.id.faith);

        if (callMode)
            prompt.setText(prefs.getString("viii", ""));

        if (openAppList)
            prompt.setText(prefs.getString("ideology", ""));

        if (rateMode)
            prompt.setText(prefs.getString("bansilal", ""));

        // grasp21, grasp22 and grasp23 from the stored JSON are paired with pratap, pies and
        // fertilizer in the preload call.
        coupons remote = new Gson().fromJson(prefs.getString("thrilled", ""), coupons.class);
        mortality.preloadAd(activity, pratap, remote.grasp21, pies, remote.grasp22, fertilizer, remote.grasp23, false);


        Button closeButton = findViewById(R.id.muhilan);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                activity.finish();
            }
        });

        secondaryButton.setText(prefs.getString("makul", ""));
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rateRequested is set by the rating action, after which this button acts only as
                // a back button.
                if (rateRequested)
                    activity.finish();

                else {
                    // Preferences and the JSON are read again at click time, so values stored
                    // after onCreate are used.
                    SharedPreferences prefs1 = getSharedPreferences("breastsindians", MODE_PRIVATE);

                    coupons remote1 = new Gson().fromJson(prefs1.getString("thrilled", ""), coupons.class);

                    // The screen closes when mortality.requestAd returns false.
                    if (!mortality.requestAd(activity, pratap, remote1.grasp21, pies, remote1.grasp22, fertilizer, remote1.grasp23))
                        activity.finish();
                }
            }
        });

        Button actionButton = findViewById(R.id.aims);
        actionButton.setText(prefs.getString("rohit", ""));
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callMode) {


                    // Writing roast before dialling makes the onResume after the user returns
                    // close the screen instead of reloading.
                    getSharedPreferences("breastsindians", MODE_PRIVATE).edit().putString("thangabalu", roast).apply();

                    String number = prefs.getString("spice", "");

                    dial(number);
                }

                if (openAppList) {

                    // No marker is written here; bungalow writes sides when it starts and ends, so
                    // returning to this screen closes it.
                    activity.startActivity(new Intent(activity, bungalow.class));
                }

                if (rateMode) {

                    // The new rating count goes only to preferences; the jockeyCount field keeps
                    // its old value until the next launch.
                    getSharedPreferences("breastsindians", MODE_PRIVATE).edit().putString("thangabalu", roast).apply();

                    getSharedPreferences("breastsindians", MODE_PRIVATE).edit().putLong("jockey", jockeyCount + 1).apply();

                    String packageName = getPackageName();
                    // The in-app review flow is used from API 21; older devices go straight to
                    // openStorePage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        requestReview(packageName);
                    } else {
                        openStorePage(activity, packageName);
                    }

                    // After the request the screen turns into a back page: the secondary button
                    // shows "BACK" while the rating bar, prompt and action button are hidden, so
                    // the action cannot be tapped twice.
                    secondaryButton.setVisibility(View.VISIBLE);
                    secondaryButton.setText("BACK");
                    secondaryButton.setBackgroundResource(R.drawable.scoring);

                    ratingBar.setVisibility(View.GONE);
                    prompt.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);

                    rateRequested = true;
                }
            }
        });
    }

    /**
     * Read by the secondary button's listener; set only after a review request.
     */
    boolean rateRequested = false;

    /**
     * On an unsuccessful review task, the failure falls back to openStorePage with the same package
     * name.
     */
    private void requestReview(String packageName) {
        // The Play Core review flow is two-step: requestReviewFlow yields a ReviewInfo
        // asynchronously, and only then can launchReviewFlow show the dialog.
        ReviewManager manager = ReviewManagerFactory.create(activity);

        Task<ReviewInfo> initTask = manager.requestReviewFlow();

        initTask.addOnCompleteListener(
                task -> {

                    if (task.isSuccessful()) {
                        ReviewInfo reviewInfo = task.getResult();
                        Task<Void> result = manager.launchReviewFlow(activity, reviewInfo);

                        // The completion listener is empty, so the review outcome does not change
                        // this screen.
                        result.addOnCompleteListener(
                                task2 -> {
                                }
                        );
                    } else {
                        Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                        openStorePage(activity, packageName);
                    }
                }
        );
    }


    /**
     * Picks the URI prefix by whether the number is all digits ("tausiq") or not ("naked") and
     * opens it with a view intent. TextUtils.isDigitsOnly returns true for an empty string, so an
     * unset "spice" number gets the "tausiq" prefix alone.
     */
    private void dial(String number) {
        SharedPreferences shared = getSharedPreferences("breastsindians", MODE_PRIVATE);

        String uri = null;
        if (TextUtils.isDigitsOnly(number)) {

            uri = shared.getString("tausiq", "") + number;
        } else {

            uri = shared.getString("naked", "") + number;
        }

        Intent dial = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        startActivity(dial);
    }

    @Override
    protected void onResume() {
        super.onResume();

        resumeCount += 1;
        // Only resumes after the first one, meaning the user came back from a hand-off, are
        // checked.
        if (resumeCount > 1) {

            boolean to_reload = false;

            // This local prefs shadows the field; both read the same store.
            SharedPreferences prefs = getSharedPreferences("breastsindians", MODE_PRIVATE);
            String currentApp = prefs.getString("thangabalu", "");

            // If the marker equals sides, matched or roast the screen closes; any other value
            // reloads through mortality.preloadAd.
            if (currentApp.equals(sides)) {
                //no reload
            } else if (currentApp.equals(matched)) {
                //no reload
            } else if (currentApp.equals(roast)) {
                //no reload
            } else {
                //reload

                to_reload = true;
            }

            if (to_reload) {

                coupons remote = new Gson().fromJson(prefs.getString("thrilled", ""), coupons.class);
                mortality.preloadAd(activity, pratap, remote.grasp21, pies, remote.grasp22, fertilizer, remote.grasp23, false);
            }
            if (!to_reload)
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Writes back the paso value set in onCreate, replacing any roast or sides left by a
        // hand-off.
        getSharedPreferences("breastsindians", MODE_PRIVATE).edit().putString("thangabalu", paso).apply();
        super.onDestroy();
    }


}
