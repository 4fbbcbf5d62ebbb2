/*
 * Holds one ringtone item as a URL string and a title, set through the constructor or the setters.
 */
package com.calvaro.swaminarayan.DataGetset;

import android.content.Context;

public class RingtoneGetSet
{
    private Context ctx;
    private String ringUrl,ringTitle;
    public RingtoneGetSet()
    {

    }

    /**
     * The URL comes first and the title second; both are strings, so a swap compiles silently.
     */
    public RingtoneGetSet(Context ctx, String ringUrl, String ringTitle)
    {
        this.ctx = ctx;
        this.ringUrl = ringUrl;
        this.ringTitle = ringTitle;
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public void setRingUrl(String ringUrl) {
        this.ringUrl = ringUrl;
    }

    public String getRingTitle() {
        return ringTitle;
    }

    public void setRingTitle(String ringTitle) {
        this.ringTitle = ringTitle;
    }
}
