/*
 * On a tap, the form is checked only for a non-blank message, then a Volley POST carries the three
 * fields to feedback.php on the server. Success shows a thank-you toast, opens Dashboard2 and
 * finishes this screen. Failure shows a toast and leaves the form filled, so the user can tap
 * again.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calvaro.swaminarayan.CommonFiles.AppController;
import com.calvaro.swaminarayan.CommonFiles.CommonUtility;

import java.util.HashMap;
import java.util.Map;

/**
 * A form that posts the user's name, e-mail and message to the web service, then goes back to
 * Dashboard2 (which finished itself when it opened this screen).
 */
public class Feedback extends AppCompatActivity {
    /**
     * The activity itself, captured for the toasts and the intent built inside the listeners.
     */
    private Context ctx = this;
    private EditText txtname;
    private EditText txtemail;
    private EditText txtmessage;
    private Button btnsend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.feedback);

        txtname = (EditText) findViewById(R.id.txtname);
        txtemail = (EditText) findViewById(R.id.txtemail);
        txtmessage = (EditText) findViewById(R.id.txtmessage);
        btnsend = (Button) findViewById(R.id.btnsend);
        btnsend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // trim makes a message of only spaces count as empty; name and e-mail may be
                // blank.
                if (txtmessage.getText().toString().trim().length() == 0)
                    Toast.makeText(ctx, "Please write your message", Toast.LENGTH_LONG).show();
                else
                    sendFeedback();
            }
        });
    }

    private void sendFeedback() {
        String URL = CommonUtility.getServerURL + "feedback.php";
        // StringRequest sends getParams as a form-encoded body and hands the raw answer to the
        // listener, whose text is not checked.
        StringRequest req = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(ctx, "Thank you, your feedback has been sent", Toast.LENGTH_LONG).show();
                        // Opening Dashboard2 before finish gives the user a screen to land on
                        // after this one closes.
                        startActivity(new Intent(ctx, Dashboard2.class));
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Nothing is retried or cleared here; the typed text stays for another try.
                Toast.makeText(ctx, "Unable to Connect Try Again...", Toast.LENGTH_LONG).show();
            }
        }) {
            // Volley calls this when it builds the body, so the fields are read as they stand at
            // send time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("name", txtname.getText().toString());
                params.put("email", txtemail.getText().toString());
                params.put("message", txtmessage.getText().toString());
                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(
                req, "feedback");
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
