/*
 * Shows a list of VachnamrutGetSet entries by title, one row_vachnamrut row each. A new row's
 * label first gets the Gujarati vachan font. It switches to consolas only when the static
 * DataStorage setting "vachanlanguage" reads "english". The holderview tag lets recycled rows
 * reuse the label without another lookup.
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
import com.calvaro.swaminarayan.DataGetset.VachnamrutGetSet;
import com.calvaro.swaminarayan.R;

import java.util.ArrayList;

public class VachnamrutAdapter extends BaseAdapter
{
    private Context ctx;
    private ArrayList<VachnamrutGetSet> arrayVachan;
    private LayoutInflater inflater;
    public VachnamrutAdapter() {
    }

    public VachnamrutAdapter(Context ctx, ArrayList<VachnamrutGetSet> arrayVachan)
    {
        this.ctx = ctx;
        this.arrayVachan = arrayVachan;
    }

    @Override
    public int getCount() {
        // The row count follows the list size, so an empty list shows nothing.
        return arrayVachan.size();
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
    public View getView(int position, View convertView, ViewGroup parent)
        {
            holderview holder;
            View itemview = convertView;
        // The font is chosen only in this branch, so a recycled row keeps the font picked when it
        // was inflated.
        if(itemview == null)
            {
            holder = new holderview();
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemview = inflater.inflate(R.layout.row_vachnamrut,parent,false);
            holder.lblvachantitle = (TextView)itemview.findViewById(R.id.lblvachantitle);
            holder.lblvachantitle.setTypeface(CommonUtility.getGujVachanFont2(ctx));
                // With the literal first, a null setting compares false instead of throwing and
                // the Gujarati font stays. Any value other than "english", such as "hindi", also
                // keeps it.
                if ("english".equals(DataStorage.ReadFromSharedpreferences("vachanlanguage",DataStorage.STRING)))
                {
                    holder.lblvachantitle.setTypeface(CommonUtility.getconsolas(ctx));
                }
            itemview.setTag(holder);
            }     
        else
            {
            holder = (holderview)itemview.getTag();
            }
        // Every row, new or recycled, gets the title at its own position.
        holder.lblvachantitle.setText(arrayVachan.get(position).getVachan_title());
        return itemview;
        }
    public class holderview
    {
        private TextView lblvachantitle;
    }
}
