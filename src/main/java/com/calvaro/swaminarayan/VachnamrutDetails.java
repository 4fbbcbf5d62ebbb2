/*
 * Copies two intent extras straight into two text views, with no database or network work.
 */
package com.calvaro.swaminarayan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the title and description of the Vachnamrut entry given in the "Title" and
 * "Description" extras.
 */
public class VachnamrutDetails extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing extra yields null, which TextView.setText shows as empty text.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vachnamrut_details);
        ((TextView) findViewById(R.id.lblvachantitle)).setText(getIntent().getStringExtra("Title"));
        ((TextView) findViewById(R.id.lblvachandescription)).setText(getIntent().getStringExtra("Description"));
    }
}
