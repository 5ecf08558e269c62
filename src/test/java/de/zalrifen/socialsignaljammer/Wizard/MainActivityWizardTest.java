/*
 * Exercises MainActivityWizard as drawer row 1 starts it: one choice page per signal kind that has
 * signals, then a countdown page and the ReviewFragment page, where finishing saves a JammerTask
 * and returns to MainActivity. openWizard builds the wizard from the intent MainActivity started,
 * and findViews caches the activity, pager and next button in fields; it must run again after the
 * activity is recreated, since the old views belong to the destroyed instance. choose and
 * reviewLine pick out the shown page's list or the ReviewFragment among the wizard's fragments.
 */
package de.zalrifen.socialsignaljammer.Wizard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ListView;

import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.ui.ReviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import de.zalrifen.socialsignaljammer.Data.JammerTask;
import de.zalrifen.socialsignaljammer.Data.MySQLiteOpenHelper;
import de.zalrifen.socialsignaljammer.Data.Signal;
import de.zalrifen.socialsignaljammer.MainActivity;
import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.TestDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityWizardTest {
    private ActivityController<MainActivityWizard> controller;
    private MainActivityWizard wizard;
    private ViewPager pager;
    private Button next;

    private void openWizard() {
        MainActivity main = TestDevice.startMain();
        TestDevice.selectSection(main, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building from the intent that MainActivity started gives the wizard the same extras it
        // would get in the app.
        controller = Robolectric.buildActivity(MainActivityWizard.class, intent).setup();
        findViews();
    }

    private void findViews() {
        wizard = controller.get();
        pager = (ViewPager) wizard.findViewById(R.id.pager);
        next = (Button) wizard.findViewById(R.id.next_button);
    }

    private void goTo(int page) {
        pager.setCurrentItem(page);
        TestDevice.idle();
    }

    /**
     * Taps the row of the shown page's choice list.
     */
    private void choose(int row) {
        // The page currently shown is the fragment whose user-visible hint is true; it is cast to
        // ListFragment, and if none is visible nothing is tapped.
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                ListView list = ((ListFragment) fragment).getListView();
                shadowOf(list).performItemClick(row);
                TestDevice.idle();
                return;
            }
        }
    }

    private String reviewLine(int row) {
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReviewFragment) {
                // Each ReviewFragment row is a Map whose "value" entry holds the chosen answers as
                // text; null means no ReviewFragment has been created.
                return ((Map<?, ?>) ((ReviewFragment) fragment).getListAdapter().getItem(row)).get("value").toString();
            }
        }
        return null;
    }

    private List<String> pageKeys() {
        List<String> keys = new ArrayList<>();
        for (Page page : wizard.onGetModel().getCurrentPageSequence()) {
            keys.add(page.getKey());
        }
        return keys;
    }

    @Test
    public void finishStoresTheChosenSignalsWithTheCountdown() {
        // install lets the fake media store list two notification sounds and one ringtone, which
        // adds the Notifications and Ringtones pages.
        TestDevice.install();
        openWizard();
        assertEquals(Arrays.asList("Notifications", "Ringtones", "Vibrations", "Countdowns"), pageKeys());
        // On the Notifications page more than one row can be chosen: rows 0 and 1 are Ping and
        // Chime, shown later as "Ping, Chime".
        choose(0);
        choose(1);
        // The Ringtones page is left empty; row 0 of Vibrations is BR-BR.
        goTo(2);
        choose(0);
        goTo(3);
        // Next stays disabled on the countdown page until a countdown is chosen; row 2 is "5 - 10
        // MIN".
        assertFalse(next.isEnabled());
        choose(2);
        assertTrue(next.isEnabled());
        next.performClick();
        TestDevice.idle();
        // Page 4 is the ReviewFragment page, where the next button reads "finish".
        assertEquals(4, pager.getCurrentItem());
        assertEquals(wizard.getString(R.string.finish), next.getText().toString());
        assertEquals("Ping, Chime", reviewLine(0));
        assertEquals("5 - 10 MIN", reviewLine(3));
        next.performClick();

        MySQLiteOpenHelper db = new MySQLiteOpenHelper(wizard);
        List<JammerTask> tasks = db.getAllJammerTasks();
        assertEquals(1, tasks.size());
        // The single saved task refers to the chosen countdown's id, and its signals keep the page
        // order: notifications first, then the vibration.
        assertEquals(db.getCountdown("5 - 10 MIN").getId().intValue(), tasks.get(0).getCountdownId());
        List<String> names = new ArrayList<>();
        for (Signal signal : tasks.get(0).getSignals()) {
            names.add(signal.getName());
        }
        assertEquals(Arrays.asList("Ping", "Chime", "BR-BR"), names);
        Intent main = shadowOf(wizard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The mask tests only the CLEAR_TOP bit, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void chosenAnswersSurviveTurningTheDevice() {
        TestDevice.install();
        openWizard();
        choose(1);
        goTo(3);
        choose(2);
        // recreate destroys and rebuilds the activity as a device rotation would, so findViews
        // must fetch the new instance's views.
        controller.recreate();
        findViews();
        TestDevice.idle();

        // The pager position and the countdown choice survive, so next is still enabled on page 3.
        assertEquals(3, pager.getCurrentItem());
        assertTrue(next.isEnabled());
        next.performClick();
        TestDevice.idle();
        assertEquals("Chime", reviewLine(0));
        assertEquals("5 - 10 MIN", reviewLine(3));
    }

    @Test
    public void finishWithoutASignalStays() {
        TestDevice.install();
        openWizard();
        goTo(3);
        // Only a countdown is chosen, so finishing on the ReviewFragment page shows a toast, keeps
        // the wizard open and saves no task.
        choose(0);
        goTo(4);
        next.performClick();
        assertEquals(wizard.getString(R.string.toast_no_signal_selected), ShadowToast.getTextOfLatestToast());
        assertFalse(wizard.isFinishing());
        assertEquals(0, new MySQLiteOpenHelper(wizard).getAllJammerTasks().size());
    }

    @Test
    public void aTappedChoiceIsPlayedAndKindsWithoutSignalsGetNoPage() {
        // Without TestDevice.install the fake media store is not registered, and only the
        // Vibrations and Countdowns pages appear.
        openWizard();
        assertEquals(Arrays.asList("Vibrations", "Countdowns"), pageKeys());
        // Page 0 is now Vibrations, where row 1 is BR-BR-BRRR; tapping a choice plays it, and 200
        // ms of looper time lets playback start.
        choose(1);
        TestDevice.idleFor(200);
        Signal chosen = new MySQLiteOpenHelper(wizard).getSignal("BR-BR-BRRR");
        assertArrayEquals(chosen.getLongPattern(), shadowOf((Vibrator) wizard.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
    }
}
