/*
 * Tests for Location, Story with StoryDetail, and ImportantDates with its alarm reminders and
 * ReminderService. Each runs against a WebServiceStub that the class starts into HomeTest.stub.
 * The rows and datesList helpers call pointAtStub and then idle until a list holds the expected
 * number of rows. Reminder tests check what the screen stored through DatabaseHandler, and what it
 * scheduled or posted through the shadow AlarmManager and NotificationManager.
 */
package com.calvaro.swaminarayan;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvaro.swaminarayan.CommonFiles.ReminderService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import webstub.WebServiceStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Temple locations, stories and important dates with reminders. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @BeforeClass
    public static void startStub() throws Exception {
        HomeTest.stub = WebServiceStub.start();
    }

    /**
     * Leaves HomeTest.stub pointing at the stopped stub until the next class assigns it.
     */
    @AfterClass
    public static void stopStub() {
        HomeTest.stub.stop();
    }

    /** Idles until the list view has the given number of rows. */
    private static void rows(final ListView list, final int count) throws Exception {
        HomeTest.pointAtStub();
        HomeTest.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    /**
     * Builds ImportantDates with the given intent, or with none when it is null, and waits for
     * three rows. The tests rely on row 0 holding a past date and rows 1 and 2 holding future
     * dates.
     */
    private static ListView datesList(Intent intent) throws Exception {
        HomeTest.pointAtStub();
        ImportantDates screen = Robolectric.buildActivity(ImportantDates.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listview_dates);
        rows(list, 3);
        return list;
    }

    /**
     * The first location's address is shown after an "Address:" prefix, with its lines joined by
     * newlines. Tapping the address opens a geo URI with six-decimal coordinates, and tapping the
     * mobile number opens the dialer with a tel URI.
     */
    @Test
    public void locationsFillAndTapsOpenMapAndDialer() throws Exception {
        HomeTest.pointAtStub();
        Location screen = Robolectric.buildActivity(Location.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listview_location);
        rows(list, 3);
        View row = list.getAdapter().getView(0, null, list);
        TextView address = (TextView) row.findViewById(R.id.lbladdress);
        assertEquals("Address:\nTemple Road & Main Bazaar,\nAhmedabad, Gujarat", address.getText().toString());
        address.performClick();
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals(Uri.parse("geo:23.062500,72.562500"), map.getData());
        row.findViewById(R.id.lblmobile).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+910000000001"), dial.getData());
    }

    @Test
    public void storiesReplaceStoredOnesShowOfflineAndPagerOpensAtTappedStory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DatabaseInfo db = new DatabaseInfo(app);
        // Seeds an extra story with id 99 so the check below can show that the online load
        // replaced the stored rows instead of adding to them.
        db.insertstory(99, "Old story", "Old text");
        HomeTest.pointAtStub();
        Story online = Robolectric.buildActivity(Story.class).setup().get();
        rows((ListView) online.findViewById(R.id.listview_story), 3);
        assertEquals(Arrays.asList("11", "12", "13"), db.getStoryID());

        // Clearing the network forces the second Story screen to fill its three rows from the
        // database alone.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Story offline = Robolectric.buildActivity(Story.class).setup().get();
        ListView list = (ListView) offline.findViewById(R.id.listview_story);
        assertEquals(3, list.getAdapter().getCount());
        TextView detail = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.lblstorydetail);
        // The length is pinned at 153 characters, so changing the stub's first story or the row's
        // formatting changes this number.
        assertEquals(153, detail.getText().length());
        // Position and id are both 1. The tap must start StoryDetail with enough extras for its
        // pager to open at page 1 of 3 and show the second story's title.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(offline).getNextStartedActivity();
        assertEquals(StoryDetail.class.getName(), open.getComponent().getClassName());

        StoryDetail pagerScreen = Robolectric.buildActivity(StoryDetail.class, open).setup().get();
        ViewPager pager = (ViewPager) pagerScreen.findViewById(R.id.viewPagerKatha);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View page = (View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        assertEquals("Sample story two", ((TextView) page.findViewById(R.id.lblstitle)).getText().toString());
    }

    /**
     * Row 1 is a future date, and its alarm icon carries one tag value before a reminder exists
     * and another after. Tapping it stores the date, schedules an RTC alarm at 06:00 local time on
     * that day that starts ReminderService, and finishes the screen while starting it again.
     */
    @Test
    public void futureReminderIsStoredScheduledShownAndDismissed() throws Exception {
        ListView list = datesList(null);
        ImportantDates screen = (ImportantDates) list.getContext();
        ImageView alarm = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.imgdates);
        assertEquals("#7f8c8d", alarm.getTag());
        alarm.performClick();
        DatabaseHandler db = new DatabaseHandler(screen);
        assertTrue(db.isAvailable("28-10-2099"));
        ShadowAlarmManager.ScheduledAlarm set = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.set(2099, Calendar.OCTOBER, 28, 6, 0, 0);
        // Compares in whole seconds because Calendar.set leaves the milliseconds that getInstance
        // took from the current time.
        assertEquals(at.getTimeInMillis() / 1000, set.triggerAtTime / 1000);
        assertEquals(AlarmManager.RTC, set.type);
        assertEquals(ReminderService.class.getName(),
                shadowOf(set.operation).getSavedIntent().getComponent().getClassName());
        // The relaunch intent is passed to datesList so the rebuilt screen is the one the app
        // itself started.
        Intent relaunch = shadowOf(screen).getNextStartedActivity();
        assertTrue(screen.isFinishing());

        list = datesList(relaunch);
        alarm = (ImageView) list.getAdapter().getView(1, null, list).findViewById(R.id.imgdates);
        assertEquals("#e67e22", alarm.getTag());
        list.getAdapter().getView(2, null, list).findViewById(R.id.imgdates).performClick();
        // Tapping row 2 must add a second alarm rather than replace the first.
        assertEquals(2, shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        // Tapping the already-set date again removes it from the database and shows the dismissal
        // toast.
        alarm.performClick();
        assertFalse(db.isAvailable("28-10-2099"));
        assertEquals("Reminder Dismiss", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Row 0 holds a past date: tapping it only shows a refusal toast, stores nothing, schedules no
     * alarm and leaves the screen open.
     */
    @Test
    public void pastDateIsRefused() throws Exception {
        ListView list = datesList(null);
        ImportantDates screen = (ImportantDates) list.getContext();
        list.getAdapter().getView(0, null, list).findViewById(R.id.imgdates).performClick();
        assertEquals("Alarm can not set on past date", ShadowToast.getTextOfLatestToast());
        assertFalse(new DatabaseHandler(screen).isAvailable("06-04-2020"));
        assertNull(shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void reminderServiceNotifiesOnlyOnAStoredReminderDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        DatabaseHandler db = new DatabaseHandler(app);
        // With only a future reminder stored, the first run must stop itself without posting
        // anything.
        db.insertPoonam("Sharad Poonam", "Sample festival", "28-10-2099");
        final ReminderService none = Robolectric.buildService(ReminderService.class,
                new Intent(app, ReminderService.class)).create().startCommand(0, 1).get();
        HomeTest.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(none).isStoppedBySelf();
            }
        });
        assertEquals(0, notifications.size());

        // %1$td-%1$tm-%1$tY writes today as two-digit day and month with a four-digit year, in the
        // same layout as the stored dates. A reminder dated today makes the next run post exactly
        // one notification.
        db.insertPoonam("Today's Poonam", "Sample festival", String.format("%1$td-%1$tm-%1$tY", Calendar.getInstance()));
        Robolectric.buildService(ReminderService.class, new Intent(app, ReminderService.class)).create().startCommand(0, 1);
        HomeTest.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return notifications.size() == 1;
            }
        });
        Notification posted = notifications.getAllNotifications().get(0);
        // The notification's tap intent must open Dashboard2.
        assertEquals(Dashboard2.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
