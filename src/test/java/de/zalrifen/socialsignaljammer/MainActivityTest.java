/*
 * Exercises MainActivity as the launcher starts it: the first start with the drawer open, the
 * overview section and the started SignalService; the drawer rows and the sections they show, with
 * row 1 starting the wizard activity; the add and settings actions; and the rate dialog. Before
 * each test, TestDevice.install sets up the fake media store, the media player hooks and full
 * notification volume. The rate-dialog test drives the dialog through the "apprater" shared
 * preferences that the app reads at each start, resetting Robolectric's record of the last dialog
 * between starts.
 */
package de.zalrifen.socialsignaljammer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.zalrifen.socialsignaljammer.Fragment.FragCountdown;
import de.zalrifen.socialsignaljammer.Fragment.FragNotification;
import de.zalrifen.socialsignaljammer.Fragment.FragOverView;
import de.zalrifen.socialsignaljammer.Fragment.FragPreference;
import de.zalrifen.socialsignaljammer.Fragment.FragRingtone;
import de.zalrifen.socialsignaljammer.Fragment.FragVibration;
import de.zalrifen.socialsignaljammer.Service.SignalService;
import de.zalrifen.socialsignaljammer.Wizard.MainActivityWizard;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * One day in milliseconds, 24 * 60 * 60 * 1000 = 86,400,000; multiplying by 1000L makes the
     * result a long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Before
    public void setUp() {
        TestDevice.install();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startShowsOverviewWithTheDrawerOpenAndStartsTheService() {
        // Built directly rather than through TestDevice.startMain, so the drawer stays open as the
        // first start leaves it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(6, ((ListView) activity.findViewById(R.id.listview_menu)).getAdapter().getCount());
        assertTrue(shown(activity) instanceof FragOverView);
        // The service intent is checked through the activity's shadow, which records each service
        // that launching started.
        assertEquals(SignalService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // The title is read only once the drawer is closed without animation and the looper has
        // idled.
        drawer.closeDrawer(GravityCompat.START, false);
        TestDevice.idle();
        assertEquals("Overview", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void drawerRowsShowTheirSections() {
        MainActivity activity = TestDevice.startMain();
        // Indexed by drawer row; row 1 is null because it opens the wizard activity instead of a
        // section, which is checked after the loop.
        Class<?>[] sections = {FragOverView.class, null, FragNotification.class, FragRingtone.class, FragVibration.class, FragCountdown.class};
        for (int row = 0; row < sections.length; row++) {
            TestDevice.selectSection(activity, row);
            if (sections[row] != null) {
                assertEquals(sections[row], shown(activity).getClass());
            }
        }
        // The loop ends on row 5, so the countdown section is shown with its three preset
        // countdowns.
        assertEquals("Countdowns", activity.getSupportActionBar().getTitle());
        assertEquals(3, ((FragCountdown) shown(activity)).getListAdapter().getCount());

        TestDevice.selectSection(activity, 1);
        // Row 1 leaves the shown section in place and starts MainActivityWizard, which the shadow
        // records as the next started activity.
        Intent wizard = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityWizard.class.getName(), wizard.getComponent().getClassName());

        activity.findViewById(R.id.imgview_logo).performClick();
        assertEquals(activity.getString(R.string.toast_stop_tickle), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void actionsReachTheShownSection() {
        MainActivity activity = TestDevice.startMain();
        // With the countdown section shown, the add action opens that section's dialog; it is
        // dismissed so the later checks do not see it.
        TestDevice.selectSection(activity, 5);
        TestDevice.clickAction(activity, R.id.action_add);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The settings action replaces whatever section is shown with FragPreference.
        TestDevice.clickAction(activity, R.id.action_settings);
        assertTrue(shown(activity) instanceof FragPreference);
        assertEquals("Settings", activity.getSupportActionBar().getTitle());
    }

    /**
     * Writes the rate dialog's stored launch count and first-launch time; commit writes
     * synchronously, so the next start reads these values, and the returned preferences let the
     * test read "dontshowagain" afterwards.
     */
    private static SharedPreferences launches(long count, long firstLaunch) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        prefs.edit().putLong("launch_count", count).putLong("date_firstlaunch", firstLaunch).commit();
        return prefs;
    }

    @Test
    public void rateDialogFromTheFifthLaunchTwoDaysOnUntilDeclined() {
        // The stored count is taken before the start, so 4 makes this the fifth launch; one day
        // since the first launch is too soon and no dialog shows.
        launches(4, System.currentTimeMillis() - DAY);
        TestDevice.startMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Three days is old enough, but a stored count of 3 makes this only the fourth launch, so
        // again no dialog.
        launches(3, System.currentTimeMillis() - 3 * DAY);
        TestDevice.startMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Count 4 and three days meet both conditions, so the dialog shows.
        SharedPreferences prefs = launches(4, System.currentTimeMillis() - 3 * DAY);
        TestDevice.startMain();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The neutral button leaves "dontshowagain" false, so the dialog returns on the next
        // start.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestDevice.idle();
        assertFalse(prefs.getBoolean("dontshowagain", false));

        // Reset clears Robolectric's record of the last alert dialog, so the next lookup sees only
        // a dialog from this start.
        ShadowAlertDialog.reset();
        TestDevice.startMain();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button sets "dontshowagain", after which no further start shows the dialog
        // even though the counts still qualify.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestDevice.idle();
        assertTrue(prefs.getBoolean("dontshowagain", false));

        ShadowAlertDialog.reset();
        TestDevice.startMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
