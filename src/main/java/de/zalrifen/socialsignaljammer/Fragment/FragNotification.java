/*
 * Lists the notification sounds stored in the database and adds a new one from an audio file the
 * user picks. onCreate loads every NOTIFICATION signal into an adapter. The chooser's result
 * arrives in onActivityResult, which works out a display name, asks MediaPlayer for the file's
 * length, stores the signal and reloads the whole list. The host must be a MainActivity, and
 * onPause hands the pause on to the adapter.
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
 * Contains ListView for the notification tones.
 */
public class FragNotification extends FragAudioChooserList {

    /* region Constants */
    static final String    TAG = FragNotification.class.getSimpleName();
    /* endregion*/

    /* region Fields */
    private List<Signal> signals;
    /**
     * Replaced by a new adapter each time a signal is added, because signals then refers to a
     * freshly loaded list.
     */
    private SignalAdapter signalAdapter;
    /* endregion*/

    /* region Ctor */

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragNotification.
     */
    public static FragNotification newInstance() {
        return new FragNotification();
    }

    /**
     * Default Ctor. Mandatory!
     */
    public FragNotification() {

    }
    /* endregion*/

    /* region Fragment Overrides */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());
        signals = mySQLiteOpenHelper.getAllSignals(SignalEnum.NOTIFICATION);
        mySQLiteOpenHelper.close();

        signalAdapter = new SignalAdapter(getActivity(), R.layout.item_signal_notification, signals);
        setListAdapter(signalAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(FragmentEnum.NOTIFICATIONS);
    }

    @Override
    public void onActivityResult(final int reqCode, final int resultCode, final Intent data) {
        // Any result other than RESULT_OK, such as a cancelled chooser, changes nothing, but the
        // result is still passed to super.
        if (resultCode == Activity.RESULT_OK) {
            // request code of the audio chooser
            if (reqCode == 1337) {
                // The Uri's string form is what gets stored as the signal's path and is parsed
                // again for MediaPlayer below.
                final Uri    uri               = data.getData();
                final String path              = uri.toString();

                Log.d(TAG, path);

                String name = null;
                // For content Uris the name comes from the provider's DISPLAY_NAME column; for
                // file Uris it is the last path segment. Any other scheme, or an empty cursor,
                // leaves name null, and the signal is saved without a name.
                if (path.startsWith("content://")) {
                    Cursor cursor = null;
                    try {
                        cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        }
                    }
                    finally {
                        // Closing in finally releases the cursor even if the column lookup throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                else if (path.startsWith("file://")) {
                    name = uri.getLastPathSegment();
                }

                final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());

                // The duration that MediaPlayer reports is stored with the signal. A file that it
                // cannot open is not stored, and a toast says so.
                final MediaPlayer mp  = MediaPlayer.create(getActivity(), Uri.parse(path));
                if (mp == null) {
                    mySQLiteOpenHelper.close();
                    Toast.makeText(getActivity(), R.string.toast_broken_signal, Toast.LENGTH_SHORT).show();
                } else {
                    final int         iDur= mp.getDuration();
                    // The player is needed only to read the length in milliseconds, so it is
                    // released at once.
                    mp.release();

                    mySQLiteOpenHelper.addSignal(new Signal(name, path, SignalEnum.NOTIFICATION, true, iDur));

                    // Reading the list back, rather than appending the new Signal, makes the shown
                    // rows match what the database holds.
                    signals = mySQLiteOpenHelper.getAllSignals(SignalEnum.NOTIFICATION);
                    mySQLiteOpenHelper.close();

                    signalAdapter = new SignalAdapter(getActivity(), R.layout.item_signal_notification, signals);
                    setListAdapter(signalAdapter);
                }
            }
        }

        super.onActivityResult(reqCode, resultCode, data);
    }

    @Override
    public void onPause() {
        // Forwarded to the adapter before super.onPause, guarded against a null adapter.
        if(signalAdapter != null) {
            signalAdapter.onPause();
        }
        super.onPause();
    }
    /* endregion*/
}
