package com.calnonex.planetside2calculator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.calnonex.planetside2calculator.Adapter.adapter_xpgains;
import com.calnonex.planetside2calculator.Util.Theme;
import com.calnonex.planetside2calculator.Util.XpGains;

import java.util.ArrayList;

/**
 * Main screen. It reads a requested cert count and lists how many kills at each source's XP value
 * reach that count.
 */
public class ActivityMain extends AppCompatActivity {


    private ArrayList<XpGains> lstXpGains = new ArrayList<XpGains>();
    private adapter_xpgains adapter;
    private ListView lvGains;
    private EditText txtEdit;

    //Default XP values
    private int intInfantryXp = 100, intFlashXp = 25, intHarasserXp = 300, intLightningXp = 400, intESFXp = 400, intGalaxyXp = 400, intLiberatorXp = 500, intSundererXp = 500;
    /**
     * Last cert count that parsed. It keeps its value when the text box holds something
     * unparsable.
     */
    private int requestedCerts = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Theme.mainActivity = this;
        // Must run after setContentView, because it looks up layoutMain in the inflated layout.
        themeApplicationInterface();
        getSupportActionBar().setTitle("PS2 Cert Calculator");
        MobileAds.initialize(getApplicationContext(), "YOUR_ADMOB_APP_ID");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The list stays empty until the text box first changes, because populateInterface is only
        // called from the text watcher.
        lvGains = findViewById(R.id.lvGainsCount);
        txtEdit = findViewById(R.id.txtCertsRequested);

        //Fired when the value in the textbox changes. Updates the ListView contents using
        //the current number of requested certs
        txtEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    //Updates the number of currently requested certs to the number in the textbox, if possible
                    requestedCerts = Integer.parseInt(txtEdit.getText().toString());
                }
                //This should only occur if the input cannot be parsed as an integer, i.e. the textbox is empty or an invalid character is used
                catch (Exception e) {
                    // Values outside int range also land here. requestedCerts keeps its previous
                    // value, so the rebuild below uses the last valid number.
                    throwError();
                }
                populateInterface();

            }
        });
    }

    //Releases the static reference so the destroyed screen can be garbage collected
    @Override
    protected void onDestroy() {
        if (Theme.mainActivity == this) {
            Theme.mainActivity = null;
        }
        super.onDestroy();
    }

    //Sets the applications theme
    public void themeApplicationInterface() {

        // Theme.currentTheme must be set before the colour getters below read it.
        getCurrentTheme();

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Theme.getPrimaryColour(this)));
        ConstraintLayout layout = findViewById(R.id.layoutMain);
        layout.setBackgroundColor(Theme.getDarkColour(this));

        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();

            // let the window draw the system bar backgrounds so the status bar colour applies
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Theme.getDarkColour(this));
        }
        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(this.getColor(Theme.getPrimaryColour(this)));
        }

        // Colours the whole window behind the layout as well as the constraint layout.
        this.getWindow().getDecorView().setBackgroundColor(Theme.getDarkColour(this));


    }

    //Options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_options, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //Handle options menu item selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        boolean handled;

        // Returning true for settings marks the event consumed. Other items go to the default
        // handling.
        switch (item.getItemId()) {
            case R.id.btnSettings: {
                displaySettings();
                handled = true;
                break;
            }
            default: {
                handled = super.onOptionsItemSelected(item);
            }
        }

        return handled;
    }

    //Starts the settings activity
    private void displaySettings() {
        Intent intentSettings = new Intent(this, ActivitySettings.class);
        startActivity(intentSettings);
    }

    //Throw an error if attempting to parse invalid value to integer
    private void throwError() {

        String ErrorMessage = "Please enter a valid whole number";

        Toast.makeText(getBaseContext(), ErrorMessage, Toast.LENGTH_SHORT).show();
    }

    //Populates the array list with each of the `xp gains`
    private void populateArray() {
        //Ensures that the array is empty, otherwise the list could be populated with duplicates
        lstXpGains.clear();

        // Rows appear in the list in the order they are added here.
        lstXpGains.add(new XpGains("Infantry", intInfantryXp, requestedCerts));
        lstXpGains.add(new XpGains("Flash", intFlashXp, requestedCerts));
        lstXpGains.add(new XpGains("Harasser", intHarasserXp, requestedCerts));
        lstXpGains.add(new XpGains("Lightning", intLightningXp, requestedCerts));
        lstXpGains.add(new XpGains("ESF", intESFXp, requestedCerts));
        lstXpGains.add(new XpGains("Galaxy", intGalaxyXp, requestedCerts));
        lstXpGains.add(new XpGains("Liberator", intLiberatorXp, requestedCerts));
        lstXpGains.add(new XpGains("Sunderer", intSundererXp, requestedCerts));
    }

    //Populates the interface by calling the method that populates the array & creating a new adapter to refresh the list contents
    private void populateInterface() {

        populateArray();
        // Each call wraps the same list object in a new adapter. This also drops any filter
        // applied through the previous adapter.
        adapter = new adapter_xpgains(this, R.layout.support_simple_spinner_dropdown_item, lstXpGains);
        lvGains.setAdapter(adapter);

    }

    public void getCurrentTheme() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Without the use-theme flag, the faction preference is ignored and DEFAULT applies.
        boolean useTheme = prefs.getBoolean(getString(R.string.prefsThemeUse), false);
        String theme;

        if(useTheme) {
            theme = prefs.getString(getString(R.string.prefsThemeFaction), Theme.Themes.DEFAULT.toString());

            // Cases must match the stored faction strings exactly. A missing or unrecognised
            // value, including the "DEFAULT" fallback, gives the default theme.
            switch(theme) {
                case "New Conglomerate": {
                    Theme.currentTheme = Theme.Themes.CONGLOMERATE;
                    break;
                }
                case "Terran Republic": {
                    Theme.currentTheme = Theme.Themes.TERRAN;
                    break;
                }
                case "Vanu Sovereignty": {
                    Theme.currentTheme = Theme.Themes.VANU;
                    break;
                }
                default: {
                    Theme.currentTheme = Theme.Themes.DEFAULT;
                    break;
                }
            }
        } else {
            Theme.currentTheme = Theme.Themes.DEFAULT;
        }

    }
}
