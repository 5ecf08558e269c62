/*
 * Holds one signal (a name, a manual flag, a SignalEnum kind, a value string and a duration) and
 * names the signal table and its columns for the database helper. Objects come from a cursor row
 * read by column position, from explicit fields, or from a numeric vibration pattern from which
 * the name, the comma-separated value and the summed duration are derived. getLongPattern turns a
 * vibration value back into an array, and ToLongPattern converts a list of values into the
 * differences between neighbours.
 */
package de.zalrifen.socialsignaljammer.Data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class Signal {
    public static final String TABLE_NAME = "signal";

    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_MANUAL = "manual";
    public static final String KEY_KINDOFSIGNAL = "kindofsignal";
    public static final String KEY_VALUE = "value";
    public static final String KEY_DURATION = "duration";

    /**
     * Column order matches the signal table, which the cursor constructor relies on when reading
     * by index.
     */
    public static final String[] COLUMNS = {KEY_ID, KEY_NAME, KEY_MANUAL, KEY_KINDOFSIGNAL, KEY_VALUE, KEY_DURATION };

    private Integer id;
    private String name;
    private final boolean manual;
    private final SignalEnum kindOfSignal;
    private final String value;
    private final int duration;

    /**
     * Reads columns by position in the order id, name, manual, kind, value, duration; manual is
     * true only for 1, and the kind comes from its ordinal, so reordering SignalEnum changes the
     * meaning of stored rows.
     */
    public Signal(Cursor myCursor) {
        if (!myCursor.isNull(0)) {
            id = myCursor.getInt(0);
        }
        else {
            id = null;
        }
        name = myCursor.getString(1);
        manual = myCursor.getInt(2) == 1;
        kindOfSignal = SignalEnum.values()[myCursor.getInt(3)];
        value = myCursor.getString(4);
        duration = myCursor.getInt(5);
    }

    /**
     * Defaults manual to false; the id stays null until the signal is stored.
     */
    public Signal(String name, String value, SignalEnum kindOfSignal, int duration) {
        this(name, value, kindOfSignal, false, duration);
    }

    public Signal(String name, String value, SignalEnum kindOfSignal, boolean manual, int duration) {
        this.name = name;
        this.value = value;
        this.manual = manual;
        this.kindOfSignal = kindOfSignal;
        this.duration = duration;
    }

    /**
     * For {0, 100, 200, 100, 200, 300}: name BR-BR-BRRR, value 0,100,200,100,200,300, duration
     * 900, marked manual and of kind VIBRATION.
     */
    public Signal(long[] pattern) {
        this.name = buildName(pattern);
        this.value = buildValueString(pattern);
        this.manual = true;
        this.kindOfSignal = SignalEnum.VIBRATION;
        this.duration = computeDuration(pattern);
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean getManual() {
        return manual;
    }

    public SignalEnum getKindOfSignal() {
        return kindOfSignal;
    }

    public String getValue() {
        return value;
    }

    public int getDuration() {
        return duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Returns null for non-vibration kinds; otherwise splits the value on commas and trims each
     * part, so "0, 100,200" gives {0, 100, 200}.
     */
    public long[] getLongPattern() {
        long[] pattern = null;
        if (kindOfSignal == SignalEnum.VIBRATION) {
            String[] splitPattern = value.split(",");
            pattern = new long[splitPattern.length];
            for (int i=0;i<splitPattern.length;i++) {
                pattern[i] = Long.valueOf(splitPattern[i].trim());
            }
        }
        return pattern;
    }

    /**
     * Appends a 0 to the caller's list, then returns a 0 followed by the differences between
     * consecutive original entries: [100, 300, 700] becomes {0, 200, 400}. A list with zero or one
     * entry yields {0}.
     */
    public static long[] ToLongPattern(List<Long> aList) {
        List<Long> wait = new ArrayList<>();
        aList.add(new Long(0));
        wait.add(new Long(0));

        for (int i = 0; i < aList.size() - 2; i++) {
            wait.add((aList.get(i + 1) - aList.get(i)));
        }
        long[] ret = new long[wait.size()];
        for (int i = 0; i < wait.size(); i++) {
            ret[i] = wait.get(i);
        }
        return ret;
    }

    /**
     * Sums the entries into an int, e.g. {0, 100, 200, 100} gives 400.
     */
    private static int computeDuration(long[] pattern) {
        int result = 0;
        for (long entry : pattern) {
            result += entry;
        }
        return result;
    }

    /**
     * Joins entries with commas and drops the trailing comma; the pattern must not be empty.
     */
    private static String buildValueString(long[] pattern) {
        StringBuilder valueMS = new StringBuilder();
        for (long entry : pattern) {
            valueMS.append(String.valueOf(entry)).append(",");
        }
        valueMS.delete(valueMS.length()-1, valueMS.length());
        return valueMS.toString();
    }

    /**
     * Looks only at odd positions; each adds B plus one R per whole 100 (150 gives one R), with
     * groups joined by -. Needs at least two entries so there is a trailing - to remove.
     */
    private static String buildName(long[] pattern) {
        StringBuilder patternS = new StringBuilder();
        int i = 1;
        while (i < pattern.length) {
            int blinkcounter = (int)pattern[i] / 100;
            patternS.append('B');
            for (int j = 0; j < blinkcounter; j++) {
                patternS.append('R');
            }
            patternS.append('-');
            i += 2;
        }
        patternS.delete(patternS.length() - 1, patternS.length());
        return patternS.toString();
    }
}
