/*
 * Tests for the two home screens, Dashboard2 and Dashboard, plus the helpers the other test
 * classes in this package call. The stub field holds the running WebServiceStub, and other classes
 * assign their own instance to it in their BeforeClass, so helpers always reach whichever stub the
 * running class started. pointAtStub must run before the activity under test is built, because it
 * rewrites the CommonUtility URL fields that screens use for their requests. idleUntil then drives
 * the main looper until the expected data is shown.
 */
package com.calvaro.swaminarayan;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.calvaro.swaminarayan.CommonFiles.CommonUtility;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import webstub.WebServiceStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Shared across test classes: HomeExtrasTest and InfoTest start their stub into it, MediaTest
     * copies its own into it, and pointAtStub and several assertions read it.
     */
    static WebServiceStub stub;

    @BeforeClass
    public static void startStub() throws Exception {
        stub = WebServiceStub.start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /** Points the app's URLs at the stand-in; called inside each test's sandbox. */
    static void pointAtStub() {
        // Only these five CommonUtility fields are rehosted; a request built from any other base
        // keeps its original host.
        CommonUtility.getServerURL = stub.rehost(CommonUtility.getServerURL);
        CommonUtility.getServerURL1 = stub.rehost(CommonUtility.getServerURL1);
        CommonUtility.getImageURL = stub.rehost(CommonUtility.getImageURL);
        CommonUtility.getShikshapatriURL = stub.rehost(CommonUtility.getShikshapatriURL);
        CommonUtility.getChestaURL = stub.rehost(CommonUtility.getChestaURL);
    }

    /** Idles the main looper until the condition holds (Volley answers arrive there). */
    static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Polls for at most ten seconds, each round idling the main looper once and then sleeping
        // 20 ms so background threads can deliver. The condition is called again after the loop,
        // so a timeout fails with the message instead of returning quietly. Because it is
        // evaluated repeatedly, the condition must have no side effects.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.call());
    }

    /**
     * Clicks the view and returns the next started intent, or null when the click started nothing.
     * Each call consumes that intent.
     */
    static Intent clickStarts(android.app.Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks for a plain-text ACTION_SEND whose text contains the package name.
     */
    static void assertShareText(Intent sent) {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("com.calvaro.swaminarayan"));
    }

    @Test
    public void dashboard2StartsFromLauncherAndFillsBothSliders() throws Exception {
        pointAtStub();
        // The launch intent is resolved from the manifest, so this also checks that Dashboard2 is
        // the launcher entry.
        Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calvaro.swaminarayan");
        assertEquals(Dashboard2.class.getName(), launch.getComponent().getClassName());
        final Dashboard2 home = Robolectric.buildActivity(Dashboard2.class, launch).setup().get();
        final ViewPager top = (ViewPager) home.findViewById(R.id.viewPager);
        final ViewPager bottom = (ViewPager) home.findViewById(R.id.vp_slider);
        // Waits for two top slides and three bottom ones. The bottom adapter is checked for null
        // first because it can still be unset while data is loading.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return top.getAdapter().getCount() == 2 && bottom.getAdapter() != null
                        && bottom.getAdapter().getCount() == 3;
            }
        });
    }

    @Test
    public void dashboard2TilesStartTheirScreens() {
        Dashboard2 home = Robolectric.buildActivity(Dashboard2.class).setup().get();
        int[] tiles = {R.id.lay_nityadarshan, R.id.lay_shikshapatri, R.id.lay_music, R.id.lay_ringtone,
                R.id.lay_gallery, R.id.lay_location, R.id.lay_desc, R.id.lay_nitya_niyam, R.id.lay_janmangal,
                R.id.lay_chesta, R.id.lay_vachnamrut, R.id.lay_video, R.id.lay_about, R.id.lay_shiksha};
        Class<?>[] screens = {NityaDarshan.class, Shikshapatri.class, MusicList.class, RingtoneList.class,
                ImageGallery.class, Location.class, Story.class, NityaNiyam.class, JanmangalNamavali.class,
                ChestaGallery.class, Vachnamrut.class, VideoPlayer.class, ImportantDates.class, ShikshaGallery.class};
        // Confirms that the first tile is visible on screen before any clicks. The two arrays pair
        // each tile id with the activity it must start, by index.
        assertTrue(home.findViewById(R.id.lay_nityadarshan).getGlobalVisibleRect(new android.graphics.Rect()));
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), clickStarts(home, tiles[i]).getComponent().getClassName());
        }
    }

    /**
     * Counts live threads whose names start with "Timer-", the default name java.util.Timer gives
     * its thread. The count is global, so timers started by other code at the same moment would
     * skew it.
     */
    static int timerThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-") && thread.isAlive()) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void dashboard2StopsBothSliderTimersWhenDestroyed() throws Exception {
        int before = timerThreads();
        ActivityController<Dashboard2> home = Robolectric.buildActivity(Dashboard2.class).setup();
        // Building Dashboard2 must add exactly two timer threads, one per slider.
        assertEquals(before + 2, timerThreads());
        home.pause().stop().destroy();
        // A cancelled timer's thread exits asynchronously, so the test polls for up to five
        // seconds before expecting the count back at the baseline.
        long end = System.currentTimeMillis() + 5000;
        while (timerThreads() > before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(before, timerThreads());
    }

    @Test
    public void dashboard2ShareAppSendsText() {
        Dashboard2 home = Robolectric.buildActivity(Dashboard2.class).setup().get();
        // Idles first so posted work has run before the toolbar menu item is triggered.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.share_app, 0);
        assertShareText(shadowOf(home).getNextStartedActivity());
    }

    /**
     * The same tile-to-screen pairing check for the older Dashboard, whose toolbar is the
     * appcompat action bar and whose share item is action_share.
     */
    @Test
    public void dashboardTilesAndShare() {
        Dashboard home = Robolectric.buildActivity(Dashboard.class).setup().get();
        int[] tiles = {R.id.lay_images, R.id.lay_desc, R.id.lay_video, R.id.lay_music, R.id.lay_ringtone,
                R.id.lay_location, R.id.lay_about, R.id.lay_shiksha_gallery, R.id.lay_chestha_gallery,
                R.id.lay_janmangal_namavali, R.id.lay_vachnamrut_gallery, R.id.lay_nitya_niyam};
        Class<?>[] screens = {ImageGallery.class, Story.class, VideoPlayer.class, MusicList.class, RingtoneList.class,
                Location.class, ImportantDates.class, ShikshaGallery.class, ChestaGallery.class,
                JanmangalNamavali.class, Vachnamrut.class, NityaNiyam.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), clickStarts(home, tiles[i]).getComponent().getClassName());
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) home.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu()
                .performIdentifierAction(R.id.action_share, 0);
        assertShareText(shadowOf(home).getNextStartedActivity());
    }
}
