/*
 * Lists locations with name, address and mobile number, and turns two of those fields into
 * actions. Tapping the address builds a geo: URI from the entry's latitude and longitude and hands
 * it to whatever app handles it; tapping the number opens the dialer with it filled in. Entries
 * come from LocationGetset objects given to the two-argument constructor, and rows are recycled
 * through a holder kept in the view's tag.
 */
package com.calvaro.swaminarayan.CustomAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvaro.swaminarayan.DataGetset.LocationGetset;
import com.calvaro.swaminarayan.R;

import java.util.ArrayList;
import java.util.Locale;

public class LocationAdapter extends BaseAdapter {

    public class holderview {
        private TextView lblname, lbladdress, lblmobile;
        private ImageView imglocation;
    }

    private LayoutInflater inflater;
    private Context ctx;
    private ArrayList<LocationGetset> arrayList;

    /**
     * With this constructor the list stays null; the list-taking constructor is the one that
     * supplies entries.
     */
    public LocationAdapter(Context ctx) {
        this.ctx = ctx;
    }

    public LocationAdapter(Context ctx, ArrayList<LocationGetset> arraylist) {
        this.ctx = ctx;
        this.arrayList = arraylist;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // The item for a position is the location's name, not the whole entry.
        return arrayList.get(i).getTname();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View itemview = view;
        final holderview holder;
        if (itemview == null) {
            holder = new holderview();
            inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemview = inflater.inflate(R.layout.row_location, viewGroup, false);
            holder.lblname = (TextView) itemview.findViewById(R.id.lblname);
            holder.lbladdress = (TextView) itemview.findViewById(R.id.lbladdress);
            holder.lblmobile = (TextView) itemview.findViewById(R.id.lblmobile);
            holder.imglocation = (ImageView) itemview.findViewById(R.id.imglocation);
            itemview.setTag(holder);
        } else {
            holder = (holderview) itemview.getTag();
        }

        holder.lblname.setText(arrayList.get(i).getTname());
        // Html.fromHtml turns markup in the stored address into styled text, but concatenating it
        // with a string keeps only its characters.
        holder.lbladdress.setText("Address:\n" + Html.fromHtml(arrayList.get(i).getTaddress()));
        holder.lblmobile.setText("Mobile : " + arrayList.get(i).getMobile());

        // Listeners are set on every bind so a recycled row acts on its current position.
        holder.lbladdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Latitude and longitude are parsed as floats and formatted with Locale.ENGLISH so
                // the decimal separator is a dot on any device; %f prints six decimals, so 12.5
                // and 70.25 give "geo:12.500000,70.250000". A value that is not a number makes
                // parseFloat throw.
                String msg = String.format(Locale.ENGLISH, "geo:%f,%f", Float.parseFloat(arrayList.get(i).getLat()), Float.parseFloat(arrayList.get(i).getLog()));
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg));
                ctx.startActivity(intent);


            }
        });


        holder.lblmobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the number and the user still starts the call, so no
                // call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + arrayList.get(i).getMobile()));
                ctx.startActivity(callIntent);
            }
        });
        return itemview;
    }
}
