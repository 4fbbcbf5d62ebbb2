/*
 * Opens the named asset database through DBJanmangal's shared open and returns a DBShikshaPatri;
 * queries use the inherited static rawQuery.
 */
package com.calvaro.swaminarayan;

import android.content.Context;

import com.calvaro.swaminarayan.CommonFiles.DBJanmangal;


/**
 * DBJanmangal under the name the Shikshapatri screen uses.
 */
public class DBShikshaPatri extends DBJanmangal {
    public static DBShikshaPatri getInstance(Context ctx, String dbName) {
        open(ctx, dbName);
        return new DBShikshaPatri();
    }
}
