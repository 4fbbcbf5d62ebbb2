/*
 * Opens the named asset database through the shared open, then returns a DBVachnamrut; queries
 * still go through the static rawQuery.
 */
package com.calvaro.swaminarayan.CommonFiles;

import android.content.Context;

/**
 * DBJanmangal under the name the Vachnamrut screen uses.
 */
public class DBVachnamrut extends DBJanmangal {
    public static DBVachnamrut getInstance(Context ctx, String dbName) {
        open(ctx, dbName);
        return new DBVachnamrut();
    }
}
