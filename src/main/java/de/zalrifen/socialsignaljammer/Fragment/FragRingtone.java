/*
 * Lists the ringtones stored in the database and adds one from an audio file chosen by the user.
 * onCreate fills an adapter with every RINGTONE signal. onActivityResult takes the chooser's Uri,
 * derives a display name, reads the file's length through MediaPlayer, saves the signal and
 * replaces the adapter with one over a freshly read list. The host must be a MainActivity, and the
 * adapter is told about each pause.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import de.zalrifen.socialsignaljammer.Adapter.SignalAdapter;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.Data.SignalEnum;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;

import java.util.List;

/**
 * Contains ListView for the ringtones.
 */
public class FragRingtone extends FragAudioChooserList {

    /* region Constants */
    static final String    TAG = FragRingtone.class.getSimpleName();
    /* endregion*/

    /* region Fields */
    private List<Signal> signals;
    /**
     * Rebuilt whenever a signal is added, since signals then refers to a new list read from the
     * database.
     */
    private SignalAdapter signalAdapter;
    /* endregion*/

    /* region Ctor */

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragRingtone.
     */
    public static FragRingtone newInstance() {
        return new FragRingtone();
    }

    /**
     * Default Ctor. Mandatory!
     */
    public FragRingtone() {

    }
    /* endregion*/

    /* region Fragment Overrides */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());
        signals = mySQLiteOpenHelper.getAllSignals(SignalEnum.RINGTONE);
        mySQLiteOpenHelper.close();

        signalAdapter = new SignalAdapter(getActivity(), R.layout.item_signal_tone, signals);
        setListAdapter(signalAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(FragmentEnum.RINGTONES);
    }

    @Override
    public void onActivityResult(final int reqCode, final int resultCode, final Intent data) {
        // Only RESULT_OK is handled; every result is still passed on to super at the end.
        if (resultCode == Activity.RESULT_OK) {
            // request code of the audio chooser
            if (reqCode == 1337) {
                // The Uri's string form is both the stored path and the input that MediaPlayer
                // parses again.
                final Uri    uri               = data.getData();
                final String path              = uri.toString();

                Log.d(TAG, path);

                String name = null;
                // A content Uri is named by the provider's DISPLAY_NAME column, a file Uri by its
                // last path segment. Other schemes, or a cursor with no rows, leave name null, and
                // the signal is stored unnamed.
                if (path.startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    }
                    finally {
                        // The finally block closes the cursor even when the query result cannot be
                        // read.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                else if (path.startsWith("file://")) {
                    name = uri.getLastPathSegment();
                }

                final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());

                // The signal is saved with the length that MediaPlayer reports for the file. A
                // file that it cannot open is not saved, and a toast says so.
                final MediaPlayer mp  = MediaPlayer.create(getActivity(), Uri.parse(path));
                if (mp == null) {
                    mySQLiteOpenHelper.close();
                    Toast.makeText(getActivity(), R.string.toast_broken_signal, Toast.LENGTH_SHORT).show();
                } else {
                    final int         iDur= mp.getDuration();
                    // MediaPlayer serves only to read the length in milliseconds, so it is
                    // released right away.
                    mp.release();

                    mySQLiteOpenHelper.addSignal(new Signal(name, path, SignalEnum.RINGTONE, true, iDur));

                    // The list is read back from the database rather than extended by hand, so it
                    // shows exactly the stored rows.
                    signals = mySQLiteOpenHelper.getAllSignals(SignalEnum.RINGTONE);
                    mySQLiteOpenHelper.close();

                    signalAdapter = new SignalAdapter(getActivity(), R.layout.item_signal_tone, signals);
                    setListAdapter(signalAdapter);
                }
            }
        }

        super.onActivityResult(reqCode, resultCode, data);
    }
    @Override
    public void onPause() {
        // The pause is passed to the adapter before super.onPause, skipped if no adapter exists.
        if(signalAdapter != null) {
            signalAdapter.onPause();
        }
        super.onPause();
    }
    /* endregion*/
}
