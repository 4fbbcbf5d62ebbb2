/*
 * Wraps one private SharedPreferences file for typed reads and writes of keyed values.
 * allocatememory fills the shared static sp1 and writer, and WriteIntoSharedpreferences calls it
 * before each write. ReadFromSharedpreferences uses sp1 without setting it, so a read needs an
 * earlier write or allocatememory call in the same process.
 */
package com.calvaro.swaminarayan.CommonFiles;

import android.content.Context;
import android.content.SharedPreferences;

public class DataStorage {
    public static final int INTEGER = 1;
    public static final int STRING = 3;
    public static final int FLOAT = 2;
    public static final int BOOLEAN = 4;
    static final String SharedPreferenceName = "MOZAVI Tech.";
    static SharedPreferences sp1 = null;
    static SharedPreferences.Editor writer = null;

    ///This method is used to Write data into Shared preferences
    public static void WriteIntoSharedpreferences(Context ctx, String Key, Object value) {
        // The branch is picked from the value's runtime class name, so an Integer, String, Float
        // or Boolean is stored natively. Any other type, such as Long or Double, matches no branch
        // and nothing is put, though commit still runs. A null value throws NullPointerException
        // here.
        String Datatype = value.getClass().getSimpleName();
        allocatememory(ctx);
        if (Datatype.equals("Integer")) {
            writer.putInt(Key, Integer.parseInt(value.toString()));
        } else if (Datatype.equals("String")) {
            writer.putString(Key, value.toString());
        } else if (Datatype.equals("Float")) {
            writer.putFloat(Key, Float.parseFloat(value.toString()));
        } else if (Datatype.equals("Boolean")) {
            if (value.toString().equals("false")) {
                writer.putBoolean(Key, false);
            } else {
                writer.putBoolean(Key, true);
            }
        }
        writer.commit();
    }

    // function to allocate memory to shared preferences objects
    public static void allocatememory(Context ctx) {
        sp1 = ctx.getSharedPreferences(SharedPreferenceName, Context.MODE_PRIVATE);
        writer = sp1.edit();
    }

    // This function is used to retrieve data using specific key
    public static Object ReadFromSharedpreferences(String key, int DataType) {
        Object temp = null;
        // An absent key yields null rather than a default. A type tag that differs from the stored
        // type makes the SharedPreferences getter throw ClassCastException.
        if (sp1.contains(key)) {
            if (DataType == INTEGER) {
                temp = sp1.getInt(key, 0);
            } else if (DataType == STRING) {
                temp = sp1.getString(key, "");
            } else if (DataType == FLOAT) {
                temp = sp1.getFloat(key, 0f);
            } else if (DataType == BOOLEAN) {
                temp = sp1.getBoolean(key, false);
            }
        }
        return temp;
    }
}
