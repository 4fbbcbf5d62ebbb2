/*
 * Prefixes each of ChestaSlider's names with the chesta server folder, so page N loads that
 * folder's URL followed by the Nth name.
 */
package com.calvaro.swaminarayan;

import com.calvaro.swaminarayan.CommonFiles.CommonUtility;

/**
 * Pages ChestaSlider's image names from the server's chesta folder.
 */
public class ChestaAdapter extends AndroidImageAdapter {
    public ChestaAdapter(ChestaSlider slider) {
        super(slider, CommonUtility.getChestaURL, slider.mylist);
    }
}
