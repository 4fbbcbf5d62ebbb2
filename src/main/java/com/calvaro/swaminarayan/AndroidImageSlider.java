/*
 * Shows the album images in a swipeable pager and lets the user set the current image as wallpaper
 * or share it. Filenames are loaded from the album table into mylist, and the pager opens at the
 * page given by the "imageid" extra. The display size is measured once and saved to shared
 * preferences. The wallpaper dialog can apply the current page's image at once, start the periodic
 * changer, or both. Sharing sends the current page's file through a FileProvider URI. The pager's
 * current item is the index into mylist for both actions.
 */
package com.calvaro.swaminarayan;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.calvaro.swaminarayan.CommonFiles.DataStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AndroidImageSlider extends AppCompatActivity {

    /**
     * Set only by the "once" wallpaper path to the scaled image; shareImage compresses this same
     * object into its private JPEG.
     */
    Bitmap bitmap;
    ViewPager mViewPager;
    private Context ctx;
    private Button btnsetwallpaper;
    private ImageView imgshare;
    /**
     * Display size in pixels, filled by either measuring method; it is the target size for the
     * wallpaper bitmap and is what gets saved to shared preferences.
     */
    int columnWidth;
    int columnHeight;
    DBAdapter db;
    /**
     * Image file paths in cursor order; the pager's current position indexes this list, so
     * position 0 is the first album row.
     */
    ArrayList<String> mylist = new ArrayList<>();
    WallpaperManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned first because the dialog builder, inflater and share call below all use ctx.
        ctx = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_sildeshow);
        // The helper opens a writable database in its constructor; onDestroy closes it.
        db = new DBAdapter(ctx, DBAdapter.DATABASE, null, DBAdapter.VERSION);

        // Each row contributes its filename column; a null cursor leaves the list empty.
        Cursor c = db.GetRecords("select * from album");
        if (c != null) {
            while (c.moveToNext()) {
                mylist.add(c.getString(c.getColumnIndex("filename")));
            }
            c.close();
        }
        // The launching intent must carry extras, or getExtras() returns null; "imageid" is the
        // zero-based start page, so 3 opens the fourth entry.
        int pos = getIntent().getExtras().getInt("imageid");
        getIntent().getExtras().getString("FileName");
        manager = WallpaperManager.getInstance(this);
        btnsetwallpaper = findViewById(R.id.btnsetwallpaper);
        imgshare = findViewById(R.id.imgshare);
        mViewPager = findViewById(R.id.viewpager);
        AndroidImageAdapter adapterView = new AndroidImageAdapter(this);
        mViewPager.setAdapter(adapterView);
        // Called after setAdapter so the pager has items to move to.
        mViewPager.setCurrentItem(pos);
        // Each call measures the display and fills both columnWidth and columnHeight; the return
        // values are not used.
        getScreenWidth();
        getScreenHeight();
        // Saved so BackgroundChangingService can scale wallpapers to the same size without a
        // display of its own.
        DataStorage.WriteIntoSharedpreferences(ctx, "height", columnHeight);
        DataStorage.WriteIntoSharedpreferences(ctx, "width", columnWidth);
        btnsetwallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder mybuilder = new AlertDialog.Builder(ctx);
                mybuilder.setTitle("Set wallpaper");
                final View CustomView = LayoutInflater.from(ctx).inflate(R.layout.wallpaper_dialog, null);
                mybuilder.setView(CustomView);
                mybuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The checkboxes are read when Ok is pressed, from the view inflated for
                        // this dialog.
                        CheckBox chkonce = CustomView.findViewById(R.id.chkone);
                        CheckBox chkevery = CustomView.findViewById(R.id.chkevery);
                        try {
                            if (chkonce.isChecked()) {
                                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse("file://" + mylist.get(mViewPager.getCurrentItem())));
                                bitmap = Bitmap.createScaledBitmap(bitmap, columnWidth, columnHeight, true);
                                manager.suggestDesiredDimensions(columnWidth, columnHeight);
                                manager.setBitmap(bitmap);
                            }
                            // Both boxes may be ticked, in which case the wallpaper is applied
                            // once and the periodic changer is also started.
                            if (chkevery.isChecked()) {
                                WallpaperChanger wc=new WallpaperChanger();
                                wc.StartWallPaperChangingService(ctx);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(AndroidImageSlider.this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // With neither box ticked, Ok closes the dialog and shows nothing.
                        if (chkonce.isChecked() || chkevery.isChecked()) {
                            Toast.makeText(AndroidImageSlider.this, "Wallpaper Set Successfully ", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Cancel only dismisses the dialog.
                mybuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = mybuilder.create();
                dialog.show();
            }
        });
        imgshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(ctx);
            }
        });
    }

    /**
     * Uses Display.getSize and falls back to the older getWidth and getHeight if that method is
     * missing at run time.
     */
    public int getScreenWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        columnWidth = point.x;
        columnHeight = point.y;
        return columnWidth;
    }

    /**
     * Same measurement as getScreenWidth, but returns the height.
     */
    public int getScreenHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        columnWidth = point.x;
        columnHeight = point.y;
        return columnHeight;
    }

    /**
     * Writes the bitmap field as a quality-100 JPEG into app-private storage, but the stream
     * attached to the intent is the current page's original file, sent with promotional text.
     */
    private void shareImage(Context ctx) {
        String fileName = "image-shree-swaminarayan.jpg";
        Bitmap bit = bitmap;
        final String appPackageName = getPackageName();
        try {
            FileOutputStream s = ctx.openFileOutput(fileName, MODE_WORLD_READABLE);
            try {
                bit.compress(Bitmap.CompressFormat.JPEG, 100, s);
            } finally {
                s.close();
            }
        } catch (Exception ex) {
            // A failure while writing the JPEG is caught here, and sharing goes on regardless.
            ex.getStackTrace();
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent
                .putExtra(
                        Intent.EXTRA_TEXT,
                        "View all Shree Swaminarayan Images! Download App Now\n" +
                                "શ્રી સ્વામીનારાયણ ના વધારે ફોટા માટે અત્યારે જ શ્રી સ્વામીનારાયણ App Download કરો નીચેની Link પરથી\n"
                                + "https://play.google.com/store/apps/details?id="
                                + appPackageName);
        // The authority must match a provider declared in the app, and the file must be in a path
        // that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri photoURI = FileProvider.getUriForFile(ctx, "com.calvaro.swaminarayan.provider", new File(mylist.get(mViewPager.getCurrentItem())));
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.setType("image/*");
        // Lets the receiving app read the content URI without holding storage permission itself.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String title = "send";
        // Create intent to show the chooser dialog
        Intent chooser = Intent.createChooser(shareIntent, title);
        startActivity(chooser);
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }
}
