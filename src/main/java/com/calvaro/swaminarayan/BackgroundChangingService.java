/*
 * Applies a randomly chosen album image as the wallpaper each time the service is started; binding
 * is not supported. onCreate reads the screen height and width that AndroidImageSlider saved to
 * shared preferences. onStartCommand selects one random filename, decodes it, scales it to that
 * size and applies it. Failures in decoding or applying are logged, and the wallpaper is left
 * unchanged.
 */
package com.calvaro.swaminarayan;

import android.app.Service;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import com.calvaro.swaminarayan.CommonFiles.DataStorage;

import java.io.IOException;

public class BackgroundChangingService extends Service {
    int ScreenHeight;
    int ScreenWidth;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DataStorage.allocatememory(getApplicationContext());
        // The stored values come back as objects and are parsed from their string form, so both
        // keys must already have been written as integers.
        ScreenHeight = Integer.parseInt(DataStorage.ReadFromSharedpreferences("height", DataStorage.INTEGER).toString());
        ScreenWidth = Integer.parseInt(DataStorage.ReadFromSharedpreferences("width", DataStorage.INTEGER).toString());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WallpaperManager manager;
        DBAdapter db = new DBAdapter(getApplicationContext(), DBAdapter.DATABASE, null, DBAdapter.VERSION);
        // RANDOM() with LIMIT 1 returns at most one row; an empty table skips decoding and
        // applying.
        Cursor c = db.GetRecords("select * from album ORDER BY RANDOM() LIMIT 1");
        Bitmap bitmap = null;
        if (c != null) {
            if (c.moveToNext()) {
                String FileName = c.getString(c.getColumnIndex("filename"));
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse("file://" + FileName));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // If decoding failed, bitmap is still null and nothing is applied.
                if (bitmap != null) {
                    manager = WallpaperManager.getInstance(this);

                    bitmap = Bitmap.createScaledBitmap(bitmap, ScreenWidth, ScreenHeight, true);
                    manager.suggestDesiredDimensions(ScreenWidth, ScreenHeight);
                    try {
                        manager.setBitmap(bitmap);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            c.close();
        }

        // Returns the base Service start mode for this start request.
        return super.onStartCommand(intent, flags, startId);
    }
}
