/*
 * Shows the Shikshapatri verses as a tappable list in a language the user picks, reading every row
 * of the shikshapatri table and keeping the Id plus one text column per row. onCreate checks the
 * network first; if it is up, it fills the list with the Sanskrit column, shows a one-time
 * language dialog, then swaps in the stored language, and if it is down, only an error dialog is
 * shown. The dialog saves the choice under the "shikshalanguage" key of NewDataStorage, and its
 * button reloads the list from that saved value. Every loader rebuilds the shared jarraylist and a
 * fresh adapter over it, and the item click reads the same list by position to open
 * ShikshaPatriDetail. Two banner ads and one interstitial are loaded up front; back navigation
 * shows the interstitial when ready, and closing it ends the activity.
 */
package com.calvaro.swaminarayan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calvaro.swaminarayan.CommonFiles.NetworkConnetionState;
import com.calvaro.swaminarayan.CommonFiles.DataStorage;
import com.calvaro.swaminarayan.CommonFiles.NewDataStorage;
import com.calvaro.swaminarayan.CommonFiles.TypefaceSpan;
import com.calvaro.swaminarayan.CustomAdapter.ShikshaPatriAdapter;
import com.calvaro.swaminarayan.DataGetset.ShikshaGetSet;

import java.util.ArrayList;

/**
 * Activity for the verse list; the list view, ads and saved language are all set up in onCreate
 * before any handler can run.
 */
public class Shikshapatri extends AppCompatActivity
{
    /**
     * Filled by allocateMemory; the loaders and the item-click listener need it, so allocateMemory
     * must run before either.
     */
    private ListView listview_shiksha;
    /**
     * Backing list shared by the adapter and the click handler; each loader clears and refills
     * this same instance, so a clicked position always indexes the rows on screen.
     */
    private ArrayList<ShikshaGetSet>jarraylist;
    /**
     * Scratch reference for the row being built; each cursor row gets a new object, so list
     * entries are never shared.
     */
    private ShikshaGetSet Jgetset;
    /**
     * Two banner views, loaded in allocateMemory and paused or resumed with the activity.
     */
    private AdView mAdView,mAdView1;
    /**
     * Requests for the two banners; the interstitial uses its own local request.
     */
    private AdRequest adRequest,adRequest1;

