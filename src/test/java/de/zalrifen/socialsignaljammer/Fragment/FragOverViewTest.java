/*
 * Tests the overview list of jammer tasks, which MainActivity shows first. storeTask writes a task
 * with two named signals and the 10 - 30 SEC countdown straight to the database. The tests then
 * press the row's buttons and read back the database, the row text and the started services. They
 * cover start, pause and delete, a recycled row keeping its text, the low-volume warning, and the
 * refresh triggered by the service's broadcast.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.zalrifen.socialsignaljammer.Data.JammerTask;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.Service.SignalService;
import de.zalrifen.socialsignaljammer.TestDevice;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FragOverViewTest {
    private MainActivity activity;
    private MySQLiteOpenHelper db;

    @Before
    public void setUp() {
        TestDevice.install();
        activity = TestDevice.startMain();
        db = new MySQLiteOpenHelper(activity);
    }

    private FragOverView overview() {
        return (FragOverView) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View row() {
        return overview().getListView().getChildAt(0);
    }

    /**
     * Idles after each click, so the work the click starts has finished before the assertions run.
     */
    private void click(int buttonId) {
        row().findViewById(buttonId).performClick();
        TestDevice.idle();
    }

    /**
     * Only the first two names are used.
     */
    private void storeTask(String... signalNames) {
        JammerTask task = new JammerTask(Arrays.asList(db.getSignal(signalNames[0]), db.getSignal(signalNames[1])), db.getCountdown("10 - 30 SEC"));
        db.addJammerTask(task);
    }

    @Test
    public void startPauseAndDeleteATask() {
        assertEquals(View.VISIBLE, overview().getView().findViewById(R.id.layout_how_to_start).getVisibility());
        storeTask("Ping", "BR-BR");
        // Showing section 0 again rebuilds the overview, which now lists the stored task and hides
        // the how-to-start hint.
        TestDevice.selectSection(activity, 0);
        assertEquals(View.INVISIBLE, overview().getView().findViewById(R.id.layout_how_to_start).getVisibility());
        assertEquals(activity.getString(R.string.hint_press_play_to_start), ((TextView) row().findViewById(R.id.txt_current_state)).getText().toString());

        // Cleared so that the next started service is the one the start button requests.
        shadowOf(activity.getApplication()).clearStartedServices();
        long now = System.currentTimeMillis();
        click(R.id.imgbtn_start);
        JammerTask task = db.getAllJammerTasks().get(0);
        assertTrue(task.isRunning());
        // Starting schedules the first signal inside the countdown's range. For 10 - 30 SEC that
        // is from now + 10000 up to, but not including, now + 30000 ms.
        assertTrue(task.getNextTimeStamp() >= now + 10000 && task.getNextTimeStamp() < now + 30000);
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(SignalService.class.getName(), service.getComponent().getClassName());
        // After one second the row reads as the next signal's name, then in 00:ss. ss lies between
        // 00 and 29, since less than 30 seconds remain.
        TestDevice.idleFor(1000);
        String state = ((TextView) row().findViewById(R.id.txt_current_state)).getText().toString();
        assertTrue(state, state.matches(task.getNextSignal().getName() + " in 00:[0-2][0-9]"));
        assertEquals(View.VISIBLE, row().findViewById(R.id.imgbtn_pause).getVisibility());

        click(R.id.imgbtn_pause);
        task = db.getAllJammerTasks().get(0);
        assertFalse(task.isRunning());
        // Pausing stops the task and clears its chosen next signal.
        assertNull(task.getNextSignalId());

        int taskId = task.getId();
        // Deleting removes the task, leaves nothing listed under its id, and empties the overview.
        click(R.id.imgbtn_delete);
        assertEquals(0, db.getAllJammerTasks().size());
        assertEquals(0, db.getAllSignals(taskId).size());
        assertEquals(0, overview().getListAdapter().getCount());
    }

    @Test
    public void aRowRecycledForAStoppedTaskKeepsItsHint() {
        storeTask("Ping", "BR-BR");
        storeTask("Chime", "S-O-S Morse");
        TestDevice.selectSection(activity, 0);
        click(R.id.imgbtn_start);
        // Row 0 belongs to the started task. Handing it to getView as the view for position 1
        // rebinds it to the stopped task, whose hint must survive the following ticks.
        View recycled = overview().getListAdapter().getView(1, row(), overview().getListView());
        TestDevice.idleFor(1000);
        assertEquals(activity.getString(R.string.hint_press_play_to_start), ((TextView) recycled.findViewById(R.id.txt_current_state)).getText().toString());
    }

    @Test
    public void startingWithALowVolumeWarns() {
        storeTask("Ping", "BR-BR");
        TestDevice.selectSection(activity, 0);
        // With the notification volume at 1, starting a task shows the turn-up toast.
        TestDevice.setNotificationVolume(1);
        click(R.id.imgbtn_start);
        assertEquals(activity.getString(R.string.toast_turn_up_volume), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServicesBroadcastRefreshesTheList() {
        storeTask("Ping", "BR-BR");
        TestDevice.selectSection(activity, 0);
        // Stored after the list was built, so the count stays at 1 until the broadcast named by
        // broadcast_signal makes the list reload.
        storeTask("Chime", "S-O-S Morse");
        assertEquals(1, overview().getListAdapter().getCount());
        activity.sendBroadcast(new Intent(activity.getString(R.string.broadcast_signal)));
        TestDevice.idle();
        assertEquals(2, overview().getListAdapter().getCount());
        assertNotNull(row());
    }
}
