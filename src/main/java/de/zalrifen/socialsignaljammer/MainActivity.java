/*
 * Hosts a navigation drawer and swaps the fragment in the content container whenever a section is
 * picked. A section that attaches sets the title, and restoreActionBar applies that title each
 * time the options menu is built. Before super.onCreate it applies the saved language. It then
 * creates a Salesman for billing and starts SignalService unless recording is already under way.
 * onPremiumStatusKnown stores the premium flag and rebuilds the menu so the premium item hides.
 * Activity results go to Salesman first and reach the fragments only when billing declines them;
 * the add action goes to the shown fragment if it implements OnAddActionListener.
 */
package de.zalrifen.socialsignaljammer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import de.zalrifen.socialsignaljammer.Billing.Helper.Salesman;
import de.zalrifen.socialsignaljammer.Fragment.FragCountdown;
import de.zalrifen.socialsignaljammer.Fragment.FragNotification;
import de.zalrifen.socialsignaljammer.Fragment.FragOverView;
import de.zalrifen.socialsignaljammer.Fragment.FragPreference;
import de.zalrifen.socialsignaljammer.Fragment.FragRingtone;
import de.zalrifen.socialsignaljammer.Fragment.FragVibration;
import de.zalrifen.socialsignaljammer.Fragment.FragmentEnum;
import de.zalrifen.socialsignaljammer.Fragment.OnAddActionListener;
import de.zalrifen.socialsignaljammer.Service.SignalService;
import de.zalrifen.socialsignaljammer.Utils.AppRater;
import de.zalrifen.socialsignaljammer.Wizard.MainActivityWizard;

import java.util.Locale;

/**
 * The start: a navigation drawer over the shown section. Every section fragment reports itself
 * through onSectionAttached; the action bar's add action goes to the shown one.
 */
public class MainActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks
{

    /**
     * Section titles in FragmentEnum order.
     */
    private static final int[] SECTION_TITLES = {R.string.title_section_overview, R.string.title_section_new_jammer,
            R.string.title_section_notifications, R.string.title_section_ringtones, R.string.title_section_vibrations,
            R.string.title_section_countdowns, R.string.title_section_preferences};

    /**
     * Looked up in onCreate and asked on every menu build whether the drawer is open.
     */
    private NavigationDrawerFragment navigationDrawerFragment;
    /**
     * Lives from onCreate to onDestroy and sees every activity result before the fragments do.
     */
    private Salesman salesman;
    /**
     * Null until a section attaches; restoreActionBar shows whatever was set last.
     */
    private CharSequence title;
    /**
     * False until onPremiumStatusKnown reports otherwise, and the premium menu item stays visible
     * while it is false.
     */
    private boolean premium;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The language chosen in the settings, applied as FragPreference.setLocale does.
        String language = PreferenceManager.getDefaultSharedPreferences(this).getString(getString(R.string.pref_language_key), null);
        // With no saved language the device locale stays. Otherwise the locale is replaced before
        // super.onCreate and setContentView, so views and strings inflated after that already use
        // it, also on a fresh start.
        if (language != null)
        {
            Configuration conf = getResources().getConfiguration();
            conf.locale = new Locale(language);
            getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Valid only after setContentView has inflated the layout. setUp also needs the
        // DrawerLayout from that layout.
        navigationDrawerFragment = (NavigationDrawerFragment)getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        navigationDrawerFragment.setUp(R.id.navigation_drawer, (DrawerLayout)findViewById(R.id.drawer_layout));

        salesman = new Salesman(this);
        AppRater.app_launched(this);

        // Tasks left running when the app was closed go on; with none the service stops itself.
        if (!SignalService.isRecording(this))
        {
            startService(new Intent(this, SignalService.class));
        }
    }

    @Override
    public void onNavigationDrawerItemSelected(int position)
    {
        // The drawer position indexes FragmentEnum.values(), so the drawer's items must follow the
        // enum order. A position past the last constant throws ArrayIndexOutOfBoundsException.
        switchContent(FragmentEnum.values()[position]);
    }

    /**
     * Shows the section in the content container; NEW_JAMMER opens the wizard instead.
     */
    public void switchContent(FragmentEnum section)
    {
        Fragment fragment;
        switch (section)
        {
            case OVERVIEW:
                fragment = FragOverView.newInstance();
                break;
            // The wizard is its own activity, so this returns before the transaction and the
            // current section stays in the container.
            case NEW_JAMMER:
                startActivity(new Intent(this, MainActivityWizard.class));
                return;
            case NOTIFICATIONS:
                fragment = FragNotification.newInstance();
                break;
            case RINGTONES:
                fragment = FragRingtone.newInstance();
                break;
            case VIBRATIONS:
                fragment = FragVibration.newInstance();
                break;
            case COUNTDOWNS:
                fragment = FragCountdown.newInstance();
                break;
            case PREFERENCES:
                fragment = FragPreference.newInstance();
                break;
            default:
                return;
        }
        // replace drops whichever fragment held the container. No back stack entry is added, so
        // Back does not return to the previous section.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void onSectionAttached(FragmentEnum section)
    {
        // SECTION_TITLES is indexed by ordinal. A FragmentEnum constant without a matching title,
        // or with one in a different order, gives the wrong title or an
        // ArrayIndexOutOfBoundsException.
        title = getString(SECTION_TITLES[section.ordinal()]);
    }

    public void restoreActionBar()
    {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
    }

    public void onPremiumStatusKnown(boolean premium)
    {
        this.premium = premium;
        // Rebuilding the menu runs onCreateOptionsMenu again, which hides the premium item once
        // premium is true.
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // While the drawer is open, it decides what the action bar shows.
        if (!navigationDrawerFragment.isDrawerOpen())
        {
            getMenuInflater().inflate(R.menu.main, menu);
            // The premium action is offered only while premium is false.
            menu.findItem(R.id.action_premium).setVisible(!premium);
            // Re-applies the title here, so each menu rebuild shows the latest section's title.
            restoreActionBar();
            return true;
        }
        // While the drawer is open, none of the items from R.menu.main are added.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_add:
                // Only the fragment currently in the container gets the add action. A fragment
                // without OnAddActionListener leaves the click consumed with no effect.
                Fragment shown = getSupportFragmentManager().findFragmentById(R.id.container);
                if (shown instanceof OnAddActionListener)
                {
                    ((OnAddActionListener)shown).onAddAction();
                }
                return true;
            case R.id.action_settings:
                // Settings goes through the same path as picking the preferences section in the
                // drawer.
                switchContent(FragmentEnum.PREFERENCES);
                return true;
            case R.id.action_premium:
                salesman.purchasePremiumAccount();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // What billing does not handle goes on to the fragments, such as the audio chooser's result.
        if (!salesman.onPurchaseFlowFinished(requestCode, resultCode, data))
        {
            // super hands the result on to the fragments. This is how the audio chooser's request
            // 1337 reaches the list that started it.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Billing is released before the activity itself is torn down.
        salesman.destroy();
        super.onDestroy();
    }
}
