/*
 * Relays the app's signal broadcast to a JammerTaskAdapter. Once register has run on a context,
 * each broadcast whose action equals the broadcast_signal string resource calls the adapter's
 * onTasksChanged, and unregister detaches it again.
 */
package de.zalrifen.socialsignaljammer.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import de.zalrifen.socialsignaljammer.Adapter.JammerTaskAdapter;
import de.zalrifen.socialsignaljammer.R;

public class BroadCastRepeater extends BroadcastReceiver {
    private final JammerTaskAdapter adapter;

    public BroadCastRepeater(JammerTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        adapter.onTasksChanged();
    }


    public void unregister(Context context) {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, so
            // calling unregister twice or before register does nothing.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
        }
    }


    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(context.getResources().getString(R.string.broadcast_signal));
        context.registerReceiver(this, intentFilter);
    }

}
