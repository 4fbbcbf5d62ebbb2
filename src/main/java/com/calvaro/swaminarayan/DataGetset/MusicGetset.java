/*
 * Holds one music item as a URL string and a title, set through the constructor or the setters.
 */
package com.calvaro.swaminarayan.DataGetset;

import android.content.Context;

public class MusicGetset
{
    private Context ctx;
    private String musicUrl,musicTitle;
    public MusicGetset()
    {

    }

    /**
     * The URL comes first and the title second; both are strings, so a swap compiles silently.
     */
    public MusicGetset(Context ctx, String musicUrl, String musicTitle)
    {
        this.ctx = ctx;
        this.musicUrl = musicUrl;
        this.musicTitle = musicTitle;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }
}
