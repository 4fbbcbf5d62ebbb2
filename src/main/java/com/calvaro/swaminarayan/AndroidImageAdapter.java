/*
 * Feeds a ViewPager from a shared list of image locations. For each position, instantiateItem
 * creates an ImageView, has Glide load url plus that entry into it and adds it to the container.
 * destroyItem removes that view when the pager drops the page, and the view itself serves as the
 * page key.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Pages of a slider: page N shows url + mylist[N], where mylist is the slider's own list (album
 * file paths with an empty url, or image names under a server folder).
 */
public class AndroidImageAdapter extends PagerAdapter {
    Context ctx;
    String url;
    /**
     * Held by reference, so the page count follows the caller's list.
     */
    ArrayList<String> mylist;

    public AndroidImageAdapter(AndroidImageSlider slider) {
        this(slider, "", slider.mylist);
    }

    AndroidImageAdapter(Context ctx, String url, ArrayList<String> mylist) {
        this.ctx = ctx;
        this.url = url;
        this.mylist = mylist;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(ctx);
        Glide.with(ctx).load(url + mylist.get(position)).crossFade().into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity test, since instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
