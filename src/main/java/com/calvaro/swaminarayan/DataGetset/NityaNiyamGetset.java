/*
 * Holds a niyam name and description pair, filled by the constructor or the setters.
 */
package com.calvaro.swaminarayan.DataGetset;

import android.content.Context;

public class NityaNiyamGetset
{
    private Context ctx;
    private String niyamname,niyamdescription;

    /**
     * Leaves both strings null until set.
     */
    public NityaNiyamGetset()
    {

    }

    /**
     * The camel-case parameters fill the lowercase fields, name first, then description.
     */
    public NityaNiyamGetset(Context ctx, String niyamName, String niyamDescription)
    {
        this.ctx = ctx;
        this.niyamname = niyamName;
        this.niyamdescription = niyamDescription;
    }

    public String getNiyamname() {
        return niyamname;
    }

    public void setNiyamname(String niyamname) {
        this.niyamname = niyamname;
    }

    public String getNiyamdescription() {
        return niyamdescription;
    }

    public void setNiyamdescription(String niyamdescription) {
        this.niyamdescription = niyamdescription;
    }
}
