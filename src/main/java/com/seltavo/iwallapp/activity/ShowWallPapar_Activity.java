/*
 * Shows wallpapers from one of two static lists in a swipeable pager and lets the user favorite,
 * share, save or set the current one. Share.isFrom picks the list: 0 means Latest.modelList, any
 * other value Popular.modelList. Share.pos picks the first page. Favorites are rows in the SQLite
 * table "wallpaper", and savedIds mirrors their first column so the heart icon can be chosen
 * without a query per check. Share and save run as AsyncTasks: getPhotos downloads the current
 * image into the shared bitmap field on a worker thread, and onPostExecute uses it on the main
 * thread. Saving waits for an interstitial ad to close when one is loaded, and onDestroy releases
 * both ads.
 */
package com.seltavo.iwallapp.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.seltavo.iwallapp.R;
import com.seltavo.iwallapp.adapter.WallPeparsAdapter;
import com.seltavo.iwallapp.fragment.Latest;
import com.seltavo.iwallapp.fragment.Popular;
import com.seltavo.iwallapp.manager.PrefManager;
import com.seltavo.iwallapp.share.DataBaseHelper;
import com.seltavo.iwallapp.share.Share;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Every handler repeats the same Share.isFrom test, so the static list it reads must not change
 * while this screen is open. The chosen list must not be empty, because the current item is
 * fetched with get(getCurrentItem()).
 */
