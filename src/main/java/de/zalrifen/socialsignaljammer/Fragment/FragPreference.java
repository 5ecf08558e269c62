/*
 * Shows the app's preferences from an XML resource and wires two of them by key. The data reload
 * entry asks for confirmation, then reloads signals from the device into the database, starts
 * SignalService and stores the current date under its own key, which its summary displays. The
 * language entry applies a new locale to the app's resources and has MainActivity redraw the
 * preferences page. onAttach expects a MainActivity host and restores its action bar.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;

import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.Service.SignalService;
import de.zalrifen.socialsignaljammer.Utils.Helper;

import java.util.Date;
import java.util.Locale;

/**
 * A fragment showing the app preferences.
 */
public class FragPreference extends PreferenceFragment {
    /* region Ctor */

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragPreference.
     */
    public static FragPreference newInstance() {
        return new FragPreference();
    }

    /**
     * Mandatory Ctor.
     */
    public FragPreference() {

    }
    /* endregion*/

    /* region Fragment Overrides */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.preferences);

        final Preference reloadPreference = findPreference(getString(R.string.pref_data_reload_key));
        // The summary shows the date string last stored under the reload preference's own key;
        // before any reload has happened it shows the never text.
        reloadPreference.setSummary(getActivity().getString(R.string.pref_last_updated) + " " + reloadPreference.getSharedPreferences().getString(getString(R.string.pref_data_reload_key), getActivity().getString(R.string.capital_never)));
        reloadPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                // A confirmation dialog; only its positive button does any work.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getActivity().getString(R.string.dialog_title_reload_signals));
                builder.setMessage(getActivity().getString(R.string.dialog_message_reload_signals));
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int which) {
                        // A Handler created here posts to this thread's looper, so the reload runs
                        // after this click returns and the dialog has been dismissed.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());
                                mySQLiteOpenHelper.reloadSignalsFromDevice();
                                mySQLiteOpenHelper.close();
                                // let the service know we changed the task list
                                getActivity().startService(new Intent(getActivity(), SignalService.class));

                                // The date is written with apply, and the summary is set directly,
                                // because nothing re-reads the stored value while the page is
                                // open.
                                final String date = Helper.toShortDateString(new Date());
                                preference.getEditor().putString(getString(R.string.pref_data_reload_key), date).apply();
                                preference.setSummary(getActivity().getString(R.string.pref_last_updated) + " " + date);
                            }
                        });

                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();

                // Returning true marks the click as handled.
                return true;
            }
        });

        Preference languagePreference = findPreference(getString(R.string.pref_language_key));

        languagePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(final Preference preference, final Object newValue) {
                boolean ret = false;

                // A change is accepted only for a non-null value that differs from the stored
                // language. Returning true lets the preference persist the value, and false keeps
                // the old one. The comparison sees the old value, because this listener runs
                // before the new one is saved, so the locale is switched first.
                if(newValue != null && !preference.getSharedPreferences().getString(getString(R.string.pref_language_key),"").equals(newValue)) {
                    setLocale((String) newValue);
                    ret = true;
                }

                return ret;
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        // Besides naming the section, the host restores its action bar; both casts fail if the
        // host is not a MainActivity.
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(FragmentEnum.PREFERENCES);
        ((MainActivity) activity).restoreActionBar();
    }
    /* endregion*/

    /* region Private */
    public void setLocale(String localeName) {
        // The name becomes a language-only Locale; for example "de" gives German with no country
        // part.
        final Locale mylocale = new Locale(localeName);
        final Resources res             = getResources();
        final DisplayMetrics dm         = res.getDisplayMetrics();
        final Configuration conf        = res.getConfiguration();

        // The resources' Configuration is changed in place and pushed back with
        // updateConfiguration, so strings loaded afterwards use the new locale.
        conf.locale = mylocale;

        res.updateConfiguration(conf, dm);

        // call onConfigurationChanged
        ((MainActivity) getActivity()).onConfigurationChanged(conf);

        // reload the page
        ((MainActivity) getActivity()).switchContent(FragmentEnum.PREFERENCES);
    }
    /* endregion*/
}
