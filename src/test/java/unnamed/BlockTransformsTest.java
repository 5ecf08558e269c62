/*
 * Checks four BlockTransform classes that rewrite the int fields of a zzca in place, each bit
 * position acting as a separate lane. The fields are copied in and out by reflection through one
 * shared array, so a state can be saved, rebuilt from a snapshot or filled from a seeded Random.
 * Some tests check fixed relations between result fields for a single transform, and two run every
 * transform: one checks that each bit lane depends only on the same bit of the input, the other
 * that a second call continues from the state the first call left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.internal.zzca;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

public class BlockTransformsTest {
    /**
     * getFields returns the public fields in an order the JDK leaves open, but every helper reads
     * this one array, so index i names the same field everywhere in a run.
     */
    private static final Field[] FIELDS = zzca.class.getFields();
    /**
     * Each entry builds a transform over the state it is given; tests pick a transform by its
     * index in this list.
     */
    private static final List<Function<zzca, BlockTransform>> TRANSFORMS = Arrays.asList(
            state -> new BitsliceTransform(state, new ConstructorMarker()),
            state -> new BitsliceTransform2(state, new ConstructorMarker()),
            state -> new BlockTransform2(state, new ConstructorMarker()),
            state -> new StateMixer(state, new ConstructorMarker()));

    private static int[] fields(zzca state) throws IllegalAccessException {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getInt(state);
        }
        return values;
    }

    /**
     * Builds a new state whose i-th field gets values[i]; values must hold at least as many
     * entries as there are fields.
     */
    private static zzca state(int[] values) throws IllegalAccessException {
        zzca state = new zzca();
        for (int i = 0; i < FIELDS.length; i++) {
            FIELDS[i].setInt(state, values[i]);
        }
        return state;
    }

    private static zzca randomState(long seed) throws IllegalAccessException {
        // A fixed seed makes each test repeatable, and two calls with the same seed build
        // identical states.
        Random random = new Random(seed);
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = random.nextInt();
        }
        return state(values);
    }

    private static zzca run(Function<zzca, BlockTransform> transform, zzca state) {
        // transform is called with null for both arguments; it rewrites the state given at
        // construction, which is returned so the test can read the results.
        transform.apply(state).transform(null, null);
        return state;
    }

    @Test
    public void bitsliceTransformEndsWithApFromAtCAndBk() throws IllegalAccessException {
        zzca state = run(TRANSFORMS.get(0), randomState(1));
        // Every field is read after the run, so this relation holds between result values, not
        // entry values.
        assertEquals(state.aT ^ (state.c | state.bk), state.ap);
    }

    @Test
    public void bitsliceTransform2EndsWithBaAndN() throws IllegalAccessException {
        zzca state = run(TRANSFORMS.get(1), randomState(2));
        assertEquals((state.aT ^ (state.B | state.J)) | state.af, state.bA);
        assertEquals(state.af & ~(state.J & ~state.B), state.n);
    }

    @Test
    public void blockTransform2FoldsTheEntryCeIntoBs() throws IllegalAccessException {
        // Built from the same seed as the state that is run, so entry keeps an untouched copy of
        // the starting values.
        zzca entry = randomState(3);
        zzca state = run(TRANSFORMS.get(2), randomState(3));
        assertEquals(entry.bS ^ entry.ce ^ entry.bq ^ entry.z, state.bS);
    }

    @Test
    public void stateMixerFoldsTheWorkedExampleIntoFAndTheEntryYIntoBp() throws IllegalAccessException {
        zzca entry = randomState(4);
        // Only the low four bits of these five fields are set; the expected F is 0101 ^ 0011 =
        // 0110 (6), the entry F combined with the entry bK.
        entry.aD = 0b1100;
        entry.aF = 0b1010;
        entry.ci = 0b0110;
        entry.bK = 0b0011;
        entry.F = 0b0101;
        // The run works on a copy, so entry still holds the starting values when bP is checked.
        zzca state = run(TRANSFORMS.get(3), state(fields(entry)));
        assertEquals(0b0101 ^ 0b0011, state.F);
        assertEquals(entry.y ^ entry.bP, state.bP);
    }

    @Test
    public void everyBitPositionIsAnIndependentRunOfTheNetwork() throws IllegalAccessException {
        for (Function<zzca, BlockTransform> transform : TRANSFORMS) {
            int[] entry = fields(randomState(5));
            int[] mixed = fields(run(transform, state(entry)));
            // For each bit position, a state is built in which every field is 0 or 1, taken from
            // that bit of the entry; for example an entry value of 0x20 gives 1 at bit 5 and 0
            // elsewhere.
            for (int bit = 0; bit < 32; bit++) {
                int[] lane = new int[entry.length];
                for (int i = 0; i < entry.length; i++) {
                    lane[i] = (entry[i] >>> bit) & 1;
                }
                int[] laneResult = fields(run(transform, state(lane)));
                for (int i = 0; i < entry.length; i++) {
                    // Only the lowest bit of the lane run's result is compared, since ~ on a 0 or
                    // 1 also sets the upper bits; every field must match the same bit of the full
                    // run.
                    assertEquals(FIELDS[i].getName() + " bit " + bit, (mixed[i] >>> bit) & 1, laneResult[i] & 1);
                }
            }
        }
    }

    @Test
    public void aSecondCallStartsFromTheFirstCallsResults() throws IllegalAccessException {
        for (Function<zzca, BlockTransform> transform : TRANSFORMS) {
            zzca state = randomState(6);
            // The same transform object is called twice on the same state.
            BlockTransform once = transform.apply(state);
            once.transform(null, null);
            int[] first = fields(state);
            once.transform(null, null);
            int[] second = fields(state);
            assertNotEquals(Arrays.toString(first), Arrays.toString(second));
            // The two results differ, and a fresh transform over a copy of the first result
            // reproduces the second, so the second call starts from the first call's results
            // rather than from the starting values.
            assertEquals(Arrays.toString(second), Arrays.toString(fields(run(transform, state(first)))));
        }
    }
}
