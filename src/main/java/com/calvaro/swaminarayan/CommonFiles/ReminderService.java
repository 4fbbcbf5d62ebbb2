/*
 * Checks the database for a reminder on today's date and, when one exists, posts a sounding,
 * auto-cancelling notification that opens Dashboard2. Each incoming intent builds a fresh
 * DatabaseHandler and runs the check once.
 */
package com.calvaro.swaminarayan.CommonFiles;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.calvaro.swaminarayan.Dashboard2;
import com.calvaro.swaminarayan.DatabaseHandler;
import com.calvaro.swaminarayan.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Posts a reminder notification when the database holds a reminder for today's date key.
 * Runs on the IntentService worker thread.
 */
public class ReminderService extends IntentService {
    private static final int NOTIF_ID = 1;
    DatabaseHandler db;
    private ArrayList<String> arrPoonam;

    public ReminderService() {
        super("ReminderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        arrPoonam = new ArrayList<>();
        db = new DatabaseHandler(this);
        Calendar cal = Calendar.getInstance(TimeZone.getDefault(),
                Locale.getDefault());
        // The date key is today's date in the form ImportantDatesAdapter stores, dd-MM-yyyy.
        String today = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
        // Nothing is built unless isAvailable reports a row for the formatted key; otherwise the
        // intent ends silently.
        if (db.isAvailable(today)) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            long when = System.currentTimeMillis();
            Notification notification = new Notification(
                    R.drawable.alarm_clock, "reminder", when);
            // The sound is addressed as an android.resource URI made of the package name and the
            // numeric id of the raw reminder file.
            notification.sound = Uri.parse("android.resource://"
                    + getPackageName() + "/" + R.raw.reminder);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            Intent notificationIntent = new Intent(this, Dashboard2.class);
            // Request code 0 with no flags reuses any matching PendingIntent the system already
            // holds.
            notification.contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            arrPoonam = db.getPoonamDetail(today);
            // The fixed NOTIF_ID means a later reminder replaces an earlier one still showing
            // instead of stacking beside it.
            nm.notify(NOTIF_ID, notification);
        }
    }
}
