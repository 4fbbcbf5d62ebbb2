/*
 * Shows the stories DatabaseInfo already holds right away. If a network is available, it then
 * fetches story.php, replaces the table's rows with the response and rebuilds the list from the
 * database. The list reads only from the database, so the online and offline paths display data
 * the same way. arrStory is a new object on every showStory, and each tap reads whichever list is
 * current at that moment.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.calvaro.swaminarayan.CommonFiles.AppController;
import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.CommonFiles.NetworkConnetionState;
import com.calvaro.swaminarayan.CustomAdapter.StoryAdapter;
import com.calvaro.swaminarayan.DataGetset.StoryGetset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stories kept in DatabaseInfo. When online, the web service's stories replace them
 * first, so the list stays readable offline after one load. A tap opens StoryDetail at that story.
 */
public class Story extends AppCompatActivity {
    private Context ctx = this;
    private ListView listview_story;
    private ArrayList<StoryGetset> arrStory;
    private DatabaseInfo db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        listview_story = (ListView) findViewById(R.id.listview_story);
        db = new DatabaseInfo(ctx);
        // Runs before the request so that saved stories appear at once; the response later redraws
        // the list.
        showStory();
        if (NetworkConnetionState.isNetworkAvailable(ctx)) {
            getStory();
        }
        listview_story.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent switchIntent = new Intent(ctx, StoryDetail.class);
                switchIntent.putExtra("id", arrStory.get(position).getId());
                startActivity(switchIntent);
            }
        });
    }

    private void showStory() {
        arrStory = new ArrayList<StoryGetset>();
        // These are three lists read separately, and index i of each is taken as the same story.
        // They must therefore come back in the same order and length.
        List<String> storyId = db.getStoryID();
        List<String> storyTitle = db.getStoryTitle();
        List<String> storyDetail = db.getStoryDetail();
        for (int i = 0; i < storyId.size(); i++) {
            StoryGetset sGetSet = new StoryGetset();
            sGetSet.setId(storyId.get(i));
            sGetSet.setTitle(storyTitle.get(i));
            sGetSet.setDetail(storyDetail.get(i));
            arrStory.add(sGetSet);
        }
        // A new adapter is needed because arrStory is a fresh object on each call.
        listview_story.setAdapter(new StoryAdapter(ctx, arrStory));
    }

    private void getStory() {
        String URL = CommonUtility.getServerURL + "story.php";
        JsonArrayRequest req = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Old rows are removed before the response's rows go in, so the table
                            // ends up holding only the latest list.
                            db.emptyTable();
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject temp = (JSONObject) response.get(i);
                                db.insertstory(temp.getInt("id"), temp.getString("title"), temp.getString("detail"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Also runs after a JSONException, and then shows the rows inserted up to
                        // that point.
                        showStory();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        // Volley's DefaultRetryPolicy here means a 10000 ms first timeout, up to 5 retries and
        // backoff multiplier 1. Each retry's timeout therefore grows by itself: 10 s, 20 s, 40 s,
        // 80 s, 160 s, 320 s.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1));

        AppController.getInstance().addToRequestQueue(
                req, "test");
    }
}
