/*
 * Lists jammer tasks with start, pause and delete controls, the signals each task contains, and a
 * live "next signal in N" text for running tasks. getView binds a row and registers the row's
 * state text in countdownViews, and refreshTask rewrites those texts once a second while the
 * adapter is resumed. onClick changes the tapped task, writes it to the database and starts
 * SignalService when the set of running tasks changed. The host must call onResume and onPause so
 * the one-second loop and the BroadCastRepeater registration follow its lifecycle. onTasksChanged
 * reloads the whole list from the database.
 */
package de.zalrifen.socialsignaljammer.Adapter;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import de.zalrifen.socialsignaljammer.Data.JammerTask;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.Service.BroadCastRepeater;
import de.zalrifen.socialsignaljammer.Service.SignalService;
import de.zalrifen.socialsignaljammer.Utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class JammerTaskAdapter extends ArrayAdapter<JammerTask> implements View.OnClickListener
{

    public static final String TAG = JammerTaskAdapter.class.getSimpleName();
    /**
     * Not final because onTasksChanged replaces it with a fresh list from the database; getCount
     * and getView read this field, so the replacement is what the list shows.
     */
    List<JammerTask> tasks;
    /**
     * State text views currently showing a countdown, each tagged with its JammerTask; emptied
     * whenever all rows are about to be rebound so no stale view is refreshed.
     */
    final List<TextView> countdownViews;
    private final Runnable refreshTask = new Runnable()
    {
        @Override
        public void run()
        {
            // Once onPause clears resumed, the pending run returns without reposting, which ends
            // the loop until onResume posts it again.
            if (resumed)
            {
                if (countdownViews != null)
                {
                    for (TextView countdownView : countdownViews)
                    {
                        if (countdownView != null && countdownView.getTag() != null)
                        {
                            JammerTask countdownTask = (JammerTask)countdownView.getTag();
                            if (countdownTask.getNextSignal() != null && countdownTask.getNextTimeStamp() != null)
                            {
                                String text = countdownTask.getNextSignal().toString();
                                // Names over 23 characters are cut to their first 20 plus "...",
                                // so a 30-character name becomes 23 characters long.
                                if (text.length() > 23)
                                {
                                    text = text.substring(0, 20) + "...";
                                }

                                long diff = countdownTask.getNextTimeStamp() - System.currentTimeMillis();
                                // A signal whose time has already passed shows as 0 rather than a
                                // negative time.
                                if (diff < 0)
                                {
                                    diff = 0;
                                }
                                text += " in " + Helper.MillisToSecString(diff);
                                countdownView.setText(text);
                            }
                        }
                    }
                }
                // Reposting itself gives one refresh per second for as long as resumed stays true.
                handler.postDelayed(this, 1000);
            }
        }
    };
    Handler handler;
    /**
     * Written by the lifecycle calls and read by refreshTask on each tick.
     */
    volatile boolean resumed = false;
    BroadCastRepeater broadcastRepeater;
    /**
     * Set only when the low-volume toast is shown, so the volume check is skipped for 10 seconds
     * after a warning.
     */
    private long lastVolumeWarningTime;

    public JammerTaskAdapter(Context context, int layoutResource, List<JammerTask> tasks)
    {
        super(context, layoutResource, tasks);
        this.tasks = tasks;
        this.countdownViews = new ArrayList<>();
        this.handler = new Handler();
        broadcastRepeater = new BroadCastRepeater(this);
    }

    /**
     * The refresh loop ends at its next tick, and broadcasts stop arriving while the screen is not
     * visible.
     */
    public void onPause()
    {
        resumed = false;
        if (broadcastRepeater != null)
        {
            broadcastRepeater.unregister(getContext());
        }
    }

    public void onResume()
    {
        resumed = true;
        if (broadcastRepeater == null)
        {
            broadcastRepeater = new BroadCastRepeater(this);
        }
        broadcastRepeater.register(getContext());

        if (handler == null)
        {
            handler = new Handler();
        }
        // Starts the first refresh one second from now; refreshTask keeps reposting itself from
        // there.
        handler.postDelayed(refreshTask, 1000);
    }

    @Override
    public int getCount()
    {
        // A null list is shown as empty rather than failing.
        return (tasks != null) ? tasks.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_jammertask, null);
        }
        JammerTask task = tasks.get(position);
        if (task != null)
        {
            LinearLayout linSignals = (LinearLayout)convertView.findViewById(R.id.lin_signals);
            // Signal views are built anew on each bind, so those left from a recycled row are
            // removed first.
            linSignals.removeAllViews();

            // Buttons
            TextView txtCurrentState = (TextView)convertView.findViewById(R.id.txt_current_state);
            ImageView imgBtnStart = (ImageView)convertView.findViewById(R.id.imgbtn_start);
            ImageView imgBtnPause = (ImageView)convertView.findViewById(R.id.imgbtn_pause);
            ImageView imgBtnDelete = (ImageView)convertView.findViewById(R.id.imgbtn_delete);
            // Buttons are tagged with the list position; onClick uses it as an index into tasks,
            // so the tags are valid only while the list matches the last bind.
            imgBtnStart.setTag(position);
            imgBtnPause.setTag(position);
            imgBtnDelete.setTag(position);
            // A recycled row may still carry another task's tag and registration.
            txtCurrentState.setTag(null);
            countdownViews.remove(txtCurrentState);
            if (task.isRunning())
            {
                imgBtnStart.setVisibility(View.INVISIBLE);
                imgBtnPause.setVisibility(View.VISIBLE);
                imgBtnPause.setOnClickListener(this);

                String text = "";
                // Only a running task with a known next signal and time gets the countdown text
                // and is registered for refresh; otherwise the state text stays empty.
                if (task.getNextSignal() != null && task.getNextTimeStamp() != null)
                {
                    text = task.getNextSignal().toString();
                    if (text.length() > 23)
                    {
                        text = text.substring(0, 20) + "...";
                    }

                    long diff = task.getNextTimeStamp() - System.currentTimeMillis();
                    if (diff < 0)
                    {
                        diff = 0;
                    }
                    text += " in " + Helper.MillisToSecString(diff);
                    txtCurrentState.setTag(task);
                    countdownViews.add(txtCurrentState);
                }
                txtCurrentState.setText(text);
            }
            else
            {
                imgBtnStart.setVisibility(View.VISIBLE);
                imgBtnPause.setVisibility(View.INVISIBLE);
                imgBtnStart.setOnClickListener(this);
                txtCurrentState.setText(R.string.hint_press_play_to_start);
            }
            imgBtnDelete.setOnClickListener(this);

            // Signals :)
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (Signal signal : task.getSignals())
            {
                ImageButton imgbtn = new ImageButton(getContext());
                imgbtn.setLayoutParams(layoutParams);
                // Kinds other than these three leave the icon button without a background.
                switch (signal.getKindOfSignal())
                {
                    case NOTIFICATION:
                        imgbtn.setBackgroundResource(R.drawable.ic_notification_black);
                        break;
                    case RINGTONE:
                        imgbtn.setBackgroundResource(R.drawable.ic_ringtone_black);
                        break;
                    case VIBRATION:
                        imgbtn.setBackgroundResource(R.drawable.ic_vibration_black);
                        break;
                }
                linSignals.addView(imgbtn);

                TextView txtSignalName = new TextView(getContext());
                txtSignalName.setLayoutParams(layoutParams);
                txtSignalName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                txtSignalName.setTextColor(getContext().getResources().getColor(R.color.primary_text));
                // 2dp converted to pixels for this screen; the right padding is six times that,
                // 12dp, to space one signal name from the next icon.
                int padding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getContext().getResources().getDisplayMetrics());
                txtSignalName.setPadding(padding, padding, 6 * padding, 0);
                txtSignalName.setText(signal.toString());
                linSignals.addView(txtSignalName);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getTag() != null)
        {
            Log.d(TAG, "onClick()");
            int index = (Integer)v.getTag();
            MySQLiteOpenHelper myDB = new MySQLiteOpenHelper(getContext());
            boolean notify = false;
            switch (v.getId())
            {
                // Start button
                case R.id.imgbtn_start:
                    Log.d(TAG, "Start Button pressed");
                    notify = true;
                    tasks.get(index).start();
                    myDB.updateJammerTask(tasks.get(index));

                    // With notification volume below half the maximum a toast is shown: at 3 of 7,
                    // 6 < 7 warns; at 4 of 7, 8 is not below 7.
                    if (lastVolumeWarningTime + 10000 < System.currentTimeMillis())
                    {
                        AudioManager audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
                        if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) * 2 < audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION))
                        {
                            Toast.makeText(getContext(), R.string.toast_turn_up_volume, Toast.LENGTH_SHORT).show();
                            lastVolumeWarningTime = System.currentTimeMillis();
                        }
                    }

                    break;
                // Pause button
                case R.id.imgbtn_pause:
                    Log.d(TAG, "Pause Button pressed");
                    notify = true;
                    tasks.get(index).stop();
                    myDB.updateJammerTask(tasks.get(index));
                    break;
                // delete button
                case R.id.imgbtn_delete:
                    Log.d(TAG, "Delete Button pressed");
                    // Deleting a running task stops it, saves it and restarts the service
                    // afterwards; deleting a stopped task does none of these.
                    notify = tasks.get(index).isRunning();
                    if (notify)
                    {
                        tasks.get(index).stop();
                        myDB.updateJammerTask(tasks.get(index));
                    }
                    myDB.deleteJammerTask(tasks.get(index));
                    // remove(int) drops by position and shifts later tasks down; the rebind below
                    // gives the remaining buttons their new positions as tags.
                    tasks.remove(index);
                    break;
            }
            myDB.close();
            // Every row is about to be rebound and registers itself again, so the old
            // registrations are dropped.
            countdownViews.clear();
            notifyDataSetChanged();

            if (notify)
            {
                // let the service know we changed the task list
                Intent intent = new Intent(getContext(), SignalService.class);
                // The intent carries no extras; this runs after start, pause, and deletion of a
                // running task.
                getContext().startService(intent);
            }
        }
    }

    public void onTasksChanged()
    {
        // Registrations are dropped before the reload because the rebind that follows registers
        // the rows anew.
        countdownViews.clear();
        MySQLiteOpenHelper myDB = new MySQLiteOpenHelper(getContext());
        tasks = myDB.getAllJammerTasks();
        myDB.close();
        notifyDataSetChanged();
    }
}
