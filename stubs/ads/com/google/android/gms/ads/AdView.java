// Stand-in for the Google Mobile Ads banner view (the ad service is not rebuilt): an empty
// container that takes the calls the app makes, shows no ad and, like a banner with no ad, takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /**
     * XML attributes such as adSize and adUnitId go unread here, unlike the real banner view.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
