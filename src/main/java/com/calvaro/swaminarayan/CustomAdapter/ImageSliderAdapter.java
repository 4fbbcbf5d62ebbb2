/*
 * Builds the pages of a swipeable image slider: each page inflates a row layout, loads the image
 * at its position from img_url through Glide, and opens the matching entry of appurl when tapped.
 * The two lists are paired by index, so appurl needs at least as many entries as img_url, whose
 * size sets the page count. Each page view is added to the ViewPager on creation and removed as
 * the same object on destroy.
 */
package com.calvaro.swaminarayan.CustomAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvaro.swaminarayan.R;

import java.util.ArrayList;

public class ImageSliderAdapter extends PagerAdapter {

    private static final String TAG = "Touch";
    Context context;
    ArrayList<String> img_url;
    ArrayList<String> appurl;

    public ImageSliderAdapter(Context image_pager, ArrayList<String> img_url, ArrayList<String> appurl) {
        this.context = image_pager;
        this.img_url = img_url;
        this.appurl=appurl;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The context is cast to Activity to reach its layout inflater, so the adapter must be
        // built with an Activity.
        View itemView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_slider, container, false);
        ImageView imgview = (ImageView) itemView.findViewById(R.id.imgpro);
            imgview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final so each page's click handler opens the URL stored at that
                    // page's own index.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + appurl.get(position))));
                }
            });
            // thumbnail(0.5f) first shows a half-size version while the full image loads, and
            // DiskCacheStrategy.ALL caches both source and resized data so revisiting a page
            // reuses the cache.
            Glide.with(context).load(img_url.get(position)).thumbnail(0.5f)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgview);
        ((ViewPager) container).addView(itemView);
        return itemView;
    }

    @Override
    public int getCount() {
        return img_url.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == ((View) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
