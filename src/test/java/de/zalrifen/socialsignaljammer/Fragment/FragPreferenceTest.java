/*
 * Tests the settings screen that MainActivity's settings action opens. preferences idles and
 * returns the container fragment's view as a ListView. One test confirms the reload preference's
 * dialog, then checks the rebuilt signals, the dropped tasks, the restarted SignalService and the
 * new last-updated summary. The other test picks German and checks that it applies at once and
 * again after a restart.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import de.zalrifen.socialsignaljammer.Data.JammerTask;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.Service.SignalService;
import de.zalrifen.socialsignaljammer.TestDevice;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FragPreferenceTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        TestDevice.install();
        activity = TestDevice.startMain();
    }

    private ListView preferences() {
        TestDevice.idle();
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    @Test
    public void reloadRebuildsTheSignalsKeepingManualOnesAndDropsTheTasks() {
        MySQLiteOpenHelper db = new MySQLiteOpenHelper(activity);
        // Adds a manual vibration signal with pattern 0, 300. Ping's id and a task using Ping are
        // kept so they can be compared after the reload.
        db.addSignal(new Signal(new long[]{0, 300}));
        int pingId = db.getSignal("Ping").getId();
        db.addJammerTask(new JammerTask(Collections.singletonList(db.getSignal("Ping")), db.getCountdown("1 - 3 MIN")));
        // Puts a fixed old timestamp under the reload key, so the summary can be checked before
        // and after.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(activity.getString(R.string.pref_data_reload_key), "2000-01-01 00:00:00").commit();

        TestDevice.clickAction(activity, R.id.action_settings);
        // Item 0 is the reload preference. Its summary reads Last updated: followed by the stored
        // value.
        Preference reload = (Preference) preferences().getAdapter().getItem(0);
        assertEquals("Last updated: 2000-01-01 00:00:00", reload.getSummary().toString());
        shadowOf(preferences()).performItemClick(0);
        // Cleared after the dialog opens, so the next started service comes from confirming it.
        shadowOf(activity).clearStartedServices();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.idle();
        assertEquals(SignalService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        assertEquals(0, db.getAllJammerTasks().size());
        assertNotNull(db.getSignal("BRRR"));
        // Signals are rebuilt, not kept. Ping returns under a new id, BRRR exists again, there are
        // seven signals in all, and every player created has been released.
        assertNotEquals(pingId, db.getSignal("Ping").getId().intValue());
        assertEquals(7, db.getAllSignals().size());
        for (MediaPlayer player : TestDevice.players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        String date = PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.pref_data_reload_key), null);
        // The stored date must have changed, and the same Preference object's summary must show
        // the new date.
        assertNotEquals("2000-01-01 00:00:00", date);
        assertEquals("Last updated: " + date, reload.getSummary().toString());
    }

    @Test
    public void choosingGermanShowsTheAppInGermanAlsoAtTheNextStart() {
        TestDevice.clickAction(activity, R.id.action_settings);
        // Item 1 is the language preference. Item 1 of its list dialog picks German.
        shadowOf(preferences()).performItemClick(1);
        TestDevice.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestDevice.idle();

        // The screen and the action bar now read in German, and de is saved under the language
        // key.
        assertEquals("Signale neu vom Gerät laden", ((Preference) preferences().getAdapter().getItem(0)).getTitle().toString());
        assertEquals("Einstellungen", activity.getSupportActionBar().getTitle());
        assertEquals("de", PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.pref_language_key), ""));

        // Even with the device set to English, a new MainActivity reads the saved language in
        // onCreate, so the overview title appears in German.
        RuntimeEnvironment.setQualifiers("en");
        MainActivity restarted = TestDevice.startMain();
        assertEquals("Übersicht", restarted.getSupportActionBar().getTitle());
    }
}
