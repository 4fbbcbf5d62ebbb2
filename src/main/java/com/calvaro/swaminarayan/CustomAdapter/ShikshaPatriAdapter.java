/*
 * Feeds a list view from a list of ShikshaGetSet entries, one row per entry, each row showing that
 * entry's title. getView inflates row_janmangal for a new row and picks the label's typeface from
 * the "shikshalanguage" value in a NewDataStorage named "AndroidLearning". It then keeps the label
 * in a holderview tag so recycled rows skip the lookup. The adapter holds the caller's list
 * itself, not a copy.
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
import com.calvaro.swaminarayan.CommonFiles.NewDataStorage;
import com.calvaro.swaminarayan.DataGetset.ShikshaGetSet;
import com.calvaro.swaminarayan.R;

import java.util.ArrayList;

public class ShikshaPatriAdapter extends BaseAdapter
{
    private Context ctx;
    private ArrayList<ShikshaGetSet> arrayJanmangal;
    private LayoutInflater inflater;
    private NewDataStorage dataStorage;
    /**
     * Leaves the list, context and storage null; only the two-argument constructor gives an
     * adapter that can count or draw rows.
     */
    public ShikshaPatriAdapter()
    {
    }
    public ShikshaPatriAdapter(Context ctx, ArrayList<ShikshaGetSet> arrayJanmangal)
    {
        this.ctx = ctx;
        this.arrayJanmangal = arrayJanmangal;
        // The store is opened once here so that every row inflation in getView can read the
        // language setting without building a new one.
        this.dataStorage = new NewDataStorage("AndroidLearning",ctx);
    }
    @Override
    public int getCount()
    {
        // The row count is the list size at call time, so an empty list gives zero rows.
        return arrayJanmangal.size();
    }
    @Override
    public Object getItem(int position) {
        // No item object is handed out; getView reads each row's data straight from the list by
        // position.
        return null;
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow list order rather than the entries
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
  holderview holder;
  View itemview = convertView;
        // convertView is null only when the list has no old row to reuse, and only then is the
        // layout inflated and the font chosen, so a recycled row keeps the typeface it got when it
        // was made.
        if(itemview == null)
        {
            holder = new holderview();
inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemview = inflater.inflate(R.layout.row_janmangal,parent,false);
            holder.lblnamavali = (TextView) itemview.findViewById(R.id.lblnamavali);
            // The Gujarati font is the default: a matching branch below replaces it, and any
            // stored value that matches none of them keeps it.
            holder.lblnamavali.setTypeface(CommonUtility.getgujaratilang(ctx));
            // Each branch reads the setting again. For example, a stored "hindi" fails this test,
            // matches the next and gets gethindilang. "english", "swahili", "italian", "german",
            // "spanish" and "french" all get getitalianlang.
            if (dataStorage.read("shikshalanguage",DataStorage.STRING).equals("english"))
            {
                holder.lblnamavali.setTypeface(CommonUtility.getitalianlang(ctx));
            } else if (dataStorage.read("shikshalanguage",DataStorage.STRING).equals("hindi"))
            {
                holder.lblnamavali.setTypeface(CommonUtility.gethindilang(ctx));
            } else if (dataStorage.read("shikshalanguage",DataStorage.STRING).equals("lipi"))
            {
                holder.lblnamavali.setTypeface(CommonUtility.getlipilang(ctx));
            } else if (dataStorage.read("shikshalanguage",DataStorage.STRING).equals("kannada"))
            {
                holder.lblnamavali.setTypeface(CommonUtility.getkannadalang(ctx));
            } else if (dataStorage.read("shikshalanguage",DataStorage.STRING).equals("swahili"))
            {
                holder.lblnamavali.setTypeface(CommonUtility.getitalianlang(ctx));
            } else if (dataStorage.read("shikshalanguage",DataStorage.STRING).equals("italian"))
            {
                holder.lblnamavali.setTypeface(CommonUtility.getitalianlang(ctx));
            } else if (dataStorage.read("shikshalanguage",DataStorage.STRING).equals("german"))
            {
                holder.lblnamavali.setTypeface(CommonUtility.getitalianlang(ctx));
            } else if (dataStorage.read("shikshalanguage",DataStorage.STRING).equals("spanish"))
            {
                holder.lblnamavali.setTypeface(CommonUtility.getitalianlang(ctx));
            } else if (dataStorage.read("shikshalanguage",DataStorage.STRING).equals("french"))
            {
                holder.lblnamavali.setTypeface(CommonUtility.getitalianlang(ctx));
            }
            // Tagging the view with its holder lets the else branch get the label back without
            // calling findViewById.
            itemview.setTag(holder);
        }
        else
        {
            holder = (holderview) itemview.getTag();
        }
        // Runs for both new and recycled rows, so each row shows the title at its own position.
        holder.lblnamavali.setText(arrayJanmangal.get(position).getShikshaTitle());
        return itemview;
    }
    public class holderview
    {
        private TextView lblnamavali;
    }
    
}
