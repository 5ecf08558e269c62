package de.zalrifen.socialsignaljammer.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ListFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import de.zalrifen.socialsignaljammer.Adapter.SignalAdapter;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.Data.SignalEnum;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays a ListView of saved Patterns and a Button for creating new pattern.
 */
public class FragVibration extends ListFragment implements OnAddActionListener {
    /* region Constants */
    private static final String TAG = FragVibration.class.getSimpleName();
    /* endregion*/

    /* region Fields */
    private List<Signal> signals;
    /**
     * The same list instance holds the loaded signals and newly recorded ones.
     */
    private SignalAdapter signalAdapter;
    private Vibrator vibrator;
    /**
     * Holds the time in milliseconds of each press and release on the pattern button, in touch
     * order.
     */
    private List<Long> patternTimestamps;
    /* endregion*/

    /* region Ctor */

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragVibration.
     */
    public static FragVibration newInstance() {
        return new FragVibration();
    }

    /**
     * Default Ctor. Mandatory!
     */
    public FragVibration() {

    }
    /* endregion*/

    /* region Fragment Overrides */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());
        signals = mySQLiteOpenHelper.getAllSignals(SignalEnum.VIBRATION);
        mySQLiteOpenHelper.close();
        signalAdapter = new SignalAdapter(getActivity(), R.layout.item_signal_vibration, signals);
        setListAdapter(signalAdapter);

        // The vibrator is fetched once here and shared by every dialog.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(FragmentEnum.VIBRATIONS);
    }

    /* endregion*/

    /* region Private */
    private void showVibrationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setTitle(R.string.dialog_vibration_title);
        dialog.setContentView(R.layout.dialog_vibration);

        final Button okButton                = (Button) dialog.findViewById(R.id.button1);
        final Button cancelButton            = (Button) dialog.findViewById(R.id.button2);
        final ImageButton startingImgBtn     = (ImageButton) dialog.findViewById(R.id.imgBtn_vibration_pattern);
        // A new list is made for each dialog, so an abandoned pattern does not carry into the next
        // one.
        patternTimestamps = new ArrayList<Long>();

        startingImgBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Only presses and releases are recorded and moves are ignored, so one tap adds
                // two entries.
                if (v.getId() == R.id.imgBtn_vibration_pattern && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN)) {
                    patternTimestamps.add(System.currentTimeMillis());

                    // Each press vibrates for at most 5000 ms, and a release stops it sooner.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        // Start vibrating for as long as the touchevent exists.
                        vibrator.vibrate(5000L);
                    }
                    else {
                        // Stop vibration.
                        vibrator.cancel();
                    }
                }
                // Returning false leaves the event to the button's own touch handling.
                return false; // return is important...
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // At least two timestamps are needed, such as one press and one release. With
                // fewer, nothing is saved and the dialog stays open.
                if (patternTimestamps.size() > 1) {
                    // The timestamps are passed to Signal.ToLongPattern exactly as recorded.
                    final long[]            onOffPattern = Signal.ToLongPattern(patternTimestamps);
                    final Signal            signal       = new Signal(onOffPattern);
                    final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());
                    // The signal is stored, appended to the shown list and redrawn, and then the
                    // dialog closes. A repeated name is not stored (addSignal shows a toast) and
                    // keeps no id, so it is not appended.
                    mySQLiteOpenHelper.addSignal(signal);
                    if (signal.getId() != null) {
                        signals.add(signal);
                    }
                    mySQLiteOpenHelper.close();
                    signalAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    /* endregion*/

    /* region Interface Overrides */
    @Override
    public void onAddAction() {
        showVibrationDialog();
    }

    @Override
    public void onPause() {
        if(signalAdapter != null) {
            signalAdapter.onPause();
        }
        super.onPause();
    }
    /* endregion*/
}
