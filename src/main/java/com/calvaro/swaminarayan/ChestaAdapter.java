package com.calvaro.swaminarayan;

import android.support.v4.view.PagerAdapter;
import android.view.View;

public class ChestaAdapter extends PagerAdapter {
    public ChestaAdapter(ChestaSlider slider) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
