/*
 * Reads niyam rows from NityaNiyam.db into a list of beans and shows them through
 * NityaNiyamAdapter. When the language dialog is confirmed, it reloads the list from another
 * table. The stored "language" preference is the shared state: onCreate writes "gujarati", the
 * radio buttons overwrite it, and the dialog's button reads it back to pick NIYAM, NIYAM_ENG or
 * NIYAM_HINDI. The database is opened before the first query. The one narraylist is refilled in
 * place, so taps always index the rows currently shown.
 */
package com.calvaro.swaminarayan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.calvaro.swaminarayan.CommonFiles.DBJanmangal;
import com.calvaro.swaminarayan.CommonFiles.DataStorage;
import com.calvaro.swaminarayan.CustomAdapter.NityaNiyamAdapter;
import com.calvaro.swaminarayan.DataGetset.NityaNiyamGetset;

import java.util.ArrayList;

/**
 * Lists the niyams from NityaNiyam.db in Gujarati, English or Hindi, with the choice stored under
 * "language". A tap shows the entry in JanmangalNamavaliDetail.
 */
public class NityaNiyam extends AppCompatActivity {
    private Context ctx;
    private ListView listview_niyam;
    /**
     * One list object serves the whole activity: getNiyam clears and refills it, so the click
     * listener's positions follow whichever table was loaded last.
     */
    private ArrayList<NityaNiyamGetset> narraylist;
    private static final String DB_NAME = "NityaNiyam.db";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nitya_niyam);
        ctx = this;
        listview_niyam = (ListView) findViewById(R.id.listview_niyam);
        narraylist = new ArrayList<NityaNiyamGetset>();
        // Opens the database before the first getNiyam. The returned instance is not kept, because
        // later queries go through the static DBJanmangal.rawQuery.
        DBJanmangal.getInstance(this, DB_NAME);
        // Every start resets the stored language to Gujarati, like the Janmangal list.
        DataStorage.WriteIntoSharedpreferences(ctx, "language", "gujarati");
        // Loads the Gujarati table first, matching the language written just above.
        getNiyam("NIYAM");
        listview_niyam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent switchIntent = new Intent(ctx, JanmangalNamavaliDetail.class);
                // Both extras come from the same bean, so the name and the description always
                // belong to the tapped row.
                switchIntent.putExtra("name", narraylist.get(position).getNiyamname());
                switchIntent.putExtra("Description", narraylist.get(position).getNiyamdescription());
                startActivity(switchIntent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_change_language, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_change_language) {
            showLanguageDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLanguageDialog() {
        // A fresh dialog is built on every menu tap, so the radio group starts from its layout
        // state each time.
        final Dialog dialog = new Dialog(ctx);
        dialog.setContentView(R.layout.language_dialog_box);
        Button btnchangelang = (Button) dialog.findViewById(R.id.btnchangelang);
        RadioGroup rdolanguage = (RadioGroup) dialog.findViewById(R.id.rdolanguage);
        // The choice is stored as soon as a radio button is checked, even if the dialog is then
        // closed without the button, and any later reload uses it.
        rdolanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdoenglish) {
                    DataStorage.WriteIntoSharedpreferences(ctx, "language", "english");
                } else if (checkedId == R.id.rdogujarati) {
                    DataStorage.WriteIntoSharedpreferences(ctx, "language", "gujarati");
                } else if (checkedId == R.id.rdohindi) {
                    DataStorage.WriteIntoSharedpreferences(ctx, "language", "hindi");
                }
            }
        });
        btnchangelang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reads the preference back rather than the radio state: for example,
                // checking English stores "english" and the button loads NIYAM_ENG. A value
                // matching none of the three leaves the list as it was, and the dialog still
                // closes.
                if (DataStorage.ReadFromSharedpreferences("language", DataStorage.STRING).equals("gujarati")) {
                    getNiyam("NIYAM");
                } else if (DataStorage.ReadFromSharedpreferences("language", DataStorage.STRING).equals("english")) {
                    getNiyam("NIYAM_ENG");
                } else if (DataStorage.ReadFromSharedpreferences("language", DataStorage.STRING).equals("hindi")) {
                    getNiyam("NIYAM_HINDI");
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Refills the list from one of the tables NIYAM, NIYAM_ENG or NIYAM_HINDI and sets a new
     * adapter, so the rows are inflated again in the font of the stored language.
     */
    private void getNiyam(String table) {
        // The list is cleared first so a reload replaces rows instead of appending them. An empty
        // table leaves an empty list and a list view with no rows.
        narraylist.clear();
        Cursor c1 = DBJanmangal.rawQuery("SELECT * FROM " + table);
        if (c1.moveToFirst()) {
            do {
                NityaNiyamGetset ngetset = new NityaNiyamGetset();
                // Columns are looked up by name, so every one of the three tables needs NAME and
                // DESCRIPTION columns.
                ngetset.setNiyamname(c1.getString(c1.getColumnIndex("NAME")));
                ngetset.setNiyamdescription(c1.getString(c1.getColumnIndex("DESCRIPTION")));
                narraylist.add(ngetset);
            } while (c1.moveToNext());
        }
        // The cursor can be closed before the adapter is built, because every row has already been
        // copied into a bean.
        c1.close();
        listview_niyam.setAdapter(new NityaNiyamAdapter(ctx, narraylist));
    }
}
