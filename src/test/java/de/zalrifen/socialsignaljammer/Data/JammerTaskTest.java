/*
 * Checks that a task stored with two signals never picks the signal it picked last, even when it
 * is reloaded from the database before each choice. Each of the thirty rounds compares against the
 * previous round's name, so with two signals the choice must alternate.
 */
package de.zalrifen.socialsignaljammer.Data;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JammerTaskTest {

    @Test
    public void aTaskReadFromTheDatabaseNeverRepeatsItsLastSignal() {
        MySQLiteOpenHelper db = new MySQLiteOpenHelper(RuntimeEnvironment.getApplication());
        JammerTask task = new JammerTask(Arrays.asList(db.getSignal("BR-BR"), db.getSignal("S-O-S Morse")), db.getCountdown("1 - 3 MIN"));
        db.addJammerTask(task);
        task.start();
        db.updateJammerTask(task);
        for (int i = 0; i < 30; i++) {
            String previous = task.getNextSignal().getName();
            task = db.getJammerTask(task.getId());
            task.chooseNextSignal();
            assertNotEquals(previous, task.getNextSignal().getName());
            db.updateJammerTask(task);
        }
    }
}
