/*
 * Holds the shared fixtures that every test class here uses: install prepares the media store
 * provider, the media player hooks and the notification volume, and the navigation helpers drive
 * MainActivity as a user would, idling the main looper after each step so posted work has run
 * before the next assertion. install clears the shared player list, so it should run before any
 * test that reads players or lastPlayer.
 */
package de.zalrifen.socialsignaljammer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.widget.ListView;
import android.widget.PopupMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's media as the tests see them: a media store with two notification sounds and one
 * ringtone, a chosen file at content://media/external/audio/media/7, and media players that know
 * every sound as 1200 ms long; the notification stream at full volume.
 */
public class TestDevice {
    /**
     * Each row is {id, name, kind}: the kind is matched against the selection of a listing on an
     * /internal path, and the id against the last segment of a single-item lookup.
     */
    public static final String[][] SOUNDS = {
            {"1", "Ping", "is_notification"}, {"2", "Chime", "is_notification"}, {"3", "Ring", "is_ringtone"},
            {"7", "Bell.mp3", "external"}};
    /**
     * Every MediaPlayer created since install, in creation order; the list is static and is only
     * emptied by install or by a test.
     */
    public static final List<MediaPlayer> players = new ArrayList<>();

    public static MediaPlayer lastPlayer() {
        // Throws IndexOutOfBoundsException when no player has been created.
        return players.get(players.size() - 1);
    }

    public static void install() {
        players.clear();
        // MediaInfo(1200, 0) gives every data source a 1200 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Robolectric.setupContentProvider(MediaStore.class, "media");
        setNotificationVolume(-1);
    }

    /**
     * A negative volume means the stream's maximum.
     */
    public static void setNotificationVolume(int volume) {
        AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        // For example, with a maximum of 7, setNotificationVolume(-1) sets 7 and
        // setNotificationVolume(3) sets 3.
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, volume < 0 ? max : volume, 0);
    }

    /**
     * Starts the app as the launcher does and closes the drawer that a first start opens.
     */
    public static MainActivity startMain() {
        // setup() takes the activity through create, start and resume, as a launch does.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        idle();
        return activity;
    }

    /**
     * Opens the navigation drawer, taps a row and lets the drawer close (at once: the host draws
     * no animation) and the section show.
     */
    public static void selectSection(MainActivity activity, int row) {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // performItemClick calls the list's item click listener for that row, as a tap would.
        shadowOf((ListView) activity.findViewById(R.id.listview_menu)).performItemClick(row);
        idle();
        drawer.closeDrawer(GravityCompat.START, false);
        idle();
    }

    /**
     * The options menu as MainActivity makes it now.
     */
    public static Menu optionsMenu(MainActivity activity) {
        // A PopupMenu supplies an empty Menu without needing a toolbar; the activity inflates its
        // items into it.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    public static void clickAction(MainActivity activity, int itemId) {
        activity.onOptionsItemSelected(optionsMenu(activity).findItem(itemId));
        idle();
    }

    public static void idle() {
        // idle runs every task due now on the main looper without moving its clock; idleFor below
        // also advances the clock by the given time, running tasks that fall due within it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static class MediaStore extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // With no projection the cursor has a single display-name column.
            String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String[] sound : SOUNDS) {
                // A listing query on an /internal path returns every sound whose kind appears in
                // the selection, so "is_notification" yields Ping and Chime; otherwise only the
                // sound whose id equals the last path segment matches, so .../media/7 yields
                // Bell.mp3.
                boolean listed = uri.getPath().startsWith("/internal") && selection != null && selection.contains(sound[2]);
                if (listed || sound[0].equals(uri.getLastPathSegment())) {
                    Object[] row = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        // The "_id" column gets the id and every other requested column gets the
                        // name.
                        row[i] = columns[i].equals("_id") ? sound[0] : sound[1];
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        /**
         * The provider is read-only: insert returns no URI and delete and update change nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }
}
