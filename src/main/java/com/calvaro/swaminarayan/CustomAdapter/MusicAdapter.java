/*
 * Lists music tracks by title from MusicGetset entries, each row with a play icon. Rows are
 * recycled through a view holder kept in the row's tag, so only a new row pays for inflation and
 * view lookups, and each bind sets the title and tints the icon. The adapter attaches no click
 * handling; getItem and getItemId both return the position.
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

import com.calvaro.swaminarayan.DataGetset.MusicGetset;
import com.calvaro.swaminarayan.R;

import java.util.ArrayList;

public class MusicAdapter extends BaseAdapter {

    public class viewHolder {
        private TextView lblmusictitle;
        private ImageView imgplayicon;
    }

    private LayoutInflater inflater;
    private Context ctx;
    private ArrayList<MusicGetset> arrMusic;

    public MusicAdapter(Context ctx, ArrayList<MusicGetset> arrMusic) {
        this.ctx = ctx;
        this.arrMusic = arrMusic;
    }

    @Override
    public int getCount() {
        return arrMusic.size();
    }

    @Override
    public Object getItem(int i) {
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
            itemView = inflater.inflate(R.layout.row_music, viewGroup, false);
            holder.lblmusictitle = (TextView) itemView.findViewById(R.id.lblmusictitle);
            holder.imgplayicon = (ImageView) itemView.findViewById(R.id.imgplayicon);
            itemView.setTag(holder);
        } else {
            holder = (viewHolder) itemView.getTag();
        }
        // The title comes from the entry at this position; the list must hold getCount entries.
        holder.lblmusictitle.setText(arrMusic.get(i).getMusicTitle());
        // The icon gets the same fixed tint on every bind, independent of the entry.
        holder.imgplayicon.setColorFilter(Color.parseColor("#9b2699"));
        return itemView;
    }
}
