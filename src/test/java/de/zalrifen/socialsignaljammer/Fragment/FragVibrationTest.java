/*
 * Exercises the vibration section of the main screen: its three preset signals, playing a tapped
 * row, recording a new pattern by holding the dialog's pattern button, refusing a repeated pattern
 * name and deleting a recorded row. Before each test, setUp starts the app, opens drawer row 4 and
 * keeps the shown FragVibration and the vibrator's Robolectric shadow in fields. The tests read
 * that shadow, the fragment's list and a new database helper to see what each touch or click
 * changed.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.Data.SignalEnum;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.TestDevice;

import java.util.List;

/**
 * The counts asserted below assume each test starts with only the three preset vibrations stored.
 */
@RunWith(RobolectricTestRunner.class)
public class FragVibrationTest {
    private MainActivity activity;
    private FragVibration fragment;
    private ShadowVibrator vibrator;

    @Before
    public void setUp() {
        activity = TestDevice.startMain();
        // Drawer row 4 is the vibration section, as MainActivityTest maps it, so the cast below
        // holds.
        TestDevice.selectSection(activity, 4);
        fragment = (FragVibration) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The shadow records the last pattern handed to the vibrator and whether it is still
        // running, which the tests compare against the stored signals.
        vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Builds a MotionEvent with down time, event time and position all 0, and dispatches it so the
     * view's touch handling sees it as a real press or release.
     */
    private static void touch(View button, int action) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    /**
     * A new helper reads the database on each call, so assertions see what the app committed
     * rather than what its list shows.
     */
    private List<Signal> vibrations() {
        return new MySQLiteOpenHelper(activity).getAllSignals(SignalEnum.VIBRATION);
    }

    /**
     * Records one short tap ("B") in a new dialog and confirms it.
     */
    private void recordAShortTap() {
        // The add action, sent while the vibration section is shown, opens the pattern-recording
        // dialog.
        TestDevice.clickAction(activity, R.id.action_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A release straight after the press is the shortest hold possible, which the app records
        // as the name "B".
        touch(dialog.findViewById(R.id.imgBtn_vibration_pattern), MotionEvent.ACTION_DOWN);
        touch(dialog.findViewById(R.id.imgBtn_vibration_pattern), MotionEvent.ACTION_UP);
        // button1 is the confirming button; idling afterwards lets the posted toast and list
        // refresh run.
        dialog.findViewById(R.id.button1).performClick();
        TestDevice.idle();
    }

    @Test
    public void aRepeatedPatternNameGivesOnlyAToast() {
        recordAShortTap();
        // Recording the same short tap again yields the same name, so the app only toasts and the
        // database, adapter and visible rows all stay at four.
        recordAShortTap();
        assertEquals("Signal B already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(4, vibrations().size());
        assertEquals(4, fragment.getListAdapter().getCount());
        assertEquals(4, fragment.getListView().getChildCount());
    }

    @Test
    public void presetsAreListedAndATappedOneVibrates() {
        // The presets come in this fixed order, so row 2 is "S-O-S Morse".
        ListAdapter adapter = fragment.getListAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("BR-BR", adapter.getItem(0).toString());
        assertEquals("BR-BR-BRRR", adapter.getItem(1).toString());
        assertEquals("S-O-S Morse", adapter.getItem(2).toString());
        fragment.getListView().getChildAt(2).performClick();
        // Tapping a row plays that signal: the vibrator's last pattern equals the signal's long
        // pattern.
        assertArrayEquals(((Signal) adapter.getItem(2)).getLongPattern(), vibrator.getPattern());
    }

    @Test
    public void aPressAndReleaseInTheDialogStoreAPatternThatCanBeDeleted() throws InterruptedException {
        TestDevice.clickAction(activity, R.id.action_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View patternButton = dialog.findViewById(R.id.imgBtn_vibration_pattern);
        // The vibrator runs for as long as the button is held.
        touch(patternButton, MotionEvent.ACTION_DOWN);
        assertTrue(vibrator.isVibrating());
        // Confirming while the button is still held keeps the dialog open and stores nothing, so
        // the database still has only the three presets.
        dialog.findViewById(R.id.button1).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(3, vibrations().size());

        // Sleeping 150 ms of real time makes the hold longer than a tap; the stored name then
        // matches "BR+", a B followed by one or more R, where the short tap gave only "B".
        Thread.sleep(150);
        touch(patternButton, MotionEvent.ACTION_UP);
        assertFalse(vibrator.isVibrating());
        dialog.findViewById(R.id.button1).performClick();
        assertFalse(dialog.isShowing());
        // The new signal is stored after the three presets, at index 3.
        Signal recorded = vibrations().get(3);
        assertTrue(recorded.getName(), recorded.getName().matches("BR+"));
        assertEquals(4, fragment.getListAdapter().getCount());

        // Idling lets the list view lay out the new row before getChildAt(3) reads it.
        TestDevice.idle();
        // Each row carries its own delete button; pressing it removes the signal from both the
        // database and the adapter.
        fragment.getListView().getChildAt(3).findViewById(R.id.imgbtn_delete).performClick();
        assertEquals(3, vibrations().size());
        assertEquals(3, fragment.getListAdapter().getCount());
    }
}
