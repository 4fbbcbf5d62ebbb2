/*
 * Binds a list of StoryGetset entries to rows built from row_story, each row showing a title and a
 * shortened detail text. Both labels are found once per inflated row and kept in a holderview tag,
 * so recycled rows go straight to setting text.
 */
package com.calvaro.swaminarayan.CustomAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvaro.swaminarayan.DataGetset.StoryGetset;
import com.calvaro.swaminarayan.R;

import java.util.ArrayList;

public class StoryAdapter extends BaseAdapter {
    private Context ctx;
    private ArrayList<StoryGetset> arrayStory;
    private LayoutInflater inflater;

    public StoryAdapter() {
    }

    /**
     * Keeps the caller's list by reference; the inflater is fetched later, in getView.
     */
    public StoryAdapter(Context ctx, ArrayList<StoryGetset> arrayStory) {
        this.ctx = ctx;
        this.arrayStory = arrayStory;

    }

    @Override
    public int getCount() {
        // An empty list yields zero rows.
        return arrayStory.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holderview holder;
        View itemview = convertView;
        // Inflation and view lookup happen only when there is no old row to reuse.
        if (itemview == null) {
            holder = new holderview();
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemview = inflater.inflate(R.layout.row_story, parent, false);
            holder.lbltitle = (TextView) itemview.findViewById(R.id.lblstorytitle);
            holder.lbldetail = (TextView) itemview.findViewById(R.id.lblstorydetail);
            itemview.setTag(holder);
        } else {
            holder = (holderview) itemview.getTag();
        }
        holder.lbltitle.setText(arrayStory.get(position).getTitle());
        String story = arrayStory.get(position).getDetail();
        // Details longer than 150 characters are cut to their first 150 and given "...". A
        // 200-character story shows 153 characters, and one of exactly 150 is shown whole.
        if (story.length() > 150)
            story = story.substring(0, 150) + "...";
        holder.lbldetail.setText(story);
        return itemview;
    }

    public class holderview {
        private TextView lbltitle, lbldetail;
    }
}
