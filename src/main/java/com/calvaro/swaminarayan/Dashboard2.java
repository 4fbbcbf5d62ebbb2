/*
 * Builds the app's home screen: a drawer activity with two auto-advancing image sliders, a banner
 * ad and a grid of tiles that each open another screen. onCreate sets a styled title and writes a
 * one-minute interval and today's date to NewDataStorage. It then binds the views in
 * memoryAllocation, wires the tile clicks, starts the slider timers and fires two Volley requests
 * whose responses fill the slider lists and install fresh adapters. Each slider is moved by a
 * java.util.Timer that posts to a main-thread Handler, and both timers are cancelled in onDestroy.
 * The options menu shares an app link, and the drawer opens feedback, rating or a store search.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calvaro.swaminarayan.CommonFiles.AppController;
import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.CommonFiles.NetworkConnetionState;
import com.calvaro.swaminarayan.CommonFiles.NewDataStorage;
import com.calvaro.swaminarayan.CommonFiles.TypefaceSpan;
import com.calvaro.swaminarayan.CustomAdapter.ImageSliderAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as its own drawer listener in onCreate, so onNavigationItemSelected receives every
 * drawer menu tap.
 */
public class Dashboard2 extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The activity itself, used as the context for intents, dialogs, fonts, storage and adapters
     * throughout.
     */
    private Context ctx = this;
    /**
     * Clickable tile containers, found in memoryAllocation and given click handlers in
     * setListener; each stays null until memoryAllocation has run.
     */
    private LinearLayout lay_music;
    private LinearLayout lay_video;
    private LinearLayout lay_location;
    private LinearLayout lay_gallery;
    private LinearLayout lay_ringtone;
    private LinearLayout lay_shiksha;
    private LinearLayout lay_desc;
    private LinearLayout lay_about;
    private LinearLayout lay_chesta;
    private LinearLayout lay_janmangal;
    private LinearLayout lay_vachnamrut;
    private LinearLayout lay_nitya_niyam;
    private LinearLayout lay_nityadarshan;
    private LinearLayout lay_shikshapatri;
    /**
     * Tile captions; memoryAllocation gives the first eight the custom font and the last six the
     * Hindi font.
     */
    private TextView lblabout;
    private TextView lblgallery;
    private TextView lblvideo;
    private TextView lblmusic;
    private TextView lblringtone;
    private TextView lbldesc;
    private TextView lbllocation;
    private TextView lblshiksha;
    private TextView lblchestha;
    private TextView lbljanmangal;
    private TextView lblvachanamrut;
    private TextView lblnitya_niyam;
    private TextView lblnityadarshan;
    private TextView lblshikshapatri;
    String appPackageName;
    private com.google.android.gms.ads.AdRequest adRequest;
    private com.google.android.gms.ads.AdView mAdView;
    private int iscancel = 0;

    /**
     * Upper slider, paired with a CircleIndicator and filled from the request with id 5.
     */
    private ViewPager vPager;
    private ImageSliderAdapter sliderAdapter;
    /**
     * Lower slider, paired with the hand-built dots in ll_dots and filled from the request with id
     * 4.
     */
    private ViewPager vPager1;
    ImageSliderAdapter sliderAdapter1;
    /**
     * swipeTimer drives vPager and pageTimer drives vPager1; both are cancelled in onDestroy.
     */
    private Timer swipeTimer;
    private Timer pageTimer;
    /**
     * Static, so these indexes are shared by every instance of this activity and keep their values
     * when it is recreated; slider() reads and post-increments currentPage.
     */
    private static int currentPage = 0;
    private static int current = 0;
    /**
     * Image and target-URL lists kept index-aligned, since each response item adds one entry to
     * both; the same list objects are handed to each adapter, so they are filled in place, never
     * replaced.
     */
    private ArrayList<String> arrImage;
    private ArrayList<String> appurl;
    private ArrayList<String> arrImage1;
    private ArrayList<String> appurl1;

    /**
     * Index of the page the lower slider is on, advanced and wrapped by the pageTimer update.
     */
    int page_position = 0;
    private LinearLayout ll_dots;
    private TextView[] dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard2);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The span covers the whole string, the two leading spaces included, so the whole title
        // uses the font from the assets path.
        SpannableString s = new SpannableString("  \u0936\u094d\u0930\u0940 \u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923");
        s.setSpan(new TypefaceSpan(this, "font/gujarati_vaani.ttf"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setTitle(s);

        // Every launch overwrites these keys with fresh values.
        final NewDataStorage dataStorage = new NewDataStorage("AndroidLearning", ctx);
        // 1 * 60 * 1000 = 60000 milliseconds, one minute, stored under counttime.
        long time = 1 * 60 * 1000;
        dataStorage.write("counttime", time);
        Calendar c = Calendar.getInstance();
        // Four-digit year, two-digit month and two-digit day separated by slashes; the same string
        // is written to all three date keys.
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy/MM/dd");
        String formattime = df1.format(c.getTime());
        dataStorage.write("murtidate",formattime);
        dataStorage.write("shreeharidate",formattime);
        dataStorage.write("prernadate",formattime);


        // Must run before setListener, which calls setOnClickListener on the fields this fills; it
        // also starts the ad load.
        memoryAllocation();

        vPager1 = (ViewPager) findViewById(R.id.vp_slider);
        ll_dots = (LinearLayout)findViewById(R.id.ll_dots);
        // Created empty here because addBottomDots(0) and the pager update read their size before
        // any network response has arrived.
        arrImage1 = new ArrayList<String>();
        appurl1 = new ArrayList<String>();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's home button to the drawer; syncState draws the icon in
        // the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        appPackageName = getPackageName(); // getPackageName() from Context or Activity object


        vPager = (ViewPager) findViewById(R.id.viewPager);
        arrImage = new ArrayList<>();
        appurl = new ArrayList<>();
        // The adapter starts over empty lists; DashboardSliderImages later installs a new adapter
        // over the same, now filled, lists.
        sliderAdapter = new ImageSliderAdapter(ctx, arrImage,appurl);
        vPager.setAdapter(sliderAdapter);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(vPager);

        // Starts the upper timer at once; while arrImage is empty, every tick wraps back to page
        // 0.
        slider();

        setListener();
        // Both requests are asynchronous, so onCreate finishes with empty sliders, and Volley
        // later delivers the responses on the main thread.
        DashboardSliderImages();
        NavigationSliderImages();

        // Rebuilds the dots on every page selection, whether from a user swipe or from the timer.
        vPager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                addBottomDots(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // arrImage1 is still empty here, so no dots are created; they first appear on the next
        // page change after the data loads.
        addBottomDots(0);

        // Created on the main thread, so posted runnables run there; the Timer's own thread must
        // not touch the ViewPager directly.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // Wraps after the last page: with 3 images the position goes 0, 1, 2, 0; with
                // none, size - 1 is -1, so it stays at 0.
                if (page_position >= arrImage1.size() - 1) {
                    page_position = 0;
                } else {
                    page_position = page_position + 1;
                }
                vPager1.setCurrentItem(page_position, true);
            }
        };

        pageTimer = new Timer();
        // First tick after 3000 ms, then one every 3000 ms.
        pageTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.post(update);
            }
        }, 3000, 3000);
    }

    /**
     * Depends on memoryAllocation having filled the tile fields first.
     */
    private void setListener() {
        lay_nityadarshan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only this tile and the Shikshapatri tile check connectivity first and show the
                // error dialog instead of opening the screen; the other tiles open their screens
                // directly.
                if (NetworkConnetionState.isInternetOn(ctx))
                    startActivity(new Intent(ctx, NityaDarshan.class));
                else
                    NetworkErrorDialogbox(ctx);

            }
        });
        lay_shikshapatri.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (NetworkConnetionState.isInternetOn(ctx))
                    startActivity(new Intent(ctx, Shikshapatri.class));
                else
                    NetworkErrorDialogbox(ctx);

            }
        });
        lay_music.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, MusicList.class));
            }
        });
        lay_ringtone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, RingtoneList.class));
            }
        });
        lay_gallery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, ImageGallery.class));
            }
        });
        lay_location.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, Location.class));
            }
        });
        lay_desc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, Story.class));
            }
        });
        lay_nitya_niyam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, NityaNiyam.class));
            }
        });
        lay_janmangal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, JanmangalNamavali.class));
            }
        });
        lay_chesta.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, ChestaGallery.class));
            }
        });
        lay_vachnamrut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, Vachnamrut.class));
            }
        });
        lay_video.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, VideoPlayer.class));
            }
        });
        lay_about.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, ImportantDates.class));
            }
        });
        lay_shiksha.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(ctx, ShikshaGallery.class));
            }
        });
    }

    /**
     * Finds every tile and caption view, starts the banner ad and assigns fonts; onCreate calls it
     * once, before any field it sets is used.
     */
    private void memoryAllocation() {
        lay_gallery = (LinearLayout) findViewById(R.id.lay_gallery);
        lay_desc = (LinearLayout) findViewById(R.id.lay_desc);
        lay_video = (LinearLayout) findViewById(R.id.lay_video);
        lay_music = (LinearLayout) findViewById(R.id.lay_music);
        lay_ringtone = (LinearLayout) findViewById(R.id.lay_ringtone);
        lay_location = (LinearLayout) findViewById(R.id.lay_location);
        lay_about = (LinearLayout) findViewById(R.id.lay_about);
        lay_shiksha = (LinearLayout) findViewById(R.id.lay_shiksha);
        lay_chesta = (LinearLayout) findViewById(R.id.lay_chesta);
        lay_janmangal = (LinearLayout) findViewById(R.id.lay_janmangal);
        lay_vachnamrut = (LinearLayout) findViewById(R.id.lay_vachnamrut);
        lay_nitya_niyam = (LinearLayout) findViewById(R.id.lay_nitya_niyam);
        lay_nityadarshan = (LinearLayout) findViewById(R.id.lay_nityadarshan);
        lay_shikshapatri = (LinearLayout) findViewById(R.id.lay_shikshapatri);
        lblabout = (TextView) findViewById(R.id.lblabout);
        lblgallery = (TextView) findViewById(R.id.lblgallery);
        lblvideo = (TextView) findViewById(R.id.lblvideo);
        lbllocation = (TextView) findViewById(R.id.lbllocation);
        lblmusic = (TextView) findViewById(R.id.lblmusic);
        lblringtone = (TextView) findViewById(R.id.lblringtone);
        lbldesc = (TextView) findViewById(R.id.lbldesc);
        lblshiksha = (TextView) findViewById(R.id.lblshiksha);
        lblchestha = (TextView) findViewById(R.id.lblchesta);
        lbljanmangal = (TextView) findViewById(R.id.lbljanmangal);
        lblvachanamrut = (TextView) findViewById(R.id.lblvachnamrut);
        lblnitya_niyam = (TextView) findViewById(R.id.lblnityaniyam);
        lblnityadarshan = (TextView) findViewById(R.id.lblnityadarshan);
        lblshikshapatri = (TextView) findViewById(R.id.lblshikshapatri);

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The ad is requested as soon as the view is found, independently of the slider requests.
        mAdView.loadAd(adRequest);

        // Each call asks CommonUtility for the typeface again; English-labelled tiles get the
        // custom font and the rest the Hindi font.
        lblmusic.setTypeface(CommonUtility.getCustomFont(ctx));
        lblringtone.setTypeface(CommonUtility.getCustomFont(ctx));
        lbldesc.setTypeface(CommonUtility.getCustomFont(ctx));
        lblabout.setTypeface(CommonUtility.getCustomFont(ctx));
        lblvideo.setTypeface(CommonUtility.getCustomFont(ctx));
        lbllocation.setTypeface(CommonUtility.getCustomFont(ctx));
        lblgallery.setTypeface(CommonUtility.getCustomFont(ctx));
        lblshiksha.setTypeface(CommonUtility.getCustomFont(ctx));
        lbljanmangal.setTypeface(CommonUtility.getHindiFont(ctx));
        lblchestha.setTypeface(CommonUtility.getHindiFont(ctx));
        lblvachanamrut.setTypeface(CommonUtility.getHindiFont(ctx));
        lblnitya_niyam.setTypeface(CommonUtility.getHindiFont(ctx));
        lblnityadarshan.setTypeface(CommonUtility.getHindiFont(ctx));
        lblshikshapatri.setTypeface(CommonUtility.getHindiFont(ctx));
    }


    /**
     * Discards all existing dots and builds one per lower-slider image, all black except the one
     * at currentPage, which is white; the parameter shadows the static field of the same name.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[arrImage1.size()];
        ll_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            // The HTML entity renders a bullet character, sized to 35 so it reads as a dot.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);

            dots[i].setTextColor(Color.parseColor("#000000"));
            ll_dots.addView(dots[i]);
        }

        // Skips highlighting when there are no images, as index 0 would not exist; otherwise
        // currentPage must be below arrImage1.size().
        if (dots.length > 0)
            dots[currentPage].setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Fetches the lower slider's entries from the server with id 4 and installs a new adapter once
     * they arrive.
     */
    private void NavigationSliderImages() {
        // Built from the shared server base in CommonUtility plus the query id;
        // DashboardSliderImages uses the same script with id 5.
        String URL = CommonUtility.getServerURL + "playstore-apps.php?id=" + 4;

        JsonArrayRequest req = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Each item must carry both an image and a url string; the two lists
                            // grow together so that an index means the same entry in both.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject temp = (JSONObject) response.get(i);
                                arrImage1.add(temp.getString("image"));
                                appurl1.add(temp.getString("url"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A new adapter is installed over the same lists so the pager picks up
                        // their new size.
                        sliderAdapter1 = new ImageSliderAdapter(ctx, arrImage1,appurl1);
                        vPager1.setAdapter(sliderAdapter1);
                    }
                }, new Response.ErrorListener() {
            // Failures are ignored, so the lists stay empty and the timer keeps the slider on page
            // 0.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        // 10000 ms initial timeout, up to 5 retries, backoff multiplier 1.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1));

        // Queued through the shared AppController instance under the tag "test".
        AppController.getInstance().addToRequestQueue(
                req, "test");
    }

    /**
     * Starts the timer that advances the upper slider using the static currentPage index.
     */
    private void slider() {
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            @Override
            public void run() {
                // Wraps before use: with 3 images the pages go 0, 1, 2, and when currentPage
                // reaches 3 it resets to 0.
                if (currentPage >= arrImage.size()) {
                    currentPage = 0;
                }
                // current keeps the page being shown, since currentPage is post-incremented on the
                // next line.
                current = currentPage;
                // Shows currentPage and then increments it, so the next tick targets the following
                // page.
                vPager.setCurrentItem(currentPage++, true);
            }
        };

        swipeTimer = new Timer();
        // First tick after 3000 ms, then one every 4000 ms, slower than the lower slider.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 3000, 4000);
    }

    /**
     * Fetches the upper slider's entries with id 5, following the same steps as
     * NavigationSliderImages but filling arrImage and appurl.
     */
    private void DashboardSliderImages() {
        String URL = CommonUtility.getServerURL + "playstore-apps.php?id=" + 5;
        JsonArrayRequest req = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject temp = (JSONObject) response.get(i);
                                arrImage.add(temp.getString("image"));
                                appurl.add(temp.getString("url"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Replacing the adapter makes vPager read the filled lists; the indicator
                        // stays bound to the same pager.
                        sliderAdapter = new ImageSliderAdapter(ctx, arrImage,appurl);
                        vPager.setAdapter(sliderAdapter);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        req.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1));

        AppController.getInstance().addToRequestQueue(
                req, "test");
    }

    @Override
    protected void onDestroy() {
        // Stops both timers so no further updates are posted to this activity once it is
        // destroyed.
        swipeTimer.cancel();
        pageTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does it leave the
        // activity.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard2, menu);
        return true;
    }

    /**
     * Shows a modal network-error message whose Ok button does nothing beyond closing the dialog.
     */
    public void NetworkErrorDialogbox(Context ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Network Error");
        // Not cancelable, so Back and outside taps do not close it; only the Ok button does.
        builder.setCancelable(false);
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };

        String msg = "Error! No Internet Connection. Please ensure that your internet connection is working and retry.";
        builder.setMessage(msg).setPositiveButton("Ok", dialogClickListener)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The toolbar home button acts like Back, closing the drawer first if it is open.
                onBackPressed();
                return true;
            case R.id.share_app:
                // Sends a plain-text share message whose store link is built from this app's
                // package name.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey Swaminarayan Follower,\nCheck out new Swaminarayan App on Playstore\n- Swaminarayan Video\n- Swaminarayan Music\n- Swaminarayan Story\n- Swaminarayan Temple Location\n- Swaminarayan Images\n- Poonam dates list and set reminder on specific poonam date,\n Swaminarayan Shikshapatri, Chestha, JanmangalNamavali, Vachnamrut or Nityaniyam\n- PlayStore \u092a\u0930 \u0936\u094d\u0930\u0940 \u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923 \u092d\u0917\u0935\u093e\u0928 \u0915\u0940 \u0928\u092f\u0940  Application \u092e\u094c\u091c\u0942\u0926 \u0939\u0947 \n\u091c\u093f\u0938\u092e\u0947 \u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923 \u092d\u0917\u0935\u093e\u0928 \u0915\u0947 \u0935\u0940\u0921\u093f\u092f\u094b, \u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923 \u092d\u0917\u0935\u093e\u0928 \u0915\u0947 \u0917\u0940\u0924, \u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923 \u092d\u0917\u0935\u093e\u0928 \u0915\u0940 \u0930\u093f\u0902\u0917\u091f\u094b\u0928, \u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923 \u092d\u0917\u0935\u093e\u0928 \u0915\u0940 \u0915\u0925\u093e, \u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923 \u092d\u0917\u0935\u093e\u0928 \u0915\u0947 \u0938\u094d\u0925\u093e\u0928\n\u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923 \u092d\u0917\u0935\u093e\u0928 \u0915\u0947 \u092b\u094b\u091f\u094b \u0924\u0925\u093e \u090f\u0915\u093e\u0926\u0936\u0940 \u0915\u0940 \u092f\u093e\u0926\u0940 \u0913\u0930 \u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923 \u092d\u0917\u0935\u093e\u0928 \u0915\u0940 \u0936\u093f\u0915\u094d\u0937\u092a\u0924\u094d\u0930\u0940, \u091c\u0928\u092e\u0902\u0917\u0932\u0928\u093e\u092e\u093e\u0935\u0932\u0940, \u0928\u093f\u0924\u094d\u092f\u0928\u093f\u092f\u092e, \u0935\u091a\u0928\u093e\u092e\u0930\u0941\u0924 \u0913\u0930 \u091a\u0947\u0937\u094d\u0920\u093e \u0939\u0947\u0964 \n\u0924\u094b \u0905\u092d\u0940 Link \u092a\u0930 \u0938\u0947 download \u0915\u0930\u0947\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Opening feedback also finishes this activity, which runs onDestroy and stops both slider
        // timers.
        if (id == R.id.feedback) {
            ctx.startActivity(new Intent(ctx, Feedback.class));
            finish();
        } else if (id == R.id.rate) {
            Toast.makeText(ctx, "Kindly Give 5 star Rating and review", Toast.LENGTH_LONG).show();
            // Opens the store page for this package; if no activity can handle the view intent,
            // the catch shows a toast instead of crashing.
            try {
                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(viewIntent);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...",
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else if (id == R.id.otherapps) {
            // Opens a store search for the publisher's other apps.
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Sample Studio Publisher")));
        }

        // The drawer is closed after any item, including ones with no handler above.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as handled and selected.
        return true;
    }
}
