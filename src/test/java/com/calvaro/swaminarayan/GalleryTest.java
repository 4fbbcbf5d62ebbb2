/*
 * Robolectric tests for the image galleries and sliders against WebServiceStub. They check that a
 * gallery records its images without duplicates and that a failed download is not recorded. They
 * also check that a tap opens the slider at the tapped image, that the slider sets a screen-sized
 * wallpaper or schedules a daily change, and that sharing sends a content URI. Static helpers open
 * a gallery and wait until its grid adapter is replaced, tap a cell and read the started intent,
 * and wait until a pager's images are drawn. Tests that change CommonUtility's static URLs or the
 * default locale restore them in finally blocks.
 */
package com.calvaro.swaminarayan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.calvaro.swaminarayan.CommonFiles.CommonUtility;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import webstub.WebServiceStub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @BeforeClass
    public static void startStub() throws Exception {
        // The server is kept in HomeTest's static field, and stopStub stops that same instance
        // after the last test.
        HomeTest.stub = WebServiceStub.start();
    }

    @AfterClass
    public static void stopStub() {
        HomeTest.stub.stop();
    }

    /** Opens a gallery and waits until it shows its grid again once the web service's list is handled. */
    static ImageGallery visit(Class<? extends ImageGallery> screen) throws Exception {
        // Only create() runs. The adapter set there is captured so the wait ends once a different
        // adapter object replaces it, not merely when data changes.
        final ImageGallery gallery = Robolectric.buildActivity(screen).create().get();
        final ListAdapter before = gallery.gridgallery.getAdapter();
        HomeTest.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return gallery.gridgallery.getAdapter() != before;
            }
        });
        return gallery;
    }

    static Intent tap(ImageGallery gallery, int position) {
        // Passes a null view and uses the position as the id too.
        gallery.gridgallery.performItemClick(null, position, position);
        return shadowOf(gallery).getNextStartedActivity();
    }

    static void showsImages(final ViewPager pager) throws Exception {
        HomeTest.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // False while the pager has no children. Otherwise true only when every child
                // ImageView has a drawable, so images still loading keep the wait going.
                boolean shown = pager.getChildCount() > 0;
                for (int i = 0; i < pager.getChildCount(); i++) {
                    shown = shown && ((ImageView) pager.getChildAt(i)).getDrawable() != null;
                }
                return shown;
            }
        });
    }

    /** The image gallery filled from the stand-in, tapped at its second image. */
    static Intent openAlbum() throws Exception {
        HomeTest.pointAtStub();
        // Index 1, the second image, so sliders are checked opening somewhere other than the
        // start.
        return tap(visit(ImageGallery.class), 1);
    }

    @Test
    public void galleryFillsTheAlbumOnceAndOpensTheSlider() throws Exception {
        HomeTest.pointAtStub();
        // Visited twice: a count of 3 after the second visit shows that a repeat load adds no
        // records.
        visit(ImageGallery.class);
        ImageGallery gallery = visit(ImageGallery.class);
        assertEquals(3, gallery.db.getRecordCount("album"));
        assertEquals(3, gallery.gridgallery.getAdapter().getCount());
        File file = new File(gallery.getFilesDir(), "image-purple.png");
        // The saved file must match the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/files/image-purple.png").toPath()), Files.readAllBytes(file.toPath()));
        Intent open = tap(gallery, 1);
        assertEquals(AndroidImageSlider.class.getName(), open.getComponent().getClassName());
        // imageid carries the tapped position, and FileName the saved file's path.
        assertEquals(1, open.getIntExtra("imageid", -1));
        assertEquals(file.getPath(), open.getStringExtra("FileName"));
    }

    @Test
    public void failedDownloadIsNotRecorded() throws Exception {
        HomeTest.pointAtStub();
        String images = CommonUtility.getImageURL;
        // Prefixing "missing-" makes every image request miss, so nothing may be recorded. The
        // finally block restores the static URL for later tests.
        CommonUtility.getImageURL = images + "missing-";
        try {
            assertEquals(0, visit(ImageGallery.class).db.getRecordCount("album"));
        } finally {
            CommonUtility.getImageURL = images;
        }
    }

    static AndroidImageSlider slider() throws Exception {
        AndroidImageSlider slider = Robolectric.buildActivity(AndroidImageSlider.class, openAlbum()).setup().get();
        // The slider must open at the tapped image before its pages are awaited.
        assertEquals(1, slider.mViewPager.getCurrentItem());
        showsImages(slider.mViewPager);
        return slider;
    }

    static void setWallpaper(AndroidImageSlider slider, int box) {
        slider.findViewById(R.id.btnsetwallpaper).performClick();
        // The latest dialog is the one the button just opened, and the checkbox chosen picks once
        // or every day.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(box)).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any work the positive button posted to the main looper before the caller
        // checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap wallpaper() {
        // Robolectric's shadow keeps the system wallpaper bitmap; null means none was set.
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    /** The wallpaper is the album image scaled to the screen. */
    static void assertScreenWallpaper() {
        // Compares against the default display's size, so the check holds for whatever screen the
        // test configures.
        Point size = new Point();
        ((WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        assertEquals(size.x, wallpaper().getWidth());
        assertEquals(size.y, wallpaper().getHeight());
    }

    static ShadowAlarmManager alarms(Context ctx) {
        return shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void sliderSetsTheWallpaperOnce() throws Exception {
        AndroidImageSlider slider = slider();
        setWallpaper(slider, R.id.chkone);
        assertScreenWallpaper();
        assertNull(alarms(slider).peekNextScheduledAlarm());
    }

    @Test
    public void everyDaySetsTheAlarmAndTheServiceSetsAWallpaper() throws Exception {
        AndroidImageSlider slider = slider();
        setWallpaper(slider, R.id.chkevery);
        // Choosing every day sets no wallpaper right away; only the alarm's service does.
        assertNull(wallpaper());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms(slider).getNextScheduledAlarm();
        Calendar six = Calendar.getInstance();
        six.add(Calendar.DATE, 1);
        // The expected trigger is tomorrow at 06:00:00.000 local time. For example, a run at 15:30
        // on one day expects 06:00 on the next.
        six.set(six.get(Calendar.YEAR), six.get(Calendar.MONTH), six.get(Calendar.DATE), 6, 0, 0);
        six.set(Calendar.MILLISECOND, 0);
        assertEquals(six.getTimeInMillis(), alarm.triggerAtTime);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        // Starts the service with the intent the alarm would fire, then checks that it set a
        // screen-sized wallpaper.
        Robolectric.buildService(BackgroundChangingService.class, shadowOf(alarm.operation).getSavedIntent()).create().startCommand(0, 1);
        assertScreenWallpaper();
    }

    @Test
    public void everyDayAlarmIsSetWhereTheAmMarkerIsNotEnglish() throws Exception {
        AndroidImageSlider slider = slider();
        Locale locale = Locale.getDefault();
        // The Korean locale gives a non-English AM marker. The default locale is restored in
        // finally so other tests keep theirs.
        Locale.setDefault(Locale.KOREA);
        try {
            setWallpaper(slider, R.id.chkevery);
        } finally {
            Locale.setDefault(locale);
        }
        assertNotNull(alarms(slider).getNextScheduledAlarm());
    }

    @Test
    public void shareCarriesAContentUri() throws Exception {
        AndroidImageSlider slider = slider();
        slider.findViewById(R.id.imgshare).performClick();
        // The send intent is read from the started intent's EXTRA_INTENT extra.
        Intent share = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream must be a content URI under the app's provider authority, naming the file
        // rather than a file path.
        assertEquals("content://com.calvaro.swaminarayan.provider/gallery/image-purple.png", stream.toString());
    }

    @Test
    public void imageSliderSetsTheWallpaperAndSharesIt() throws Exception {
        ImageSlider slider = Robolectric.buildActivity(ImageSlider.class, openAlbum()).setup().get();
        showsImages(slider.mViewPager);
        // ImageSlider sets the wallpaper from the button alone, with no dialog to answer.
        slider.findViewById(R.id.btnsetwallpaper).performClick();
        assertNotNull(wallpaper());
        slider.findViewById(R.id.imgshare).performClick();
        Intent share = shadowOf(slider).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/image-purple.png"));
    }

    @Test
    public void shikshaAndChestaGalleriesAndSlidersShowTheirImages() throws Exception {
        HomeTest.pointAtStub();
        showsOnce(ShikshaGallery.class, "shiksha", CommonUtility.getShikshapatriURL + "shiksha-brown.png", R.id.viewpagershiksha);
        showsOnce(ChestaGallery.class, "chesta", CommonUtility.getChestaURL + "chesta-indigo.png", R.id.viewpagerchesta);
    }

    static void showsOnce(Class<? extends ImageGallery> screen, String table, String second, int pagerId) throws Exception {
        visit(screen);
        // The second visit checks again that names are not recorded twice.
        ImageGallery gallery = visit(screen);
        assertEquals(2, gallery.db.getRecordCount(table));
        // Grid items are full URLs, made of the base URL followed by the recorded name.
        assertEquals(second, gallery.gridgallery.getAdapter().getItem(1));
        Intent open = tap(gallery, 1);
        ViewPager pager = (ViewPager) Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get().findViewById(pagerId);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        showsImages(pager);
    }
}
