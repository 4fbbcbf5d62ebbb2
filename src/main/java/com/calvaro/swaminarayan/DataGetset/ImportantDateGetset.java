/*
 * Holds one date entry as three strings given to the constructor, plus a status string that only
 * setStatus assigns.
 */
package com.calvaro.swaminarayan.DataGetset;

import android.content.Context;

public class ImportantDateGetset
{
    private Context ctx;
    private String poonam,festival,dates,status;
    public ImportantDateGetset()
    {

    }

    /**
     * The argument order poonam, festival, dates matches the field and getter names.
     */
    public ImportantDateGetset(Context ctx,String poonam,String festival,String dates)
    {
        this.ctx = ctx;
        this.poonam = poonam;
        this.festival = festival;
        this.dates = dates;
    }

    /**
     * Returns null until setStatus is called, since no constructor assigns status.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPoonam(String poonam) {
        this.poonam = poonam;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getPoonam() {
        return poonam;
    }

    public String getFestival() {
        return festival;
    }

    public String getDates() {
        return dates;
    }
}
