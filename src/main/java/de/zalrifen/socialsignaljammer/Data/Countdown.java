/*
 * Describes a random waiting interval between a lower and an upper bound in one time unit, either
 * loaded from a database row or built in code with a generated name. getNextTimestamp converts the
 * bounds to seconds and picks a random point in that range, counted from the current clock.
 */
package de.zalrifen.socialsignaljammer.Data;

import android.database.Cursor;
import android.util.Log;

import java.util.Random;

public class Countdown {
	public static final String TABLE_NAME = "countdown";
	public static final String KEY_ID = "id";
	public static final String KEY_NAME = "name";
	public static final String KEY_FROM = "time_from";
	public static final String KEY_TO = "time_to";
	public static final String KEY_MANUAL = "manual";
	public static final String KEY_UNIT = "unit";
	public static final String[] COLUMNS = new String[]{KEY_ID, KEY_NAME, KEY_FROM, KEY_TO, KEY_MANUAL, KEY_UNIT};
	private static final String LOG_TAG = Countdown.class.getSimpleName();
	private final Random random;
	private final String name;
	private final int from;
	private final int to;
	private final boolean manual;
	private final UnitEnum unit;
	private Integer id;

	/**
	 * Reads columns by position, so the cursor must project them in COLUMNS order; manual is
	 * stored as 1 for true and the unit as its enum ordinal.
	 */
	public Countdown(Cursor cursor) {
		random = new Random();

		if (!cursor.isNull(0)) {
			id = cursor.getInt(0);
		} else {
			id = null;
		}
		name = cursor.getString(1);
		from = cursor.getInt(2);
		to = cursor.getInt(3);
		manual = cursor.getInt(4) == 1;
		unit = UnitEnum.values()[cursor.getInt(5)];
	}

	public Countdown(int from, int to, UnitEnum unit) {
		this(from, to, false, unit);
	}

	public Countdown(int from, int to, boolean manual, UnitEnum unit) {
		random = new Random();
		this.from = from;
		this.to = to;
		this.manual = manual;
		this.unit = unit;
		// Builds the label from the bounds and the unit text, so 5 and 10 give "5 - 10 " followed
		// by the unit's string.
		this.name = String.valueOf(from) + " - " + String.valueOf(to) + " " + this.unit.toString();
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

	public int getFrom() {
		return from;
	}

	public int getTo() {
		return to;
	}

	public boolean getManual() {
		return manual;
	}

	public UnitEnum getUnit() {
		return unit;
	}

	public int getFromInSec() {
		// Stays -1 if the unit is none of the three handled cases; getToInSec does the same.
		int fromInSec = -1;
		switch (unit) {
			case SEC:
				fromInSec = from;
				break;
			case MIN:
				fromInSec = from * 60;
				break;
			case HOURS:
				fromInSec = from * 60 * 60;
				break;
			default:
				Log.d(LOG_TAG, "Enum " + unit.toString() + " not covered!");
		}
		return fromInSec;
	}

	public int getToInSec() {
		int toInSec = -1;
		switch (unit) {
			case SEC:
				toInSec = to;
				break;
			case MIN:
				toInSec = to * 60;
				break;
			case HOURS:
				toInSec = to * 60 * 60;
				break;
			default:
				Log.d(LOG_TAG, "Enum " + unit.toString() + " not covered!");
		}
		return toInSec;
	}

	public long getNextTimestamp() {
		int fromInSec = getFromInSec();
		int toInSec = getToInSec();

		int differenceInSec = toInSec - fromInSec;
		long currentTimeInMillis = System.currentTimeMillis();
		// nextInt needs a positive bound, so to must exceed from, and the upper bound itself is
		// never reached; with 5 to 10 MIN, 300 and 600 seconds give an offset of 300 to 599
		// seconds, added to now in milliseconds.
		int nextRelatedTimestampInSec = fromInSec
				+ random.nextInt(differenceInSec);

		return currentTimeInMillis + (nextRelatedTimestampInSec * 1000);
	}

	@Override
	public String toString() {
		return name;
	}
}
