/*
 * Shows the saved jammer tasks and, while there are none, a how-to-start hint. onCreate reads all
 * tasks from the database before onCreateView runs, so the view can choose whether to show the
 * hint from that list. Pause and resume are forwarded to the adapter, and the add action opens the
 * wizard activity rather than a dialog. The host must be a MainActivity, since onAttach casts to
 * it.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import de.zalrifen.socialsignaljammer.Adapter.JammerTaskAdapter;
import de.zalrifen.socialsignaljammer.Data.JammerTask;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.Wizard.MainActivityWizard;

import java.util.List;

/**
 * A fragment representing a list of JammerTasks.
 */
public class FragOverView extends ListFragment implements OnAddActionListener {

    /* region Fields */
    private List<JammerTask> jammerTasks;
    /**
     * Built over the task list loaded in onCreate; it receives the same pause and resume calls as
     * the fragment.
     */
    private JammerTaskAdapter jammerTaskAdapter;
    /* endregion */

    /* region Ctor */

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragOverView.
     */
    public static FragOverView newInstance() {
        return new FragOverView();
    }

    /**
     * Default Ctor. Mandatory!
     */
    public FragOverView() {

    }

    /* endregion */

    /* region Fragment Overrides */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());
        jammerTasks = mySQLiteOpenHelper.getAllJammerTasks();
        mySQLiteOpenHelper.close();

        jammerTaskAdapter = new JammerTaskAdapter(getActivity(), android.R.layout.simple_list_item_1, jammerTasks);
        setListAdapter(jammerTaskAdapter);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View inflatedView = inflater.inflate(R.layout.fragment_overview, container, false);
        final RelativeLayout layoutHowToStart = (RelativeLayout) inflatedView.findViewById(R.id.layout_how_to_start);

        // When tasks exist the hint becomes INVISIBLE rather than GONE, so it still keeps its
        // space in the layout.
        if (jammerTasks != null && jammerTasks.size() != 0) {
            layoutHowToStart.setVisibility(View.INVISIBLE);
        }
        else {
            layoutHowToStart.setVisibility(View.VISIBLE);

            // hasPermanentMenuKey needs Ice Cream Sandwich, so older systems keep the layout's own
            // margins for the hint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutHowToStart.getLayoutParams();
                final Resources resources = getResources();

                // Both margins are converted from dp to pixels and truncated to int; on a screen
                // of density 2.0, 10 dp gives 20 px and 12 dp gives 24 px.
                final int marginDp1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, resources.getDisplayMetrics());
                final int marginDp2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, resources.getDisplayMetrics());

                // The top margin is 10 dp in both cases; the right margin is minus 10 dp with a
                // hardware menu key and 12 dp without one.
                if (ViewConfiguration.get(getActivity()).hasPermanentMenuKey()) {
                    params.setMargins(0, marginDp1, -marginDp1, 0);
                }
                else {
                    params.setMargins(0, marginDp1, marginDp2, 0);
                }

                layoutHowToStart.setLayoutParams(params);
            }
        }

        return inflatedView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(FragmentEnum.OVERVIEW);
    }

    @Override
    public void onPause() {
        // On pause super runs before the adapter; on resume the adapter is called only after
        // super.onResume.
        super.onPause();
        if (jammerTaskAdapter != null) {
            jammerTaskAdapter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (jammerTaskAdapter != null) {
            jammerTaskAdapter.onResume();
        }
    }

    /* endregion */

    /* region Interface Overrides */
    @Override
    public void onAddAction() {
        // Adding a task hands off to the wizard, which runs as its own activity.
        startActivity(new Intent(getActivity(), MainActivityWizard.class));
    }

    /* endregion */
}
