/*
 * One GET to dates.php returns an array of objects with poonam, festival and date. Each becomes an
 * ImportantDateGetset whose status is chosen by asking DatabaseHandler whether that date is
 * stored. The list view gets its adapter once, after the whole array is read.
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
import com.calvaro.swaminarayan.CustomAdapter.ImportantDatesAdapter;
import com.calvaro.swaminarayan.DataGetset.ImportantDateGetset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the important dates from the web service. A date with a stored reminder gets the status
 * "#e67e22", which ImportantDatesAdapter reads to dismiss it instead of setting one.
 */
public class ImportantDates extends AppCompatActivity {
    private Context ctx = this;
    private ListView listview_dates;
    /**
     * Filled only by the response listener; each onCreate starts a fresh list.
     */
    private ArrayList<ImportantDateGetset> arrDates;
    private DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_important_dates);
        listview_dates = (ListView) findViewById(R.id.listview_dates);
        arrDates = new ArrayList<ImportantDateGetset>();
        db = new DatabaseHandler(ctx);
        getDates();
    }

    private void getDates() {
        String URL = CommonUtility.getServerURL + "dates.php";
        JsonArrayRequest req = new JsonArrayRequest(URL,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject temp = (JSONObject) response.get(i);
                                // getString throws JSONException when a key is missing, which ends
                                // the loop at that entry.
                                ImportantDateGetset dGetSet = new ImportantDateGetset(ctx, temp.getString("poonam"),
                                        temp.getString("festival"), temp.getString("date"));
                                // The lookup key is the entry's date as ImportantDateGetset
                                // returns it; a match picks the first status, otherwise the
                                // second.
                                if (db.isAvailable(dGetSet.getDates())) {
                                    dGetSet.setStatus("#e67e22");
                                } else {
                                    dGetSet.setStatus("#7f8c8d");
                                }
                                arrDates.add(dGetSet);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Outside the try, so after a JSONException the entries read before it are
                        // still shown; for example, a bad third entry leaves two rows.
                        listview_dates.setAdapter(new ImportantDatesAdapter(ctx, arrDates));
                    }
                }, new Response.ErrorListener() {
            // A failed request leaves the list empty with no message.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        // Volley waits 10 s at first and retries up to 5 times; with backoff 1 each timeout
        // doubles, giving 10, 20, 40, 80, 160 and 320 s.
        req.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1));

        AppController.getInstance().addToRequestQueue(
                req, "test");
    }
}
