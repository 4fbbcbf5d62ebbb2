/*
 * Requests video.php once from onCreate, appends each entry's url and title to two parallel lists
 * and shows the titles in a plain list. A tap looks up the URL at the same position and plays it
 * in the VideoView, which has a MediaController for playback controls. Nothing is saved locally,
 * so the list stays empty until the response arrives.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.calvaro.swaminarayan.CommonFiles.AppController;
import com.calvaro.swaminarayan.CommonFiles.CommonUtility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the videos from the web service; a tap plays that video in the VideoView.
 */
public class VideoPlayer extends AppCompatActivity {
    private Context ctx = this;
    private ListView listview_video;
    private VideoView videoview;
    private ArrayList<String> arrUrl;
    private ArrayList<String> arrTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        listview_video = (ListView) findViewById(R.id.listview_video);
        videoview = (VideoView) findViewById(R.id.videoview);
        MediaController mediaController = new MediaController(ctx);
        mediaController.setAnchorView(videoview);
        // The controller is attached before any video is set, so its controls are in place for the
        // first tap.
        videoview.setMediaController(mediaController);
        arrUrl = new ArrayList<String>();
        arrTitle = new ArrayList<String>();
        getVideos();

        listview_video.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position i is the index in arrTitle, and arrUrl was filled in the same loop, so
                // the same index gives that title's URL.
                videoview.setVideoURI(Uri.parse(arrUrl.get(position)));
                videoview.start();
            }
        });
    }

    private void getVideos() {
        String URL = CommonUtility.getServerURL + "video.php";
        JsonArrayRequest req = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // The lists are appended to, not cleared. They start empty because
                            // getVideos runs only once per activity instance.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject temp = (JSONObject) response.get(i);
                                arrUrl.add(temp.getString("url"));
                                arrTitle.add(temp.getString("title"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The adapter is also set after a JSONException and then shows the titles
                        // read up to that point.
                        listview_video.setAdapter(new ArrayAdapter<String>(ctx,
                                android.R.layout.simple_list_item_1, arrTitle));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        // Same policy as the other requests: a 10 s first timeout and up to 5 retries, each
        // timeout doubling because the multiplier is 1.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1));

        AppController.getInstance().addToRequestQueue(
                req, "test");
    }
}
