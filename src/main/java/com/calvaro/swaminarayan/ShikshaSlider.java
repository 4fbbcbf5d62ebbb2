/*
 * Opens a pager of Shikshapatri pages at the index passed in the intent, after reading every
 * shikshaname value from the shiksha table into mylist.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class ShikshaSlider extends AppCompatActivity {
    private String str;
    private int posi[];
    Bitmap bitmap;
    ViewPager mViewPager;
    private Context ctx;
    ArrayList<String> mylist = new ArrayList<String>();
    DBAdapter db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The database is queried before super.onCreate; if GetRecords returns null, mylist stays
        // empty.
        db = new DBAdapter(this, DBAdapter.DATABASE, null, DBAdapter.VERSION);
        Cursor c = db.GetRecords("select * from shiksha");
        if (c != null) {
            while (c.moveToNext()) {
                mylist.add(c.getString(c.getColumnIndex("shikshaname")));
            }
            c.close();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiksha_sildeshow);
        // The launching intent must carry extras with an int "imageid", which becomes the
        // zero-based starting page.
        int pos = getIntent().getExtras().getInt("imageid");
        getIntent().getExtras().getString("FileName");
        mViewPager = (ViewPager) findViewById(R.id.viewpagershiksha);
        ShikshaAdapter adapterView = new ShikshaAdapter(this);
        mViewPager.setAdapter(adapterView);
        mViewPager.setCurrentItem(pos);

    }

    @Override
    protected void onDestroy() {
        // Closes the DBAdapter opened in onCreate.
        db.close();
        super.onDestroy();
    }

}
