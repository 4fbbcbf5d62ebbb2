/*
 * Robolectric tests for Dashboard2's drawer and top slider, the Feedback form and the NityaDarshan
 * screen, all run against a WebServiceStub. startStub copies the stub's data tree into a temporary
 * folder, starts the stub on that copy and stores it in HomeTest.stub, so the shared helpers
 * pointAtStub and idleUntil in HomeTest use this instance. stopStub stops it and clears the field.
 * The feedback tests read feedback.json from the copy to see what was recorded, and rows written
 * by one test stay visible to later tests in the class.
 */
package com.calvaro.swaminarayan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import com.calvaro.swaminarayan.CommonFiles.NewDataStorage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import webstub.WebServiceStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {
    /**
     * Root of the temporary copy, shared by the stub and by feedbackRows for the whole class.
     */
    static File data;

    /** The stand-in runs on a temp copy of stubs/data, since feedback posts are stored there. */
    @BeforeClass
    public static void startStub() throws Exception {
        data = Files.createTempDirectory("homeextras").toFile();
        // The source tree comes from the stubs.dir system property, or "stubs" under the working
        // directory when the property is unset, and only its data subfolder is copied, so feedback
        // posts land in the copy.
        copy(new File(System.getProperty("stubs.dir", "stubs"), "data"), data);
        HomeTest.stub = WebServiceStub.start(data);
    }

    /**
     * Recursive copy that creates the target directory, copies each plain file and descends into
     * each subdirectory. listFiles returns null for a missing or unreadable source, which makes
     * the loop throw NullPointerException. Files.copy without options throws if the target file
     * already exists, so the target must start empty.
     */
    static void copy(File from, File to) throws Exception {
        to.mkdirs();
        for (File f : from.listFiles()) {
            if (f.isDirectory()) {
                copy(f, new File(to, f.getName()));
            } else {
                Files.copy(f.toPath(), new File(to, f.getName()).toPath());
            }
        }
    }

    @AfterClass
    public static void stopStub() {
        HomeTest.stub.stop();
        HomeTest.stub = null;
    }

    /**
     * Returns the stored feedback rows, or an empty array when no post has created the file yet,
     * so a count taken before the first post is zero rather than an error.
     */
    static JSONArray feedbackRows() throws Exception {
        File file = new File(data, "feedback.json");
        return file.isFile() ? new JSONArray(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : new JSONArray();
    }

    /**
     * Builds Feedback through setup, fills the name, email and message fields, then presses send.
     * It returns the form so callers can check whether it finished or stayed open.
     */
    static Feedback fillFeedback(String message) {
        Feedback form = Robolectric.buildActivity(Feedback.class).setup().get();
        ((EditText) form.findViewById(R.id.txtname)).setText("Test Devotee");
        ((EditText) form.findViewById(R.id.txtemail)).setText("devotee@test.invalid");
        ((EditText) form.findViewById(R.id.txtmessage)).setText(message);
        form.findViewById(R.id.btnsend).performClick();
        return form;
    }

    /**
     * Each drawer action is followed at once by getNextStartedActivity, which consumes the intent,
     * so actions and reads must alternate in this order. Choosing feedback both starts Feedback
     * and finishes the home screen.
     */
    @Test
    public void drawerOpensFeedbackAndStorePages() {
        Dashboard2 home = Robolectric.buildActivity(Dashboard2.class).setup().get();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        drawer.performIdentifierAction(R.id.rate, 0);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calvaro.swaminarayan", rate.getDataString());
        drawer.performIdentifierAction(R.id.otherapps, 0);
        Intent other = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        // Only the prefix is checked, so the publisher part of the search query is not pinned.
        assertTrue(other.getDataString().startsWith("https://play.google.com/store/search?q=pub:"));
        drawer.performIdentifierAction(R.id.feedback, 0);
        assertEquals(Feedback.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    /**
     * Waits until the top slider reports two items and has at least one page view, because a child
     * page must exist before its image can be clicked. The first slide then opens the store page.
     */
    @Test
    public void tappedSlideOpensItsUrl() throws Exception {
        HomeTest.pointAtStub();
        Dashboard2 home = Robolectric.buildActivity(Dashboard2.class).setup().get();
        final ViewPager top = (ViewPager) home.findViewById(R.id.viewPager);
        HomeTest.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return top.getAdapter().getCount() == 2 && top.getChildCount() > 0;
            }
        });
        top.getChildAt(0).findViewById(R.id.imgpro).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.calvaro.swaminarayan", open.getDataString());
    }

    /**
     * Posts feedback with pointAtStub in effect and waits until the form finishes. It then checks
     * the Dashboard2 relaunch, the thank-you toast and the three stored fields.
     */
    @Test
    public void postedFeedbackReachesTheServiceAndReturnsHome() throws Exception {
        HomeTest.pointAtStub();
        final Feedback form = fillFeedback("Jay Swaminarayan, a fine app");
        HomeTest.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return form.isFinishing();
            }
        });
        assertEquals(Dashboard2.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Thank you, your feedback has been sent", ShadowToast.getTextOfLatestToast());
        JSONArray rows = feedbackRows();
        // Reads the last row, not the first, because earlier posts in the same class also append
        // to the file.
        JSONObject row = rows.getJSONObject(rows.length() - 1);
        assertEquals("Test Devotee", row.getString("name"));
        assertEquals("devotee@test.invalid", row.getString("email"));
        assertEquals("Jay Swaminarayan, a fine app", row.getString("message"));
    }

    @Test
    public void emptyMessageIsRefusedAndNothingIsSent() throws Exception {
        HomeTest.pointAtStub();
        // The row count is taken before the send so the check at the end can show that a
        // whitespace-only message stored nothing.
        int before = feedbackRows().length();
        Feedback form = fillFeedback("   ");
        assertEquals("Please write your message", ShadowToast.getTextOfLatestToast());
        // 25 rounds of idling 20 ms apart, about half a second, give any stray request time to
        // arrive and be stored before the test asserts that nothing changed.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(before, feedbackRows().length());
    }

    @Test
    public void nityaDarshanShowsEachStoredDatesImage() throws Exception {
        HomeTest.pointAtStub();
        // Stores one date per darshan kind in the "AndroidLearning" storage before the screen is
        // built. Two kinds share the same date but are expected to map to different files, so the
        // result depends on the kind as well as the date.
        NewDataStorage storage = new NewDataStorage("AndroidLearning", RuntimeEnvironment.getApplication());
        storage.write("murtidate", "2026/12/16");
        storage.write("shreeharidate", "2026/12/17");
        storage.write("prernadate", "2026/12/16");
        final NityaDarshan darshan = Robolectric.buildActivity(NityaDarshan.class).setup().get();
        HomeTest.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Three entries in darshanurl mean that all three answers have been received.
                return darshan.darshanurl.size() == 3;
            }
        });
        String files = HomeTest.stub.base() + "files/";
        assertEquals(files + "darshan-murti.png", darshan.darshanurl.get("murti"));
        assertEquals(files + "image-teal.png", darshan.darshanurl.get("shreehari"));
        assertEquals(files + "darshan-prerna.png", darshan.darshanurl.get("prerna"));
    }

    /**
     * Clearing the active network after setup makes the tile click start no activity and show a
     * dialog instead. The title is found by the appcompat alertTitle id, so an appcompat
     * AlertDialog is expected.
     */
    @Test
    public void offlineNityaDarshanTileShowsNetworkError() {
        Dashboard2 home = Robolectric.buildActivity(Dashboard2.class).setup().get();
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(HomeTest.clickStarts(home, R.id.lay_nityadarshan));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Network Error",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }
}