    /**
     * Loaded once in allocateMemory and never reloaded, so it can be shown at most once per
     * activity instance.
     */
    private InterstitialAd mInterstitialAd;
    private Context ctx=this;
    private ShikshaPatriAdapter adapter;
    /**
     * Assigned only on the online path of onCreate; the loaders query through the static
     * DBShikshaPatri.rawQuery rather than through this field.
     */
    private DBShikshaPatri db;
    /**
     * Database file name passed to DBShikshaPatri.getInstance.
     */
    private static final String DB_NAME = "shikshapatri.db";
    /**
     * Holds the chosen language under "shikshalanguage" as one of ten codes: gujarati, english,
     * hindi, lipi, kannada, swahili, italian, german, spanish or french.
     */
    NewDataStorage dataStorage;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The steps below depend on order: views and ads first, then data, then listeners that use
        // both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shikshapatri2);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title mixes Latin and Devanagari text, so the span applies the bundled Hindi font
        // over the whole string, from 0 to s.length().
        SpannableString s = new SpannableString("ShikshaPatri/शिक्षापत्री");
        s.setSpan(new TypefaceSpan(this, "font/hindi.ttf"), 0, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);
        // Must come before any loader or listener below, because it creates jarraylist and finds
        // listview_shiksha and the ad views.
        allocateMemory();
        dataStorage = new NewDataStorage("AndroidLearning", ctx);
        // Offline, no data is loaded and the list stays empty; the listeners at the end are still
        // attached.
        if (NetworkConnetionState.isNetworkAvailable(ctx))
        {

            // Obtains the database before the first query in getShlok.
            db = DBShikshaPatri.getInstance(this, DB_NAME); // get the instance.
            // Sanskrit text is loaded first and stays on screen if the saved language matches none
            // of the ten codes, such as on first launch before any choice is saved.
            getShlok();
            /* Code to shows language Dialog */
            SharedPreferences settings =getSharedPreferences("ShadashPreferences", MODE_PRIVATE);
            boolean dialogShown = settings.getBoolean("dialogShown", false);
            // Runs only on first launch. The flag is saved before the user answers, so the dialog
            // is not offered again even if the app closes while it is open.
            if (!dialogShown)
            {
                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean("dialogShown", true);
                // show() does not wait for the user, so onCreate carries on at once and the chain
                // below uses whatever language was saved earlier; a new choice is applied by the
                // dialog's own button.
                showLanguageDialog();
                // commit writes the flag synchronously, so it is on disk before the code moves on.
                editor.commit();
            }

            // Reads the saved code once per branch until one matches; each match replaces the
            // Sanskrit list with that language's column.
            if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("gujarati"))
            {
                getGujaratiShikshapatri();
            }
            else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("english"))
            {
                getEnglishShikshapatri();
            }
            else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("hindi"))
            {
                getHindiShikshapatri();
            }
            else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("lipi"))
            {
                getLipiShikshapatri();
            }
            else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("kannada"))
            {
                getKannadaShikshapatri();
            }
            else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("swahili"))
            {
                getSwahiliShikshapatri();
            }
            else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("italian"))
            {
                getItalianShikshapatri();
            }
            else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("german"))
            {
                getGermanShikshapatri();
            }
            else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("spanish"))
            {
                getSpanishShikshapatri();
            }
            else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("french"))
            {
                getFrenchShikshapatri();
            }
        } else {
            NetworkErrorDialogbox(ctx);
        }
        // Position maps straight into jarraylist because the adapter was built on that same list.
        listview_shiksha.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen receives everything as string extras: id, the displayed text
                // as "name", and "shlok".
                Intent switchIntent = new Intent(ctx, ShikshaPatriDetail.class);
                // Concatenating with "" turns a null field into the text "null". The language
                // loaders and getShlok set only id and title, so "shlok" is always "null".
                switchIntent.putExtra("id", "" + jarraylist.get(position).getShikshaID());
                switchIntent.putExtra("name", "" + jarraylist.get(position).getShikshaTitle());
                switchIntent.putExtra("shlok", "" + jarraylist.get(position).getShikshaShlok());
                startActivity(switchIntent);
            }
        });
        // Pairs with onBackPressed: when the interstitial is dismissed, the activity closes
        // instead of returning to the list.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
    }

    /**
     * Sets up views, the shared list and all ads; nothing here touches the database, so it runs
     * whether or not the network is available.
     */
    private void allocateMemory()
    {
        ctx=this;
        listview_shiksha=(ListView)findViewById(R.id.listview_shiksha);
        // Starts empty; it is filled only by the loaders.
        jarraylist=new ArrayList<>();

        /* Code for AdMob is below */
        mAdView = (AdView) findViewById(R.id.adView);
        // Each banner gets its own request so the two load independently.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView1 = (AdView) findViewById(R.id.adView1);
        adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ad_full_banner));
        // This local request shadows the adRequest field and marks the emulator as a test device
        // for the interstitial only.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mInterstitialAd.loadAd(adRequest);

    }
    /**
     * The home arrow goes through onBackPressed, so it can show the interstitial before closing,
     * just like the hardware back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bool;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                bool = true;
                break;
            // Reopens the same language dialog shown on first launch; it is available both online
            // and offline.
            case R.id.menu_change_language:
                showLanguageDialog();
                bool = true;
                break;
            default:
                bool = super.onOptionsItemSelected(item);
        }
        return bool;
    }
    /* Method to shows Dialog box for language selection  */
    private void showLanguageDialog()
    {
        // The dialog is not cancelable, so the button below is the only way to close it.
        final Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.shiksha_language);
        dialog.setCancelable(false);
        Button btnchangelang=(Button)dialog.findViewById(R.id.btnchangelang);
        RadioGroup rdolanguage=(RadioGroup)dialog.findViewById(R.id.rdolanguage);
        // Every radio tap writes the matching code to storage at once, before the button is
        // pressed; the last tapped option wins.
        rdolanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if (checkedId == R.id.rdogujarati)
                {
                    dataStorage.write("shikshalanguage","gujarati");
                }
                else if(checkedId==R.id.rdoenglish)
                {
                    dataStorage.write("shikshalanguage","english");
                }
                else if(checkedId==R.id.rdohindi)
                {
                    dataStorage.write("shikshalanguage","hindi");
                }
                else if(checkedId==R.id.rdoelipi)
                {
                    dataStorage.write("shikshalanguage","lipi");
                }
                else if(checkedId==R.id.rdokannada)
                {
                    dataStorage.write("shikshalanguage","kannada");
                }
                else if(checkedId==R.id.rdoswahili)
                {
                    dataStorage.write("shikshalanguage","swahili");
                }
                else if(checkedId==R.id.rdoitalian)
                {
                    dataStorage.write("shikshalanguage","italian");
                }
                else if(checkedId==R.id.rdogerman)
                {
                    dataStorage.write("shikshalanguage","german");
                }
                else if(checkedId==R.id.rdospanish)
                {
                    dataStorage.write("shikshalanguage","spanish");
                }
                else if(checkedId==R.id.rdofrench)
                {
                    dataStorage.write("shikshalanguage","french");
                }
            }
        });
        // Reloads from the stored value rather than from the radio group. With no radio tapped, it
        // reapplies the previous choice, or leaves the list as is if none matches, then closes the
        // dialog.
        btnchangelang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("gujarati"))
                {
                    getGujaratiShikshapatri();
                }
                else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("english"))
                {
                    getEnglishShikshapatri();
                }
                else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("hindi"))
                {
                    getHindiShikshapatri();
                }
                else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("lipi"))
                {
                    getLipiShikshapatri();
                }
                else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("kannada"))
                {
                    getKannadaShikshapatri();
                }
                else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("swahili"))
                {
                    getSwahiliShikshapatri();
                }
                else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("italian"))
                {
                    getItalianShikshapatri();
                }
                else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("german"))
                {
                    getGermanShikshapatri();
                }
                else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("spanish"))
                {
                    getSpanishShikshapatri();
                }
                else if(dataStorage.read("shikshalanguage",DataStorage.STRING).equals("french"))
                {
                    getFrenchShikshapatri();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
        // Stretches the shown dialog to full screen width, with height sized to its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    /* Creating an array List from Data Base of Sanskrit shlok i.e only Sanskrit Contents  */
    private void getShlok()
    {
        // Cleared first so that calling the method again replaces the list instead of appending to
        // it.
        jarraylist.clear();
        // No ORDER BY, so rows appear in whatever order the database returns them.
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        // The list is filled only when the cursor has rows; otherwise the adapter is set over an
        // empty list.
        if (c1 != null&& c1.getCount() != 0)
        {
            // The do-while reads the first row before moving on; for a three-row table it adds
            // three entries in cursor order.
            if (c1.moveToFirst()) {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    // Sanskrit text goes into the title, the one field the adapter shows, like
                    // the language loaders.
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("Sanskrite")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        // The cursor is closed once all values have been copied into plain objects, so the adapter
        // never holds it.
        c1.close();
        // A new adapter is created on every load instead of notifying the old one; both wrap the
        // same jarraylist.
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  French i.e only French Contents   */
    private void getFrenchShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null && c1.getCount() != 0)
        {
            if (c1.moveToFirst())
            {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    // Column names must match the table exactly; getColumnIndex finds a column by
                    // its literal name.
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("French")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  Spanish i.e only Spanish Contents  */
    private void getSpanishShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null && c1.getCount() != 0) {
            if (c1.moveToFirst()) {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("Spanish")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  German i.e only German Contents   */
    private void getGermanShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null && c1.getCount() != 0)
        {
            if (c1.moveToFirst())
            {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("German")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  Italian i.e only Italian Contents   */
    private void getItalianShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null && c1.getCount() != 0)
        {
            if (c1.moveToFirst())
            {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("Italian")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  swahili i.e only swahili Contents   */
    private void getSwahiliShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null && c1.getCount() != 0) {
            if (c1.moveToFirst())
            {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("Swahili")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  kannada i.e only kannada Contents   */
    private void getKannadaShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null && c1.getCount() != 0)
        {
            if (c1.moveToFirst())
            {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    // The lookup uses "kannd" exactly; the stored language code is "kannada", so
                    // code and column differ.
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("kannd")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  Lipi i.e only Lipi Contents   */
    private void getLipiShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null && c1.getCount() != 0)
        {
            if (c1.moveToFirst())
            {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("Lipi")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  Gujarati i.e only Gujarati Contents   */
    private void getGujaratiShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null && c1.getCount() != 0)
        {
            if (c1.moveToFirst()) {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("Gujarati")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  Hindi i.e only Hindi Contents   */
    private void getHindiShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null && c1.getCount() != 0)
        {
            if (c1.moveToFirst())
            {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("Hindi")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Creating an array List from Data Base of  English i.e only English Contents   */
    private void getEnglishShikshapatri()
    {
        jarraylist.clear();
        String query = "SELECT * FROM shikshapatri";
        Cursor c1 = DBShikshaPatri.rawQuery(query);

        if (c1 != null&& c1.getCount() != 0)
        {
            if (c1.moveToFirst()) {
                do
                {
                    Jgetset = new ShikshaGetSet();
                    Jgetset.setShikshaID(c1.getString(c1.getColumnIndex("Id")));
                    Jgetset.setShikshaTitle(c1.getString(c1.getColumnIndex("English")));
                    jarraylist.add(Jgetset);

                } while (c1.moveToNext());

            }
        }
        c1.close();
        adapter = new ShikshaPatriAdapter(ctx, jarraylist);
        listview_shiksha.setAdapter(adapter);
    }
    /* Customised Dialog box for Network Error...  */
    public void NetworkErrorDialogbox(Context ctx)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("Network Error");
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Only the positive button is handled: it finishes the activity and then ends the
                // whole process with System.exit(0).
                switch (which)
                {
                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        System.exit(0);
                        break;
                }
            }
        };
        // No setCancelable call is made, so dismissing the dialog another way leaves the activity
        // open with an empty list.
        builder.setMessage("Error! No Internet Connection. Please ensure that your internet connection is working and retry.")
                .setPositiveButton("Ok", dialogClickListener)
                .show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds menu_change_language, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.action_change_language, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // If the interstitial has not loaded yet, or has already been shown, back closes at once;
        // otherwise the ad is shown and its close listener finishes the activity.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null checks cover each banner separately; both are paused so neither keeps working
        // while the activity is hidden.
        if (mAdView != null) {
            mAdView.pause();
        }
        if (mAdView1 != null) {
            mAdView1.pause();
        }
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resumes both banners, mirroring onPause.
        if (mAdView != null) {
            mAdView.resume();
        }
        if (mAdView1 != null) {
            mAdView1.resume();
        }
    }
}
