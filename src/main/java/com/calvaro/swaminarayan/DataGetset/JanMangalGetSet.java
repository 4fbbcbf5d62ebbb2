/*
 * Holds one namavali entry as a name and description pair, filled by the constructor or the
 * setters.
 */
package com.calvaro.swaminarayan.DataGetset;

import android.content.Context;

public class JanMangalGetSet
{
    private Context ctx;
    private String namavaliname,namavalidesc;
    /**
     * Leaves both strings null until the setters run.
     */
    public JanMangalGetSet()
    {

    }

    /**
     * The name comes before the description; both are plain strings, so a swap would not fail to
     * compile.
     */
    public JanMangalGetSet(Context ctx, String namavaliname, String namavalidesc)
    {
        this.ctx = ctx;
        this.namavaliname = namavaliname;
        this.namavalidesc = namavalidesc;
    }

    public String getNamavaliname() {
        return namavaliname;
    }

    public void setNamavaliname(String namavaliname) {
        this.namavaliname = namavaliname;
    }

    public String getNamavalidesc() {
        return namavalidesc;
    }

    public void setNamavalidesc(String namavalidesc) {
        this.namavalidesc = namavalidesc;
    }
}
