/*
 * Holds app-wide constants and font loaders. The constants are base URLs for the web service,
 * satsang, image, shikshapatri and chesta endpoints, plus two ad unit ids. Each static method
 * builds a Typeface from a file under the assets font folder, using only the AssetManager of the
 * Context it is given.
 */
package com.calvaro.swaminarayan.CommonFiles;

import android.content.Context;
import android.graphics.Typeface;

public class CommonUtility {
    /**
     * These fields are public, static and not final, so any class can reassign them and every
     * later reader sees the new value. The URL values end with a slash so callers can append a
     * path segment directly.
     */
    public static String getServerURL = "http://apps-server.example/universal/godapps/webservice/";
    public static String getServerURL1 = "http://satsang-server.example/daily_satsang/services/";
    public static String getImageURL = "http://apps-server.example/universal/godapps/images/";
    public static String getShikshapatriURL = "http://apps-server.example/universal/godapps/shikshapatri/";
    public static String getChestaURL = "http://apps-server.example/universal/godapps/chesta/";
    public static String Ad_footer_banner = "YOUR_FOOTER_BANNER_AD_UNIT_ID";
    public static String Ad_full_banner = "YOUR_FULL_BANNER_AD_UNIT_ID";


    /**
     * Each call to this or the sibling loaders builds a fresh Typeface with no caching, so calling
     * it per view or per list row repeats the asset load. A missing or unreadable font file makes
     * createFromAsset throw a RuntimeException.
     */
    public static Typeface getCustomFont(Context ctx) {
        Typeface gujlang = Typeface.createFromAsset(ctx.getAssets(),
                "font/gujarati_vaani.ttf");
        return gujlang;
    }

    public static Typeface getHindiFont(Context ctx) {
        Typeface hindilang = Typeface.createFromAsset(ctx.getAssets(),
                "font/hindi.ttf");
        return hindilang;
    }

    public static Typeface getEngFont(Context ctx) {
        Typeface englang = Typeface.createFromAsset(ctx.getAssets(),
                "font/english.ttf");
        return englang;
    }

    public static Typeface getGujVachanFont2(Context ctx) {
        Typeface gujlang = Typeface.createFromAsset(ctx.getAssets(),
                "font/BGOTT.TTF");
        return gujlang;
    }

    public static Typeface getconsolas(Context ctx) {
        Typeface gujlang = Typeface.createFromAsset(ctx.getAssets(),
                "font/consola.ttf");
        return gujlang;
    }

    public static Typeface getgujaratilang(Context ctx) {
        Typeface gujlang = Typeface.createFromAsset(ctx.getAssets(),
                "font/gujarati_lang.TTF");
        return gujlang;
    }

    public static Typeface gethindilang(Context ctx) {
        Typeface hindilang = Typeface.createFromAsset(ctx.getAssets(),
                "font/hindi_lang.TTF");
        return hindilang;
    }

    public static Typeface getitalianlang(Context ctx) {
        Typeface italianlang = Typeface.createFromAsset(ctx.getAssets(),
                "font/italian_lang.ttf");
        return italianlang;
    }

    public static Typeface getlipilang(Context ctx) {
        Typeface lipilang = Typeface.createFromAsset(ctx.getAssets(),
                "font/lipi_lang.TTF");
        return lipilang;
    }

    public static Typeface getkannadalang(Context ctx) {
        Typeface lipilang = Typeface.createFromAsset(ctx.getAssets(),
                "font/kannad_lang.ttf");
        return lipilang;
    }
}
