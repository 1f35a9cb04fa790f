/*
 * Shows eight tiles whose names and shared label come from the "breastsindians" preferences;
 * tapping a tile's image opens the package name stored for it. onCreate loads the URL prefixes and
 * target package into the fields openStorePage reads, then writes sides to the "thangabalu"
 * marker. onDestroy writes sides again, so the boise screen that started this one finds sides when
 * it resumes and closes. The close button and exits both just finish.
 */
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
 * openStorePage.
 */
public class bungalow extends AppCompatActivity {

    /**
     * Kept as a field because the tile listeners read their package names from it at tap time.
     */
    SharedPreferences prefs;


    /**
     * Loaded once in onCreate; empty serves only as the getString default.
     */
    String viewPrefix, fallbackPrefix, appPackage, empty;
    /**
     * The marker value written both when the screen starts and when it is destroyed.
     */
    String sides;


    /**
     * Takes a View so it can act as a click handler; it only finishes the screen.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Writes sides again on the way out, so the marker holds sides after this screen closes
        // whatever was stored meanwhile.
        getSharedPreferences("breastsindians", MODE_PRIVATE).edit().putString("thangabalu", sides).apply();
        super.onDestroy();
    }

    /**
     * Both lifecycle overrides only call the superclass.
     */
    protected void onResume() {
        super.onResume();
    }

    protected void onPause() {
        super.onPause();
    }


    /**
     * Same lookup as boise.openStorePage, but the prefixes and the target package come from fields
     * loaded in onCreate, which must run first.
     */
    public void openStorePage(Context ctx, String packageName) {


        boolean opened = false;
        // Before onCreate these fields are null, and string concatenation would put "null" in
        // front of the package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewPrefix + packageName));
        PackageManager manager = ctx.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);

        for (ResolveInfo info : infos) {
            ActivityInfo activity = info.activityInfo;

            // Only a resolver from the appPackage app is used; the break below makes the first
            // match win.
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
            opened = true;
            break;
        }

        // With no match the fallback prefix is used without a component, leaving the choice of
        // handler to the system.
        if (!opened) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + packageName));
            ctx.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.athlete);

        // Finishing here runs onDestroy, which rewrites the marker.
        Button closeButton = findViewById(R.id.ranjit);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // The fields openStorePage reads are filled here, before any tile can be tapped.
        prefs = getSharedPreferences("breastsindians", MODE_PRIVATE);
        empty = "";
        viewPrefix = prefs.getString("vendan", "");
        fallbackPrefix = prefs.getString("seether", empty);
        appPackage = prefs.getString("faqfaq", empty);

        sides = prefs.getString("sides", empty);
        // Setting the marker now means the boise screen, on its next resume, finds sides and
        // closes instead of reloading its ad.
        getSharedPreferences("breastsindians", MODE_PRIVATE).edit().putString("thangabalu", sides).apply();


        TextView title = findViewById(R.id.grading);
        title.setText(prefs.getString("sachetan", empty));

        // Each tile follows one pattern: a name from its own key, the shared "omanand" label, and
        // an image whose tap opens the package under a third key; tile one uses "slides" and
        // "briefly".
        TextView tile1Name = findViewById(R.id.agneya);
        tile1Name.setText(prefs.getString("slides", empty));

        TextView tile1Label = findViewById(R.id.note);
        tile1Label.setText(prefs.getString("omanand", empty));


        ImageView tile1Icon = findViewById(R.id.preacher);
        tile1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name is read at tap time, not at create time, so a value stored
                // while the screen is open takes effect.
                openStorePage(bungalow.this, prefs.getString("briefly", empty));
            }
        });

        // Second tile, same pattern with name key "weir" and package key "pendants".
        TextView tile2Name = findViewById(R.id.harley);
        tile2Name.setText(prefs.getString("weir", empty));

        TextView tile2Label = findViewById(R.id.crawl);
        tile2Label.setText(prefs.getString("omanand", empty));

        ImageView tile2Icon = findViewById(R.id.network);
        tile2Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage(bungalow.this, prefs.getString("pendants", empty));
            }
        });


        // Third tile: name from "disclosure", package from "thru".
        TextView tile3Name = findViewById(R.id.vyomdev);
        tile3Name.setText(prefs.getString("disclosure", empty));

        TextView tile3Label = findViewById(R.id.shubhankar);
        tile3Label.setText(prefs.getString("omanand", empty));

        ImageView tile3Icon = findViewById(R.id.lima);
        tile3Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage(bungalow.this, prefs.getString("thru", empty));
            }
        });

        // Fourth tile: name from "shooter", package from "charles".
        TextView tile4Name = findViewById(R.id.marked);
        tile4Name.setText(prefs.getString("shooter", empty));


        TextView tile4Label = findViewById(R.id.hitler);
        tile4Label.setText(prefs.getString("omanand", empty));

        ImageView tile4Icon = findViewById(R.id.chandelier);
        tile4Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage(bungalow.this, prefs.getString("charles", empty));
            }
        });

        // Fifth tile: name from "basal", package from "hotjobs".
        TextView tile5Name = findViewById(R.id.statues);
        tile5Name.setText(prefs.getString("basal", empty));


        TextView tile5Label = findViewById(R.id.abortion);
        tile5Label.setText(prefs.getString("omanand", empty));

        ImageView tile5Icon = findViewById(R.id.attributes);
        tile5Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage(bungalow.this, prefs.getString("hotjobs", empty));
            }
        });

        // Sixth tile: name from "paramount", package from "possesses".
        TextView tile6Name = findViewById(R.id.hunks);
        tile6Name.setText(prefs.getString("paramount", empty));


        TextView tile6Label = findViewById(R.id.surnames);
        tile6Label.setText(prefs.getString("omanand", empty));

        ImageView tile6Icon = findViewById(R.id.wink);
        tile6Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage(bungalow.this, prefs.getString("possesses", empty));
            }
        });

        // Seventh tile: name from "transfer", package from "turquoise".
        TextView tile7Name = findViewById(R.id.wraps);
        tile7Name.setText(prefs.getString("transfer", empty));


        TextView tile7Label = findViewById(R.id.juniors);
        tile7Label.setText(prefs.getString("omanand", empty));

        ImageView tile7Icon = findViewById(R.id.thiruvoli);
        tile7Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage(bungalow.this, prefs.getString("turquoise", empty));
            }
        });

        // Eighth tile: name from "joint", package from "coloured".
        TextView tile8Name = findViewById(R.id.mitra);
        tile8Name.setText(prefs.getString("joint", empty));

        TextView tile8Label = findViewById(R.id.astm);
        tile8Label.setText(prefs.getString("omanand", empty));

        ImageView tile8Icon = findViewById(R.id.simplify);
        tile8Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStorePage(bungalow.this, prefs.getString("coloured", empty));
            }
        });

        RelativeLayout mainLayout = findViewById(R.id.mainLL);
        // Set in code after the tiles are wired; setBackgroundColor replaces whatever background
        // the layout gave mainLL.
        mainLayout.setBackgroundColor(Color.BLACK);
    }
}
