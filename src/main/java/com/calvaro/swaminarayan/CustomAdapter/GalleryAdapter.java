/*
 * Serves a GridView. getView reuses a recycled ImageView when given one and otherwise makes a
 * fixed-height cropped one, then has Glide load the cell's location into it.
 */
package com.calvaro.swaminarayan.CustomAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cells of a gallery: cell N shows url + mylist[N] (an album file path with an empty url, or
 * an image name under a server folder).
 */
public class GalleryAdapter extends BaseAdapter {
    private Context ctx;
    private String url;
    private ArrayList<String> mylist;

    public GalleryAdapter(Context ctx, String url, ArrayList<String> mylist) {
        this.ctx = ctx;
        this.url = url;
        this.mylist = mylist;
    }

    @Override
    public int getCount() {
        return mylist.size();
    }

    @Override
    public Object getItem(int i) {
        // Gives the full location, while ImageGallery's tap handler reads the bare entry from its
        // own list.
        return url + mylist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImageView imageView = (ImageView) view;
        if (imageView == null) {
            imageView = new ImageView(ctx);
            // MATCH_PARENT width fills the column; the height is a fixed 300 pixels.
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Loading into a recycled view makes Glide drop that view's earlier request, so a fast
        // scroll does not leave an old image in the cell.
        Glide.with(ctx).load(url + mylist.get(i)).crossFade().into(imageView);
        return imageView;
    }
}
