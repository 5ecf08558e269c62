/*
 * Holds the state of one jamming job: a list of signals, the countdown that spaces them, and the
 * chosen next signal with its due time. start picks a first signal when the task is idle,
 * chooseNextSignal draws each following one and sets its timestamp from the countdown, and stop
 * clears both. A task rebuilt from a cursor has only ids, so setSignals and setCountdown must be
 * called before it can choose signals.
 */
package de.zalrifen.socialsignaljammer.Data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class JammerTask {
	public static final String TABLE_NAME = "jammertask";
	public static final String KEY_ID = "id";
	public static final String KEY_COUNTDOWNID = "countdownid";
	public static final String KEY_NEXTSIGNALID = "nextsignalid";
	public static final String KEY_NEXTTIMESTAMP = "nexttimestamp";
	public static final String KEY_RUNNING = "running";
	public static final String[] COLUMNS = new String[]{KEY_ID,KEY_COUNTDOWNID,KEY_NEXTSIGNALID,KEY_NEXTTIMESTAMP,KEY_RUNNING};
	private final Random random;
	private Integer id;
	private int countdownId;
	private Integer nextSignalId;
	private Long nextTimeStamp;
	private Boolean running;
	private List<Signal> signals;
	private Countdown countdown;
	private Signal nextSignal;

	/**
	 * Columns are read by position in COLUMNS order; nullable columns stay null, and running
	 * stores 1 for true.
	 */
	public JammerTask(Cursor cursor) {
		random = new Random();
		if(!cursor.isNull(0))
			id = cursor.getInt(0);
		else
			id = null;

		countdownId = cursor.getInt(1);

		if(!cursor.isNull(2))
			nextSignalId = cursor.getInt(2);
		else
			nextSignalId = null;

		if(!cursor.isNull(3))
			nextTimeStamp = cursor.getLong(3);
		else
			nextTimeStamp = null;

		if(!cursor.isNull(4))
			running = cursor.getInt(4) == 1;
		else
			running = null;
	}

	/**
	 * The countdown must already have an id, since getId is unboxed into the int countdownId.
	 */
	public JammerTask(List<Signal> signals, Countdown countdown) {
		random = new Random();
		if (signals != null) {
			this.signals = signals;
		} else {
			this.signals = new ArrayList<Signal>();
		}
		this.countdown = countdown;
		this.countdownId = countdown.getId();
		this.running = false;
	}

	public boolean start() {
		boolean isStarted = false;

		// Starting needs at least one signal and an idle task; the actual pick is left to
		// chooseNextSignal.
		if (!running && signals.size() != 0) {
			isStarted = chooseNextSignal();
		}

		return isStarted;
	}

	public boolean stop() {
		boolean isStopped = false;

		if (running) {
			nextSignalId = null;
			nextTimeStamp = null;
			running = false;
			isStopped = true;
		}

		return isStopped;
	}

	public boolean chooseNextSignal() {
		boolean wasSuccessful = false;

		if (signals.size() == 0) {
			wasSuccessful = false;
		} else {
			if (signals.size() == 1) {
				nextSignal = signals.get(0);
			} else {
				// Avoid picking the previously chosen signal again
				List<Signal> tmpList = new ArrayList<Signal>();
				for (Signal it : signals) {
					if (nextSignal == null
							|| !it.getName().equals(nextSignal.getName())) {
						tmpList.add(it);
					}
				}
				// With two signals and A chosen before, only B remains and is taken directly, so
				// the pair alternates; with A, B and C and B chosen before, one of A and C is
				// drawn.
				if (tmpList.size() < 2) {
					nextSignal = tmpList.get(0);
				} else {
					int rand = random.nextInt(tmpList.size());
					nextSignal = tmpList.get(rand);
				}
			}
			nextSignalId = nextSignal.getId();
			// Each pick also sets a fresh due time, so the countdown must be set by now.
			nextTimeStamp = countdown.getNextTimestamp();
			running = true;
			wasSuccessful = true;
		}
		return wasSuccessful;
	}

	public Integer getId() { return id; }

	public void setId(Integer id) { this.id = id; }

	public int getCountdownId() {
		return countdownId;
	}

	public Integer getNextSignalId() { return nextSignalId; }

	public Long getNextTimeStamp() { return nextTimeStamp; }

	public Boolean isRunning() { return running; }

	public List<Signal> getSignals() {
		return signals;
	}

	public Signal getNextSignal() {
		return nextSignal;
	}

	public void setCountdown(Countdown countdown) {
		this.countdown = countdown;
		this.countdownId = countdown.getId();
	}

	public void setNextSignal(Signal nextSignal) {
		this.nextSignal = nextSignal;
	}

	public void setSignals(List<Signal> signals) {
		this.signals = signals;
	}

	@Override
	public String toString() {
		return "JammerTask{" +
				"id=" + id +
				", signals=" + signals +
				", countdown=" + countdown +
				'}';
	}
}
