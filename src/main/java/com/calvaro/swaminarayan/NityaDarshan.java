/*
 * Each of the three images is requested separately from darshan.php with its type and stored date,
 * so they load independently and in any order. The first object of each answer supplies an image
 * URL, which is kept in darshanurl and loaded by Glide with its disk cache on. Errors and empty
 * answers are ignored, leaving that image view as laid out.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvaro.swaminarayan.CommonFiles.AppController;
import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.CommonFiles.DataStorage;
import com.calvaro.swaminarayan.CommonFiles.NewDataStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Shows the day's darshan from the satsang service: the murti, Shree Hari and prerna images, each
 * for the date (yyyy/MM/dd) that Dashboard2 stored under its own key. A date with no darshan
 * leaves its image empty.
 */
public class NityaDarshan extends AppCompatActivity {
    private Context ctx = this;
    private ImageView imgmurti;
    private ImageView imgshreehari;
    private ImageView imgprerna;
    // The image URL loaded for each type ("murti", "shreehari", "prerna").
    HashMap<String, String> darshanurl = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nitya_darshan);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.nitya_darshan);

        imgmurti = (ImageView) findViewById(R.id.imgmurti);
        imgshreehari = (ImageView) findViewById(R.id.imgshreehari);
        imgprerna = (ImageView) findViewById(R.id.imgprerna);

        // The preferences file whose murtidate, shreeharidate and prernadate keys hold the three
        // dates.
        NewDataStorage dataStorage = new NewDataStorage("AndroidLearning", ctx);
        // read returns "" for a missing key, so an unset date is sent as an empty date parameter.
        getDarshan("murti", dataStorage.read("murtidate", DataStorage.STRING).toString(), imgmurti);
        getDarshan("shreehari", dataStorage.read("shreeharidate", DataStorage.STRING).toString(), imgshreehari);
        getDarshan("prerna", dataStorage.read("prernadate", DataStorage.STRING).toString(), imgprerna);
    }

    /**
     * type and imgview are final because the listener reads them after getDarshan returns.
     */
    private void getDarshan(final String type, String date, final ImageView imgview) {
        // For example, type "murti" with stored value d requests getServerURL1 +
        // "darshan.php?type=murti&date=" + d; the values are appended without URL encoding.
        String URL = CommonUtility.getServerURL1 + "darshan.php?type=" + type + "&date=" + date;
        JsonArrayRequest req = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Only element 0 is used; any further objects in the answer are
                            // ignored.
                            if (response.length() > 0) {
                                JSONObject temp = (JSONObject) response.get(0);
                                // Stores the URL per type, so a later answer for the same type
                                // would replace it.
                                darshanurl.put(type, temp.getString("image"));
                                // The application context: the answer may come after this screen
                                // is closed, and Glide refuses a destroyed activity.
                                Glide.with(getApplicationContext()).load(temp.getString("image"))
                                        .crossFade()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(imgview);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        // Up to six attempts, each timeout double the last, from 10 s to 320 s.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1));

        AppController.getInstance().addToRequestQueue(
                req, "test");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow acts exactly as Back.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
