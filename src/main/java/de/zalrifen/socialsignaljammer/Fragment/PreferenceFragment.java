/*
 * Builds a framework PreferenceScreen inside a support Fragment. onCreate makes the
 * PreferenceManager, addPreferencesFromResource inflates a screen into it, and onCreateView binds
 * that screen to a new ListView. A subclass must call addPreferencesFromResource after
 * super.onCreate and before the view is created, because onCreateView and findPreference use
 * preferenceScreen without a null check.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A support Fragment listing framework preferences, for hosts that switch sections through the
 * support FragmentManager.
 */
public abstract class PreferenceFragment extends Fragment {

    /**
     * Created in onCreate and used by addPreferencesFromResource, so that method only works after
     * super.onCreate has run.
     */
    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Request codes from 100 on are left to the preferences.
        preferenceManager = new PreferenceManager(getActivity(), 100);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        listView.setId(android.R.id.list);
        // Binding fills the list with the screen's rows. The list carries android.R.id.list, the
        // id that framework preference lists use.
        preferenceScreen.bind(listView);
        return listView;
    }

    public void addPreferencesFromResource(int preferencesResId) {
        // Passing the current screen as the root merges each further resource into it, so repeated
        // calls add to one screen instead of replacing it.
        preferenceScreen = preferenceManager.inflateFromResource(getActivity(), preferencesResId, preferenceScreen);
    }

    public Preference findPreference(CharSequence key) {
        return preferenceScreen.findPreference(key);
    }
}
