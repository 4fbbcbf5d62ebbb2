/*
 * Lists Janmangal Namavali entries read from a bundled database in Gujarati, English or Hindi,
 * with two banner ads and an interstitial shown on exit. onCreate sets up views and ads in
 * allocateMemory, then loads the Gujarati table only when a network is available, otherwise shows
 * a dialog that ends the process. The language dialog saves the choice to shared preferences as
 * radio buttons change, and its button reads it back to reload from NIYAM, NIYAM_ENG or
 * NIYAM_HINDI, each time rebuilding jarraylist and a new adapter. Tapping a row opens the detail
 * screen with that entry's name and description.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calvaro.swaminarayan.CommonFiles.DBJanmangal;
import com.calvaro.swaminarayan.CommonFiles.DataStorage;
import com.calvaro.swaminarayan.CommonFiles.NetworkConnetionState;
import com.calvaro.swaminarayan.CommonFiles.TypefaceSpan;
import com.calvaro.swaminarayan.CustomAdapter.JanMangalAdapter;
import com.calvaro.swaminarayan.DataGetset.JanMangalGetSet;

import java.util.ArrayList;

public class JanmangalNamavali extends AppCompatActivity {

	private ListView listview_janmangal;
	/**
	 * Backing list for the adapter; every loader clears and refills it, and the click handler
	 * indexes it by list position.
	 */
	private ArrayList<JanMangalGetSet> jarraylist;
	private DBJanmangal db;
	private Context ctx;
	/**
	 * Passed to DBJanmangal.getInstance in onCreate, which runs before any loader calls the static
	 * DBJanmangal.rawQuery.
	 */
	private static final String DB_NAME = "JanMangal.db";
	private JanMangalGetSet Jgetset;
	private RadioButton rdoguj = null;
	private JanMangalAdapter adapter;
	private AdView mAdView,mAdView1;
	private AdRequest adRequest,adRequest1;
	private InterstitialAd mInterstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_janmangal);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		SpannableString s = new SpannableString("Janmangal Namavali/जनमंगल नामावली");
		// Applies the bundled Hindi font to the whole title so the Devanagari half renders.
		s.setSpan(new TypefaceSpan(this, "font/hindi.ttf"), 0, s.length(),Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		actionBar.setTitle(s);
		// Must run first: it assigns ctx, used by the network check and dialog, and creates
		// mInterstitialAd, which gets its listener just below.
		allocateMemory();
		db = DBJanmangal.getInstance(this, DB_NAME);

		// Without a network nothing is loaded, and the dialog below offers only exit.
		if(NetworkConnetionState.isNetworkAvailable(ctx))
		{
			// Resets the saved language to Gujarati on every creation, so an earlier choice does
			// not carry over.
			DataStorage.WriteIntoSharedpreferences(ctx, "janlanguage", "gujarati");
			getGujaratiJanmangal();
		}
		else
		{
			NetworkErrorDialogbox(ctx);
		}

		// Closing the interstitial finishes the activity, completing the exit that onBackPressed
		// starts.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				finish();
			}
		});

		listview_janmangal.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,	int position, long id)
			{
				Intent switchIntent = new Intent(ctx, JanmangalNamavaliDetail.class);
				// The "" + prefix turns a null name into the text "null" rather than passing null.
				switchIntent.putExtra("name", "" + jarraylist.get(position).getNamavaliname());
				switchIntent.putExtra("Description", "" + jarraylist.get(position).getNamavalidesc());
				startActivity(switchIntent);
			}
		});

	}// End Of ONCREATE

	private void allocateMemory()
	{
		ctx = this;
		listview_janmangal = (ListView) findViewById(R.id.listview_janmangal);
		jarraylist = new ArrayList<JanMangalGetSet>();
		mAdView = (AdView)findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView1 = (AdView)findViewById(R.id.adView1);
		adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.ad_full_banner));
		// This local request shadows the field of the same name and marks the emulator as a test
		// device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean bReturn = false;
		switch (item.getItemId())
		{
			case android.R.id.home:
				// Home goes through onBackPressed, so it can show the interstitial too.
				onBackPressed();
				bReturn = true;
				break;
			case R.id.menu_change_language:
				showLanguageDialog();
				bReturn = true;
				break;
			default:
				bReturn = super.onOptionsItemSelected(item);
				break;
		}
		return bReturn;
	}

	/**
	 * Changing the radio only saves the preference; the list reloads when the button is pressed,
	 * from whatever value is then saved, so pressing it without a change reloads the current
	 * language.
	 */
	private void showLanguageDialog()
	{
		final Dialog dialog = new Dialog(ctx);
		dialog.setContentView(R.layout.language_dialog_box);
		Button btnchangelang = (Button) dialog.findViewById(R.id.btnchangelang);
		RadioGroup rdolanguage = (RadioGroup) dialog.findViewById(R.id.rdolanguage);
		rdolanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if (checkedId == R.id.rdoenglish) {
					DataStorage.WriteIntoSharedpreferences(ctx,
							"janlanguage", "english");
				} else if (checkedId == R.id.rdogujarati) {
					DataStorage.WriteIntoSharedpreferences(ctx,
							"janlanguage", "gujarati");
				} else if (checkedId == R.id.rdohindi) {
					DataStorage.WriteIntoSharedpreferences(ctx,
							"janlanguage", "hindi");
				}
			}
		});

		btnchangelang.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A saved value other than the three handled names reloads nothing, and the dialog
				// simply closes.
				if (DataStorage.ReadFromSharedpreferences("janlanguage", DataStorage.STRING).equals("gujarati")) {
					getGujaratiJanmangal();
				}else if (DataStorage.ReadFromSharedpreferences("janlanguage", DataStorage.STRING).equals("english")) {
					getEnglishJanmangal();
				}else if(DataStorage.ReadFromSharedpreferences("janlanguage", DataStorage.STRING).equals("hindi")){
					getHindiJanMangal();
				}
				dialog.dismiss();
			}
		});
		dialog.show();

		// Widens the window to full width after show.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * The three loaders differ only in the table read; each maps NAME and DESCRIPTION into a
	 * JanMangalGetSet and sets a fresh adapter.
	 */
	private void getGujaratiJanmangal() {
		jarraylist.clear();
		String query = "SELECT * FROM NIYAM";
		Cursor c1 = DBJanmangal.rawQuery(query);
		if (c1 != null) {
			// A table with no rows leaves jarraylist empty, so an empty list is shown.
			if (c1.getCount() != 0) {
				if (c1.moveToFirst()) {
					do {
						Jgetset = new JanMangalGetSet();
						Jgetset.setNamavaliname(c1.getString(c1.getColumnIndex("NAME")));
						Jgetset.setNamavalidesc(c1.getString(c1.getColumnIndex("DESCRIPTION")));
						jarraylist.add(Jgetset);
					} while (c1.moveToNext());

				}
			}
		}
		c1.close();
		adapter = new JanMangalAdapter(ctx,jarraylist);
		listview_janmangal.setAdapter(adapter);
	}

	private void getHindiJanMangal(){
		jarraylist.clear();
		String query = "SELECT * FROM NIYAM_HINDI";
		Cursor c1 = DBJanmangal.rawQuery(query);
		if (c1 != null) {
			if (c1.getCount() != 0) {
				if (c1.moveToFirst()) {
					do {
						Jgetset = new JanMangalGetSet();
						Jgetset.setNamavaliname(c1.getString(c1.getColumnIndex("NAME")));
						Jgetset.setNamavalidesc(c1.getString(c1.getColumnIndex("DESCRIPTION")));
						jarraylist.add(Jgetset);
					} while (c1.moveToNext());

				}
			}
		}
		c1.close();
		adapter = new JanMangalAdapter(ctx,jarraylist);
		listview_janmangal.setAdapter(adapter);

	}

	private void getEnglishJanmangal()
	{
		jarraylist.clear();
		String query = "SELECT * FROM NIYAM_ENG";
		Cursor c1 = DBJanmangal.rawQuery(query);
		if (c1 != null) {
			if (c1.getCount() != 0) {
				if (c1.moveToFirst()) {
					do {
						Jgetset = new JanMangalGetSet();
						Jgetset.setNamavaliname(c1.getString(c1.getColumnIndex("NAME")));
						Jgetset.setNamavalidesc(c1.getString(c1.getColumnIndex("DESCRIPTION")));
						jarraylist.add(Jgetset);
					} while (c1.moveToNext());

				}
			}
		}
		c1.close();
		adapter = new JanMangalAdapter(ctx,jarraylist);
		listview_janmangal.setAdapter(adapter);

	}

	/**
	 * The only button finishes the activity and calls System.exit(0), ending the process with no
	 * retry.
	 */
	public void NetworkErrorDialogbox(Context ctx)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle("Network Error");
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				switch (which)
				{
					case DialogInterface.BUTTON_POSITIVE:
						JanmangalNamavali.this.finish();
						System.exit(0);
						break;
				}
			}
		};
		builder.setMessage("Error! No Internet Connection. Please ensure that your internet connection is working and retry.")
		.setPositiveButton("Ok", dialogClickListener).show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.action_change_language, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed()
	{
		// When no interstitial has loaded, back finishes at once instead of waiting for
		// onAdClosed.
		if(mInterstitialAd.isLoaded()){
			mInterstitialAd.show();
		}else{
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Banners are paused with the activity and resumed in onResume, so they stop refreshing
		// while hidden.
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
		// Both banners are destroyed before super.onDestroy.
		if (mAdView != null) {
			mAdView.destroy();
		}
		if (mAdView1 != null) {
			mAdView1.destroy();
		}
		super.onDestroy();
	}

}
