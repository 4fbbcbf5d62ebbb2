/*
 * Sets the layout first so both labels exist, then copies the starting intent's two extras into
 * them; a missing extra is null, which TextView shows as empty text.
 */
package com.calvaro.swaminarayan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the name and description given in the "name" and "Description" extras, for a Janmangal
 * name or a niyam.
 */
public class JanmangalNamavaliDetail extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_janmangal_detail);
        ((TextView) findViewById(R.id.lblname)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.lbldescription)).setText(getIntent().getStringExtra("Description"));
    }
}
