/*
 * getList asks the server for an array of url and title pairs, fills two parallel lists and gives
 * the list view the adapter from getAdapter. At most one MediaPlayer exists at a time. play
 * creates it and records the row in playing, and stopPlaying releases it and resets playing to -1.
 * Subclasses change only getListName and getAdapter.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.calvaro.swaminarayan.CommonFiles.AppController;
import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.CustomAdapter.MusicAdapter;
import com.calvaro.swaminarayan.DataGetset.MusicGetset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the music from the web service. A tap streams that entry; a tap on the one playing stops
 * it, and leaving the screen stops it. RingtoneList is the same screen over the ringtone list.
 */
public class MusicList extends AppCompatActivity {
    /**
     * Protected so that a subclass's getAdapter can build its own rows from the same lists.
     */
    protected Context ctx = this;
    private ListView listview_music;
    protected ArrayList<String> arrUrl;
    protected ArrayList<String> arrTitle;
    private MediaPlayer mediaPlayer;
    /**
     * Row of the current stream, or -1 when nothing plays.
     */
    private int playing = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        listview_music = (ListView) findViewById(R.id.listview_music);
        arrUrl = new ArrayList<String>();
        arrTitle = new ArrayList<String>();
        getList();

        listview_music.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, with row 2 playing, a tap on row 2 stops it, and a tap on row 4
                // stops row 2 and starts row 4.
                if (position == playing) {
                    stopPlaying();
                } else {
                    // Releasing first keeps a single player alive at a time.
                    stopPlaying();
                    play(position);
                }
            }
        });
    }

    /** The list's name under CommonUtility.getServerURL. */
    protected String getListName() {
        return "music.php";
    }

    /** The adapter over arrUrl and arrTitle. */
    protected BaseAdapter getAdapter() {
        // Index i of arrUrl and arrTitle belong together, as getList appends both in the same
        // step.
        ArrayList<MusicGetset> arrMusic = new ArrayList<MusicGetset>();
        for (int i = 0; i < arrUrl.size(); i++) {
            arrMusic.add(new MusicGetset(ctx, arrUrl.get(i), arrTitle.get(i)));
        }
        return new MusicAdapter(ctx, arrMusic);
    }

    private void getList() {
        String URL = CommonUtility.getServerURL + getListName();
        JsonArrayRequest req = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject temp = (JSONObject) response.get(i);
                                arrUrl.add(temp.getString("url"));
                                arrTitle.add(temp.getString("title"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        listview_music.setAdapter(getAdapter());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        req.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1));

        AppController.getInstance().addToRequestQueue(
                req, "test");
    }

    private void play(int position) {
        // A fresh player per tap; the previous one was already released by stopPlaying.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Set before preparing, so a tap on the row while it is still buffering stops it.
        playing = position;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only once the stream is prepared.
                mp.start();
            }
        });
        // Once it has played to the end, a tap on it plays it again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });
        try {
            mediaPlayer.setDataSource(arrUrl.get(position));
            // Prepares in the background, so the UI stays responsive while the stream buffers.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopPlaying() {
        if (mediaPlayer != null) {
            // release frees the player's resources; nulling it makes a second stopPlaying a no-op.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving or covering the screen releases the player, so nothing plays in the background.
        stopPlaying();
    }
}
