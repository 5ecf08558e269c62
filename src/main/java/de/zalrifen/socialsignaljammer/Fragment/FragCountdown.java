/*
 * Lists the saved countdowns and lets the user add one through a picker dialog. onCreate loads
 * every countdown from the SQLite helper into the countdowns list, which backs the adapter. The
 * dialog later appends to that same list and calls notifyDataSetChanged, so a new row shows
 * without reading the database again. The host must be a MainActivity, because onAttach casts to
 * it, and the dialog is reached only through onAddAction.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import de.zalrifen.socialsignaljammer.Adapter.CountdownAdapter;
import de.zalrifen.socialsignaljammer.Data.Countdown;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.UnitEnum;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;

import java.util.List;

/**
 * A fragment representing a list of Countdowns.
 */
public class FragCountdown extends ListFragment implements OnAddActionListener {

    /* region Fields */
    private List<Countdown>  countdowns;
    /**
     * Built over the countdowns list itself, so rows appended to that list appear once
     * notifyDataSetChanged is called.
     */
    private CountdownAdapter countdownAdapter;
    /* endregion*/

    /* region Ctor */

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragCountdown.
     */
    public static FragCountdown newInstance() {
        return new FragCountdown();
    }

    /**
     * Default Ctor. Mandatory!
     */
    public FragCountdown() {

    }
    /* endregion*/

    /* region Fragment Overrides */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());
        countdowns = mySQLiteOpenHelper.getAllCountdowns();
        countdownAdapter = new CountdownAdapter(getActivity(), R.layout.item_countdown, countdowns);
        setListAdapter(countdownAdapter);
        // The helper is closed once the list has been read; the loaded list stays in memory behind
        // the adapter.
        mySQLiteOpenHelper.close();
    }

    @Override
    public void onAttach(Activity activity) {
        // Tells MainActivity which section is showing; any other host class fails this cast with a
        // ClassCastException.
        super.onAttach(activity);
        ((MainActivity) activity).onSectionAttached(FragmentEnum.COUNTDOWNS);
    }
    /* endregion*/

    /* region Private */

    /**
     * Shows dialog for setting up a new countdown.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void showCountdownDialog() {
        // NumberPicker exists only from Honeycomb on, so on older systems the add action opens
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setTitle(R.string.dialog_countdown_title);
            dialog.setContentView(R.layout.dialog_countdown);

            final Button okButton = (Button) dialog.findViewById(R.id.button1);
            final Button cancelButton = (Button) dialog.findViewById(R.id.button2);
            final NumberPicker numberPickerUnit = (NumberPicker) dialog.findViewById(R.id.numberPickerUnit);
            final NumberPicker numberPickerFrom = (NumberPicker) dialog.findViewById(R.id.numberPickerFrom);
            final NumberPicker numberPickerTo = (NumberPicker) dialog.findViewById(R.id.numberPickerTo);

            numberPickerUnit.setMinValue(0);
            // The chosen unit is an index into UnitEnum.values(), so the three labels set next
            // must follow the enum's declared order and cover every index up to values().length -
            // 1, or the shown unit will not match the saved one.
            numberPickerUnit.setMaxValue(UnitEnum.values().length - 1);
            numberPickerUnit.setDisplayedValues(new String[] { UnitEnum.SEC.toString(), UnitEnum.MIN.toString(), UnitEnum.HOURS.toString()});
            // From runs 1..59 and To runs 2..60, starting at 2 and 5, so the defaults already form
            // a valid range.
            numberPickerFrom.setMinValue(1);
            numberPickerFrom.setMaxValue(59);
            numberPickerFrom.setValue(2);
            numberPickerTo.setMinValue(2);
            numberPickerTo.setMaxValue(60);
            numberPickerTo.setValue(5);

            // Wrapping is off, so scrolling past 59 does not jump back to 1, nor past 60 back to
            // 2.
            numberPickerFrom.setWrapSelectorWheel(false);
            numberPickerTo.setWrapSelectorWheel(false);
            numberPickerUnit.setWrapSelectorWheel(false);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Only a range whose start is below its end is saved; for example From 10 and
                    // To 10 does nothing, and the dialog stays open to be corrected.
                    if (numberPickerFrom.getValue() < numberPickerTo.getValue()) {
                        final Countdown countdown = new Countdown(numberPickerFrom.getValue(), numberPickerTo.getValue(), true, UnitEnum.values()[numberPickerUnit.getValue()]);

                        // A short-lived helper writes the row, and the same object is appended to
                        // the adapter's list.
                        final MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(getActivity());
                        mySQLiteOpenHelper.addCountdown(countdown);
                        countdowns.add(countdown);
                        mySQLiteOpenHelper.close();
                        countdownAdapter.notifyDataSetChanged();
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
    }
    /* endregion*/

    /* region Interface Overrides */
    @Override
    public void onAddAction() {
        // Called by the host's add action; below Honeycomb this call does nothing.
        showCountdownDialog();
    }
    /* endregion*/
}
