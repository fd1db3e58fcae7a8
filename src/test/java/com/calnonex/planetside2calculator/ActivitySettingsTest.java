/*
 * Checks that theme changes made on the settings screen recolour an already running main screen
 * without restarting it. Main is started first, then settings is run to resumed so its change
 * listener is registered, and the test works the checkbox and faction list found in the settings
 * fragment.
 */
package com.calnonex.planetside2calculator;

import static com.calnonex.planetside2calculator.ActivityMainTest.colours;
import static org.junit.Assert.assertEquals;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsTest {

    @Test
    public void pickedFactionRecoloursMainScreenAtOnce() {
        ActivityMain main = ActivityMainTest.start();
        ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        CheckBoxPreference useTheme = (CheckBoxPreference) screen.findPreference(settings.getString(R.string.prefsThemeUse));
        ListPreference faction = (ListPreference) screen.findPreference(settings.getString(R.string.prefsThemeFaction));

        // Each setter saves its value to the shared preferences, which fires the listener and
        // recolours main in place.
        useTheme.setChecked(true);
        faction.setValue("Vanu Sovereignty");
        assertEquals(colours(R.color.colourPrimaryVanu, R.color.colourPrimaryDarkVanu), colours(main));
        faction.setValue("New Conglomerate");
        assertEquals(colours(R.color.colourPrimaryConglomerate, R.color.colourPrimaryDarkConglomerate), colours(main));
        // With the theme switched off the default colours return even though a faction is still
        // saved.
        useTheme.setChecked(false);
        assertEquals(colours(R.color.colourPrimaryDefault, R.color.colourPrimaryDarkDefault), colours(main));
    }
}
