/*
 * Lists signals with a play area and an optional delete button, and previews a signal when its row
 * is tapped. getView tags each row's play area with a ButtonSignalPair, so onClick knows which
 * button to animate and which signal to play. Tones go through one shared Ringtone and vibration
 * patterns through one shared Vibrator. playingButton and playingUntil track the preview that is
 * running, and a second tap on the same row before its duration ends stops that preview instead of
 * restarting it. The host must call onPause to stop sound, vibration and animation when the screen
 * leaves.
 */
package de.zalrifen.socialsignaljammer.Adapter;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import de.zalrifen.socialsignaljammer.Controls.MyImageButton;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.Data.SignalEnum;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.Utils.Helper;

import java.util.List;

public class SignalAdapter extends ArrayAdapter<Signal> implements View.OnClickListener
{

    private final static String TAG = SignalAdapter.class.getSimpleName();
    /**
     * Same list the superclass holds, so deletions here change what the adapter shows.
     */
    final List<Signal> signals;
    private final Context context;
    private final int layoutResource;
    /**
     * Posted only on platform versions without audio attributes, to end the tone after the
     * signal's duration.
     */
    private final Runnable stopRingtoneTask = new Runnable()
    {
        @Override
        public void run()
        {
            if (ringtone != null)
            {
                ringtone.stop();
            }
        }
    };
    private Ringtone ringtone;
    private Vibrator vibrator;
    /**
     * Button whose shake belongs to the current or last preview; compared with the tapped row's
     * button to detect a second tap on the same row.
     */
    private MyImageButton playingButton;
    /**
     * End time in milliseconds of the current preview; null and 0 both mean nothing is playing,
     * since the current time is never below either.
     */
    private Long playingUntil;
    /**
     * Posts stopRingtoneTask; a new preview first drops the stop of the one before.
     */
    private final Handler handler = new Handler();

