/*
 * Drives the countdown list inside MainActivity. addCountdown opens the add action's dialog, sets
 * the unit and the from and to pickers, and presses OK; the tests then compare the database with
 * the list's row count. One test checks that only a rising range is stored and that storing it
 * closes the dialog. The other checks that a countdown a task uses survives delete until that task
 * is gone.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.zalrifen.socialsignaljammer.Data.Countdown;
import de.zalrifen.socialsignaljammer.Data.JammerTask;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.UnitEnum;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.TestDevice;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FragCountdownTest {
    private MainActivity activity;
    private FragCountdown fragment;
    private MySQLiteOpenHelper db;

    @Before
    public void setUp() {
        activity = TestDevice.startMain();
        // Position 5 in FragmentEnum order is the countdown list, matching title index 5 in
        // MainActivity's SECTION_TITLES.
        TestDevice.selectSection(activity, 5);
        fragment = (FragCountdown) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        db = new MySQLiteOpenHelper(activity);
    }

    /**
     * Fills in the add action's dialog and presses OK; returns the dialog.
     */
    private Dialog addCountdown(UnitEnum unit, int from, int to) {
        // The unit picker takes UnitEnum ordinals, so unit.ordinal() selects the unit directly.
        TestDevice.clickAction(activity, R.id.action_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPickerUnit)).setValue(unit.ordinal());
        ((NumberPicker) dialog.findViewById(R.id.numberPickerFrom)).setValue(from);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerTo)).setValue(to);
        // button1 is the dialog's OK. A refused entry leaves the dialog showing, which is how the
        // tests tell the two outcomes apart.
        dialog.findViewById(R.id.button1).performClick();
        return dialog;
    }

    @Test
    public void aRisingRangeIsStoredAndAnEmptyOneRefused() {
        // Three countdowns exist from the start. A stored range is named as from - to UNIT: for
        // example 2, 5 and MIN give 2 - 5 MIN, marked manual.
        assertEquals(3, fragment.getListAdapter().getCount());
        assertFalse(addCountdown(UnitEnum.MIN, 2, 5).isShowing());
        Countdown added = db.getCountdown("2 - 5 MIN");
        assertEquals(UnitEnum.MIN, added.getUnit());
        assertTrue(added.getManual());
        assertEquals(4, fragment.getListAdapter().getCount());

        // Equal ends, 5 to 5, form an empty range. The dialog stays open and neither the database
        // nor the list changes.
        assertTrue(addCountdown(UnitEnum.MIN, 5, 5).isShowing());
        assertNull(db.getCountdown("5 - 5 MIN"));
        assertEquals(4, fragment.getListAdapter().getCount());
    }

    @Test
    public void aCountdownInUseIsKeptUntilItsTaskIsGone() {
        addCountdown(UnitEnum.SEC, 2, 5);
        JammerTask task = new JammerTask(Collections.singletonList(db.getSignal("BR-BR")), db.getCountdown("2 - 5 SEC"));
        db.addJammerTask(task);
        // Rows are read after idling, once the list has laid them out.
        TestDevice.idle();

        // Row 3 is the added countdown, placed after the three preset ones. While the task refers
        // to it, delete only shows the constraint toast.
        fragment.getListView().getChildAt(3).findViewById(R.id.imgbtn_delete).performClick();
        assertEquals(activity.getString(R.string.toast_countdown_delete_constraint), ShadowToast.getTextOfLatestToast());
        assertNotNull(db.getCountdown("2 - 5 SEC"));
        assertEquals(4, fragment.getListAdapter().getCount());

        db.deleteJammerTask(task);
        // Once the task is deleted, the same button removes the countdown and its row.
        fragment.getListView().getChildAt(3).findViewById(R.id.imgbtn_delete).performClick();
        assertNull(db.getCountdown("2 - 5 SEC"));
        assertEquals(3, fragment.getListAdapter().getCount());
    }
}
