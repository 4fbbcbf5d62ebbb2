/*
 * Each write opens an editor and commits synchronously, so a read straight after sees the value.
 */
package com.calvaro.swaminarayan.CommonFiles;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named private SharedPreferences file. read never returns null: a missing key reads as "".
 */
public class NewDataStorage {
    private SharedPreferences sp;

    public NewDataStorage(String name, Context ctx) {
        sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void write(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void write(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    /** dataType takes DataStorage's constants; DataStorage.STRING reads a String. */
    public Object read(String key, int dataType) {
        // getAll returns the value as whatever type was stored, so reading never throws a
        // ClassCastException for a mismatched type.
        Object value = sp.getAll().get(key);
        if (value == null) {
            return "";
        } else if (dataType == DataStorage.STRING) {
            // For example, a stored long 42 read as STRING comes back as "42".
            return value.toString();
        }
        return value;
    }
}
