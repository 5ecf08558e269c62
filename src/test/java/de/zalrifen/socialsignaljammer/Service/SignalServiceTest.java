/*
 * Exercises SignalService over tasks stored in the app's database: a due task plays its signal as
 * a vibration or a ringtone, gets a later next timestamp, sends the app's signal broadcast and
 * updates the foreground notification; two tasks due together both play; and with nothing running
 * the service stops itself. runningTask stores and starts a task and then rewrites its next
 * timestamp in SQL so it is already due. Each test then starts the service and advances the main
 * looper's clock to let the scheduled playback run.
 */
package de.zalrifen.socialsignaljammer.Service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.zalrifen.socialsignaljammer.Data.JammerTask;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.TestDevice;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SignalServiceTest {
    private Application app;
    private MySQLiteOpenHelper db;

    @Before
    public void setUp() {
        TestDevice.install();
        app = RuntimeEnvironment.getApplication();
        db = new MySQLiteOpenHelper(app);
    }

    /**
     * Stores a running task of one signal and makes it due now (the host's wall clock does not
     * follow its looper's).
     */
    private JammerTask runningTask(String signalName) {
        // A task with one signal and the preset countdown "10 - 30 SEC".
        JammerTask task = new JammerTask(Collections.singletonList(db.getSignal(signalName)), db.getCountdown("10 - 30 SEC"));
        // The task is added first so it has an id, then started and saved again so the running
        // state and next timestamp reach the database.
        db.addJammerTask(task);
        task.start();
        db.updateJammerTask(task);
        // The next timestamp is set to one millisecond before the current wall-clock time, so the
        // service finds the task due at once.
        db.getWritableDatabase().execSQL("UPDATE jammertask SET nexttimestamp = ? WHERE id = ?", new Object[]{System.currentTimeMillis() - 1, task.getId()});
        return db.getJammerTask(task.getId());
    }

    @Test
    public void aDueTaskPlaysItsSignalAndIsScheduledAgain() {
        JammerTask task = runningTask("BR-BR");
        // startCommand(0, 1) passes no flags and start id 1, as a single start from the system
        // would.
        SignalService service = Robolectric.buildService(SignalService.class).create().startCommand(0, 1).get();
        // Advancing the looper 500 ms lets the service's posted playback run.
        TestDevice.idleFor(500);
        // With a single signal, the task's next signal is BR-BR, and its pattern is the one the
        // vibrator last received.
        assertArrayEquals(task.getNextSignal().getLongPattern(), shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        // The service stored a next timestamp later than the one the task was reread with, so it
        // was scheduled again.
        assertTrue(db.getAllRunningJammerTask().get(0).getNextTimeStamp() > task.getNextTimeStamp());
        boolean broadcast = false;
        // Scans every broadcast the app sent; the |= keeps the flag true once the signal broadcast
        // action has been found.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            broadcast |= app.getString(R.string.broadcast_signal).equals(intent.getAction());
        }
        assertTrue(broadcast);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).startsWith("Next signal: BR-BR in "));
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The foreground notification's channel must be registered with the notification manager.
        assertNotNull(notificationManager.getNotificationChannel(notification.getChannelId()));
    }

    @Test
    public void twoTasksDueAtTheSameTimeBothPlay() {
        JammerTask first = runningTask("BR-BR");
        JammerTask second = runningTask("S-O-S Morse");
        long due = System.currentTimeMillis() - 10;
        // Without a WHERE clause every stored task gets the same due time, ten milliseconds in the
        // past.
        db.getWritableDatabase().execSQL("UPDATE jammertask SET nexttimestamp = ?", new Object[]{due});
        Robolectric.buildService(SignalService.class).create().startCommand(0, 1);
        TestDevice.idleFor(1000);
        assertTrue(db.getJammerTask(first.getId()).getNextTimeStamp() > due);
        assertTrue(db.getJammerTask(second.getId()).getNextTimeStamp() > due);
    }

    @Test
    public void aDueSoundIsPlayedAsARingtone() {
        runningTask("Ping");
        Robolectric.buildService(SignalService.class).create().startCommand(0, 1);
        // Players created while the service was starting are dropped, so lastPlayer is the one the
        // due "Ping" sound created.
        TestDevice.players.clear();
        TestDevice.idleFor(500);
        assertTrue(TestDevice.lastPlayer().isPlaying());
    }

    @Test
    public void withoutRunningTasksItStopsItself() {
        // A fresh database holds no running task, so the service stops itself on its first start
        // command.
        SignalService service = Robolectric.buildService(SignalService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
