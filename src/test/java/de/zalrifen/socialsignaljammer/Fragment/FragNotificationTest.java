/*
 * Exercises the notification and ringtone lists inside MainActivity, with chooseAudio acting as
 * the user's pick. It presses add, checks the chooser intent that FragAudioChooserList sends, and
 * returns a uri as the activity result. The tests cover what a playable file stores and that an
 * unplayable file is refused. They also check that preset rows hide their delete button, and that
 * tapping a row plays and stops its sound unless the volume is muted.
 */
package de.zalrifen.socialsignaljammer.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ListFragment;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.Data.SignalEnum;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.TestDevice;

import java.io.IOException;

/**
 * The notification and ringtone lists, which share their audio chooser.
 */
@RunWith(RobolectricTestRunner.class)
public class FragNotificationTest {
    private MainActivity activity;
    private MySQLiteOpenHelper db;

    @Before
    public void setUp() {
        TestDevice.install();
        activity = TestDevice.startMain();
        db = new MySQLiteOpenHelper(activity);
    }

    private ListFragment shown() {
        return (ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View row(int position) {
        return shown().getListView().getChildAt(position);
    }

    /**
     * Chooses a file through the add action's audio chooser.
     */
    private void chooseAudio(String uri) {
        TestDevice.clickAction(activity, R.id.action_add);
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent getContent = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("audio/*", getContent.getType());
        // The support library packs the requesting fragment's index above the low 16 bits of the
        // request code, so only those bits hold 1337.
        assertEquals(1337, chooser.requestCode & 0xffff);
        // The result goes to the activity, which passes it to the fragments only after billing has
        // declined it.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        TestDevice.idle();
    }

    @Test
    public void chosenFilesAreAddedByNameAndDurationAndManualOnesDeleted() {
        // Section 2 is the notification list. It holds two preset sounds, and the first row hides
        // its delete button.
        TestDevice.selectSection(activity, 2);
        assertEquals(2, shown().getListAdapter().getCount());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.imgbtn_delete).getVisibility());

        // A content uri is stored under a display name, here Bell.mp3, as a manual notification
        // with duration 1200. The player used to read the file must end up released, in the END
        // state.
        chooseAudio("content://media/external/audio/media/7");
        Signal added = db.getSignal("Bell.mp3");
        assertEquals(SignalEnum.NOTIFICATION, added.getKindOfSignal());
        assertEquals(1200, added.getDuration());
        assertTrue(added.getManual());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(TestDevice.lastPlayer()).getState());
        // A file uri is named by its decoded last segment, so Air%20Horn.ogg becomes Air Horn.ogg,
        // while the stored value keeps the uri exactly as given.
        chooseAudio("file:///sdcard/Music/Air%20Horn.ogg");
        assertEquals("file:///sdcard/Music/Air%20Horn.ogg", db.getSignal("Air Horn.ogg").getValue());
        assertEquals(4, shown().getListAdapter().getCount());

        // Row 2 is the first added file, after the two presets.
        row(2).findViewById(R.id.imgbtn_delete).performClick();
        assertNull(db.getSignal("Bell.mp3"));
        assertEquals(3, shown().getListAdapter().getCount());

        // Section 3 is the ringtone list. The same uri now lands there as a ringtone next to the
        // list's single preset, giving two rows.
        TestDevice.selectSection(activity, 3);
        chooseAudio("content://media/external/audio/media/7");
        assertEquals(SignalEnum.RINGTONE, db.getSignal("Bell.mp3").getKindOfSignal());
        assertEquals(2, shown().getListAdapter().getCount());
    }

    @Test
    public void aChosenRingtoneFileIsListedByItsDecodedNameAndDuration() {
        TestDevice.selectSection(activity, 3);
        chooseAudio("file:///storage/emulated/0/Sounds/Bicycle%20Bell.wav");
        Signal added = (Signal) shown().getListAdapter().getItem(1);
        assertEquals("Bicycle Bell.wav", added.getName());
        assertEquals(SignalEnum.RINGTONE, added.getKindOfSignal());
        assertEquals(1200, added.getDuration());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(TestDevice.lastPlayer()).getState());
    }

    @Test
    public void aFileThatCannotBePlayedIsRefusedWithAToast() {
        String broken = "file:///sdcard/Download/notes.txt";
        // Shadow players throw an IOException for this uri, as they would for a file that is not
        // audio.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.parse(broken)), new IOException("not audio"));
        // Runs the same check in sections 2 and 3. The expected counts are their preset rows, 2
        // and 1, which must stay unchanged.
        for (int section = 2; section <= 3; section++) {
            TestDevice.selectSection(activity, section);
            // Cleared so that a toast from the previous round cannot satisfy this round's check.
            ShadowToast.reset();
            chooseAudio(broken);
            assertEquals(activity.getString(R.string.toast_broken_signal), ShadowToast.getTextOfLatestToast());
            assertNull(db.getSignal("notes.txt"));
            assertEquals(section == 2 ? 2 : 1, shown().getListAdapter().getCount());
        }
    }

    @Test
    public void aTappedSoundPlaysUntilTappedAgainButNotWhenMuted() {
        TestDevice.selectSection(activity, 2);
        // Emptied so that lastPlayer is the player this tap creates, and so that an empty list
        // later proves no player was made.
        TestDevice.players.clear();
        // The first tap starts playback and animates the row's equalizer. The second tap on the
        // same row stops it.
        row(0).performClick();
        assertNotNull(row(0).findViewById(R.id.imgbtn_equalizer).getAnimation());
        assertTrue(TestDevice.lastPlayer().isPlaying());
        row(0).performClick();
        assertFalse(TestDevice.lastPlayer().isPlaying());

        // At volume 0 a tap only shows the turn-up toast and creates no player.
        TestDevice.setNotificationVolume(0);
        TestDevice.players.clear();
        row(1).performClick();
        assertEquals(activity.getString(R.string.toast_turn_up_volume), ShadowToast.getTextOfLatestToast());
        assertTrue(TestDevice.players.isEmpty());
    }
}
