/*
 * Feeds a ViewPager with one page per row of the shikshapatri table in shikshapatri.db, showing
 * the row's Id, its Sanskrite text and a translation. The constructor reads the stored
 * "shikshalanguage" choice through NewDataStorage, loads the Id column, the column for that
 * language and the Sanskrite column into parallel lists, and counts the rows once; getCount
 * returns that count. instantiateItem inflates a page, picks typefaces by the same stored
 * language, fills the labels from the lists at the page position and adds the view to the pager,
 * and destroyItem removes it. The text lists are fixed at construction, while the typefaces are
 * read again for every page.
 */
package com.calvaro.swaminarayan;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.CommonFiles.DBJanmangal;
import com.calvaro.swaminarayan.CommonFiles.DataStorage;
import com.calvaro.swaminarayan.CommonFiles.NewDataStorage;

import java.util.ArrayList;
import java.util.List;

class ShikshapatriPagerAdapter extends PagerAdapter {
	
	/**
	 * Must be an Activity, because instantiateItem casts it to one to get a layout inflater.
	 */
	Context ctx;
	/**
	 * These three labels are reassigned on every instantiateItem call, so they point at the most
	 * recently built page, which is not necessarily the page on screen.
	 */
	TextView lblshlokno;
	TextView lblshlok;
	TextView lblshikshadetail;
	String KathaId;
	/**
	 * kathId, shlok and kathaTitle are parallel lists indexed by page position, each filled from
	 * its own query over the same table in cursor order.
	 */
	List<String> kathId;
	List<String> shlok;
	List<String> kathaTitle;
	List<String> kathaDetail;
	private static final String DB_NAME = "shikshapatri.db";
	DBJanmangal db;
	
	private NewDataStorage dataStorage;
	/**
	 * Row count taken once in the constructor; it stays fixed even if the table changes later.
	 */
	int totalPuran=0;

