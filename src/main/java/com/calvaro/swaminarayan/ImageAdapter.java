package com.calvaro.swaminarayan;

/**
 * The same pager as AndroidImageAdapter, over ImageSlider's album file paths.
 */
public class ImageAdapter extends AndroidImageAdapter {
    public ImageAdapter(ImageSlider slider) {
        super(slider, "", slider.mylist);
    }
}
