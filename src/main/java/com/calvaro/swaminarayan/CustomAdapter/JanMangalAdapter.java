/*
 * Shows a list of names from JanMangalGetSet entries, one text row per entry. The typeface follows
 * the saved "janlanguage" preference: a Gujarati font by default, replaced by the English or Hindi
 * font when the preference holds those values. The font is chosen only when a row is first
 * inflated and kept in the recycled view, so rows already created keep their font if the
 * preference changes while the list is showing.
 */
package com.calvaro.swaminarayan.CustomAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.CommonFiles.DataStorage;
import com.calvaro.swaminarayan.DataGetset.JanMangalGetSet;
import com.calvaro.swaminarayan.R;

import java.util.ArrayList;

public class JanMangalAdapter extends BaseAdapter {

    public class holderview {
        private TextView lblnamavali;
    }

    private LayoutInflater inflater;
    private Context ctx;
    private ArrayList<JanMangalGetSet> arrayJanmangal;


    /**
     * This constructor leaves the context and list null; getCount and getView need the values the
     * other constructor supplies.
     */
    public JanMangalAdapter() {

    }

    public JanMangalAdapter(Context ctx, ArrayList<JanMangalGetSet> arrayJanmangal) {
        this.ctx = ctx;
        this.arrayJanmangal = arrayJanmangal;
    }

    @Override
    public int getCount() {
        return arrayJanmangal.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers read entries from their own list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemview = view;
        final holderview holder;
        if (itemview == null) {
            holder = new holderview();
            inflater = (LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemview = inflater.inflate(R.layout.row_janmangal, viewGroup, false);
            holder.lblnamavali = (TextView) itemview.findViewById(R.id.lblnamavali);
            // The Gujarati font is applied first as the fallback for any language value other than
            // the two checked below.
            holder.lblnamavali.setTypeface(CommonUtility.getGujVachanFont2(ctx));
            // The preference is read again for each check, so a non-English value causes a second
            // read for the Hindi test.
            if ("english".equals(DataStorage.ReadFromSharedpreferences("janlanguage", DataStorage.STRING))) {
                holder.lblnamavali.setTypeface(CommonUtility.getEngFont(ctx));
            } else if ("hindi".equals(DataStorage.ReadFromSharedpreferences("janlanguage", DataStorage.STRING))) {
                holder.lblnamavali.setTypeface(CommonUtility.getHindiFont(ctx));
            }
            itemview.setTag(holder);
        } else {
            holder = (holderview) itemview.getTag();
        }
        // Only the text changes per position; the recycled row keeps the typeface chosen when it
        // was inflated.
        holder.lblnamavali.setText(arrayJanmangal.get(i).getNamavaliname());
        return itemview;
    }
}
