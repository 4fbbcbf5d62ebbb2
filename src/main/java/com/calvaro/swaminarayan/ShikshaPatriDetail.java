/*
 * Shows the Shikshapatri one entry per page in a swipeable pager, opening at the entry whose id
 * comes in the launching intent, with two banner ads and an interstitial ad shown on leaving.
 * onCreate sets a styled action bar title and then calls allocationMemory, which loads the ads,
 * reads the intent extras and wires the pager. After that it sets up the database and the
 * preference store and attaches the interstitial's close listener. Swiping to a page calls
 * getAllDetail with the one-based id, which queries the shikshapatri table and takes the text
 * column named by the saved language preference. Back and the up arrow both go through
 * onBackPressed, which shows the interstitial if it has loaded; closing that ad finishes the
 * activity.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calvaro.swaminarayan.CommonFiles.DBJanmangal;
import com.calvaro.swaminarayan.CommonFiles.DataStorage;
import com.calvaro.swaminarayan.CommonFiles.NewDataStorage;
import com.calvaro.swaminarayan.CommonFiles.TypefaceSpan;
import com.calvaro.swaminarayan.DataGetset.ShikshaGetSet;

import java.util.ArrayList;
import java.util.List;

public class ShikshaPatriDetail extends AppCompatActivity {

    private Context ctx = this;
    private static final String DB_NAME = "shikshapatri.db";
    private DBJanmangal db;
    private AdView mAdView;
    /**
     * One-based id from the intent's "id" extra; the pager's starting page is this value minus
     * one.
     */
    private int AdhyatmikId;
    private String AdhyatmikTitle, AdhyatmikDetail;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView1;
    private AdRequest adRequest, adRequest1;
    NewDataStorage dataStorage;
    ViewPager viewPager;
    /**
     * Latest result of getAllDetail, replaced on each page selection.
     */
    List<ShikshaGetSet> wgetset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_katha);
        final ActionBar action = getSupportActionBar();
        action.setHomeButtonEnabled(true);
        action.setDisplayHomeAsUpEnabled(true);
        SpannableString s = new SpannableString("ShikshaPatri/" + "\u0936\u093f\u0915\u094d\u0937\u093e\u092a\u0924\u094d\u0930\u0940");
        // The TypefaceSpan covers the whole title, both the Latin and the escaped part, using the
        // bundled font/hindi.ttf asset.
        s.setSpan(new TypefaceSpan(this, "font/hindi.ttf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        action.setTitle(s);
        // Must run before setAdListener below, because allocationMemory is what creates
        // mInterstitialAd.
        allocationMemory();
        db = DBJanmangal.getInstance(this, DB_NAME);
        dataStorage = new NewDataStorage("AndroidLearning", ctx);
        // Closing the interstitial ends the activity, so onBackPressed only has to show the ad.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
    }

    /**
     * Starts both banner loads and the interstitial load, then reads the intent and builds the
     * pager; onCreate calls it once, before db and dataStorage are assigned.
     */
    private void allocationMemory() {
        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView1 = (AdView) findViewById(R.id.adView1);
        adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_full_banner));
        // Unlike the banner requests, this request adds the emulator as a test device; the local
        // variable shadows the adRequest field.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);
        Intent intent = getIntent();        //Bring the intent
        Bundle b = intent.getExtras();     //Get the "extras" from the variable b by using the getExtras() function.
        // The "id" extra is expected as a decimal string; Integer.parseInt throws
        // NumberFormatException for anything else.
        if (b != null) {
            AdhyatmikTitle = b.getString("name");
            AdhyatmikDetail = b.getString("shlok");
            AdhyatmikId = Integer.parseInt(b.getString("id"));
        } else {
            finish();
        }
        viewPager = (ViewPager) findViewById(R.id.viewPagerKatha);
        // The adapter gets the id as a string; page indices are zero-based while ids start at 1,
        // so id 7 opens page 6.
        viewPager.setAdapter(new ShikshapatriPagerAdapter(ctx, String.valueOf(AdhyatmikId)));
        viewPager.setCurrentItem(AdhyatmikId - 1);
        Toast.makeText(ctx, "Scroll Left/Right to see Next/Previous Shikshapatri", Toast.LENGTH_LONG).show();
        // The listener is registered after setCurrentItem, so the initial jump raises no
        // onPageSelected; a later swipe does, and by then onCreate has assigned dataStorage.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based page back to a one-based Id: page 0 queries Id 1, page 6
                // queries Id 7.
                wgetset = getAllDetail(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Returns the row whose Id equals position, with the HTML in the column for the stored
     * "shikshalanguage" value reduced to plain text. A language value outside the ten names below
     * yields an empty list.
     */
    public List<ShikshaGetSet> getAllDetail(int position) {
        List<ShikshaGetSet> shikshaList = new ArrayList<ShikshaGetSet>();
        // The branches differ only in which column they read: the preference value picks one of
        // ten columns, for example "kannada" reads kannd and "lipi" reads Lipi.
        if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("gujarati")) {
            // The id is concatenated straight into the SQL, and the loop adds one item per
            // matching row, so an id with no row leaves the list empty.
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    // Html.fromHtml parses the stored markup, and String.valueOf keeps only the
                    // text, dropping any styling spans.
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("Gujarati"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("english")) {
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("English"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("hindi")) {
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("Hindi"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("lipi")) {
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("Lipi"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("kannada")) {
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("kannd"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("swahili")) {
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("Swahili"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("italian")) {
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("Italian"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("german")) {
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("German"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("spanish")) {
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("Spanish"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("french")) {
            Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + position);
            if (cursor.moveToFirst()) {
                do {
                    ShikshaGetSet wGetSet = new ShikshaGetSet();
                    wGetSet.setShikshaID(cursor.getString(cursor.getColumnIndex("Id")));
                    wGetSet.setShikshaTitle((String.valueOf(Html.fromHtml(cursor.getString(cursor.getColumnIndex("French"))))));
                    shikshaList.add(wGetSet);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return shikshaList;
    }

    /**
     * Looks up the row for w_id and returns its first column minus one, turning a one-based key
     * into a pager index; a first column of 12 gives 11. If no row matches it returns 0, the same
     * as for a row whose first column is 1.
     */
    public int getPositionFromId(int w_id) {
        int position = 0;
        Cursor cursor = DBJanmangal.rawQuery("SELECT  * FROM shikshapatri WHERE Id=" + w_id);
        if (cursor.moveToFirst()) {
            position = (cursor.getInt(0) - 1);
        }
        cursor.close();
        return position;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up arrow) id is handled here, and it is routed through onBackPressed so
        // that it too may show the interstitial; every other item goes to the superclass.
        switch (item.getItemId()) {
            default:
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
                onBackPressed();
                return true;
        }
    }

    @Override
    public void onBackPressed() {
        // If the interstitial has not finished loading, the activity ends at once; otherwise the
        // close listener set in onCreate calls finish.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        // Both banners pause with the activity and resume with it below; the null checks cover a
        // layout that lacks either view, since findViewById then returns null.
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
        if (mAdView1 != null) {
            mAdView1.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        if (mAdView1 != null) {
            mAdView1.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Both banners are destroyed before the superclass teardown runs.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAdView1 != null) {
            mAdView1.destroy();
        }
        super.onDestroy();
    }
}
