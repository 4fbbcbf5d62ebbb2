/*
 * Configures ImageGallery for the Shikshapatri images only through the fields set in the
 * constructor.
 */
package com.calvaro.swaminarayan;

import com.calvaro.swaminarayan.CommonFiles.CommonUtility;

/**
 * Grid of the Shikshapatri images: their names are recorded once in the shiksha table and shown
 * from the server's shikshapatri folder; a tap opens ShikshaSlider at that image.
 */
public class ShikshaGallery extends ImageGallery {
    public ShikshaGallery() {
        // These fields tell ImageGallery the table and column for names, the listing script, the
        // image base URL and the slider a tap opens.
        table = DBAdapter.SHIKSHA_TABLE;
        column = "shikshaname";
        list = "shiksha.php";
        url = CommonUtility.getShikshapatriURL;
        slider = ShikshaSlider.class;
    }

    /**
     * The name itself is recorded; the image stays on the server.
     */
    @Override
    String entry(String name) {
        return name;
    }

    /**
     * Left empty: no local file is written for these images.
     */
    @Override
    void save(String name, String path) {
    }
}
