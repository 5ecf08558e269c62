/*
 * Runs the navigation drawer: a list of six fixed sections whose selection is reported to the
 * hosting activity through NavigationDrawerCallbacks. The activity must implement that interface
 * and, once its layout exists, call setUp to attach the DrawerLayout and the action bar toggle.
 * The selected position survives recreation through the saved state. A shared preference records
 * that the user has opened the drawer, so it opens by itself only on a launch before that which is
 * not a restore.
 */
package de.zalrifen.socialsignaljammer;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import de.zalrifen.socialsignaljammer.Adapter.DrawerMenuItem;
import de.zalrifen.socialsignaljammer.Adapter.DrawerMenuItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends Fragment
{

    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    /**
     * Set in onAttach and cleared in onDetach; selectItem reports a selection only while it is
     * set.
     */
    private NavigationDrawerCallbacks callbacks;
    private ActionBarDrawerToggle drawerToggle;
    // view
    private DrawerLayout drawerLayout;
    private ListView listView;
    private View drawerView;

    /**
     * True after recreation from saved state, which stops setUp from opening the drawer by itself.
     */
    private boolean restoredFromState;
    private boolean drawerLearned;
    private int selectedPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        drawerLearned = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_USER_LEARNED_DRAWER, false);
        if (savedInstanceState != null)
        {
            selectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            restoredFromState = true;
        }
        // No views exist yet, so this stores the position and, since onAttach has already set
        // callbacks, tells the activity which section to show: position 0 on a fresh start.
        selectItem(selectedPosition);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);

        listView = (ListView)view.findViewById(R.id.listview_menu);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                selectItem(position);
            }
        });
        ImageView imgView = (ImageView)view.findViewById(R.id.imgview_logo);
        if (imgView != null)
        {
            imgView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Toast.makeText(getActivity(), R.string.toast_stop_tickle, Toast.LENGTH_SHORT).show();
                }
            });
        }
        populateMenu();
        // Marks the position chosen before the view existed, such as one restored in onCreate.
        listView.setItemChecked(selectedPosition, true);
        return view;
    }

    public boolean isDrawerOpen()
    {
        // False before setUp, while drawerLayout is still null.
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    /**
     * drawerViewId is the id of the drawer's view inside the activity layout.
     */
    public void setUp(int drawerViewId, DrawerLayout drawerLayout)
    {
        // Looked up in the activity, so setUp must run after the activity's layout is set and this
        // fragment is attached.
        drawerView = getActivity().findViewById(drawerViewId);
        this.drawerLayout = drawerLayout;

        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        {
            @Override
            public void onDrawerClosed(View drawerView)
            {
                super.onDrawerClosed(drawerView);
                // Skips the menu update when the fragment is no longer added to an activity.
                if (!isAdded())
                {
                    return;
                }

                getActivity().supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
                if (!isAdded())
                {
                    return;
                }

                // The flag is written once, the first time the drawer is opened; later launches
                // then skip the automatic opening.
                if (!drawerLearned)
                {
                    drawerLearned = true;
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putBoolean(PREF_USER_LEARNED_DRAWER, true).apply();
                }

                getActivity().supportInvalidateOptionsMenu();
            }
        };
        if (!drawerLearned && !restoredFromState)
        {
            this.drawerLayout.openDrawer(drawerView);
        }
        // syncState is posted so the toggle's indicator is matched to the drawer after pending
        // layout and restored drawer state are applied.
        this.drawerLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                drawerToggle.syncState();
            }
        });
        this.drawerLayout.setDrawerListener(drawerToggle);
    }

    private void selectItem(int position)
    {
        // Stored first so onSaveInstanceState and a later onCreateView see the new position even
        // when no views exist yet.
        selectedPosition = position;
        if (listView != null)
        {
            listView.setItemChecked(position, true);
        }
        if (drawerLayout != null)
        {
            // Once setUp has run, choosing any item closes the drawer.
            drawerLayout.closeDrawer(drawerView);
        }
        if (callbacks != null)
        {
            callbacks.onNavigationDrawerItemSelected(position);
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            callbacks = (NavigationDrawerCallbacks) activity;
        }
        catch (ClassCastException e)
        {
            // Replaces the bare cast failure with a message naming the interface the activity must
            // implement.
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Stops selections from being reported to an activity the fragment has left.
        callbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_POSITION, selectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Needs setUp to have run, as drawerToggle is created there.
        drawerToggle.onConfigurationChanged(newConfig);
        // The adapter is rebuilt so titles are read again from resources for the new
        // configuration, and the checked row is set again.
        populateMenu();
        listView.setItemChecked(selectedPosition, true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        if (drawerLayout != null && isDrawerOpen())
        {
            // While the drawer is open the action bar shows the app name in standard navigation
            // mode.
            restoreActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Lets the toggle take the home button tap that opens or closes the drawer.
        if (drawerToggle.onOptionsItemSelected(item))
        {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static interface NavigationDrawerCallbacks
    {
        /**
         * Positions follow the order built in populateMenu: 0 overview, 1 new jammer, 2
         * notifications, 3 ringtones, 4 vibrations, 5 countdowns.
         */
        public void onNavigationDrawerItemSelected(int position);
    }

    private void restoreActionBar()
    {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setTitle(R.string.app_name);
    }

    private ActionBar getActionBar()
    {
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }

    private void populateMenu()
    {
        if (listView != null)
        {
            List<DrawerMenuItem> items = new ArrayList<>();
            items.add(new DrawerMenuItem(getString(R.string.title_section_overview), R.drawable.ic_overwiew_white));
            items.add(new DrawerMenuItem(getString(R.string.title_section_new_jammer), R.drawable.ic_action_plus));
            items.add(new DrawerMenuItem(getString(R.string.title_section_notifications), R.drawable.ic_notification_white));
            items.add(new DrawerMenuItem(getString(R.string.title_section_ringtones), R.drawable.ic_ringtone_white));
            items.add(new DrawerMenuItem(getString(R.string.title_section_vibrations), R.drawable.ic_vibration_white));
            items.add(new DrawerMenuItem(getString(R.string.title_section_countdowns), R.drawable.ic_alarm_white));
            // The action bar's themed context makes the rows inflate with the action bar's theme;
            // this needs an AppCompatActivity with a support action bar.
            listView.setAdapter(new DrawerMenuItemAdapter(getActionBar().getThemedContext(), R.layout.item_menu_drawer, items));
        }
    }
}
