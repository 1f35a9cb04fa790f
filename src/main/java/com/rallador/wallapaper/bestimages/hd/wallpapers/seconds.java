/*
 * Shows a horizontal gallery of image resources bundled with the app, a large preview of the
 * selected image, and three buttons that set it as wallpaper, save it to the public Downloads
 * folder, or share it. onCreate resolves two parallel lists of resource ids from string arrays by
 * name; the gallery adapter draws thumbnails from one list, and every button and the preview
 * loader index the other list by the gallery's selected position. Each selection change starts a
 * WallpaperLoaderTask that decodes the full image off the main thread and swaps it into the
 * preview. Setting or saving a wallpaper updates counters and a string in shared preferences and
 * then starts the boise activity.
 */
package com.rallador.wallapaper.bestimages.hd.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class seconds extends AppCompatActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener {

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String matched;
    /**
     * JPEG quality passed to Bitmap.compress when saving and sharing. It is parsed in onCreate
     * from the "dheemant" preference, falling back to the "reduce" preference, so one of them must
     * hold an integer or Integer.parseInt throws there.
     */
    int jpegQualityInt;
    String move;
    String reduceValue;
    String appName;
    String defaultValue;
    /**
     * Value of the "mistaken" preference with every space removed, e.g. "My App" becomes "MyApp";
     * it starts every saved file name.
     */
    String pathPrefix;
    /**
     * Resource type name that loadResourceIds passes to getIdentifier for both lists.
     */
    String resourceType;
    /**
     * Number of times getView has called mortality.requestAd. While it is zero the threshold is 32
     * views, afterwards 25.
     */
    long interstitialCount;
    /**
     * getView calls since the last request or since the last onResume, which resets it to 0.
     */
    int viewCount;
    /**
     * Thumbnail resource ids in gallery order; its size is the adapter's item count.
     */
    private ArrayList<Integer> thumbnailIds;
    /**
     * Full-size resource ids, indexed by the gallery's selected position in every button handler
     * and in the preview loader.
     */
    private ArrayList<Integer> wallpaperIds;
    private Gallery gallery;
    private ImageView previewView;
    /**
     * Bitmap now shown in the preview; it is recycled when a newer decode replaces it.
     */
    private Bitmap currentBitmap;
    /**
     * Decode currently running for the preview, or null once one has been shown or onDestroy has
     * cancelled it.
     */
    private WallpaperLoaderTask loaderTask;
    /**
     * While true, selection changes cancel any running decode but start no new one.
     */
    boolean suppressLoad;
    String placement2;
    String placement3;
    /**
     * Number of onResume calls; the first one, right after onCreate, is skipped when deciding
     * whether to call mortality.preloadAd.
     */
    long resumeCount;
    String placement1;
    String paso;



    /**
     * Gallery adapter whose items and ids are simply their positions; the images come from
     * thumbnailIds on the enclosing activity.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        seconds activity;

        ImageAdapter(seconds wa) {
            activity = wa;
            inflater = wa.getLayoutInflater();
        }

        @Override
        public int getCount() {

            return activity.thumbnailIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // activity is the same instance as the enclosing activity, so this increments the
            // shared counter. Trace: from 0, the 33rd call makes it 33 (> 32), resets it to 0 and
            // raises interstitialCount to 1; after that each 26th call crosses the threshold of
            // 25.
            viewCount++;
            if ((interstitialCount ==  0L && activity.viewCount > 32) || (interstitialCount != 0L && activity.viewCount > 25)) {
                SharedPreferences preferences = getSharedPreferences("breastsindians", MODE_PRIVATE);
                String statsJson = preferences.getString("thrilled", "");
                Gson gson = new Gson();
                // Relies on the "thrilled" key holding a JSON object of type coupons; its fields
                // grasp11 to grasp13 pair with placement1 to placement3 in the call below.
                coupons stats = gson.fromJson(statsJson,coupons.class);
                activity.viewCount = 0;
                interstitialCount++;
                mortality.requestAd(hostActivity,placement1,stats.grasp11,placement2,stats.grasp12,placement3,stats.grasp13);
            }

            int resId = activity.thumbnailIds.get(position);
            ImageView image;
            // Recycles the row the Gallery hands back, so the root of the scattering layout must
            // itself be an ImageView for both casts to hold.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.scattering, parent, false);

            } else {
                image = (ImageView) convertView;
            }

            image.setImageResource(resId);
            Drawable thumbDrawable = image.getDrawable();
            // Dithering softens banding on the thumbnail; a missing drawable is only logged and
            // the empty view is still returned.
            if (thumbDrawable != null) {
                thumbDrawable.setDither(true);
            } else {
                Log.e("alec",String.format("geisha",resId,position));
            }

            return image;
        }
    }
    Activity activeActivity;
    AppCompatActivity hostActivity;


    @Override
    public void onClick(View v) {
        // Dispatches the three buttons registered in onCreate: disc sets the wallpaper, cellar
        // saves the image, dehabhuj shares it.
        switch (v.getId()){

            case  R.id.disc :
                // Separate home and lock screen targets rely on WallpaperManager.setBitmap with
                // flags, available from API 24, so older devices only get the home wallpaper from
                // the raw resource stream.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                    showWallpaperDialog();

                } else {

                    int pos = gallery.getSelectedItemPosition();
                    try {
                        setWallpaper(getResources().openRawResource(wallpaperIds.get(pos)));
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        Log.e("along", e.getMessage());
                        break;
                    }
                    // Copies the "estimates" string into "childs" and increments "originated" and
                    // "calculator" by one each, e.g. 4 becomes 5; apply writes asynchronously.
                    editor = preferences.edit();
                    editor.putString("childs",preferences.getString("estimates",defaultValue));
                    editor.putLong("originated", preferences.getLong("originated", 0L) + 1L);
                    editor.putLong("calculator", preferences.getLong("calculator", 0L) + 1L);
                    editor.apply();
                    preferences = getSharedPreferences("breastsindians", MODE_PRIVATE);

                    Intent in = new Intent(seconds.this, boise.class);
                    startActivity(in);
                }
                break;

            case R.id.cellar:
                // The file name is pathPrefix, then the "isis" value, then the image's name from
                // the faction array, then the "ganesh" value; e.g. "MyApp" + "_" + "sunset" +
                // ".jpg" gives "MyApp_sunset.jpg". It names the right image only while every
                // faction entry resolved, since loadResourceIds skips names it cannot find and
                // shifts later positions.
                int pos = gallery.getSelectedItemPosition();
                final int resId = wallpaperIds.get(pos);
                String nameEnd = preferences.getString("ganesh",defaultValue);
                String nameMiddle = preferences.getString("isis",defaultValue);

                // Decoded before the permission request so the listener only has to write it out.
                Bitmap bitmap = BitmapFactory.decodeStream(hostActivity.getResources().openRawResource(resId));

                String[] names = getResources().getStringArray(R.array.faction);
                final String fileName = pathPrefix + nameMiddle + names[pos] + nameEnd;
                // Asks for both storage permissions; the listener runs once the outcome is known,
                // and if any is denied nothing is saved and no screen opens.
                Dexter.withContext(hostActivity)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                if(multiplePermissionsReport.areAllPermissionsGranted()){
                                    // An empty path makes saveToDownloads write into the Downloads
                                    // root. A file that could not be written opens no next screen.
                                    if (!saveToDownloads(bitmap,fileName,""))
                                        return;
                                    SharedPreferences shared = hostActivity.getSharedPreferences("breastsindians", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = shared.edit();
                                    // Appends the saved file name to the "nerve" string and stores
                                    // the result under "childs" before boise starts.
                                    String message = preferences.getString("nerve",defaultValue);
                                    message = message + fileName;
                                    editor.putString("childs",message);
                                    editor.apply();
                                    Intent page = new Intent(hostActivity, boise.class);
                                    hostActivity.startActivity(page);

                                }
                            }
                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequestList, PermissionToken permissionToken) {
                                // Continues straight to the system permission dialog without
                                // showing a rationale of its own.
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.dehabhuj:
                // Sharing decodes the selected full-size image the same way and writes it out only
                // after both storage permissions are granted.
                int pos3 = gallery.getSelectedItemPosition();
                final int resId3 = wallpaperIds.get(pos3);

                Bitmap shareBitmap = BitmapFactory.decodeStream(hostActivity.getResources().openRawResource(resId3));
                Dexter.withContext(hostActivity)
                        .withPermissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                if(multiplePermissionsReport.areAllPermissionsGranted()){
                                    shareImage(shareBitmap);
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequestList, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
        }


    }

    /**
     * Inserts a new row into the MediaStore image collection, writes the bitmap into it as a JPEG
     * and offers the resulting content Uri to a share chooser, so each share adds one more image
     * to shared storage. A failed write is only printed, and the chooser still opens with that
     * Uri.
     */
    private void shareImage(Bitmap bitmap) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/jpeg");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.TITLE, "title");
        //create a URI  that is used to share image on social media
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            OutputStream outstream;
            // create an output stream using getContentResolver() and uri
            outstream = getContentResolver().openOutputStream(uri);
            // compress the image
            bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQualityInt, outstream);
            // close the stream
            outstream.close();
        } catch (Exception e) {

            System.err.println(e.toString());
        }
        i.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(i, "Share Image"));
    }
    /**
     * Writes the bitmap as a JPEG under the public Downloads directory, in an optional subfolder.
     * Any existing file with the same name is replaced. Failures are printed and return false.
     */
    private boolean saveToDownloads(Bitmap bitmap, String fileName, String path){
        //Public downloads directory

        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        //Check path for empty or null
        String filesSavingPath="";
        // A whitespace-only path counts as empty, so "  " writes into Downloads itself while
        // "walls" writes into Downloads/walls.
        if (path == null || path.equals("") || path.trim().equals("")){
            filesSavingPath = downloadPath;
        }else{
            filesSavingPath = downloadPath + "/" + path;
        }

        //Create file object with provided path
        File dir = new File(filesSavingPath);

        //create directory if file not exist
        try {
            if(!dir.exists()){
                // mkdirs also creates any missing parent folders.
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        //save file to specific path
        try {
            File file = new File(dir, fileName);
            // Deleting first means a repeat save with the same name replaces the earlier file.
            if(file.exists()){
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG,jpegQualityInt,fos);
            fos.flush();
            fos.close();
            // True only once compress, flush and close have all returned without an exception.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }




    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // Aborts a decode still in flight so that, while the user moves through the gallery, only
        // the newest selection can update the preview.
        if(loaderTask != null && loaderTask.getStatus() != AsyncTask.Status.FINISHED){
            loaderTask.cancelDecode();
        }

        if (!suppressLoad) 
        {
            loaderTask = (WallpaperLoaderTask) new WallpaperLoaderTask(this).execute(position);
        }
    }


    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * The first resume follows onCreate and is skipped; from the second one on, e.g. on returning
     * from boise, mortality.preloadAd is called with the parsed stats. The view counter restarts
     * on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        viewCount = 0;
        if (resumeCount > 1 ) {
            SharedPreferences preferences = getSharedPreferences("breastsindians", MODE_PRIVATE);
            String statsJson = preferences.getString("thrilled", "");
            Gson gson = new Gson();
            coupons stats = gson.fromJson(statsJson,coupons.class);
            mortality.preloadAd(hostActivity,placement1,stats.grasp11,placement2,stats.grasp12,placement3,stats.grasp13,false);
        }
    }


    /**
     * Order matters here: preferences are read before jpegQualityInt and the placements are set,
     * setContentView comes before any findViewById, and loadResourceIds fills both id lists before
     * the adapter is attached and counts them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialCount = 0L;
        hostActivity = this;
        resumeCount = 0L;
         mortality.readConfig(this);
        mortality.initAds(this);
        mortality.start(this,false);
        preferences = getSharedPreferences("breastsindians", MODE_PRIVATE);
        editor = preferences.edit();
        defaultValue = "";
        reduceValue = preferences.getString("reduce","");
        resourceType = preferences.getString("behalf",defaultValue);
        jpegQualityInt = Integer.parseInt(preferences.getString("dheemant",reduceValue));
        viewCount = 0;
        placement1 = preferences.getString("antarctica",defaultValue);
        placement2 = preferences.getString("pile",defaultValue);
        placement3 = preferences.getString("earning",defaultValue);
        appName = preferences.getString("mistaken",defaultValue);
        pathPrefix = appName.replace(" ","");
        move = preferences.getString("move",defaultValue);
        matched = preferences.getString("matched",defaultValue);
        paso = preferences.getString("paso",defaultValue);
        editor = preferences.edit();
        // Stores a copy of "move" under "thangabalu" and increments the "frankie" counter once per
        // onCreate.
        editor.putString("thangabalu",move);
        long frankie = preferences.getLong("frankie", 0L);
        frankie ++;
        editor.putLong("frankie", frankie);
        editor.apply();
        preferences = getSharedPreferences("breastsindians", MODE_PRIVATE);

        final Resources resources = getResources();
        // The capacity of 24 is only a starting size; the lists grow to however many names
        // resolve.
        thumbnailIds = new ArrayList<Integer>(24);

        setContentView(R.layout.dear);
        final String packageName = getApplication().getPackageName();
        wallpaperIds = new ArrayList<Integer>(24);
        AdView adview = findViewById(R.id.adView);
        AdRequest adReq = new AdRequest.Builder().build();
        adview.loadAd(adReq);
        // Argument order puts the faction array's resources in wallpaperIds and the east array's
        // in thumbnailIds.
        loadResourceIds(resources, packageName, R.array.faction, R.array.east);

        gallery = findViewById(R.id.francisco);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With this off, onItemSelected fires once a fling settles rather than for every item
        // passed, limiting how many decodes are started and cancelled.
        gallery.setCallbackDuringFling(false);



        findViewById(R.id.cellar).setOnClickListener(this);
        findViewById(R.id.disc).setOnClickListener(this);
        findViewById(R.id.dehabhuj).setOnClickListener(this);

        previewView = findViewById(R.id.herb);


    }
    /**
     * Decodes the selected full-size image and sets it on the screens that type names; a type
     * other than the three cases decodes but changes nothing. Each case updates the same counters
     * as the pre-API-24 path and then opens boise, while an IOException shows only a toast and
     * skips both.
     */
    private void applyWallpaper(final String type){
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        int pos = gallery.getSelectedItemPosition();
        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(wallpaperIds.get(pos)));
        long count;
        try {
            switch (type){

                case "home":
                    // A null crop sets the whole bitmap, and false for allowBackup leaves it out
                    // of wallpaper backup.
                    wallpaperManager.setBitmap(bitmap,null,false,WallpaperManager.FLAG_SYSTEM);
                    editor = preferences.edit();
                    count = preferences.getLong("originated", 0L);
                    count ++;
                    editor.putLong("originated", count);
                    editor.putString("childs",preferences.getString("estimates",defaultValue));
                    count = preferences.getLong("calculator", 0L);
                    count ++;
                    editor.putLong("calculator", count);
                    editor.apply();
                    preferences = getSharedPreferences("breastsindians", MODE_PRIVATE);

                    Intent intent = new Intent(hostActivity, boise.class);
                    startActivity(intent);
                    break;
                case "home_and_lock":
                    // Two separate calls, so if the lock screen call throws, the home screen has
                    // already changed.
                    wallpaperManager.setBitmap(bitmap,null,false,WallpaperManager.FLAG_SYSTEM);
                    wallpaperManager.setBitmap(bitmap,null,false,WallpaperManager.FLAG_LOCK);
                    editor = preferences.edit();
                    count = preferences.getLong("originated", 0L);
                    count ++;
                    editor.putLong("originated", count);
                    count = preferences.getLong("calculator", 0L);
                    count ++;
                    editor.putLong("calculator", count);
                    editor.putString("childs",preferences.getString("estimates",defaultValue));
                    editor.apply();
                    preferences = getSharedPreferences("breastsindians", MODE_PRIVATE);

                    Intent inter = new Intent(hostActivity, boise.class);
                    startActivity(inter);

                    break;
                case "lock":
                    wallpaperManager.setBitmap(bitmap,null,false,WallpaperManager.FLAG_LOCK);
                    editor = preferences.edit();
                    count = preferences.getLong("originated", 0L);
                    count ++;
                    editor.putLong("originated", count);
                    count = preferences.getLong("calculator", 0L);
                    count ++;
                    editor.putLong("calculator", count);
                    editor.putString("childs",preferences.getString("estimates",defaultValue));
                    editor.apply();
                    preferences = getSharedPreferences("breastsindians", MODE_PRIVATE);

                    Intent n = new Intent(hostActivity, boise.class);
                    startActivity(n);
                    break;
            }

        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    protected void onDestroy () {
        super.onDestroy();

        // cancel(true) interrupts a running decode, and a cancelled AsyncTask never reaches
        // onPostExecute, so the preview is not touched after destruction.
        if(loaderTask != null && loaderTask.getStatus() != AsyncTask.Status.FINISHED){
            loaderTask.cancel(true);
            loaderTask = null;
        }
    }

    /**
     * Keeps the BitmapFactory.Options used for its decode so cancelDecode can stop that particular
     * decode through them.
     */
    class WallpaperLoaderTask extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options option;
        seconds ma;

        WallpaperLoaderTask(seconds a) {
            ma = a;
            option =  new BitmapFactory.Options();
            // Decodes at full 32-bit ARGB_8888 color, without dithering.
            option.inDither = false;
            option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode asks the decoder to stop partway, and cancel(true) marks the task so
         * the checks in doInBackground and onPostExecute see it.
         */
        void cancelDecode() {
            option.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // Skips decoding entirely when the task was cancelled before it started running.
            if (isCancelled()){
                return null;
            }
            try {
                return BitmapFactory.decodeResource(ma.getResources(),ma.wallpaperIds.get(params[0]),
                        option);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null){
                return;
            }
            // Either cancel signal discards the result; otherwise the old bitmap is recycled, the
            // new one is shown with filtering and dithering, and clearing loaderTask stops the
            // next selection from cancelling a finished task.
            if (!isCancelled() && !option.mCancel) {

                if (ma.currentBitmap != null)
                    ma.currentBitmap.recycle();
                ma.previewView.setImageBitmap(b);
                ma.currentBitmap = b;
                Drawable drawable = ma.previewView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                ma.previewView.postInvalidate();
                ma.loaderTask = null;
            } else {
                // A bitmap that arrives after cancellation is recycled at once rather than left to
                // the garbage collector.
                b.recycle();
            }
        }
    }

    /**
     * Resolves each array entry to a resource id of type resourceType in this package.
     * getIdentifier returns 0 for a name it cannot find, and such names are skipped, so a list can
     * end up shorter than its array.
     */
    private void loadResourceIds(
            Resources resources, String packageName,
            int nameResourceId, int thumbnailResourceId) {
        String[] names = resources.getStringArray(thumbnailResourceId);
        for (String name : names) {
            int resId = resources.getIdentifier(name,resourceType, packageName);
            if (resId != 0){
                thumbnailIds.add(resId);
            }
        }
        names = resources.getStringArray(nameResourceId);
        for (String name : names) {
            int resId = resources.getIdentifier(name,resourceType, packageName);
            if (resId != 0){
                wallpaperIds.add(resId);
            }
        }
    }

    /**
     * Shows a titleless dialog with a transparent background and wrap-content size, offering home,
     * lock, or home and lock targets; each choice calls applyWallpaper and dismisses, while the
     * close icon, back or a touch outside only dismisses. The buttons are looked up after
     * setContentView, so all four ids must exist in the superb layout.
     */
    private void showWallpaperDialog() {

        Dialog dialog = new Dialog(hostActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.superb);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        ImageView mCloseButton = dialog.findViewById(R.id.close);
        Button mHomeButton = dialog.findViewById(R.id.home_screen);
        Button mLockButton = dialog.findViewById(R.id.lock_screen);
        Button mHomeLockButton = dialog.findViewById(R.id.home_and_lock_screen);


        mHomeButton.setOnClickListener(view -> {
                applyWallpaper("home");
                dialog.dismiss();
        });


        mCloseButton.setOnClickListener(view ->{
        dialog.dismiss();
        });


        mHomeLockButton.setOnClickListener(view -> {
            applyWallpaper("home_and_lock");
            dialog.dismiss();
        });


        mLockButton.setOnClickListener(view -> {
            applyWallpaper("lock");
            dialog.dismiss();
        });

    }
}
