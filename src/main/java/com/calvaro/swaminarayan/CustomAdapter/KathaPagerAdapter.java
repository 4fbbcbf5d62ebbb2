/*
 * Pages through stories loaded from DatabaseInfo, showing one title and body per page. The
 * constructor reads the id, title and detail lists and the record count once, so later database
 * changes appear only in a newly built adapter. getCount returns that record count, so the title
 * and detail lists must hold at least that many entries for every page index to resolve.
 */
package com.calvaro.swaminarayan.CustomAdapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvaro.swaminarayan.DatabaseInfo;
import com.calvaro.swaminarayan.R;

import java.util.List;

public class KathaPagerAdapter extends PagerAdapter {
    Context ctx;
    TextView lblkathatitle1, lblkathadetail;
    String KathaId;
    DatabaseInfo db;
    List<String> kathId, kathaTitle, kathaDetail;
    int totalPuran;

    public KathaPagerAdapter(Context ctx, String id) {
        this.ctx = ctx;
        KathaId = id;
        db = new DatabaseInfo(ctx);
        kathId = db.getStoryID();
        kathaTitle = db.getStoryTitle();
        kathaDetail = db.getStoryDetail();
        totalPuran = db.GetRecordCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The context must be an Activity, since its layout inflater is used.
        View itempage = ((Activity) ctx).getLayoutInflater().inflate(R.layout.activity_story_details, container, false);
        // These fields are overwritten by each new page, so after a call they refer only to the
        // most recently built page.
        lblkathatitle1 = (TextView) itempage.findViewById(R.id.lblstitle);
        lblkathadetail = (TextView) itempage.findViewById(R.id.lblsdetail);
        lblkathatitle1.setText(kathaTitle.get(position));
        lblkathadetail.setText(kathaDetail.get(position));
        ((ViewPager) container).addView(itempage);
        // The page view is returned as the key object that isViewFromObject and destroyItem
        // expect.
        return itempage;
    }

    @Override
    public int getCount() {
        return totalPuran;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
