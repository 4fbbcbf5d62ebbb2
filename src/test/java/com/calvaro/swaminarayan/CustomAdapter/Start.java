/*
 * Starts WebServiceStub, points CommonUtility.getServerURL at it, then builds the package's
 * launcher activity as a Dashboard2 and waits for both sliders to fill. Next it prints the action
 * bar title, the text of every TextView in the tile area, and each slider entry's image URL with
 * its target URL. Finally the server is stopped.
 */
package com.calvaro.swaminarayan.CustomAdapter;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvaro.swaminarayan.CommonFiles.CommonUtility;
import com.calvaro.swaminarayan.Dashboard2;
import com.calvaro.swaminarayan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webstub.WebServiceStub;

import static org.robolectric.Shadows.shadowOf;

/** The README's start command: launches the launcher activity against the web-service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        WebServiceStub stub = WebServiceStub.start();
        // The URL is rewritten before the activity is built, so the dashboard starts with the
        // rehosted address.
        CommonUtility.getServerURL = stub.rehost(CommonUtility.getServerURL);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Dashboard2 home = (Dashboard2) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Dashboard2.class), launch).setup().get();
        ViewPager top = (ViewPager) home.findViewById(R.id.viewPager);
        ViewPager bottom = (ViewPager) home.findViewById(R.id.vp_slider);
        // Idles at most 250 rounds with a 20 ms sleep each, about 5 s, until the top adapter has
        // entries and the bottom pager has an adapter. If time runs out, the printing still
        // happens.
        for (int i = 0; i < 250 && (top.getAdapter().getCount() == 0 || bottom.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + home.getSupportActionBar().getTitle().toString().trim() + " (" + launch.getComponent().getShortClassName() + ") ==");
        // Climbs two levels from one tile to the container holding all tiles, then recurses down
        // through it.
        printLabels(home.findViewById(R.id.lay_shikshapatri).getParent().getParent());
        print("Top slider", (ImageSliderAdapter) top.getAdapter());
        print("Bottom slider", (ImageSliderAdapter) bottom.getAdapter());
        stub.stop();
    }

    private static void printLabels(Object view) {
        if (view instanceof TextView) {
            System.out.println("tile: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLabels(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void print(String name, ImageSliderAdapter adapter) {
        // A null adapter prints as 0 entries instead of failing.
        int count = adapter == null ? 0 : adapter.getCount();
        System.out.println(name + ": " + count + " entries");
        for (int i = 0; i < count; i++) {
            System.out.println("  " + adapter.img_url.get(i) + " -> " + adapter.appurl.get(i));
        }
    }
}
