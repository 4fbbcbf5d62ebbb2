/*
 * Shows album images full screen in a ViewPager and lets the user set one as wallpaper or share
 * it. onCreate loads file paths from the album table into mylist, opens the pager at the index
 * passed in the launching intent, and wires two click handlers that both look up mylist by the
 * pager's current index. Setting the wallpaper decodes that file into the bitmap field; sharing
 * writes that same field to a private JPEG and then sends the original file path in an ACTION_SEND
 * chooser. Pager pages and mylist entries are matched by index, so both must follow the same album
 * order.
 */
package com.calvaro.swaminarayan;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageSlider extends AppCompatActivity
{

    private Button btnsetwallpaper;
    private Context ctx;
    DBAdapter db;
    private int[] posi;
    WallpaperManager manager;
    ViewPager mViewPager;
    /**
     * File paths in album cursor order; pager page i is shown from, and acted on through,
     * mylist.get(i).
     */
    ArrayList<String> mylist = new ArrayList<String>();

    /**
     * Assigned only by the wallpaper click handler, and read afterwards by shareImage.
     */
    Bitmap bitmap;
    private ImageView imgshare;
    private String str;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ctx = this;
        db = new DBAdapter(this, DBAdapter.DATABASE, null, DBAdapter.VERSION);
        // Get record from table
        Cursor c = db.GetRecords("select * from album");
        if (c != null) {
            while (c.moveToNext()) {
                mylist.add(c.getString(c.getColumnIndex("filename")));
            }
            c.close();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_sildeshow);
        // The launching intent must carry extras with an int imageid; getExtras() returns null
        // otherwise and this line throws.
        int pos = this.getIntent().getExtras().getInt("imageid");
        // The returned FileName is not kept.
        this.getIntent().getExtras().getString("FileName");
        // Getting The Instance of WallpaperManager
        manager = WallpaperManager.getInstance(this);

        btnsetwallpaper = (Button) findViewById(R.id.btnsetwallpaper);
        imgshare = (ImageView) findViewById(R.id.imgshare);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        ImageAdapter adapterView = new ImageAdapter(this);
        mViewPager.setAdapter(adapterView);
        mViewPager.setCurrentItem(pos);

        btnsetwallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {

                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse("file://" + mylist.get(mViewPager.getCurrentItem())));
                    manager.setBitmap(bitmap);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                    Toast.makeText(ImageSlider.this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
                    // Returning here keeps the success toast from showing after a failure.
                    return;
                }
                Toast.makeText(ImageSlider.this, "Wallpaper Set Successfully ", Toast.LENGTH_SHORT).show();
            }
        });
        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                shareImage(ctx);
            }
        });
    } // END of ONCREATE

    /**
     * Compresses the bitmap field as JPEG at quality 100 into image-swaminarayan.jpg in app
     * storage; if no wallpaper was set yet the field is null, the compress call throws, the catch
     * absorbs it, and sharing still goes on.
     */
    private void shareImage(Context ctx)
    {
        final String fileName = "image-swaminarayan.jpg"; //No i18n

        Bitmap bit = bitmap;
        try
        {

            FileOutputStream ostream = ctx.openFileOutput(fileName, Context.MODE_WORLD_READABLE);
            try
            {
                bit.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            }
            finally
            {
                ostream.close();
            }
        }
        catch (Exception ex)
        {
            // Any failure while writing the copy is absorbed here, so the share intent below is
            // always sent.
            ex.getStackTrace();
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "View all Shree Swaminarayan Images! Download App Now" + "\n" + "श्री स्वामीनारायण भगवान के \u095b्यादा फोटो के लिए अभी  श्री स्वामीनारायण App Download करे नीचे दी गयी Link परसे" + "\n" + "https://play.google.com/store/apps/details?id=com.calvaro.swaminarayan");
        // The attached stream is the original file of the current page, not the JPEG written
        // above.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + mylist.get(mViewPager.getCurrentItem())));
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "send"));
    }

    @Override
    protected void onDestroy()
    {
        // Releases the DBAdapter opened in onCreate.
        db.close();
        super.onDestroy();
    }
}
