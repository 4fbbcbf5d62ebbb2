package com.calvaro.swaminarayan.DataGetset;

import android.content.Context;

import java.io.Serializable;

/**
 * Holds one gallery entry: a title, a details text and an int image value, filled by the
 * constructor or the setters. Implementing Serializable lets whole entries be written out.
 */
public class GalleryGetset implements Serializable
{
    /** Not serialized, so an entry built with an activity can still go into an Intent or Bundle. */
    private transient Context ctx;
    private String img_title,img_details;
    private int img_url;

    /**
     * Leaves both strings null and the int at zero until setters run.
     */
    public GalleryGetset()
    {

    }

    /**
     * Arguments come as the int image value first, then title, then details.
     */
    public GalleryGetset(Context ctx, int img_url,String img_title, String img_details)
    {
        this.ctx = ctx;
        this.img_url = img_url;
        this.img_title = img_title;
        this.img_details = img_details;
    }

    public void setImg_title(String img_title) {
        this.img_title = img_title;
    }

    public void setImg_details(String img_details) {
        this.img_details = img_details;
    }

    public String getImg_title() {
        return img_title;
    }

    public String getImg_details() {
        return img_details;
    }

    public int getImg_url() {
        return img_url;
    }

    public void setImg_url(int img_url) {
        this.img_url = img_url;
    }
}