public class ShowWallPapar_Activity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used as the toast context when sharing fails.
     */
    Activity activity;
    /**
     * Opened writable in onCreate and used both on the main thread (initViews, page and click
     * listeners) and on AsyncTask worker threads (callData, deletData).
     */
    SQLiteDatabase database;
    ViewPager viewPager;
    WallPeparsAdapter adapter;
    ImageView back;
    ImageView favorite;
    LinearLayout setas;
    LinearLayout save;
    LinearLayout share;
    RelativeLayout relativeLayout;

    ProgressDialog progressDialog;
    /**
     * Output of getPhotos. It is written on a worker thread and read afterwards by
     * ImageShare.onPostExecute or copied by ImageSave, so overlapping share and save tasks write
     * the same field.
     */
    Bitmap bitmap;
    private InterstitialAd interstitialAd;
    private InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig;

    String TAG = "TAG";
    /**
     * Set on the main thread by the "set as" click just before setWallpaper starts its thread,
     * which reads it from there.
     */
    String wallpaperUrl;
    /**
     * Column names used in the INSERT and DELETE statements. The SELECT loops instead read column
     * 0 by position, so the id column must stay first in the table.
     */
    String id = "id";
    String imgg = "img";

    /**
     * Holds column 0 of every row read from the wallpaper table; the heart icon and the favorite
     * toggle both decide by checking whether the String form of the current item's getId() is in
     * this list. Synchronized, since the favorite tasks refill it off the main thread.
     */
    List<String> savedIds = Collections.synchronizedList(new ArrayList<String>());

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_wall_papar_);

        activity = ShowWallPapar_Activity.this;
        // The database must be open before initViews, which queries it right away.
        database = new DataBaseHelper(getApplicationContext()).getWritableDatabase();

        // Banners load only when the resource string is exactly "true". Any other text, including
        // "True", skips them and leaves adView null.
        if (getResources().getString(R.string.BANNER_ADS_ENABLED).equals("true")) {
            addBanner();
        }

        // findViews must run first: initViews dereferences every view it looks up.
        findViews();
        initViews();

        // Created after initViews, which is fine because the save listener reads interstitialAd
        // only when clicked, never during setup.
        interstitialAd = new InterstitialAd(this, getString(R.string.facebookIntertitialad));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reload the ad with its listener and save the image once the ad is closed
                interstitialAd.loadAd(interstitialLoadAdConfig);

                // When an ad is loaded, the save button shows it instead of saving, so this is
                // where the save actually starts in that case.
                new ImageSave().execute();


            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Fb failed :: " + adError.toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        // The listener is attached only through this config, so the callbacks above fire only for
        // ads loaded with it: every load passes it.
        interstitialLoadAdConfig =
                interstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build();


        // The first load. onInterstitialDismissed reloads after each showing so the next save can
        // show an ad again.
        interstitialAd.loadAd(interstitialLoadAdConfig);

    }


    private void findViews() {

        viewPager = findViewById(R.id.viewPager);
        favorite = findViewById(R.id.favorite);
        setas = findViewById(R.id.setAs);
        save = findViewById(R.id.save);
        share = findViewById(R.id.share);
        relativeLayout = findViewById(R.id.rl);
        back = findViewById(R.id.back);

    }

    private void initViews() {
        // Both branches run the same steps on different lists: open the pager at Share.pos, read
        // the current id and colour the heart from the table.
        if (Share.isFrom == 0) {

            adapter = new WallPeparsAdapter(this, Latest.modelList);
            viewPager.setAdapter(adapter);

            Log.e(TAG, "initViews:position-->" + Share.pos);
            // ViewPager clamps the index to the adapter's range, so a Share.pos past the end opens
            // the last page. getCurrentItem below then returns the clamped value.
            viewPager.setCurrentItem(Share.pos);

            // Converted to String because the saved ids are read back with getString, and contains
            // compares strings. For example, id 42 becomes "42".
            String wallpaperId = String.valueOf(Latest.modelList.get(viewPager.getCurrentItem()).getId());
            Log.e(TAG, "wallpepar id : " + wallpaperId);


            // Reads every favorite row. With zero rows the heart is left as the layout draws it.
            Cursor c = database.rawQuery("select * from wallpaper", null);
            int count = c.getCount();

            Log.e(TAG, "onPageScrollStateChanged: count" + count);

            if (count == 0) {

                Log.e(TAG, "count == 0: ");

            } else {
                if (c != null) {

                    while (c.moveToNext()) {
                        Log.e("Data", c.getColumnName(0) + " : " + c.getString(0) + ", " + c.getColumnName(1) + " : " + c.getString(1) + ", ");

                        // Column 0 holds the id, which is the first column named in callData's
                        // INSERT.
                        savedIds.add(c.getString(0));
                    }
                }

                // With savedIds ["7","42"] and current id "42", the filled heart is shown. With
                // "13" the white heart is shown.
                if (savedIds.contains(wallpaperId)) {

                    Log.e(TAG, "contains: if");
                    favorite.setBackgroundResource(R.drawable.heart_feel);

                } else {

                    Log.e(TAG, "not contains: else");
                    favorite.setBackgroundResource(R.drawable.white_heart);
                }
            }
            c.close();

        } else {

            adapter = new WallPeparsAdapter(this, Popular.modelList);
            viewPager.setAdapter(adapter);

            Log.e(TAG, "initViews:position-->" + Share.pos);
            viewPager.setCurrentItem(Share.pos);

            String wallpaperId = String.valueOf(Popular.modelList.get(viewPager.getCurrentItem()).getId());
            Log.e(TAG, "wallpepar id : " + wallpaperId);


            Cursor c = database.rawQuery("select * from wallpaper", null);
            int count = c.getCount();

            Log.e(TAG, "onPageScrollStateChanged: count" + count);

            if (count == 0) {

                Log.e(TAG, "count == 0: ");

            } else {
                if (c != null) {

                    while (c.moveToNext()) {
                        Log.e("Data", c.getColumnName(0) + " : " + c.getString(0) + ", " + c.getColumnName(1) + " : " + c.getString(1) + ", ");

                        savedIds.add(c.getString(0));
                    }
                }

                if (savedIds.contains(wallpaperId)) {

                    Log.e(TAG, "contains: if");
                    favorite.setBackgroundResource(R.drawable.heart_feel);

                } else {

                    Log.e(TAG, "not contains: else");
                    favorite.setBackgroundResource(R.drawable.white_heart);
                }
            }
            c.close();

        }


        if (Share.isFrom == 0) {

            // onPageScrolled fires many times per swipe and also after the pager lays out, so the
            // heart is refreshed often. Each call appends every row to savedIds again without
            // clearing it, so ids repeat; contains gives the same answer with repeats.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    Log.e(TAG, "onPageScrolled: ");
                    // Uses getCurrentItem rather than the position argument, so the heart follows
                    // the page the pager has selected, not the one partly in view mid-drag.
                    String wallpaperId = String.valueOf(Latest.modelList.get(viewPager.getCurrentItem()).getId());
                    Log.e(TAG, "wallpepar id : " + wallpaperId);

                    Cursor c = database.rawQuery("select * from wallpaper", null);
                    int count = c.getCount();

                    Log.e(TAG, "onPageScrollStateChanged: count" + count);

                    if (count == 0) {

                        Log.e(TAG, "count == 0: ");

                    } else {
                        if (c != null) {

                            while (c.moveToNext()) {
                                Log.e("Data", c.getColumnName(0) + " : " + c.getString(0) + ", " + c.getColumnName(1) + " : " + c.getString(1) + ", ");

                                savedIds.add(c.getString(0));
                                Log.e(TAG, "onPageScrollStateChanged: arraylist1 " + savedIds);
                            }
                        }

                        if (savedIds.contains(wallpaperId)) {

                            Log.e(TAG, "contains: if");
                            // During paging a favorite is marked with favorite_yellow, while
                            // initViews and insertData use heart_feel.
                            favorite.setBackgroundResource(R.drawable.favorite_yellow);

                        } else {

                            Log.e(TAG, "not contains: else");
                            favorite.setBackgroundResource(R.drawable.white_heart);
                        }
                    }
                    c.close();

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e(TAG, "onPageSelected: ");
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Log.e(TAG, "onPageScrollStateChanged: ");

                }
            });
        } else {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    Log.e(TAG, "onPageScrolled: ");
                    // Same as the Latest listener above, reading Popular.modelList instead.
                    String wallpaperId = String.valueOf(Popular.modelList.get(viewPager.getCurrentItem()).getId());
                    Log.e(TAG, "wallpepar id : " + wallpaperId);


                    Cursor c = database.rawQuery("select * from wallpaper", null);
                    int count = c.getCount();

                    Log.e(TAG, "onPageScrollStateChanged: count" + count);

                    if (count == 0) {

                        Log.e(TAG, "count == 0: ");

                    } else {
                        if (c != null) {

                            while (c.moveToNext()) {
                                Log.e("Data", c.getColumnName(0) + " : " + c.getString(0) + ", " + c.getColumnName(1) + " : " + c.getString(1) + ", ");

                                savedIds.add(c.getString(0));
                                Log.e(TAG, "onPageScrollStateChanged: arraylist1 " + savedIds);
                            }
                        }

                        if (savedIds.contains(wallpaperId)) {

                            Log.e(TAG, "contains: if");
                            favorite.setBackgroundResource(R.drawable.favorite_yellow);

                        } else {

                            Log.e(TAG, "not contains: else");
                            favorite.setBackgroundResource(R.drawable.white_heart);
                        }
                    }
                    c.close();

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e(TAG, "onPageSelected: ");
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Log.e(TAG, "onPageScrollStateChanged: ");
                }
            });

        }


        // Decides between adding and removing a favorite for the current page. An empty table
        // always inserts. Otherwise membership in savedIds decides: with savedIds ["42"] and
        // current id "42" the row is deleted, and with "13" it is inserted. Both run on a worker
        // thread and then set the heart icon.
        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Share.isFrom == 0) {

                    String wallpaperId = String.valueOf(Latest.modelList.get(viewPager.getCurrentItem()).getId());

                    // A count(*) query returns exactly one row, so moveToFirst and getInt(0)
                    // always find a value.
                    Cursor cursor = database.rawQuery("SELECT count(*) FROM wallpaper", null);
                    cursor.moveToFirst();
                    int count = cursor.getInt(0);
                    cursor.close();

                    Log.e(TAG, "onClick: count-->" + count);

                    if (count == 0) {
                        new insertData().execute();

                    } else {
                        Log.e(TAG, "onClick: not empty");

                        if (savedIds.contains(wallpaperId)) {

                            new deletetData().execute();
                        } else {
                            new insertData().execute();
                        }
                    }

                } else {
                    String wallpaperId = String.valueOf(Popular.modelList.get(viewPager.getCurrentItem()).getId());

                    Cursor cursor = database.rawQuery("SELECT count(*) FROM wallpaper", null);
                    cursor.moveToFirst();
                    int count = cursor.getInt(0);
                    cursor.close();

                    Log.e(TAG, "onClick: count-->" + count);

                    if (count == 0) {
                        new insertData().execute();

                    } else {
                        Log.e(TAG, "onClick: not empty");

                        if (savedIds.contains(wallpaperId)) {

                            new deletetData().execute();
                        } else {
                            new insertData().execute();
                        }
                    }
                }
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ImageShare().execute();

            }
        });


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, the save is deferred to onInterstitialDismissed. Otherwise
                // it starts at once, so exactly one ImageSave runs per click in either case.
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    new ImageSave().execute();
                }
            }
        });


        setas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Share.isFrom == 0) {

                    // The full image URL is Share.url_wall followed by the item's image name, for
                    // example a base ending in "/images/" plus "a.jpg".
                    wallpaperUrl = Share.url_wall + Latest.modelList.get(viewPager.getCurrentItem()).getImage();
                    setWallpaper();
                } else {

                    wallpaperUrl = Share.url_wall + Popular.modelList.get(viewPager.getCurrentItem()).getImage();
                    setWallpaper();



                }


            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });


    }

    /**
     * Rate-limits by wall clock time, storing the last moment as text under the preference key
     * LAST_DATE_ADS. It returns true at most once per AD_MOB_TIME seconds and resets the stored
     * time when it does.
     */
    public boolean check() {

        PrefManager prefManager = new PrefManager(getApplicationContext());

        Calendar calander = Calendar.getInstance();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stored in the same pattern that format.parse reads back below, so both formats must stay
        // identical.
        String finalCurrentTime = simpledateformat.format(calander.getTime());


        // The first call only records the current time and returns false.
        if ((prefManager.getString("LAST_DATE_ADS")).equals("")) {
            prefManager.setString("LAST_DATE_ADS", finalCurrentTime);
        } else {

            String lastTime = prefManager.getString("LAST_DATE_ADS");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date oldDate = null;
            try {
                oldDate = format.parse(lastTime);
                System.out.println(oldDate);
                Log.e(TAG, "check: " + oldDate.getTime());


                Date currentDate = new Date();
                Log.e(TAG, "check: " + currentDate.getTime());

                // Example: stored 10:00:00 and now 10:05:00 give diff 300000 ms, so seconds = 300.
                // With a limit of 120 this returns true and stores now; with a limit of 300 it
                // returns false, since the test is a strict greater-than.
                long diff = currentDate.getTime() - oldDate.getTime();
                long seconds = diff / 1000;
                Log.e(TAG, "check: difrence" + diff + " Seconds " + seconds);

                if (seconds > Integer.parseInt(getResources().getString(R.string.AD_MOB_TIME))) {
                    prefManager.setString("LAST_DATE_ADS", finalCurrentTime);
                    Log.e(TAG, "check: return true");
                    return true;
                }

            } catch (ParseException e) {
                // An unparsable stored time falls through to return false and leaves the stored
                // value as it is. Only ParseException is caught here.
                e.printStackTrace();
            }

        }
        Log.e(TAG, "check: return false");
        return false;
    }

    /**
     * The download runs on its own thread because network access on the main thread throws
     * NetworkOnMainThreadException. A null bitmap leaves the wallpaper unchanged, and any
     * exception is printed; the toast then says that something went wrong.
     */
    private void setWallpaper() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                String message = "Something Went Wrong...";
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    Bitmap image = getBitmapFromURL(wallpaperUrl);
                    if (image != null) {
                        wallpaperManager.setBitmap(image);
                        message = "Wallpaper Set Successfully !";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String text = message;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ShowWallPapar_Activity.this, text, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }).start();
    }


    /**
     * Runs on insertData's worker thread. It inserts the current page's id and image name, then
     * rebuilds savedIds from the whole table, which is what keeps the list in step after an
     * insert.
     */
    private void callData() {
        if (Share.isFrom == 0) {

            String wallpaperId = String.valueOf(Latest.modelList.get(viewPager.getCurrentItem()).getId());
            String wall_img = Latest.modelList.get(viewPager.getCurrentItem()).getImage();

            // Values are bound through the ? placeholders, so quotes in an id or image name do not
            // alter the statement.
            String query = "INSERT INTO" + " wallpaper" + " (" + id + "," + imgg + ") " + "Values " + "(?, ?)";
            database.execSQL(query, new Object[]{wallpaperId, wall_img});

            Log.e(TAG, "callData: before arraylist clear" + savedIds);
            // Cleared before the reload so the list holds each stored row once right after an
            // insert.
            savedIds.clear();
            Log.e(TAG, "callData: after arraylist clear" + savedIds);

            Cursor c = database.rawQuery("select * from wallpaper", null);
            if (c != null) {

                while (c.moveToNext()) {
                    Log.e("Data", c.getColumnName(0) + " : " + c.getString(0) + ", " + c.getColumnName(1) + " : " + c.getString(1) + ", ");

                    savedIds.add(c.getString(0));
                    Log.e(TAG, "calldata: arraylist1" + savedIds);
                }
            }
            c.close();

        } else {

            String wallpaperId = String.valueOf(Popular.modelList.get(viewPager.getCurrentItem()).getId());
            String wall_img = String.valueOf(Popular.modelList.get(viewPager.getCurrentItem()).getImage());

            String query = "INSERT INTO" + " wallpaper" + " (" + id + "," + imgg + ") " + "Values " + "(?, ?)";
            database.execSQL(query, new Object[]{wallpaperId, wall_img});

            Log.e(TAG, "callData: before arraylist clear" + savedIds);
            savedIds.clear();
            Log.e(TAG, "callData: after arraylist clear" + savedIds);

            Cursor c = database.rawQuery("select * from wallpaper", null);
            if (c != null) {

                while (c.moveToNext()) {
                    Log.e("Data", c.getColumnName(0) + " : " + c.getString(0) + ", " + c.getColumnName(1) + " : " + c.getString(1) + ", ");

                    savedIds.add(c.getString(0));
                    Log.e(TAG, "calldata: arraylist1" + savedIds);

                }
            }
            c.close();

        }
    }

    /**
     * Runs on deletetData's worker thread. It deletes every row whose id equals the current page's
     * id, then empties savedIds without reading the table back.
     */
    private void deletData() {
        if (Share.isFrom == 0) {
            String wallpaperId = String.valueOf(Latest.modelList.get(viewPager.getCurrentItem()).getId());

            Log.e(TAG, "contains: ");
            String query = "DELETE FROM wallpaper WHERE " + id + "=?";

            database.execSQL(query, new Object[]{wallpaperId});

            Log.e(TAG, "deletData: before arraylist clear " + savedIds);
            // After this savedIds stays empty until the next onPageScrolled or insert refills it,
            // so a favorite click in between sees no id in the list and takes the insert path.
            savedIds.clear();
            Log.e(TAG, "deletData: after arraylist clear " + savedIds);

            Cursor c = database.rawQuery("select * from wallpaper", null);

            // The count is only logged; nothing else uses it.
            int count = c.getCount();
            c.close();
            Log.e(TAG, "deletData:count-->" + " " + count);

        } else {
            String wallpaperId = String.valueOf(Popular.modelList.get(viewPager.getCurrentItem()).getId());

            Log.e(TAG, "contains: ");
            String query = "DELETE FROM wallpaper WHERE " + id + "=?";

            database.execSQL(query, new Object[]{wallpaperId});

            Log.e(TAG, "deletData: before arraylist clear " + savedIds);
            savedIds.clear();
            Log.e(TAG, "deletData: after arraylist clear " + savedIds);

            Cursor c = database.rawQuery("select * from wallpaper", null);

            int count = c.getCount();
            c.close();
            Log.e(TAG, "deletData:count-->" + " " + count);

        }


    }


    /**
     * Blocking network call, so it must run off the main thread; both AsyncTasks call it from
     * doInBackground. On any failure bitmap becomes null, which the callers check or catch.
     */
    private void getPhotos() {
        if (Share.isFrom == 0) {
            String str = Share.url_wall + Latest.modelList.get(viewPager.getCurrentItem()).getImage();
            Log.e(TAG, "getPhotos: if--- " + str);

            bitmap = getBitmapFromURL(str);
            Log.e(TAG, "getPhotos: bitmap--if---" + bitmap);

        } else {
            String str = Share.url_wall + Popular.modelList.get(viewPager.getCurrentItem()).getImage();
            Log.e(TAG, "getPhotos: else--- " + str);

            bitmap = getBitmapFromURL(str);
            Log.e(TAG, "getPhotos: bitmap--else--" + bitmap);
        }
    }

    /**
     * Opens an HTTP connection, decodes the response body into a Bitmap and disconnects in
     * finally, after the stream has been fully read. It returns null on IOException, which
     * includes a malformed URL, or when BitmapFactory cannot decode the data. A non-HTTP URL fails
     * the cast, and that exception is not caught here.
     */
    private Bitmap getBitmapFromURL(String url) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setDoInput(true);
            try {
                httpURLConnection.connect();
                return BitmapFactory.decodeStream(httpURLConnection.getInputStream());
            } finally {
                httpURLConnection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Dismisses the dialog if showing and always nulls the field, so a second call, or a call when
     * no dialog was made (as in ImageShare), does nothing.
     */
    private void hideProgressBar() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            progressDialog = null;
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so it stays up until
     * ImageSave.onPostExecute calls hideProgressBar.
     */
    private void onProgressBar() {

        progressDialog = new ProgressDialog(ShowWallPapar_Activity.this);
        progressDialog.setMessage("Downloading...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Needs a LinearLayout with id ad_showWall in the layout. The listener ignores every event, so
     * a failed banner leaves the container empty.
     */
    private void addBanner() {

        adView = new AdView(this, getString(R.string.facebookbannerad), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.ad_showWall);
        // Add the ad view to your activity layout
        adContainer.addView(adView);


        // Create an ad listener to get notified on ad
        // lifecycle events.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // Build the load configuration with the listener attached.
        AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig()
                .withAdListener(adListener).build();

        // Load an ad into the AdView.
        adView.loadAd(loadAdConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * adView is null when banners were disabled in onCreate, hence the check. interstitialAd is
     * created in every onCreate, so it is destroyed unconditionally.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Wraps deletData on a worker thread. onPostExecute sets the white heart whatever the delete
     * did.
     */
    private class deletetData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            deletData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            favorite.setBackgroundResource(R.drawable.white_heart);
        }
    }


    /**
     * Wraps callData on a worker thread. onPostExecute sets the filled heart once the insert and
     * reload finish.
     */
    private class insertData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            callData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            favorite.setBackgroundResource(R.drawable.heart_feel);
        }
    }

    /**
     * Downloads the current image, adds it to the system image store and offers it through a share
     * chooser together with the SHARE_TEXT_WITH_IMAGE string. No progress dialog is shown for
     * sharing.
     */
    private class ImageShare extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            getPhotos();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgressBar();

            try {
                // insertImage writes a new entry on every share. When it yields no URI, for
                // instance after a failed download, Uri.parse throws and the catch shows the error
                // toast instead of the chooser.
                Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "title", null));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.SHARE_TEXT_WITH_IMAGE));
                share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(share, "Share"));

            } catch (Exception e) {
                Toast.makeText(activity, "Something Went Wrong...", Toast.LENGTH_SHORT).show();

            }
        }
    }


    /**
     * Downloads the current image and writes it as a PNG into a folder named after the app at the
     * external storage root. saved starts false and is set only from compress, so the toast
     * reports failure when the download, the file creation or the compression fails.
     */
    private class ImageSave extends AsyncTask<Void, Void, Void> {

        Bitmap bmaps;
        boolean saved;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before doInBackground starts and dismissed in
            // onPostExecute.
            onProgressBar();

            Log.e(TAG, "onPreExecute: ");

        }

        @Override
        protected Void doInBackground(Void... voids) {

            getPhotos();
            // The result of mkdirs is not checked. If the folder is missing, createNewFile below
            // throws and the task ends with saved still false.
            File folder = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + getString(R.string.app_name));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Date and 24-hour time to the second, e.g. 20261217140509, so only two saves in the
            // same second get the same name.
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // Copied into the task so the write below uses this task's bitmap even if another
            // share or save overwrites the field.
            bmaps = bitmap;

            Log.e(TAG, "doInBackground: " + bmaps);


            File imageFile = null;


            try {
                if (bmaps != null) {

                    imageFile = new File(folder, timeStamp + ".png");
                    // Same-second saves map to the same name, so the second one reuses and
                    // overwrites the existing file.
                    if (!imageFile.exists()) {
                        imageFile.createNewFile();
                    }

                } else {
                    Log.e(TAG, "Not Saved Image---->");
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            FileOutputStream fos = null;

            try {
                try {
                    fos = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality argument 100 has no effect on the output.
                    saved = bmaps.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();

                    // Asks the media scanner to index the new file so gallery apps list it. Both
                    // callbacks are empty, so nothing waits for the scan.
                    MediaScannerConnection.scanFile(ShowWallPapar_Activity.this.getApplicationContext(),
                            new String[]{imageFile.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                                public void onMediaScannerConnected() {
                                }

                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after the explicit close too, and also closes the stream when compress
                    // throws before reaching it.
                    try {
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideProgressBar();

            // Runs on the main thread after the dialog is dismissed. saved alone decides the
            // message.
            Toast.makeText(ShowWallPapar_Activity.this, saved ? "Image Saved Successfully !!" : "Something Went Wrong...", Toast.LENGTH_SHORT).show();
        }
    }
}
