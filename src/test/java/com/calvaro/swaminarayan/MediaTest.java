/*
 * Tests for MusicList, RingtoneList and VideoPlayer playing files served by the stub. Before each
 * test, watchPlayers assigns this class's stub to HomeTest.stub, because pointAtStub reads that
 * field, and then rehosts the app's URLs. It also makes every shadow MediaPlayer report fixed
 * media info and records each created player, so tests can address players by creation order. tap
 * waits for the list to fill, clicks the row by its text and idles so the tap's work runs.
 */
package com.calvaro.swaminarayan;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ListView;
import android.widget.VideoView;

import com.calvaro.swaminarayan.CustomAdapter.RingtoneAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import webstub.WebServiceStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    /**
     * Kept separate from HomeTest.stub; watchPlayers copies it across before each test.
     */
    static WebServiceStub stub;
    /** Every MediaPlayer the screen makes, in order. */
    final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

    @BeforeClass
    public static void startStub() throws Exception {
        stub = WebServiceStub.start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void watchPlayers() {
        HomeTest.stub = stub;
        HomeTest.pointAtStub();
        // Each placeholder lasts 1 s and prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(shadow);
            }
        });
    }

    /** Waits for the list to fill, then taps the row showing that text. */
    static void tap(Activity screen, int listId, final int rows, String text) throws Exception {
        final ListView list = (ListView) screen.findViewById(listId);
        HomeTest.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
        // populateItems lays out the list's child views, which clickFirstItemContainingText
        // searches; without it there would be no row to match.
        shadowOf(list).populateItems();
        shadowOf(list).clickFirstItemContainingText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The player index counts creations across the whole test, so index 1 is the second player
     * made.
     */
    void assertPlays(int player, String file) {
        assertEquals(DataSource.toDataSource(stub.base() + "files/" + file), players.get(player).getDataSource());
        assertEquals(State.STARTED, players.get(player).getState());
    }

    /**
     * A second tap on the playing row ends that player and creates no new one, so exactly one
     * player exists.
     */
    @Test
    public void musicFillsTapPlaysSecondTapStops() throws Exception {
        MusicList screen = Robolectric.buildActivity(MusicList.class).setup().get();
        tap(screen, R.id.listview_music, 2, "Dhun (sample tone)");
        assertPlays(0, "music-dhun.wav");
        tap(screen, R.id.listview_music, 2, "Dhun (sample tone)");
        assertEquals(State.END, players.get(0).getState());
        assertEquals(1, players.size());
    }

    @Test
    public void ringtonesFillAndTapPlays() throws Exception {
        RingtoneList screen = Robolectric.buildActivity(RingtoneList.class).setup().get();
        tap(screen, R.id.listview_music, 2, "Chime (sample tone)");
        // The ringtone screen reuses the listview_music id with RingtoneAdapter.
        assertTrue(((ListView) screen.findViewById(R.id.listview_music)).getAdapter() instanceof RingtoneAdapter);
        assertPlays(0, "ringtone-chime.wav");
    }

    @Test
    public void videoFillsAndTapPlaysInVideoView() throws Exception {
        VideoPlayer screen = Robolectric.buildActivity(VideoPlayer.class).setup().get();
        tap(screen, R.id.listview_video, 1, "Darshan (sample clip)");
        VideoView video = (VideoView) screen.findViewById(R.id.videoview);
        assertEquals(stub.base() + "files/video-sample.mp4", shadowOf(video).getVideoURIString());
    }

    /**
     * Tapping a second row ends the first player and starts a new one. Idling 1500 ms, past the
     * 1000 ms duration, lets that player complete, so the next tap on the same row creates a third
     * player instead of stopping. Pausing the activity then ends it.
     */
    @Test
    public void otherRowSwitchesEndedRowReplaysLeavingStops() throws Exception {
        ActivityController<MusicList> controller = Robolectric.buildActivity(MusicList.class).setup();
        MusicList screen = controller.get();
        tap(screen, R.id.listview_music, 2, "Aarti (sample tone)");
        tap(screen, R.id.listview_music, 2, "Dhun (sample tone)");
        assertEquals(State.END, players.get(0).getState());
        assertPlays(1, "music-dhun.wav");
        // Played to the end: a tap on the same row plays it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        tap(screen, R.id.listview_music, 2, "Dhun (sample tone)");
        assertPlays(2, "music-dhun.wav");
        controller.pause();
        assertEquals(State.END, players.get(2).getState());
    }
}
