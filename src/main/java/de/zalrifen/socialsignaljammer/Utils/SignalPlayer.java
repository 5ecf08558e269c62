/*
 * Plays a Signal either as a sound or as a vibration, through one shared instance. Ringtone and
 * notification signals go through the single ringtone field, and the previous sound is stopped
 * first. Because of that, only one sound started by this player plays at a time. Vibration signals
 * run their pattern once after a short delay.
 */
package de.zalrifen.socialsignaljammer.Utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.Toast;

import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.R;

public class SignalPlayer {

    private Ringtone ringtone;
    private Vibrator vibrator;
    private final Context context;

    private static SignalPlayer instance;
    /**
     * The instance lives in a static field and keeps the context it was first created with. A
     * later caller's context is ignored unless the stored one is null.
     */
    public static SignalPlayer getInstance(Context context) {
        if (instance == null || instance.context == null)
            instance = new SignalPlayer(context);
        return instance;
    }

    private SignalPlayer(Context context) {
        this.context = context;
    }

    public void playSignal(final Signal signal) {
        switch (signal.getKindOfSignal()) {
            case RINGTONE:
            case NOTIFICATION:
                if (ringtone != null)
                    ringtone.stop();
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // If the notification stream is muted, a toast is shown and nothing is played.
                if (am.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) {
                    Toast.makeText(context, R.string.toast_turn_up_volume, Toast.LENGTH_SHORT).show();
                } else {
                    ringtone = RingtoneManager.getRingtone(context, Uri.parse(signal.getValue()));
                    if (ringtone != null) {
                        // From API 21 (above KITKAT_WATCH), sounds under 5 s get notification
                        // usage attributes and no stop timer. Any other sound is stopped by a
                        // timer. Example: an 8,000 ms sound is stopped after 5,000 ms; a 3,000 ms
                        // sound on API 19 is stopped after 3,000 ms.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH && signal.getDuration() < 5000) {
                            AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
                            ringtone.setAudioAttributes(audioAttributesBuilder.build());
                        } else {
                            // Stop playback after the signal's duration, at most 5 seconds
                            new Handler().postDelayed(stopTask, signal.getDuration() < 5000 ? signal.getDuration() : 5000);
                        }
                        ringtone.play();
                    } else {
                        Toast.makeText(context, R.string.toast_broken_signal, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case VIBRATION:
                if (vibrator == null)
                    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                // The vibration starts after 200 ms, and -1 plays the pattern once. new Handler()
                // posts to the calling thread's looper, so the caller needs one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vibrator.vibrate(signal.getLongPattern(), -1 /*No repeat*/);
                    }
                }, 200);
                break;
        }
    }

    /**
     * Acts on whatever ringtone the field holds when the task runs.
     */
    private final Runnable stopTask = new Runnable() {
        public void run() {
            if (ringtone != null) {
                ringtone.stop();
            }
        }
    };
}
