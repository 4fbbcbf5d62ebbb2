/*
 * Serves as the app's home screen. onCreate inflates the dashboard layout and styles the action
 * bar title, then calls memoryAllocation to bind every tile, label and the ad banner, and finally
 * attaches one click listener per tile that starts its own activity. The options menu has a share
 * action that sends a plain-text promotional message, and the home icon and the back button both
 * close the activity through finish. The banner view is kept in a field so the lifecycle callbacks
 * can pause, resume and destroy it along with the activity.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.CommonFiles.TypefaceSpan;

public class Dashboard extends AppCompatActivity {
    /**
     * Tappable tiles, assigned in memoryAllocation; they stay null until onCreate has called that
     * method, so nothing may touch them earlier.
     */
    private LinearLayout lay_gallery ,lay_desc,lay_video,lay_music,lay_ringtone,lay_location,lay_about;
    private LinearLayout lay_shiksha,lay_chesta,lay_janmangal,lay_vachnamrut,lay_nitya_niyam;
    /**
     * Labels are only bound so they can be given a typeface; their text comes from the layout.
     */
    private TextView lblgallery,lblvideo,lbllocation,lblabout,lbldesc,lblmusic,lblringtone,lblshiksha,lblchestha,lbljanmangal,lblvachanamrut,lblnityaniyam;
    /**
     * Holds the activity itself so the anonymous listeners can pass it to the Intent constructors,
     * where a bare this would refer to the listener.
     */
    private Context ctx = this;

    /**
     * Kept as a field because the pause, resume and destroy callbacks must reach the same banner
     * that was loaded in memoryAllocation.
     */
    private AdView mAdView;
    private AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before memoryAllocation, since findViewById returns null for every id until
        // the layout is inflated.
        setContentView(R.layout.activity_dashboard);
        final ActionBar actionBar = getSupportActionBar();
        // The two leading spaces are part of the title and fall inside the span applied below.
        SpannableString s = new SpannableString("  \u0936\u094d\u0930\u0940 \u0938\u094d\u0935\u093e\u092e\u0940\u0928\u093e\u0930\u093e\u092f\u0923");
        // The span covers index 0 through length, so the custom font applies to every character;
        // EXCLUSIVE_EXCLUSIVE means text later inserted at either end would not take it.
        s.setSpan(new TypefaceSpan(this, "font/gujarati_vaani.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Enables the home area of the action bar so that the icon set below is actually
        // displayed.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        actionBar.setTitle(s);
        actionBar.setIcon(R.drawable.ic_launcher);

        // Has to run before the listener block, because each setOnClickListener call dereferences
        // a field assigned there.
        memoryAllocation();

        // Each tile opens exactly one destination with an Intent that carries no extras, so each
        // target starts with no input from this screen.
        lay_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, MusicList.class));
            }
        });
        lay_ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, RingtoneList.class));
            }
        });
        lay_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, ImageGallery.class));
            }
        });
        lay_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, Location.class));
            }
        });
        lay_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, Story.class));
            }
        });
        lay_nitya_niyam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, NityaNiyam.class));
            }
        });
        lay_janmangal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, JanmangalNamavali.class));
            }
        });
        lay_chesta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, ChestaGallery.class));
            }
        });
        lay_vachnamrut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, Vachnamrut.class));
            }
        });
        lay_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, VideoPlayer.class));
            }
        });
        // The about tile opens ImportantDates, not a separate about screen.
        lay_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, ImportantDates.class));
            }
        });
        lay_shiksha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ctx, ShikshaGallery.class));
            }
        });
    }

    /**
     * Runs three steps in order: view lookup, then ad loading, then typeface assignment. The
     * typeface step depends on the label fields assigned just above it.
     */
    private void memoryAllocation(){
        lay_gallery = (LinearLayout) findViewById(R.id.lay_images);
        lay_desc = (LinearLayout) findViewById(R.id.lay_desc);
        lay_video = (LinearLayout) findViewById(R.id.lay_video);
        lay_music = (LinearLayout)findViewById(R.id.lay_music);
        lay_ringtone = (LinearLayout)findViewById(R.id.lay_ringtone);
        lay_location = (LinearLayout)findViewById(R.id.lay_location);
        lay_about = (LinearLayout)findViewById(R.id.lay_about);
        lay_shiksha = (LinearLayout)findViewById(R.id.lay_shiksha_gallery);
        lay_chesta = (LinearLayout)findViewById(R.id.lay_chestha_gallery);
        lay_janmangal = (LinearLayout)findViewById(R.id.lay_janmangal_namavali);
        lay_vachnamrut = (LinearLayout)findViewById(R.id.lay_vachnamrut_gallery);
        lay_nitya_niyam = (LinearLayout)findViewById(R.id.lay_nitya_niyam);

        lblabout = (TextView)findViewById(R.id.lblabout);
        lblgallery = (TextView)findViewById(R.id.lblgallery);
        lblvideo = (TextView)findViewById(R.id.lblgallery_video);
        lbllocation = (TextView)findViewById(R.id.lbllocation);
        lblmusic = (TextView)findViewById(R.id.lblmusic);
        lblringtone = (TextView)findViewById(R.id.lblringtone);
        lbldesc = (TextView)findViewById(R.id.lbldesc);
        lblshiksha = (TextView)findViewById(R.id.lblshikshaGallery);
        lblchestha = (TextView)findViewById(R.id.lblcheshtaGallery);
        lbljanmangal = (TextView)findViewById(R.id.lbljanmangalNamavali);
        lblvachanamrut = (TextView)findViewById(R.id.lblVachnamrutGallery);
        lblnityaniyam = (TextView)findViewById(R.id.lblnityaNiyam);

        mAdView = (AdView) findViewById(R.id.ad_view);
        // A default request with no extra settings; it is loaded at once, while onCreate is still
        // running.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The first eight labels get the custom font and the last four get the Hindi font.
        // getCustomFont or getHindiFont is called once for each label.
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
        lblnityaniyam.setTypeface(CommonUtility.getHindiFont(ctx));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Fills the menu with the dashboard items before delegating, so the superclass return
        // value decides whether the menu is shown.
        inflater.inflate(R.menu.dashboard, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String msgBody;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home icon reuses the back handling, which finishes this activity; returning
                // true marks the event as consumed.
                onBackPressed();
                return true;
            case R.id.action_share:
                // Mixes English and Hindi text with a store link; it is built only when the share
                // item is tapped.
                msgBody="Hey Swaminarayan Follower,\nCheck out new Swaminarayan App on Playstore\n- Swaminarayan Video\n- Swaminarayan Music\n- Swaminarayan Story\n- Swaminarayan Temple Location\n- Swaminarayan Images\n- Poonam dates list and set reminder on specific poonam date,\n Swaminarayan Shikshapatri, Chestha, JanmangalNamavali, Vachnamrut or Nityaniyam\n- PlayStore पर श्री स्वामीनारायण भगवान की नयी  Application मौजूद हे \n" +
                        "जिसमे स्वामीनारायण भगवान के वीडियो, स्वामीनारायण भगवान के गीत, स्वामीनारायण भगवान की रिंगटोन, स्वामीनारायण भगवान की कथा, स्वामीनारायण भगवान के स्थान\n" +
                        "स्वामीनारायण भगवान के फोटो तथा एकादशी की यादी ओर स्वामीनारायण भगवान की शिक्षपत्री, जनमंगलनामावली, नित्यनियम, वचनामरुत ओर चेष्ठा हे। \n" +
                        "तो अभी Link पर से download करे\n"+
                        "https://play.google.com/store/apps/details?id=com.calvaro.swaminarayan";
                // Sends an implicit ACTION_SEND with plain text and no chooser, so the system
                // picks or asks for the receiving app.
                final Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, msgBody);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
        }
        // Reached for every item except home, including the share item after its intent starts,
        // because the share case has no return.
        return super.onOptionsItemSelected(item);
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The null check covers any pause that arrives before memoryAllocation has assigned the
        // banner.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // Resumes the banner after the superclass, the reverse of onPause, which pauses it before
        // delegating.
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Releases the banner before the superclass tears the activity down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Only finishes the activity and skips the default back handling. Because the home icon
        // also routes here, both paths close the dashboard.
        finish();
    }
}
