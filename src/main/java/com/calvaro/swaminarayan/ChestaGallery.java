/*
 * Overrides the inherited fields in the constructor, before onCreate reads them, so loading,
 * recording and tapping all use the chesta table, list, folder and slider.
 */
package com.calvaro.swaminarayan;

import com.calvaro.swaminarayan.CommonFiles.CommonUtility;

/**
 * Grid of the Chesta images, as ShikshaGallery but over the chesta table and server folder.
 */
public class ChestaGallery extends ShikshaGallery {
    public ChestaGallery() {
        table = DBAdapter.CHESTA_TABLE;
        column = "chestaname";
        list = "chesta.php";
        url = CommonUtility.getChestaURL;
        slider = ChestaSlider.class;
    }
}
