/*
 * Holds one location record: a name, an address, a mobile number, and lat and log values. All five
 * are plain strings set by the constructor or the setters.
 */
package com.calvaro.swaminarayan.DataGetset;

import android.content.Context;

public class LocationGetset
{
    private Context ctx;
    private String tname;
    private String taddress;
    private String mobile;
    /**
     * lat and log are kept as text; nothing here parses or checks them, so callers that need
     * numbers must convert them and handle bad input.
     */
    private String lat;
    private String log;

    public LocationGetset() {
    }

    /**
     * Arguments go in the order name, address, mobile, lat, log; all are strings, so a wrong order
     * still compiles.
     */
    public LocationGetset(Context ctx, String tname, String taddress, String mobile, String lat, String log) {
        this.ctx = ctx;
        this.tname = tname;
        this.taddress = taddress;
        this.mobile = mobile;
        this.lat = lat;
        this.log = log;
    }

    public String getTname() {
        return tname;
    }

    public String getTaddress() {
        return taddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLat() {
        return lat;
    }

    public String getLog() {
        return log;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public void setTaddress(String taddress) {
        this.taddress = taddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
