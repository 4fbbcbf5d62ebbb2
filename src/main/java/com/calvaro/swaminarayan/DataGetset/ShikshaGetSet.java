/*
 * Holds one entry made of an id, a title and a shlok text, all strings. ShikshaPatriAdapter shows
 * the title of each entry.
 */
package com.calvaro.swaminarayan.DataGetset;

import android.content.Context;

public class ShikshaGetSet
{
    private Context ctx;
    private String shikshaTitle,shikshaShlok,shikshaID;
    public ShikshaGetSet()
    {

    }

    /**
     * Takes the id first, then the title, then the shlok, which differs from the field declaration
     * order; since all three are strings, a wrong order still compiles.
     */
    public ShikshaGetSet(Context ctx, String shikshaID, String shikshaTitle, String shikshaShlok)
    {
        this.ctx = ctx;
        this.shikshaID = shikshaID;
        this.shikshaTitle = shikshaTitle;
        this.shikshaShlok = shikshaShlok;
    }

    /**
     * The id is a string, so ids compare as text, not as numbers.
     */
    public String getShikshaID() {
        return shikshaID;
    }

    public void setShikshaID(String shikshaID) {
        this.shikshaID = shikshaID;
    }

    public String getShikshaTitle() {
        return shikshaTitle;
    }

    public void setShikshaTitle(String shikshaTitle) {
        this.shikshaTitle = shikshaTitle;
    }

    public String getShikshaShlok() {
        return shikshaShlok;
    }

    public void setShikshaShlok(String shikshaShlok) {
        this.shikshaShlok = shikshaShlok;
    }
}
