/*
 * Lists rule names from NityaNiyamGetset entries, one text row each. When a row is first inflated
 * its typeface is chosen from the saved "language" preference: the English or Hindi font for those
 * values, otherwise the layout's own typeface. Rows are recycled through a holder in the view's
 * tag, so the font chosen at inflation stays with the row for later positions.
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
import com.calvaro.swaminarayan.DataGetset.NityaNiyamGetset;
import com.calvaro.swaminarayan.R;

import java.util.ArrayList;

public class NityaNiyamAdapter extends BaseAdapter {

    public class holderview {
        private TextView lblniyamname, lblniyamdescription;
    }

    private LayoutInflater inflater;
    private Context ctx;
    private ArrayList<NityaNiyamGetset> arrayNiyam;


    /**
     * Leaves the context and list null; the two-argument constructor must be used before the
     * adapter is attached to a list.
     */
    public NityaNiyamAdapter() {

    }

    public NityaNiyamAdapter(Context ctx, ArrayList<NityaNiyamGetset> arrayNiyam) {
        this.ctx = ctx;
        this.arrayNiyam = arrayNiyam;
    }

    @Override
    public int getCount() {
        return arrayNiyam.size();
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
            itemview = inflater.inflate(R.layout.row_niyam, viewGroup, false);
            holder.lblniyamname = (TextView) itemview.findViewById(R.id.lblniyamname);
            // The preference is read again for each check, so a non-English value causes a second
            // read for the Hindi test.
            if ("english".equals(DataStorage.ReadFromSharedpreferences("language", DataStorage.STRING))) {
                holder.lblniyamname.setTypeface(CommonUtility.getEngFont(ctx));
            } else if ("hindi".equals(DataStorage.ReadFromSharedpreferences("language", DataStorage.STRING))) {
                holder.lblniyamname.setTypeface(CommonUtility.getHindiFont(ctx));
            }
            itemview.setTag(holder);
        } else {
            holder = (holderview) itemview.getTag();
        }
        // Only the name is bound per position; the typeface stays as set at inflation.
        holder.lblniyamname.setText(arrayNiyam.get(i).getNiyamname());
        return itemview;
    }
}
