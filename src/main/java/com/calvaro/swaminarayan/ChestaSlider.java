/*
 * Shows the chesta entries in a swipeable pager that opens at the page given by the "imageid"
 * extra. The chestaname values are read into mylist before the layout is set. ChestaAdapter is
 * then attached, and the database is closed in onDestroy.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

public class ChestaSlider extends AppCompatActivity {
    Bitmap bitmap;
    ViewPager mViewPager;
    private Context ctx;
    DBAdapter db;
    private String str;
    private int[] posi;
    ArrayList<String> mylist = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The database is opened before super.onCreate; the helper only needs a Context, so this
        // order works.
        db = new DBAdapter(ChestaSlider.this, DBAdapter.DATABASE, null, DBAdapter.VERSION);
        Cursor c = db.GetRecords("select * from chesta");
        if (c != null) {
            while (c.moveToNext()) {
                mylist.add(c.getString(c.getColumnIndex("chestaname")));
            }
            c.close();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chesta_sildeshow);
        // Requires non-null extras; "imageid" is the zero-based starting page.
        int pos = getIntent().getExtras().getInt("imageid");
        getIntent().getExtras().getString("FileName");
        mViewPager = findViewById(R.id.viewpagerchesta);
        ChestaAdapter adapterView = new ChestaAdapter(this);
        mViewPager.setAdapter(adapterView);
        mViewPager.setCurrentItem(pos);
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
