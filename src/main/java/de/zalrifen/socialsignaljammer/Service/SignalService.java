/*
 * Runs as a started foreground service that plays the signals of all running jammer tasks at their
 * scheduled times. onStartCommand loads the running tasks from the database into taskQueue, a
 * TreeMap keyed by play time, and starts tickRunnable on a Handler. Each tick takes one due task,
 * plays its next signal as a ringtone or vibration, lets the task choose its following signal,
 * saves it, requeues it and sends the broadcast_signal action that BroadCastRepeater listens for.
 * The notification shows the next upcoming signal with a countdown.
 */
package de.zalrifen.socialsignaljammer.Service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import de.zalrifen.socialsignaljammer.Data.JammerTask;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.Utils.Helper;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SignalService extends Service {

    /**
     * Also forms the suffix of channelId, so the channel id follows the class's simple name.
     */
    public static final String TAG = SignalService.class.getSimpleName(); // das TAG fuer diese Klasse
    /**
     * Reusing one id means each startForeground call in updateNotification replaces the same
     * notification instead of adding another.
     */
    private final int notificationId = 13371338;
    private final String channelId = "de.zalrifen.socialsignaljammer_"+TAG;
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Once running is false the runnable stops posting itself, which ends the tick loop.
            if (running) {
                if (taskQueue != null) {
                    // gibt es einen moeglicherweise abspielbaren task
                    Map.Entry<Long, JammerTask> taskEntry = taskQueue.floorEntry(System.currentTimeMillis());
                    if (taskEntry != null) {
                        // zuerst einen vorhandenen eintrag entfernen
                        taskQueue.remove(taskEntry.getKey());
                        // dann spielen wir das signal ab
                        Signal currentSignal = taskEntry.getValue().getNextSignal();
                        if (currentSignal != null) {
                            switch (currentSignal.getKindOfSignal()) {
                                case NOTIFICATION:
                                case RINGTONE:
                                    // wir schauen noch kurz ob die musikschnippsel beender wurden
                                    Map.Entry<Long, Ringtone> closedRingtone = activeRingtones.floorEntry(System.currentTimeMillis());
                                    // activeRingtones is keyed by end time, so this loop stops and
                                    // drops every ringtone whose end is not after now; a ringtone
                                    // started at 10000 for 3000 ms sits under 13000 and is stopped
                                    // by a tick at 13500 or later. It only runs when a ringtone or
                                    // notification signal is played.
                                    while (closedRingtone != null) {
                                        if (closedRingtone.getValue() != null) {
                                            closedRingtone.getValue().stop();
                                        }
                                        activeRingtones.remove(closedRingtone.getKey());
                                        closedRingtone = activeRingtones.floorEntry(System.currentTimeMillis());
                                    }

                                    Ringtone newActivelyRingtone = RingtoneManager.getRingtone(SignalService.this,
                                            Uri.parse(currentSignal.getValue()));
                                    if (newActivelyRingtone != null) {
                                        // Ringtone.setAudioAttributes exists from API 21, the
                                        // first level above KITKAT_WATCH.
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                                            newActivelyRingtone.setAudioAttributes(new AudioAttributes.Builder()
                                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                                    .build());
                                        }
                                        // ein Ton laenger als 5 Sekunden ersetzt den vorherigen langen Ton,
                                        // der dabei gestoppt wird
                                        if (currentSignal.getDuration() > 5000) {
                                            if (currentRingtone != null) {
                                                currentRingtone.stop();
                                            }
                                            // currentRingtone is also stopped by onStartCommand
                                            // when no running tasks remain.
                                            currentRingtone = newActivelyRingtone;
                                        }

                                        newActivelyRingtone.play();
                                        // wir merken uns wann dieser zweig des Signals ausgelaufen ist
                                        activeRingtones.put(System.currentTimeMillis() + currentSignal.getDuration(),
                                                newActivelyRingtone);
                                    }
                                    break;
                                case VIBRATION:
                                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                    // A repeat index of -1 plays the vibration pattern once.
                                    v.vibrate(currentSignal.getLongPattern(), -1);
                                    break;
                            }
                        }
                        // wir setzen den neuen signal eintrag
                        taskEntry.getValue().chooseNextSignal();

                        // Update der ausgewaehlten signal in der datanbank
                        MySQLiteOpenHelper db = new MySQLiteOpenHelper(SignalService.this);
                        // A helper is opened and closed on every played signal, so the database
                        // holds the chosen signal even if the service is killed.
                        db.updateJammerTask(taskEntry.getValue());
                        db.close();

                        // dieser task wird neu eingereiht an der stelle mit dem neuen zeitstempel
                        enqueue(taskEntry.getValue());

                        // die aenderung per broadcast melden
                        broadcastIntent = new Intent();
                        broadcastIntent.setAction(getResources().getString(R.string.broadcast_signal));
                        sendBroadcast(broadcastIntent);
                    }
                    // Runs on every tick, even when nothing played, so the countdown in the
                    // notification stays current.
                    updateNotification();
                }
                // With a 500 ms period, a signal can fire up to about half a second after its
                // timestamp.
                handler.postDelayed(this, 500);
            }
        }
    };
    /**
     * Keys are play times in milliseconds, unique per task because enqueue moves past taken keys.
     */
    TreeMap<Long, JammerTask> taskQueue;
    /**
     * Keys are the times at which each playing ringtone is due to be stopped.
     */
    TreeMap<Long, Ringtone> activeRingtones;

    volatile boolean running = true;
    private List<JammerTask> runningTasks;
    private Notification notification;
    private Ringtone currentRingtone;
    Handler handler;
    Intent broadcastIntent;


    /**
     * From Android 8 on, a notification shows only on a registered channel.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Channels exist only from Android 8; IMPORTANCE_LOW keeps the status notification silent,
        // and creating an existing channel id again adds no duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");

        // Removing the pending tick first keeps a repeated start command from running two tick
        // loops at once.
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }

        // erstmal alles laden
        MySQLiteOpenHelper db = new MySQLiteOpenHelper(getBaseContext());
        runningTasks = db.getAllRunningJammerTask();
        if (runningTasks != null && runningTasks.size() > 0) {
            // Both maps are rebuilt from the database on every start command, replacing any
            // earlier queue.
            taskQueue = new TreeMap<>();
            activeRingtones = new TreeMap<>();
            // es gibt etwas zu starten
            for (JammerTask task : runningTasks) {
                // in sicherheit: wenn keine folge signal getorgt wurde, jetzt
                // raussuchen und einsortieren
                if (task.getNextSignal() == null) {
                    // A task without a chosen signal would give updateNotification a null from
                    // getNextSignal.
                    task.chooseNextSignal();
                    // in die datenbank speichern - dann sind die werte wenigstens richtig
                    db.updateJammerTask(task);
                }
                // den task in die taskQueue einsortieren
                enqueue(task);
            }
            if (taskQueue.size() == 0) {
                running = false;
                stopSelf();
            } else {
                running = true;
                updateNotification();
                // The no-argument Handler binds to the calling thread's looper, the main thread
                // here, so ticks and start commands never overlap.
                handler = new Handler();
                handler.postDelayed(tickRunnable, 500);
            }
        } else {
            // keine laufenden tasks - deshalb koennen wir diesen service beenden
            running = false;
            if (currentRingtone != null) {
                currentRingtone.stop();
            }
            stopSelf();
        }

        db.close();

        // START_STICKY makes the system recreate the service after it is killed; the intent is not
        // read, so a null intent on restart is harmless.
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }


    /**
     * Queues the task under its next timestamp. A timestamp already taken by another task moves on
     * by a millisecond, so neither task is overwritten.
     */
    private void enqueue(JammerTask task) {
        // Example: with keys 5000 and 5001 already taken, a task due at 5000 is stored under 5002.
        long key = task.getNextTimeStamp();
        while (taskQueue.containsKey(key)) {
            key++;
        }
        taskQueue.put(key, task);
    }

    private void updateNotification() {

        Intent notificationIntent = new Intent(getBaseContext(), MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getBaseContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // ceilingEntry picks the first task due at or after now; when there is none, the previous
        // notification stays as it is.
        Map.Entry<Long, JammerTask> task = taskQueue.ceilingEntry(System.currentTimeMillis());
        if (task != null) {
            String nextSignalString = task.getValue().getNextSignal().toString();
            // Texts longer than 15 characters are cut to 12 plus "...", so a 20-character signal
            // name shows as its first 12 characters followed by the dots.
            if (nextSignalString.length() > 15) {
                nextSignalString = nextSignalString.substring(0, 12) + "...";
            }
            notification = new NotificationCompat.Builder(this, channelId).setContentTitle(
                    getString(R.string.service_is_running))
                    .setContentText(getString(R.string.service_next_signal)
                            + nextSignalString + " in " + Helper.MillisToSecString(task.getKey() - System.currentTimeMillis()))
                    .setSmallIcon(R.drawable.ic_notification_antenna)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .build();

            // notification starten
            startForeground(notificationId, notification);
        }

    }

    /**
     * Returns true when any running service's class name matches this class, which is how callers
     * learn whether the signal service is active.
     */
    public static boolean isRecording(Context context) {
        boolean isRecording = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceInfo.service.getClassName().equals(SignalService.class.getName())) {
                isRecording = true;
                break;
            }
        }
        return isRecording;
    }
}