	/**
	 * dataStorage must be assigned before getPuranTitle and GetRecordCount run, since both read
	 * the stored language through it. The database instance is also obtained before any of the
	 * static rawQuery calls below.
	 */
	public ShikshapatriPagerAdapter(Context context, String kathaID) {
		ctx = context;
		KathaId = kathaID;
		db = DBJanmangal.getInstance(ctx, DB_NAME);
		dataStorage = new NewDataStorage("AndroidLearning", context);
		kathId = getKathaId();
		kathaTitle = getPuranTitle();
		totalPuran = GetRecordCount();
		shlok = getShlokSansrit();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The layout is inflated with attachToRoot false; the view is attached by the explicit
		// addView at the end of this method.
		View viewItem = ((Activity) ctx).getLayoutInflater().inflate(
				R.layout.activity_shikshapatri_details, container, false);

		lblshlokno = (TextView) viewItem.findViewById(R.id.lblshlokno);
		lblshlok = (TextView) viewItem.findViewById(R.id.lblshlok);
		lblshikshadetail = (TextView) viewItem
				.findViewById(R.id.lblshikshadetail);
		// Defaults for every page: italian for the number, hindi for the Sanskrit, gujarati for
		// the detail. A stored language not matched below keeps these defaults.
		lblshlokno.setTypeface(CommonUtility.getitalianlang(ctx));
		lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
		lblshikshadetail.setTypeface(CommonUtility.getgujaratilang(ctx));

		// Every branch sets lblshlok to the hindi face, so only the detail typeface really varies;
		// english, swahili, italian, german, spanish and french all share the italian face.
		if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("gujarati")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.getgujaratilang(ctx));
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("english")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.getitalianlang(ctx));
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("hindi")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.gethindilang(ctx));
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("lipi")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.getlipilang(ctx));
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("kannada")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.getkannadalang(ctx));
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("swahili")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.getitalianlang(ctx));
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("italian")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.getitalianlang(ctx));
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("german")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.getitalianlang(ctx));
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("spanish")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.getitalianlang(ctx));
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("french")) {
			lblshlok.setTypeface(CommonUtility.gethindilang(ctx));
			lblshikshadetail.setTypeface(CommonUtility.getitalianlang(ctx));
		}

		// The position indexes straight into the lists. With three rows, page 1 shows "Shlok : "
		// followed by the Id of the second row and that row's Sanskrite text.
		lblshlokno.setText("Shlok : " + kathId.get(position));
		lblshlok.setText(shlok.get(position));
		// The detail text comes from the column picked in getPuranTitle when the adapter was
		// built; with no language picked that list is empty and the page shows no detail.
		lblshikshadetail.setText(position < kathaTitle.size() ? kathaTitle.get(position) : "");
		((ViewPager) container).addView(viewItem);
		return viewItem;
	}

	@Override
	public int getCount() {
		return totalPuran;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key object.
		return view == ((View) object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * Collects the Id column of every row in cursor order. On an empty table moveToFirst is false,
	 * the do-while is skipped and an empty list is returned.
	 */
	public List<String> getKathaId() {
		List<String> kathaId = new ArrayList<String>();

		String selectQuery = "SELECT  * FROM shikshapatri";
		Cursor c = DBJanmangal.rawQuery(selectQuery);

		// Move to first row
		if (c.moveToFirst()) {
			do {
				kathaId.add(c
						.getString(c
								.getColumnIndex("Id")));
			} while (c.moveToNext());
		}
		// The cursor is closed after copying, so only the plain strings outlive this call.
		c.close();

		return kathaId;
	}
	
	/**
	 * Same walk as getKathaId, but over the Sanskrite column; its length therefore matches the row
	 * count used by getCount.
	 */
	public List<String> getShlokSansrit() {
		List<String> shlokSanskrit = new ArrayList<String>();

		String selectQuery = "SELECT  * FROM shikshapatri";
		Cursor c = DBJanmangal.rawQuery(selectQuery);

		// Move to first row
		if (c.moveToFirst()) {
			do {
				shlokSanskrit
						.add(c.getString(c
								.getColumnIndex("Sanskrite")));
			} while (c.moveToNext());
		}
		c.close();

		return shlokSanskrit;
	}

	/**
	 * Maps the stored language to one column, for example "hindi" to Hindi and "kannada" to the
	 * column named kannd. When the stored value matches none of the ten names, no query runs and
	 * the list stays empty.
	 */
	public List<String> getPuranTitle() {
		List<String> puranTitle = new ArrayList<String>();

		if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("gujarati")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("Gujarati")));
				} while (c.moveToNext());
			}
			c.close();
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("english")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("English")));
				} while (c.moveToNext());
			}
			c.close();
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("hindi")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("Hindi")));
				} while (c.moveToNext());
			}
			c.close();
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("lipi")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("Lipi")));
				} while (c.moveToNext());
			}
			c.close();
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("kannada")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("kannd")));
				} while (c.moveToNext());
			}
			c.close();
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("swahili")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("Swahili")));
				} while (c.moveToNext());
			}
			c.close();
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("italian")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("Italian")));
				} while (c.moveToNext());
			}
			c.close();
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("german")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("German")));
				} while (c.moveToNext());
			}
			c.close();
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("spanish")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("Spanish")));
				} while (c.moveToNext());
			}
			c.close();
		} else if (dataStorage.read("shikshalanguage", DataStorage.STRING).equals("french")) {
			String selectQuery = "SELECT  * FROM shikshapatri";
			Cursor c = DBJanmangal.rawQuery(selectQuery);

			// Move to first row
			if (c.moveToFirst()) {
				do {
					puranTitle
							.add(c.getString(c
									.getColumnIndex("French")));
				} while (c.moveToNext());
			}
			c.close();
		}
		// The returned list has either one entry per row or none, which is why instantiateItem
		// checks its size before reading it.
		return puranTitle;
	}

	/**
	 * Every branch sets the same query as the default, so the count is the total number of rows in
	 * shikshapatri, whatever the language, also when none is stored yet.
	 */
	public int GetRecordCount() {
		String selectCountRecords="SELECT  * FROM shikshapatri";
		if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("gujarati")){
			selectCountRecords = "SELECT  * FROM shikshapatri" ;
			}
			else if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("english")){
				selectCountRecords =  "SELECT  * FROM shikshapatri";
			}
			else if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("hindi")){
				selectCountRecords =  "SELECT  * FROM shikshapatri";
			}
			else if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("lipi")){
				selectCountRecords =  "SELECT  * FROM shikshapatri";
			}
			else if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("kannada")){
				selectCountRecords =  "SELECT  * FROM shikshapatri";
			}
			else if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("swahili")){
				selectCountRecords =  "SELECT  * FROM shikshapatri";
			}
			else if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("italian")){
				selectCountRecords =  "SELECT  * FROM shikshapatri";
			}
			else if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("german")){
				selectCountRecords =  "SELECT  * FROM shikshapatri";
			}
			else if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("spanish")){
				selectCountRecords =  "SELECT  * FROM shikshapatri";
			}else if(dataStorage.read("shikshalanguage", DataStorage.STRING).equals("french")){
				selectCountRecords =  "SELECT  * FROM shikshapatri";
			}
		// The whole table is fetched, all columns included, only to read how many rows the cursor
		// holds.
		Cursor c = DBJanmangal.rawQuery(selectCountRecords);
		// Cursor.getCount gives the number of rows in the result set, so an empty table yields
		// zero pages.
		int total_rows = c.getCount();
		c.close();
		return total_rows;
	}

}
