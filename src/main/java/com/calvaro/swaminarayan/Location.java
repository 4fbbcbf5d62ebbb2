/*
 * A single GET to location.php returns an array of temple objects. Each is read into a
 * LocationGetset, and the whole list goes to one LocationAdapter once parsing ends. Nothing is
 * cached, so every visit asks the server again.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.calvaro.swaminarayan.CommonFiles.AppController;
import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.CustomAdapter.LocationAdapter;
import com.calvaro.swaminarayan.DataGetset.LocationGetset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the temples from the web service; LocationAdapter opens the map or the dialer on a tap.
 */
public class Location extends AppCompatActivity {
    private Context ctx = this;
    private ListView listview_location;
    /**
     * Built in onCreate and filled only by the response listener.
     */
    private ArrayList<LocationGetset> arrLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        listview_location = (ListView) findViewById(R.id.listview_location);
        arrLocation = new ArrayList<LocationGetset>();
        getLocation();
    }

    private void getLocation() {
        String URL = CommonUtility.getServerURL + "location.php";
        JsonArrayRequest req = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject temp = (JSONObject) response.get(i);
                                // Coordinates are kept as the strings the server sent, under the
                                // keys "lat" and "log", in that order after the mobile number.
                                arrLocation.add(new LocationGetset(ctx, temp.getString("name"), temp.getString("address"),
                                        temp.getString("mobile"), temp.getString("lat"), temp.getString("log")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Outside the try, so entries parsed before a JSONException still appear;
                        // an entry missing any key ends the loop there.
                        listview_location.setAdapter(new LocationAdapter(ctx, arrLocation));
                    }
                }, new Response.ErrorListener() {
            // A failed request shows nothing and leaves the list empty.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        // Up to six attempts, with timeouts doubling from 10 s to 320 s under backoff 1.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1));

        AppController.getInstance().addToRequestQueue(
                req, "test");
    }
}
