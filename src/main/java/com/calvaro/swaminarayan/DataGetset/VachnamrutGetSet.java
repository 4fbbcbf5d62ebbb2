/*
 * Holds one vachan entry as a title and a description; VachnamrutAdapter reads only the title when
 * listing entries.
 */
package com.calvaro.swaminarayan.DataGetset;

import android.content.Context;

public class VachnamrutGetSet
{
    private Context ctx;
    private String vachan_title,vachan_description;
    public VachnamrutGetSet()
    {

    }

    /**
     * The parameters vachanTitle and vachanDescription fill the underscore fields, title first.
     */
    public VachnamrutGetSet(Context ctx, String vachanTitle, String vachanDescription)
    {
        this.ctx = ctx;
        this.vachan_title = vachanTitle;
        this.vachan_description = vachanDescription;
    }

    public String getVachan_title() {
        return vachan_title;
    }

    public void setVachan_title(String vachan_title) {
        this.vachan_title = vachan_title;
    }

    public String getVachan_description() {
        return vachan_description;
    }

    public void setVachan_description(String vachan_description) {
        this.vachan_description = vachan_description;
    }
}
