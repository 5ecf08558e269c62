/*
 * Static helpers for the app. They decide whether to show a permission rationale, using a
 * first-ask flag kept in the default preferences. They list the system notification sounds and
 * ringtones as Signal objects with their lengths. They also format lists, durations and dates as
 * text. Each sound listing walks RingtoneManager's cursor, builds the sound's URI and opens it
 * with MediaPlayer only to read its duration.
 */
package de.zalrifen.socialsignaljammer.Utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.Data.SignalEnum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Helper {

    /**
     * On the first call for a permission, the flag keyed by the permission string (default true)
     * is flipped to false and true is returned. After that, the answer comes from the Fragment's
     * shouldShowRequestPermissionRationale. This means the first request always shows the
     * explanation UI.
     */
    public static boolean showUIPermissionRequest(Fragment fragment, String permission) {
        boolean showPermissionRationale = true;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
        if (prefs.getBoolean(permission, true)) {
            prefs.edit().putBoolean(permission, false).apply();
        } else {
            showPermissionRationale = fragment.shouldShowRequestPermissionRationale(permission);
        }
        return showPermissionRationale;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean showUIPermissionRequest(Activity activity, String permission) {
        boolean showPermissionRationale = true;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.getBoolean(permission, true)) {
            prefs.edit().putBoolean(permission, false).apply();
        } else {
            showPermissionRationale = activity.shouldShowRequestPermissionRationale(permission);
        }
        return showPermissionRationale;
    }

    public static List<Signal> getNotifications(Context context) {
        RingtoneManager ringtoneMgr = new RingtoneManager(context);
        ringtoneMgr.setType(RingtoneManager.TYPE_NOTIFICATION);

        Cursor cursor = ringtoneMgr.getCursor();
        List<Signal> notifications = new ArrayList<Signal>();
        while (cursor.moveToNext()) {
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            // The playable URI is the collection's base URI and the row id joined by "/".
            String ringtoneURI = cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX);

            // create returns null when the sound cannot be prepared, and such entries are left
            // out. The player is released right after its duration in milliseconds is read.
            MediaPlayer mp = MediaPlayer.create(context, Uri.parse(ringtoneURI));
            if (mp != null) {
                int duration = mp.getDuration();
                mp.release();
                // Titles are stored with each apostrophe replaced by a space.
                title = title.replace("'", " ");
                notifications.add(new Signal(title, ringtoneURI, SignalEnum.NOTIFICATION, duration));
            }
        }
        return notifications;
    }

    public static List<Signal> getRingtones(Context context) {
        RingtoneManager ringtoneMgr = new RingtoneManager(context);

        ringtoneMgr.setType(RingtoneManager.TYPE_RINGTONE);

        Cursor cursor = ringtoneMgr.getCursor();
        List<Signal> ringtones = new ArrayList<Signal>();
        while (cursor.moveToNext()) {
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            String ringtoneURI = cursor.getString(RingtoneManager.URI_COLUMN_INDEX) + "/" + cursor.getString(RingtoneManager.ID_COLUMN_INDEX);
            // Same cleanup as for notifications, done here before the player is opened.
            title = title.replace("'", " ");
            MediaPlayer mp = MediaPlayer.create(context, Uri.parse(ringtoneURI));
            if (mp != null) {
                int duration = mp.getDuration();
                mp.release();
                ringtones.add(new Signal(title, ringtoneURI, SignalEnum.RINGTONE, duration));
            }
        }

        return ringtones;
    }

    /**
     * Returns null for a null or empty list and the lone item for one element. Otherwise it
     * returns "a, b, c".
     */
    public static String ToCommaSeparatedString(List<String> list) {
        if (list == null || list.size() == 0)
            return null;

        if (list.size() == 1)
            return list.get(0);

        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            builder.append(item).append(", ");
        }
        builder.delete(builder.length() - 2, builder.length()); // Remove trailing separator
        return  builder.toString();
    }

    /**
     * Example: 3,725,000 ms is 1 h, 2 min and 5 s, giving "01:02:05"; 65,000 gives "01:05". Hours
     * wrap at 24, so whole days are dropped.
     */
    public static String MillisToSecString(long duration) {
        String retVal;

        long sec = duration / 1000 % 60;
        long min = duration / (60 * 1000) % 60;
        long hour = duration / (60 * 60 * 1000) % 24;
        if (hour > 0) {
            retVal = String.format("%02d:%02d:%02d", hour, min, sec);
        } else {
            retVal = String.format("%02d:%02d", min, sec);
        }
        return retVal;
    }

    /**
     * Below 5 seconds with no minutes the milliseconds are shown, so 3,250 gives "00:03.250".
     * Longer values format as in MillisToSecString.
     */
    public static String MillisToMilliSecString(long duration) {
        String retVal;

        long millis = duration % 1000;
        long sec = duration / 1000 % 60;
        long min = duration / (60 * 1000) % 60;
        long hour = duration / (60 * 60 * 1000) % 24;

        if (hour > 0) {
            retVal = String.format("%02d:%02d:%02d", hour, min, sec);
        } else if (min == 0 && sec < 5) {
            retVal = String.format("%02d:%02d.%03d", min, sec, millis);
        } else {
            retVal = String.format("%02d:%02d", min, sec);
        }

        return retVal;
    }

    public static String toShortDateString(Date date) {
        // A new formatter is built per call, using the default locale and time zone.
        SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return s.format(date);
    }
}
