/*
 * Tests for the multi-language text screens Shikshapatri, Vachnamrut, JanmangalNamavali and
 * NityaNiyam, and for their detail screens. A language dialog selects which text column a list
 * shows. openLanguageMenu opens that dialog through the toolbar's language item, and choose clicks
 * a radio button and then the change button in the latest dialog. A choice is kept in storage, so
 * a later screen in the same test opens in that language, and taps pass the chosen text on to the
 * detail screens.
 */
package com.calvaro.swaminarayan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvaro.swaminarayan.CommonFiles.DataStorage;
import com.calvaro.swaminarayan.CommonFiles.NewDataStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScriptureTest {

    /**
     * Reads the first child of a freshly built row view, so it relies on each row's text being its
     * first child and on the adapter building rows without a convertView.
     */
    static String rowText(ListView list, int position) {
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    /**
     * Passes the built row view, using the position as the id as well, and returns the intent the
     * tap started, or null.
     */
    static Intent tap(Activity activity, ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks a language in the latest dialog and presses its button. */
    static void choose(int radioId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(radioId).performClick();
        dialog.findViewById(R.id.btnchangelang).performClick();
    }

    /**
     * Idles first so posted work has run, then calls onOptionsItemSelected directly with the
     * language item instead of clicking it.
     */
    static void openLanguageMenu(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = (Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        MenuItem item = bar.getMenu().findItem(R.id.menu_change_language);
        activity.onOptionsItemSelected(item);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void shikshapatriAsksLanguageOnFirstLaunchAndKeepsTheChoice() {
        Shikshapatri first = Robolectric.buildActivity(Shikshapatri.class).setup().get();
        ListView list = (ListView) first.findViewById(R.id.listview_shiksha);
        // A positive height shows the list was laid out before its rows are read.
        assertTrue(list.getHeight() > 0);
        // Before any choice the list shows Sanskrit while the language dialog is open.
        assertEquals("Sanskrite sample text 1", rowText(list, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        choose(R.id.rdogujarati);
        assertEquals("Gujarati sample text 1", rowText(list, 0));

        Shikshapatri next = Robolectric.buildActivity(Shikshapatri.class).setup().get();
        // The latest dialog is still the first one, so the second launch asked nothing and opened
        // in Gujarati from the stored choice.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("Gujarati sample text 1", rowText((ListView) next.findViewById(R.id.listview_shiksha), 0));
    }

    @Test
    public void shikshapatriMenuSwitchesEachLanguageToItsColumn() {
        // The two arrays pair each radio with the column prefix it selects, by index. The menu is
        // opened again for every choice, and row 1 is read after each one.
        int[] radios = {R.id.rdogujarati, R.id.rdoenglish, R.id.rdohindi, R.id.rdoelipi, R.id.rdokannada,
                R.id.rdoswahili, R.id.rdoitalian, R.id.rdogerman, R.id.rdospanish, R.id.rdofrench};
        String[] columns = {"Gujarati", "English", "Hindi", "Lipi", "kannd", "Swahili", "Italian", "German",
                "Spanish", "French"};
        Shikshapatri screen = Robolectric.buildActivity(Shikshapatri.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listview_shiksha);
        for (int i = 0; i < radios.length; i++) {
            openLanguageMenu(screen);
            choose(radios[i]);
            assertEquals(columns[i] + " sample text 2", rowText(list, 1));
        }
    }

    @Test
    public void shikshapatriTapOpensDetailPagesAtThatShlok() {
        // Presets the stored Shikshapatri language so the detail page shows English beside the
        // Sanskrit shlok.
        new NewDataStorage("AndroidLearning", RuntimeEnvironment.getApplication()).write("shikshalanguage", "english");
        Shikshapatri screen = Robolectric.buildActivity(Shikshapatri.class).setup().get();
        Intent open = tap(screen, (ListView) screen.findViewById(R.id.listview_shiksha), 2);
        assertEquals(ShikshaPatriDetail.class.getName(), open.getComponent().getClassName());

        View page = thirdShlokPage(open);
        assertEquals("English sample text 3", ((TextView) page.findViewById(R.id.lblshikshadetail)).getText().toString());
    }

    /** Opens the detail screen that the list tap started; it shows the third shlok of five in Sanskrit. */
    static View thirdShlokPage(Intent open) {
        ShikshaPatriDetail detail = Robolectric.buildActivity(ShikshaPatriDetail.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPagerKatha);
        // Item 2 is the third shlok, matching the tapped row 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(5, pager.getAdapter().getCount());
        View page = null;
        // Child order need not match page order, so the page is found by its shlok number label.
        // If none matches, page stays null and the final check throws NullPointerException.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView number = (TextView) pager.getChildAt(i).findViewById(R.id.lblshlokno);
            if (number.getText().toString().equals("Shlok : 3")) {
                page = pager.getChildAt(i);
            }
        }
        assertEquals("Sanskrite sample text 3", ((TextView) page.findViewById(R.id.lblshlok)).getText().toString());
        return page;
    }

    @Test
    public void shikshapatriWithNoLanguageChosenOpensSanskritPages() {
        Shikshapatri screen = Robolectric.buildActivity(Shikshapatri.class).setup().get();
        // Pressing the change button without picking a radio leaves no language chosen, yet the
        // tap still opens the third shlok in Sanskrit.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnchangelang).performClick();
        thirdShlokPage(tap(screen, (ListView) screen.findViewById(R.id.listview_shiksha), 2));
    }

    @Test
    public void shikshapatriOfflineShowsNetworkError() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Taking the network away before the build makes the screen show a no-connection error
        // dialog and leaves the list without an adapter.
        shadowOf(cm).setActiveNetworkInfo(null);
        Shikshapatri screen = Robolectric.buildActivity(Shikshapatri.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Error! No Internet Connection."));
        assertNull(((ListView) screen.findViewById(R.id.listview_shiksha)).getAdapter());
    }

    @Test
    public void vachnamrutSwitchesToEnglishAndShowsTheTappedEntry() {
        Vachnamrut screen = Robolectric.buildActivity(Vachnamrut.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listview_vachan);
        assertEquals("Gujarati sample title 1", rowText(list, 0));
        openLanguageMenu(screen);
        // Vachnamrut's dialog hides the Hindi option.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.rdohindi).getVisibility());
        choose(R.id.rdoenglish);

        // Row 1 must open a detail screen showing the second entry's English title and
        // description.
        Intent open = tap(screen, list, 1);
        VachnamrutDetails detail = Robolectric.buildActivity(VachnamrutDetails.class, open).setup().get();
        assertEquals("English sample title 2", text(detail, R.id.lblvachantitle));
        assertEquals("English sample description 2", text(detail, R.id.lblvachandescription));
    }

    @Test
    public void janmangalSwitchesToHindiAndShowsTheTappedName() {
        JanmangalNamavali screen = Robolectric.buildActivity(JanmangalNamavali.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listview_janmangal);
        assertEquals("Gujarati sample name 1", rowText(list, 0));
        openLanguageMenu(screen);
        // After Hindi is chosen, tapping row 1 must open the detail with the second name and
        // description in Hindi.
        choose(R.id.rdohindi);

        Intent open = tap(screen, list, 1);
        JanmangalNamavaliDetail detail = Robolectric.buildActivity(JanmangalNamavaliDetail.class, open).setup().get();
        assertEquals("Hindi sample name 2", text(detail, R.id.lblname));
        assertEquals("Hindi sample description 2", text(detail, R.id.lbldescription));
    }

    @Test
    public void nityaNiyamSwitchesLanguageAndOpensTheTappedNiyam() {
        NityaNiyam screen = Robolectric.buildActivity(NityaNiyam.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listview_niyam);
        assertEquals("Gujarati sample niyam 1", rowText(list, 0));
        openLanguageMenu(screen);
        choose(R.id.rdoenglish);
        // NityaNiyam keeps its choice under "language" in DataStorage as a lowercase string.
        assertEquals("english", DataStorage.ReadFromSharedpreferences("language", DataStorage.STRING));
        assertEquals("English sample niyam 1", rowText(list, 0));

        Intent open = tap(screen, list, 2);
        // Taps reuse JanmangalNamavaliDetail and pass the row's text in the "name" and
        // "Description" extras.
        assertEquals(JanmangalNamavaliDetail.class.getName(), open.getComponent().getClassName());
        assertEquals("English sample niyam 3", open.getStringExtra("name"));
        assertEquals("English sample niyam description 3", open.getStringExtra("Description"));
    }
}
