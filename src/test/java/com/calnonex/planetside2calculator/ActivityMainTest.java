/*
 * Drives the main screen under Robolectric and checks its title, colours, banner view,
 * required-count list, input errors, menu navigation and name filter. Each test builds a fresh
 * activity through start and reads results straight from its views. Text goes in through type, and
 * the list reflects it with no further call; colours packs two colours into one string, and the
 * settings test reuses start and colours from here.
 */
package com.calnonex.planetside2calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calnonex.planetside2calculator.Util.XpGains;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    /**
     * Runs the activity through create, start and resume and returns it, so its views and theme
     * are in place before a test reads them.
     */
    static ActivityMain start() {
        return Robolectric.buildActivity(ActivityMain.class).setup().get();
    }

    static int colour(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    // Action bar colour, then background colour.
    static String colours(ActivityMain activity) {
        View bar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar_container);
        // The container's background is read from its mBackground field by reflection; both casts
        // assume the bar and the layout were given plain colour drawables.
        ColorDrawable barBackground = ReflectionHelpers.getField(bar, "mBackground");
        ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.layoutMain).getBackground();
        return barBackground.getColor() + " " + background.getColor();
    }

    /**
     * Uses the same space-joined format as the activity overload, so a test compares expected
     * resource colours with the screen's in one string.
     */
    static String colours(int primary, int dark) {
        return colour(primary) + " " + colour(dark);
    }

    private static TextView cell(View row, int id) {
        return (TextView) row.findViewById(id);
    }

    private static View row(ActivityMain activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.lvGainsCount);
        // A null convertView makes the adapter build a new row, so the check does not rely on the
        // ListView having laid out its children.
        return list.getAdapter().getView(position, null, list);
    }

    private static void type(ActivityMain activity, String text) {
        ((EditText) activity.findViewById(R.id.txtCertsRequested)).setText(text);
    }

    @Test
    public void startsTitledInDefaultColoursWithBanner() {
        ActivityMain activity = start();
        assertEquals("PS2 Cert Calculator", activity.getSupportActionBar().getTitle());
        assertEquals(colours(R.color.colourPrimaryDefault, R.color.colourPrimaryDarkDefault), colours(activity));
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void typedCertsListKillsPerSourceRoundedUpAndColouredByCount() {
        ActivityMain activity = start();
        type(activity, "10");
        // Every expected count matches 2300 XP divided by the source's XP and rounded up: 23×100
        // and 92×25 are both 2300, and 2300/300 = 7.67 gives 8.
        String[] expected = {"Infantry 100 23", "Flash 25 92", "Harasser 300 8", "Lightning 400 6",
                "ESF 400 6", "Galaxy 400 6", "Liberator 500 5", "Sunderer 500 5"};
        assertEquals(8, ((ListView) activity.findViewById(R.id.lvGainsCount)).getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            View row = row(activity, i);
            assertEquals(expected[i], cell(row, R.id.txtName).getText() + " " + cell(row, R.id.txtXpAmount).getText()
                    + " " + cell(row, R.id.txtRequired).getText());
        }
        // Rows 0, 1 and 2 hold counts 23, 92 and 8, so one row lands in each of the medium, high
        // and low colour bands.
        assertEquals(colour(R.color.colourMediumRequirement), cell(row(activity, 0), R.id.txtRequired).getCurrentTextColor());
        assertEquals(colour(R.color.colourHighRequirement), cell(row(activity, 1), R.id.txtRequired).getCurrentTextColor());
        assertEquals(colour(R.color.colourLowRequirement), cell(row(activity, 2), R.id.txtRequired).getCurrentTextColor());
        type(activity, "0");
        assertEquals("0", cell(row(activity, 0), R.id.txtRequired).getText());
    }

    @Test
    public void wrongEntryShowsToastAndKeepsLastValidCount() {
        ActivityMain activity = start();
        type(activity, "10");
        // The entries are empty text, letters, and a number larger than Integer.MAX_VALUE, each
        // entered after the valid 10.
        String[] wrong = {"", "abc", "99999999999"};
        for (String text : wrong) {
            type(activity, text);
            assertEquals("Please enter a valid whole number", ShadowToast.getTextOfLatestToast());
            assertEquals("23", cell(row(activity, 0), R.id.txtRequired).getText());
        }
        // One toast per wrong entry and none for the valid 10 typed first.
        assertEquals(wrong.length, ShadowToast.shownToastCount());
    }

    @Test
    public void settingsMenuItemStartsSettings() {
        ActivityMain activity = start();
        shadowOf(activity).clickMenuItem(R.id.btnSettings);
        assertEquals(ActivitySettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String coloursWithSaved(boolean useTheme, String faction) {
        Context context = RuntimeEnvironment.getApplication();
        // The values are committed before start so the new activity reads them as it is created.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.prefsThemeUse), useTheme)
                .putString(context.getString(R.string.prefsThemeFaction), faction).commit();
        return colours(start());
    }

    @Test
    public void savedFactionThemesTheScreenOnlyWhenTurnedOnAndKnown() {
        assertEquals(colours(R.color.colourPrimaryTerran, R.color.colourPrimaryDarkTerran), coloursWithSaved(true, "Terran Republic"));
        String defaults = colours(R.color.colourPrimaryDefault, R.color.colourPrimaryDarkDefault);
        assertEquals(defaults, coloursWithSaved(false, "Terran Republic"));
        // Both a switched-off theme and an unrecognised faction name fall back to the default
        // colours.
        assertEquals(defaults, coloursWithSaved(true, "Terran"));
    }

    @Test
    public void filterNarrowsRowsByNameIgnoringCase() throws InterruptedException {
        ActivityMain activity = start();
        type(activity, "10");
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.lvGainsCount)).getAdapter();
        ((Filterable) adapter).getFilter().filter("eSf");
        // The filter runs on its own thread, then publishes on the main looper.
        for (int i = 0; i < 500 && adapter.getCount() == 8; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, adapter.getCount());
        // Each row carries its XpGains as the view tag, so the remaining row's source name can be
        // checked directly.
        assertEquals("ESF", ((XpGains) row(activity, 0).getTag()).getName());
    }
}
