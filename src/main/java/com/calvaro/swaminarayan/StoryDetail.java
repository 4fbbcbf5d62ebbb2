/*
 * Loads two banner ads, builds a KathaPagerAdapter for the received story id and moves the pager
 * to that story's position as DatabaseInfo reports it.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.calvaro.swaminarayan.CustomAdapter.KathaPagerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Pages through the stories in DatabaseInfo, opening on the one whose id arrives in the "id" extra.
 */
public class StoryDetail extends AppCompatActivity {
    private Context ctx = this;
    private AdView mAdView, mAdView1;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_katha);
        mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView1 = (AdView) findViewById(R.id.adView1);
        mAdView1.loadAd(new AdRequest.Builder().build());
        String storyId = getIntent().getStringExtra("id");
        viewPager = (ViewPager) findViewById(R.id.viewPagerKatha);
        viewPager.setAdapter(new KathaPagerAdapter(ctx, storyId));
        // The id travels as a string, and Integer.parseInt turns it back into the int that
        // getPositionFromStoryID takes. A non-numeric or missing extra throws here.
        viewPager.setCurrentItem(new DatabaseInfo(ctx).getPositionFromStoryID(Integer.parseInt(storyId)));
    }
}
