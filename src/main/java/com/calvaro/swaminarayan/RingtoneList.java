/*
 * Gives MusicList the ringtone service's script name and an adapter built from the URLs and titles
 * that MusicList has collected.
 */
package com.calvaro.swaminarayan;

import android.widget.BaseAdapter;

import com.calvaro.swaminarayan.CustomAdapter.RingtoneAdapter;
import com.calvaro.swaminarayan.DataGetset.RingtoneGetSet;

import java.util.ArrayList;

/**
 * MusicList over the ringtone list, shown through RingtoneAdapter.
 */
public class RingtoneList extends MusicList {

    @Override
    protected String getListName() {
        return "ringtone.php";
    }

    @Override
    protected BaseAdapter getAdapter() {
        ArrayList<RingtoneGetSet> arrRing = new ArrayList<RingtoneGetSet>();
        // arrUrl and arrTitle are read as parallel lists: index i of each makes one
        // RingtoneGetSet.
        for (int i = 0; i < arrUrl.size(); i++) {
            arrRing.add(new RingtoneGetSet(ctx, arrUrl.get(i), arrTitle.get(i)));
        }
        return new RingtoneAdapter(ctx, arrRing);
    }
}
