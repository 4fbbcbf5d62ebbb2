/*
 * Passes ShikshaSlider's own name list and the shikshapatri base URL up to AndroidImageAdapter.
 */
package com.calvaro.swaminarayan;

import com.calvaro.swaminarayan.CommonFiles.CommonUtility;

/**
 * Pages ShikshaSlider's image names from the server's shikshapatri folder.
 */
public class ShikshaAdapter extends AndroidImageAdapter {
    public ShikshaAdapter(ShikshaSlider slider) {
        super(slider, CommonUtility.getShikshapatriURL, slider.mylist);
    }
}
