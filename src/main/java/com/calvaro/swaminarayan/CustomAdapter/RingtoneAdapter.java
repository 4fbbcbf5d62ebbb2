/*
 * Lists ringtones by title from RingtoneGetSet entries, each row with a tinted play icon, laid out
 * like MusicAdapter but with its own row layout. Views are recycled through a holder stored in the
 * row's tag, and each bind sets the title and the tint. The adapter attaches no click handling,
 * and getItem and getItemId both return the position.
 */
package com.calvaro.swaminarayan.CustomAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvaro.swaminarayan.DataGetset.RingtoneGetSet;
import com.calvaro.swaminarayan.R;

import java.util.ArrayList;

public class RingtoneAdapter extends BaseAdapter {

    public class viewHolder {
        private TextView lblringtitle;
        private ImageView imgplayicon;
    }

    private LayoutInflater inflater;
    private Context ctx;
    private ArrayList<RingtoneGetSet> arrRing;

    public RingtoneAdapter(Context ctx, ArrayList<RingtoneGetSet> arrRing) {
        this.ctx = ctx;
        this.arrRing = arrRing;
    }

    @Override
    public int getCount() {
        return arrRing.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the ringtone entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView = view;
        viewHolder holder;
        // A null view means there is no row to recycle, so the layout is inflated and its views
        // are stored in a fresh holder.
        if (itemView == null) {
            holder = new viewHolder();
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = inflater.inflate(R.layout.row_ring, viewGroup, false);
            holder.lblringtitle = (TextView) itemView.findViewById(R.id.lblringtitle);
            holder.imgplayicon = (ImageView) itemView.findViewById(R.id.imgplayicon);
            itemView.setTag(holder);
        } else {
            holder = (viewHolder) itemView.getTag();
        }
        holder.lblringtitle.setText(arrRing.get(i).getRingTitle());
        // The icon gets the same fixed tint on every bind, independent of the entry.
        holder.imgplayicon.setColorFilter(Color.parseColor("#9b2699"));
        return itemView;
    }
}
