/*
 * Schedules a daily wake-up alarm that starts BackgroundChangingService, first firing near 6:00 AM
 * tomorrow in the device's time zone.
 */
package com.calvaro.swaminarayan;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class WallpaperChanger {

    public void StartWallPaperChangingService(Context ctx) {
        try {
            GregorianCalendar gc1 = new GregorianCalendar();
            gc1.add(Calendar.DATE, 1);
            // Calendar months are zero-based, hence the +1. Days and months are not zero-padded,
            // so day 5 of month 3 gives "5/3/...", which the lenient dd/MM pattern still parses.
            String Tommorow = gc1.get(Calendar.DATE) + "/" + (gc1.get(Calendar.MONTH) + 1) + "/" + gc1.get(Calendar.YEAR) + " 06:00 AM";
            // English, so that "AM" and the Gregorian year above parse whatever the device language.
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.ENGLISH);
            Date date = dateFormat.parse(Tommorow);
            long time = date.getTime();
            Intent intent = new Intent(ctx, BackgroundChangingService.class);
            // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call,
            // so calling again replaces the existing alarm instead of adding a second one.
            PendingIntent pintent = PendingIntent.getService(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarm = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
            // Inexact repetition lets the system shift the firing time to batch wakeups, so
            // delivery may come later than 6:00.
            alarm.setInexactRepeating(AlarmManager.RTC_WAKEUP, time, AlarmManager.INTERVAL_DAY, pintent);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        /// This function is used to start the background changing service at 6 am

    }
}