    public SignalAdapter(Context context, int layoutResource, List<Signal> signals)
    {
        super(context, layoutResource, signals);
        this.context = context;
        this.layoutResource = layoutResource;
        this.signals = signals;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResource, null);
        }
        Signal signal = signals.get(position);
        if (signal != null)
        {
            TextView txtSignalName = (TextView)convertView.findViewById(R.id.txt_signal_name);
            MyImageButton imgBtnEqualizer = (MyImageButton)convertView.findViewById(R.id.imgbtn_equalizer);
            ImageButton imgBtnDelete = (ImageButton)convertView.findViewById(R.id.imgbtn_delete);
            View layoutSignals = convertView.findViewById(R.id.layout_signals);
            TextView txtDuration = (TextView)convertView.findViewById(R.id.txt_duration);

            txtSignalName.setText(signal.toString());

            imgBtnEqualizer.setSignalId(signal.getId());
            // A new pair is made on each bind, so a recycled row always previews the signal it now
            // shows.
            layoutSignals.setTag(new ButtonSignalPair(imgBtnEqualizer, signal));
            layoutSignals.setOnClickListener(this);

            if (imgBtnDelete != null)
            {
                if (signal.getManual())
                {
                    imgBtnDelete.setVisibility(View.VISIBLE);
                    imgBtnDelete.setTag(signal);
                    imgBtnDelete.setOnClickListener(this);
                }
                else
                {
                    imgBtnDelete.setVisibility(View.INVISIBLE);
                }
            }

            if (txtDuration != null)
            {
                txtDuration.setText(Helper.MillisToMilliSecString(signal.getDuration()));
            }
        }
        return convertView;
    }

    public void onPause()
    {
        if (ringtone != null)
        {
            ringtone.stop();
        }
        if (vibrator != null)
        {
            vibrator.cancel();
        }
        if (playingButton != null)
        {
            playingButton.clearAnimation();
        }
        // Any later tap then starts a new preview instead of stopping one.
        playingUntil = 0L;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.layout_signals)
        {
            if (v.getTag() != null)
            {
                ButtonSignalPair pair = (ButtonSignalPair)v.getTag();
                if (playingButton != null)
                {
                    // Every tap stops the previous button's shake and drops its focus listener,
                    // whether or not a new preview starts.
                    playingButton.clearAnimation();
                    playingButton.setOnFocusChangeListener(null);
                    if (pair.getButton().equals(playingButton))
                    {
                        // a second click on the still playing signal stops it
                        if (playingUntil != null && System.currentTimeMillis() < playingUntil)
                        {
                            if (ringtone != null)
                            {
                                ringtone.stop();
                            }
                            if (vibrator != null)
                            {
                                vibrator.cancel();
                            }
                            // Cleared so that a third tap on the same row starts the preview
                            // again.
                            playingUntil = null;
                            return;
                        }
                    }
                }
                AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
                // Sound previews are refused while the notification stream is muted; vibration
                // plays regardless of volume.
                if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0 && pair.getSignal().getKindOfSignal() != SignalEnum.VIBRATION)
                {
                    Toast.makeText(context, R.string.toast_turn_up_volume, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                    // The shake lasts at least 300 ms: a 150 ms signal shakes for 300 ms, a 1200
                    // ms signal for 1200 ms.
                    anim.restrictDuration((pair.getSignal().getDuration() < 300) ? 300 : pair.getSignal().getDuration());
                    pair.getButton().startAnimation(anim);
                    playingButton = pair.getButton();
                    // Uses the signal's real duration, not the 300 ms minimum, so a tap 200 ms
                    // into a 150 ms preview starts a new one.
                    playingUntil = System.currentTimeMillis() + pair.getSignal().getDuration();
                    switch (pair.getSignal().getKindOfSignal())
                    {
                        case NOTIFICATION:
                        case RINGTONE:
                            // Only one ringtone plays at a time; the previous one is stopped
                            // before the next is loaded.
                            if (ringtone != null)
                            {
                                ringtone.stop();
                            }
                            // The signal's value is parsed as a ringtone URI; a null result is
                            // answered below with a toast.
                            ringtone = RingtoneManager.getRingtone(getContext(), Uri.parse(pair.getSignal().getValue()));
                            if (ringtone != null)
                            {
                                // On API 21 and later the tone gets notification-usage attributes
                                // and no timed stop is posted; on older versions stopRingtoneTask
                                // ends it after the signal's duration.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH)
                                {
                                    AudioAttributes attrs = new AudioAttributes.Builder()
                                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                            .build();
                                    ringtone.setAudioAttributes(attrs);
                                }
                                else
                                {
                                    handler.removeCallbacks(stopRingtoneTask);
                                    handler.postDelayed(stopRingtoneTask, pair.getSignal().getDuration());
                                }
                                ringtone.play();
                            }
                            else
                            {
                                Toast.makeText(context, R.string.toast_broken_signal, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case VIBRATION:
                            // Fetched on the first vibration preview and kept, so onPause can
                            // cancel it.
                            if (vibrator == null)
                            {
                                vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            }
                            // A repeat index of -1 plays the pattern once without looping.
                            vibrator.vibrate(pair.getSignal().getLongPattern(), -1);
                            break;
                    }
                }
            }
        }
        else if (v.getId() == R.id.imgbtn_delete && v.getTag() != null)
        {
            Signal signal = (Signal)v.getTag();
            MySQLiteOpenHelper myDB = new MySQLiteOpenHelper(context);
            // Only a successful database delete removes the entry from the list and the view.
            if (myDB.deleteSignal(signal))
            {
                signals.remove(signal);
                notifyDataSetChanged();
            }
            myDB.close();
        }
    }

    // Organize data for the button-listener
    class ButtonSignalPair
    {
        private final MyImageButton button;
        private final Signal signal;

        public ButtonSignalPair(MyImageButton button, Signal signal)
        {
            this.button = button;
            this.signal = signal;
        }

        public MyImageButton getButton()
        {
            return button;
        }

        public Signal getSignal()
        {
            return signal;
        }
    }

}
