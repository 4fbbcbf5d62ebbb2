/*
 * onCreate first fills the grid from the table, then asks the server for its list. Names whose
 * entry is not yet in mylist are downloaded and inserted, and the grid is then rebuilt from the
 * table. mylist is the one list that the grid, the new-entry check and the tap handler all read.
 * Subclasses reconfigure the fields and can override entry and save.
 */
package com.calvaro.swaminarayan;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.calvaro.swaminarayan.CommonFiles.AppController;
import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.CustomAdapter.GalleryAdapter;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Grid of the album. The web service's image list is fetched; each image not yet in the album
 * table is saved in the app's files and its path recorded there. A tap opens AndroidImageSlider
 * at that image. ShikshaGallery and ChestaGallery reuse this with their own table and server folder.
 */
public class ImageGallery extends AppCompatActivity {
    Context ctx;
    GridView gridgallery;
    DBAdapter db;
    ArrayList<String> mylist = new ArrayList<String>();
    /**
     * table, column, list, url and slider are plain fields, so a subclass constructor can set them
     * before onCreate runs.
     */
    String table = DBAdapter.IMAGE_TABLE;
    String column = "filename";
    String list = "images.php";
    /**
     * Empty because entries here are complete file paths.
     */
    String url = "";
    Class<?> slider = AndroidImageSlider.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ctx = this;
        db = new DBAdapter(ctx, DBAdapter.DATABASE, null, DBAdapter.VERSION);
        gridgallery = (GridView) findViewById(R.id.gridgallery);
        // Stored images appear at once; the fetch only adds new ones later.
        showAlbum();
        getImages();
        gridgallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ctx, slider);
                // The slider gets both the position and the entry, which is the file path here.
                intent.putExtra("imageid", position);
                intent.putExtra("FileName", mylist.get(position));
                startActivity(intent);
            }
        });
    }

    private void showAlbum() {
        // Cleared first so that rebuilding after the download does not double the rows.
        mylist.clear();
        Cursor c = db.GetRecords("select * from " + table);
        if (c != null) {
            while (c.moveToNext()) {
                mylist.add(c.getString(c.getColumnIndex(column)));
            }
            c.close();
        }
        // A new adapter over the same list makes the grid redraw with the current rows.
        gridgallery.setAdapter(new GalleryAdapter(ctx, url, mylist));
    }

    /**
     * The list's entries not yet recorded are saved and recorded on a worker thread; the grid is
     * then shown again on the main thread.
     */
    private void getImages() {
        JsonArrayRequest req = new JsonArrayRequest(CommonUtility.getServerURL + list,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(final JSONArray response) {
                        // save does blocking network and file work, which Android does not allow
                        // on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < response.length(); i++) {
                                    // Each entry has its own try, so a failed download or a
                                    // missing key skips only that image.
                                    try {
                                        String name = response.getJSONObject(i).getString("image");
                                        String entry = entry(name);
                                        // Compared with the entries read at the last showAlbum;
                                        // for example, with a.jpg recorded, only b.jpg of [a.jpg,
                                        // b.jpg] is fetched.
                                        if (!mylist.contains(entry)) {
                                            save(name, entry);
                                            ContentValues values = new ContentValues();
                                            values.put(column, entry);
                                            // Inserted only after save returned, so a path in the
                                            // table points at a fully written file.
                                            db.database.insert(table, null, values);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Views may be touched only on the main thread, hence
                                // runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showAlbum();
                                    }
                                });
                            }
                        }).start();
                    }
                }, new Response.ErrorListener() {
            // On failure the grid keeps the rows already stored.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        AppController.getInstance().addToRequestQueue(req, "test");
    }

    /**
     * What the table records for an image name: here the path of its file in the app's files.
     */
    String entry(String name) {
        // For example, name b.jpg gives getFilesDir() followed by /b.jpg.
        return new File(getFilesDir(), name).getPath();
    }

    /**
     * Downloads the named image into the file at path. A failed download throws, so the path is
     * not recorded.
     */
    void save(String name, String path) throws IOException {
        // Always fetched from CommonUtility.getImageURL plus the name.
        InputStream in = new URL(CommonUtility.getImageURL + name).openStream();
        FileOutputStream out = new FileOutputStream(path);
        byte[] buffer = new byte[4096];
        int n;
        // read returns -1 at the end of the stream, which ends the copy.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        out.close();
        in.close();
    }
}
