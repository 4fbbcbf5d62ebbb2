/*
 * Asks ConnectivityManager for the active network; with none, getActiveNetworkInfo gives null,
 * which is read as unavailable. isInternetOn repeats the same check, so it reports a connected
 * network, not a reachable server.
 */
package com.calvaro.swaminarayan.CommonFiles;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkConnetionState {
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isInternetOn(Context ctx) {
        return isNetworkAvailable(ctx);
    }
}
