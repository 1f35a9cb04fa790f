package com.rallador.wallapaper.bestimages.hd.wallpapers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * List screen of eight image tiles, each opening a package name read from preferences through
 * device.
 */
public class bungalow extends AppCompatActivity {

    SharedPreferences prefs;


    String viewPrefix, fallbackPrefix, appPackage, empty;
    String sides;


    public void exits(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Writes sides back on exit so boise's onResume sees a known value and closes instead of
        // reloading.
        getSharedPreferences("breastsindians", MODE_PRIVATE).edit().putString("thangabalu", sides).apply();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }


    /**
     * Same lookup as boise.upto, but the prefixes and the target package come from fields loaded
     * in onCreate, which must run first.
     */
    public void device(Context ctx, String packageName) {


        boolean instGranted = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewPrefix + packageName));
        PackageManager manager = ctx.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);

        for (ResolveInfo info : infos) {
            ActivityInfo activity = info.activityInfo;

            // Only a handler from appPackage is accepted; the first match wins.
            if (!activity.applicationInfo.packageName.equals(appPackage))
                continue;

            ComponentName component = new ComponentName(
                    activity.applicationInfo.packageName,
                    activity.name
            );

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.setComponent(component);
            ctx.startActivity(intent);
            instGranted = true;
            break;
        }

        // The fallback is started without checking that any app can handle it.
        if (!instGranted) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + packageName));
            ctx.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.athlete);

        Button ranjit = findViewById(R.id.ranjit);
        ranjit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // The fields device reads are filled here, before any tile can be tapped.
        prefs = getSharedPreferences("breastsindians", MODE_PRIVATE);
        empty = "";
        viewPrefix = prefs.getString("vendan", "");
        fallbackPrefix = prefs.getString("seether", empty);
        appPackage = prefs.getString("faqfaq", empty);

        sides = prefs.getString("sides", empty);
        // Marks this screen as current so the caller's resume check matches sides.
        getSharedPreferences("breastsindians", MODE_PRIVATE).edit().putString("thangabalu", sides).apply();


        TextView grading = findViewById(R.id.grading);
        grading.setText(prefs.getString("sachetan", empty));

        TextView agneya = findViewById(R.id.agneya);
        agneya.setText(prefs.getString("slides", empty));

        TextView note = findViewById(R.id.note);
        note.setText(prefs.getString("omanand", empty));


        ImageView preacher = findViewById(R.id.preacher);
        preacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name is read at tap time, so a preference changed after onCreate is
                // picked up.
                device(bungalow.this, prefs.getString("briefly", empty));
            }
        });

        TextView harley = findViewById(R.id.harley);
        harley.setText(prefs.getString("weir", empty));

        TextView crawl = findViewById(R.id.crawl);
        crawl.setText(prefs.getString("omanand", empty));

        ImageView network = findViewById(R.id.network);
        network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                device(bungalow.this, prefs.getString("pendants", empty));
            }
        });


        TextView vyomdev = findViewById(R.id.vyomdev);
        vyomdev.setText(prefs.getString("disclosure", empty));

        TextView shubhankar = findViewById(R.id.shubhankar);
        shubhankar.setText(prefs.getString("omanand", empty));

        ImageView lima = findViewById(R.id.lima);
        lima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                device(bungalow.this, prefs.getString("thru", empty));
            }
        });

        TextView marked = findViewById(R.id.marked);
        marked.setText(prefs.getString("shooter", empty));


        TextView hitler = findViewById(R.id.hitler);
        hitler.setText(prefs.getString("omanand", empty));

        ImageView chandelier = findViewById(R.id.chandelier);
        chandelier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                device(bungalow.this, prefs.getString("charles", empty));
            }
        });

        TextView statues = findViewById(R.id.statues);
        statues.setText(prefs.getString("basal", empty));


        TextView abortion = findViewById(R.id.abortion);
        abortion.setText(prefs.getString("omanand", empty));

        ImageView attributes = findViewById(R.id.attributes);
        attributes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                device(bungalow.this, prefs.getString("hotjobs", empty));
            }
        });

        TextView hunks = findViewById(R.id.hunks);
        hunks.setText(prefs.getString("paramount", empty));


        TextView surnames = findViewById(R.id.surnames);
        surnames.setText(prefs.getString("omanand", empty));

        ImageView wink = findViewById(R.id.wink);
        wink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                device(bungalow.this, prefs.getString("possesses", empty));
            }
        });

        TextView wraps = findViewById(R.id.wraps);
        wraps.setText(prefs.getString("transfer", empty));


        TextView juniors = findViewById(R.id.juniors);
        juniors.setText(prefs.getString("omanand", empty));

        ImageView thiruvoli = findViewById(R.id.thiruvoli);
        thiruvoli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                device(bungalow.this, prefs.getString("turquoise", empty));
            }
        });

        TextView mitra = findViewById(R.id.mitra);
        mitra.setText(prefs.getString("joint", empty));

        TextView astm = findViewById(R.id.astm);
        astm.setText(prefs.getString("omanand", empty));

        ImageView simplify = findViewById(R.id.simplify);
        simplify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                device(bungalow.this, prefs.getString("coloured", empty));
            }
        });

        RelativeLayout mainLL = findViewById(R.id.mainLL);
        mainLL.setBackgroundColor(Color.BLACK);
    }
}
