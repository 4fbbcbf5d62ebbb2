/*
 * Shows the Vachnamrut entries from a local SQLite database in a list, reading table var_guj for
 * Gujarati or var_main for English. Tapping an entry opens VachnamrutDetails with that entry's
 * title and description. The language choice travels through DataStorage under the key
 * vachanlanguage: onCreate sets it to gujarati, the dialog's radio buttons overwrite it, and the
 * dialog's button reads it back to pick which table to reload. Two banner ads and an interstitial
 * load at start; back shows the interstitial when ready, and its close listener finishes the
 * activity.
 */
package com.calvaro.swaminarayan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calvaro.swaminarayan.CommonFiles.DBVachnamrut;
import com.calvaro.swaminarayan.CommonFiles.DataStorage;
import com.calvaro.swaminarayan.CommonFiles.NetworkConnetionState;
import com.calvaro.swaminarayan.CommonFiles.TypefaceSpan;
import com.calvaro.swaminarayan.CustomAdapter.VachnamrutAdapter;
import com.calvaro.swaminarayan.DataGetset.VachnamrutGetSet;

import java.util.ArrayList;

public class Vachnamrut extends AppCompatActivity {
    private Context ctx;
    private RadioButton rdoguj = null;
    private ListView listview_vachan;
    private ArrayList<VachnamrutGetSet> varraylist;
    private com.calvaro.swaminarayan.DataGetset.VachnamrutGetSet Vgetset;
    private com.calvaro.swaminarayan.CustomAdapter.VachnamrutAdapter adapter;
    private DBVachnamrut db;
    /**
     * Asset database file name handed to DBVachnamrut.getInstance; the loaders then query through
     * DBVachnamrut's static rawQuery.
     */
    private static final String DB_NAME = "vachanamrute.db";
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView1;
    private AdRequest adRequest, adRequest1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vachnamrut);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        SpannableString s = new SpannableString("Vachnamrut/वचनामृत");
        s.setSpan(new TypefaceSpan(this, "font/hindi.ttf"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);
        // allocateMemory must run first, because it sets ctx, the list view, the list and the
        // interstitial that the following lines use.
        allocateMemory();
        db = DBVachnamrut.getInstance(this, DB_NAME);
        // The initial load happens only when online, and it resets the stored language to gujarati
        // on every creation, so a choice from an earlier visit is not kept. That write also
        // prepares the DataStorage state that the language dialog later reads.
        if (NetworkConnetionState.isNetworkAvailable(ctx)) {
            DataStorage.WriteIntoSharedpreferences(ctx, "vachanlanguage", "gujarati");
            getGujVachnamrut();
        } else {
            NetworkErrorDialogbox(ctx);
        }
        // Closing the interstitial ends the activity, completing the back path started in
        // onBackPressed.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
        listview_vachan.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent switchIntent = new Intent(ctx, VachnamrutDetails.class);
                // Concatenating with an empty string turns a null title or description into the
                // text null rather than passing a null extra.
                switchIntent.putExtra("Title", "" + varraylist.get(position).getVachan_title());
                switchIntent.putExtra("Description", "" + varraylist.get(position).getVachan_description());
                startActivity(switchIntent);
            }
        });
    }

    private void allocateMemory() {
        ctx = this;
        listview_vachan = (ListView) findViewById(R.id.listview_vachan);
        varraylist = new ArrayList<VachnamrutGetSet>();
        mAdView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView1 = (AdView) findViewById(R.id.adView1);
        adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_full_banner));
        // This local request shadows the adRequest field and marks the emulator as a test device;
        // only the interstitial uses it.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isitems = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_change_language:
                showLanguageDialog();
                break;
            default:
                isitems = super.onOptionsItemSelected(item);
                break;
        }
        return isitems;
    }

    private void showLanguageDialog() {
        final Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.language_dialog_box);
        Button btnchangelang = (Button) dialog.findViewById(R.id.btnchangelang);
        RadioGroup rdolanguage = (RadioGroup) dialog.findViewById(R.id.rdolanguage);
        RadioButton rdohindi = (RadioButton) dialog.findViewById(R.id.rdohindi);
        // Hindi is hidden; only the Gujarati and English choices map to a table below.
        rdohindi.setVisibility(View.GONE);
        // Checking a radio button saves the language immediately, so the stored value changes even
        // if the dialog is dismissed without pressing the button.
        rdolanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdoenglish) {
                    DataStorage.WriteIntoSharedpreferences(ctx, "vachanlanguage", "english");
                } else if (checkedId == R.id.rdogujarati) {
                    DataStorage.WriteIntoSharedpreferences(ctx, "vachanlanguage", "gujarati");
                }
            }
        });
        btnchangelang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reading back the stored value rather than the radio state means an unchanged
                // selection reloads whatever onCreate or an earlier check saved. A value other
                // than the two names reloads nothing but still dismisses the dialog.
                if (DataStorage.ReadFromSharedpreferences("vachanlanguage", DataStorage.STRING).equals("gujarati")) {
                    getGujVachnamrut();
                } else if (DataStorage.ReadFromSharedpreferences("vachanlanguage", DataStorage.STRING).equals("english")) {
                    getEngVachnamrut();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        // The width is set after show so the dialog spans the screen width while its height wraps
        // its content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private void getGujVachnamrut() {
        // Clearing first makes a reload replace the list rather than append to it. A null cursor
        // or zero rows leaves the list empty, and a new adapter is set either way so the list view
        // redraws. getEngVachnamrut is the same walk over var_main.
        varraylist.clear();
        Cursor c1;
        String query = "SELECT * FROM var_guj";
        c1 = DBVachnamrut.rawQuery(query);
        if (c1 != null) {
            if (c1.getCount() != 0) {
                if (c1.moveToFirst()) {
                    do {
                        Vgetset = new VachnamrutGetSet();
                        // Each row's Title and Description columns become one VachnamrutGetSet,
                        // kept in cursor order.
                        Vgetset.setVachan_title(c1.getString(c1.getColumnIndex("Title")));
                        Vgetset.setVachan_description(c1.getString(c1.getColumnIndex("Description")));
                        varraylist.add(Vgetset);
                    } while (c1.moveToNext());
                }
            }
            c1.close();
        }
        adapter = new VachnamrutAdapter(ctx, varraylist);
        listview_vachan.setAdapter(adapter);
    }

    private void getEngVachnamrut() {
        varraylist.clear();
        Cursor c1;
        String query = "SELECT * FROM var_main";
        c1 = DBVachnamrut.rawQuery(query);
        if (c1 != null) {
            if (c1.getCount() != 0) {
                if (c1.moveToFirst()) {
                    do {
                        Vgetset = new VachnamrutGetSet();
                        Vgetset.setVachan_title(c1.getString(c1.getColumnIndex("Title")));
                        Vgetset.setVachan_description(c1.getString(c1.getColumnIndex("Description")));
                        varraylist.add(Vgetset);
                    } while (c1.moveToNext());
                }
            }
            c1.close();
        }
        adapter = new VachnamrutAdapter(ctx, varraylist);
        listview_vachan.setAdapter(adapter);
    }

    public void NetworkErrorDialogbox(Context ctx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Network Error");
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    // Only the positive button is handled; it finishes the activity and then ends
                    // the whole process with System.exit.
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        System.exit(0);
                        break;
                }
            }
        };
        builder.setMessage("Error! No Internet Connection. Please ensure that your internet connection is working and retry.")
                .setPositiveButton("Ok", dialogClickListener)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_change_language, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // If the interstitial has not finished loading, back finishes at once; otherwise the ad
        // shows and its close listener finishes.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both banners are paused with the activity and resumed in onResume; the null checks keep
        // these calls harmless if a banner view was never found.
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
        // Banners are destroyed before super.onDestroy releases the activity.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAdView1 != null) {
            mAdView1.destroy();
        }
        super.onDestroy();
    }
}
