/*
 * Shows countdowns in a list, one row each with the countdown's text and a delete button that
 * appears only for manually created entries. getView binds each row and tags the delete button
 * with its Countdown. onClick reads that tag back and removes the entry from the database through
 * MySQLiteOpenHelper. Only when the database delete reports success does it drop the entry from
 * the shared list and refresh the rows. The list given to the constructor is the one the adapter
 * both displays and changes.
 */
package de.zalrifen.socialsignaljammer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import de.zalrifen.socialsignaljammer.Data.Countdown;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.R;

import java.util.List;

public class CountdownAdapter extends ArrayAdapter<Countdown> implements View.OnClickListener
{

    /**
     * Same list handed to the ArrayAdapter superclass, so removing an entry here changes what the
     * adapter counts and shows.
     */
    final List<Countdown> countdowns;
    private final Context context;
    private final int layoutResource;

    public CountdownAdapter(Context context, int layoutResource, List<Countdown> countdowns)
    {
        super(context, layoutResource, countdowns);
        this.context = context;
        this.layoutResource = layoutResource;
        this.countdowns = countdowns;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // A new row is inflated only when there is no recycled one; a recycled row is rebound
            // below.
            convertView = LayoutInflater.from(getContext()).inflate(layoutResource, null);
        }

        Countdown countdown = countdowns.get(position);
        if (countdown != null)
        {
            TextView txtCountdownName = (TextView)convertView.findViewById(R.id.txt_countdown_name);
            ImageButton imgBtnDelete = (ImageButton)convertView.findViewById(R.id.imgbtn_delete);

            txtCountdownName.setText(countdown.toString());
            if (imgBtnDelete != null)
            {
                if (countdown.getManual())
                {
                    imgBtnDelete.setVisibility(View.VISIBLE);
                    imgBtnDelete.setTag(countdown);
                    imgBtnDelete.setOnClickListener(this);
                }
                else
                {
                    // INVISIBLE rather than GONE keeps the button's space in the row, so names
                    // stay aligned, and an invisible view receives no taps.
                    imgBtnDelete.setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.imgbtn_delete && v.getTag() != null)
        {
            Countdown countdown = (Countdown)v.getTag();
            MySQLiteOpenHelper myDB = new MySQLiteOpenHelper(context);
            // A failed delete leaves both the list and the visible rows untouched.
            if (myDB.deleteCountdown(countdown))
            {
                countdowns.remove(countdown);
                notifyDataSetChanged();
            }
            myDB.close();
        }
    }
}
