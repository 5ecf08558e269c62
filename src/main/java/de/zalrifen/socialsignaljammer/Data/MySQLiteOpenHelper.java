/*
 * Creates the schema of countdowns, signals, jammer tasks and the signal2task link table, seeds it
 * with preset signals and countdowns, and offers insert, update, delete and query methods for
 * each; enums are stored by ordinal and booleans as 0 or 1. Foreign keys are turned on in onOpen,
 * so rows go child first (links, tasks, then signals or countdowns), and deleting a referenced
 * countdown or signal raises a constraint error shown as a toast. Public write methods close the
 * database before returning, while read methods leave it open, so the jammer-task loaders can run
 * nested lookups while their own cursor is still open.
 */
package de.zalrifen.socialsignaljammer.Data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import de.zalrifen.socialsignaljammer.R;
import de.zalrifen.socialsignaljammer.Utils.Helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MySQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * Used for the notification and ringtone lookups through Helper, for string resources and
     * preferences, and to show toasts on constraint errors.
     */
    private final Context context;

    public MySQLiteOpenHelper(Context context) {
        // Database file name and version 1; SQLiteOpenHelper calls onCreate only when the file
        // does not exist yet, and with onUpgrade empty, schema or seed changes made here reach
        // existing installs only if the version is raised and onUpgrade handles it.
        super(context, "signal_jammer_db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time_from and time_to are amounts in the unit stored in unit as a UnitEnum ordinal, for
        // example 1 and 3 with MIN; manual holds 0 or 1.
        String CREATE_COUNTDOWN_TABLE = "CREATE TABLE IF NOT EXISTS countdown ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, " +
                "time_from INTEGER NOT NULL, " +
                "time_to INTEGER NOT NULL, " +
                "manual INTEGER NOT NULL, " +
                "unit INTEGER NOT NULL)";
        db.execSQL(CREATE_COUNTDOWN_TABLE);

        // The UNIQUE constraint is on name alone, across all signal kinds: the seeding loops and
        // addSignal rely on it to reject a second signal with an existing name, whatever its kind.
        String CREATE_SIGNAL_TABLE = "CREATE TABLE IF NOT EXISTS " + Signal.TABLE_NAME + " ( " +
                Signal.KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                Signal.KEY_NAME + " TEXT NOT NULL UNIQUE, " +
                Signal.KEY_MANUAL + " INTEGER NOT NULL, " +
                Signal.KEY_KINDOFSIGNAL + " INTEGER NOT NULL, " +
                Signal.KEY_VALUE + " TEXT NOT NULL, " +
                Signal.KEY_DURATION + " INTEGER NOT NULL)";
        db.execSQL(CREATE_SIGNAL_TABLE);


        // nextsignalid and nexttimestamp may be NULL; once foreign keys are on, a countdown or
        // signal referenced here cannot be deleted until this row is gone.
        String CREATE_JAMMERTASK_TABLE = "CREATE TABLE IF NOT EXISTS jammertask ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "countdownid INTEGER NOT NULL, " +
                "nextsignalid INTEGER, " +
                "nexttimestamp INTEGER, " +
                "running INTEGER, " +
                "FOREIGN KEY(countdownid) REFERENCES countdown(id), " +
                "FOREIGN KEY(nextsignalid) REFERENCES " + Signal.TABLE_NAME + "(" + Signal.KEY_ID + ")" +
                ")";
        db.execSQL(CREATE_JAMMERTASK_TABLE);


        // Has no key column of its own; each row ties one task id to one signal id, and the same
        // pair can appear more than once because nothing makes it unique.
        String CREATE_SIGNAL2TASK_TABLE = "CREATE TABLE IF NOT EXISTS " + Signal2Task.TABLE_NAME + " ( " +
                Signal2Task.KEY_TASKID + " INTEGER NOT NULL, " +
                Signal2Task.KEY_SIGNALID + " INTEGER NOT NULL, " +
                "FOREIGN KEY(" + Signal2Task.KEY_TASKID + ") REFERENCES jammertask(id), " +
                "FOREIGN KEY(" + Signal2Task.KEY_SIGNALID + ") REFERENCES " + Signal.TABLE_NAME +  "(" + Signal.KEY_ID + ")"+
                ")";
        db.execSQL(CREATE_SIGNAL2TASK_TABLE);


        // Passing true also stores the three preset vibration patterns; reloadSignalsFromDevice
        // passes false and keeps them by re-adding every manual signal instead.
        insertSignals(db, true);
        // Columns are given by position: NULL lets AUTOINCREMENT pick the id, then name, from 10,
        // to 30, manual 0 and the SEC ordinal 0.
        String SQL = "INSERT INTO countdown VALUES (NULL, '10 - 30 SEC', 10,30,0,  " + UnitEnum.SEC.ordinal() + ");";
        db.execSQL(SQL);
        SQL = "INSERT INTO countdown VALUES (NULL, '1 - 3 MIN', 1,3,0,  " + UnitEnum.MIN.ordinal() + ");";
        db.execSQL(SQL);
        SQL = "INSERT INTO countdown VALUES (NULL, '5 - 10 MIN', 5,10,0,  " + UnitEnum.MIN.ordinal() + ");";
        db.execSQL(SQL);

        // Records the current date, formatted by Helper.toShortDateString, under the
        // pref_data_reload_key preference once the seed data is in place.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString(context.getString(R.string.pref_data_reload_key),  Helper.toShortDateString(new Date())).apply();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //nothing for now
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Foreign key enforcement in SQLite is set per connection and is off by default, so it is
        // switched on at every open rather than once in onCreate; read-only connections are left
        // as they are.
        if (!db.isReadOnly()) {
            // enable PRAGMA foreign_keys constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
        }
    }

    /**
     * Reload variant: adds only the device notification and ringtone sounds, without the preset
     * vibration patterns.
     */
    private void insertDefaultSignals(SQLiteDatabase db) {
        insertSignals(db, false);
    }

    /**
     * Inserts the seed signals into db, which the caller keeps open and closes; the flag adds the
     * preset vibration patterns before the device sounds.
     */
    private void insertSignals(SQLiteDatabase db, boolean deleteUserSignals) {

        // Presets are stored with manual 1, so getAllSignals(true) returns them together with the
        // user's own signals.
        if (deleteUserSignals) {
            // For {0, 100, 200, 100} the Signal constructor yields name BR-BR, value 0,100,200,100
            // and duration 400; name and value consist only of B, R, -, digits and commas, so
            // placing them between quotes in the SQL needs no escaping.
            Signal storedSignal = new Signal(new long[] {0, 100, 200, 100});
            String SQL = "INSERT INTO " + Signal.TABLE_NAME + " VALUES (NULL, '" + storedSignal.getName() + "', 1 , " + SignalEnum.VIBRATION.ordinal() + ",'" + storedSignal.getValue() + "', " + storedSignal.getDuration() + ");";
            db.execSQL(SQL);

            storedSignal = new Signal(new long[] {0, 100, 200, 100, 200, 300 });
            SQL = "INSERT INTO " + Signal.TABLE_NAME + " VALUES (NULL, '" + storedSignal.getName() + "', 1 , " + SignalEnum.VIBRATION.ordinal() + ",'" + storedSignal.getValue() + "', " + storedSignal.getDuration() + ");";
            db.execSQL(SQL);

            storedSignal = new Signal(new long[] {0, 100, 200, 100, 200, 100, 400, 200, 200, 200, 200, 200, 400, 100, 200, 100, 200, 100});
            // This pattern gets a fixed name instead of the generated one.
            SQL = "INSERT INTO " + Signal.TABLE_NAME + " VALUES (NULL, 'S-O-S Morse', 1 , " + SignalEnum.VIBRATION.ordinal() + ",'" + storedSignal.getValue() + "', " + storedSignal.getDuration() + ");";
            db.execSQL(SQL);
        }

        // Device sounds are stored with manual 0; a name already in the table, from any kind,
        // raises a constraint error that is swallowed, so a ringtone sharing a notification's name
        // is not stored and the loop moves on.
        List<Signal> systemSignals = Helper.getNotifications(context);
        for (Signal systemSignal : systemSignals) {
            try {
                // Name, value and duration are bound as arguments, so device-provided names
                // containing quotes do not break the statement.
                String SQL = "INSERT INTO " + Signal.TABLE_NAME + " VALUES (NULL, ?, 0, " + SignalEnum.NOTIFICATION.ordinal() + ", ?, ?);";
                db.execSQL(SQL, new Object[]{systemSignal.getName(), systemSignal.getValue(), systemSignal.getDuration()});
            }
            catch (android.database.sqlite.SQLiteConstraintException ignored) {

            }
        }

        systemSignals = Helper.getRingtones(context);
        for (Signal systemSignal : systemSignals) {
            try {
                String SQL = "INSERT INTO " + Signal.TABLE_NAME + " VALUES (NULL, ?, 0, " + SignalEnum.RINGTONE.ordinal() + ", ?, ?);";
                db.execSQL(SQL, new Object[]{systemSignal.getName(), systemSignal.getValue(), systemSignal.getDuration()});
            }
            catch (android.database.sqlite.SQLiteConstraintException ignored) {

            }
        }
    }

    /**
     * Rebuilds the signal table from the device while keeping every manual signal: those are read
     * first, all links, tasks and signals are deleted, device sounds are inserted again and the
     * manual signals are re-added last. Tasks are lost, and re-added signals receive new ids.
     */
    public void reloadSignalsFromDevice() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Read before the delete; includes the presets, since they carry manual 1.
        List<Signal> userSignals = getAllSignals(true);
        // Order follows the foreign keys: link rows reference tasks and signals, tasks reference
        // signals, so signals can only be removed after both.
        db.execSQL("DELETE FROM " + Signal2Task.TABLE_NAME +"; VACUUM;");
        db.execSQL("DELETE FROM jammertask; VACUUM;");
        db.execSQL("DELETE FROM " + Signal.TABLE_NAME +"; VACUUM;");
        insertDefaultSignals(db);
        // After this close, each addSignal opens and closes the database again; a manual signal
        // whose name now belongs to a device sound fails the unique check, shows the
        // already-exists toast and is not restored.
        db.close();

        for (Signal userSignal: userSignals) {
            addSignal(userSignal);
        }
    }

    /**
     * insert returns the new row id or -1 on failure without throwing, so the id is set only for a
     * positive result and stays unchanged otherwise; the cast assumes the id fits in an int.
     */
    public void addCountdown(Countdown newCountdown) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", newCountdown.getName());
        values.put("time_from", newCountdown.getFrom());
        values.put("time_to", newCountdown.getTo());
        values.put("manual", newCountdown.getManual() ? 1 : 0);
        values.put("unit", newCountdown.getUnit().ordinal());

        // Inserting Row
        long result = db.insert("countdown", null, values);
        if (result>0) {
            newCountdown.setId((int)result);
        }

        db.close(); // Closing database connection
    }

    /**
     * Returns the number of rows changed, 0 when no countdown has that id; a constraint failure is
     * not caught here.
     */
    public int updateCountdown(Countdown entity) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("name", entity.getName());
        values.put("time_from", entity.getFrom());
        values.put("time_to", entity.getTo());
        values.put("manual", entity.getManual() ? 1 : 0);
        values.put("unit", entity.getUnit().ordinal());

        // updating row
        int result = db.update("countdown", values,
                "id = ? ",
                new String[]{String.valueOf(entity.getId())});

        db.close(); // Closing database connection
        return result;
    }

    /**
     * Returns false and shows a toast when a jammer task still references the countdown, which the
     * enabled foreign keys turn into a constraint exception; true otherwise, including when no row
     * had that id.
     */
    public boolean deleteCountdown(Countdown countdown) {
        boolean result = true;
        SQLiteDatabase db = this.getWritableDatabase();
        // deleting row
        try {
            db.delete("countdown",
                    "id = ? ",
                    new String[]{String.valueOf(countdown.getId())});
        }
        catch (android.database.sqlite.SQLiteConstraintException e) {
            Toast toast = Toast.makeText(context, R.string.toast_countdown_delete_constraint, Toast.LENGTH_LONG);
            toast.show();
            result = false;
        }
        db.close(); // Closing database connection
        return result;
    }

    /**
     * Each row is turned into a Countdown by its cursor constructor; an empty table gives an empty
     * list, and rows come back in no defined order.
     */
    public List<Countdown> getAllCountdowns() {
        List<Countdown> dataList = null;
        // Select All Query
        String selectQuery = "SELECT  * FROM countdown";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null) {
            dataList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    Countdown entity = new Countdown(cursor);
                    dataList.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataList;
    }

    /**
     * Returns the first matching row or null; a null id becomes the string "null" in the argument
     * and matches no row.
     */
    public Countdown getCountdown(Integer id) {
        Countdown entity = null;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("countdown", // a. table
                Countdown.COLUMNS, // b. column names
                "id = ? ", // c. selections
                new String[]{String.valueOf(id)}, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // if we got results get the first one
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                entity = new Countdown(cursor);
            }
            cursor.close();
        }

        return entity;
    }

    /**
     * Countdown names are not unique, so with duplicates only the first row SQLite returns is
     * used; null when none matches.
     */
    public Countdown getCountdown(String name) {
        Countdown entity = null;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("countdown", // a. table
                Countdown.COLUMNS, // b. column names
                "name = ? ", // c. selections
                new String[]{name}, // d. selections args
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // if we got results get the first one
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                entity = new Countdown(cursor);
            }
            cursor.close();
        }

        return entity;
    }


    /**
     * insertOrThrow, unlike insert, raises the constraint error, so a duplicate name is reported
     * with an already-exists toast naming the signal and the id stays unset.
     */
    public void addSignal(Signal newSignal) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(Signal.KEY_NAME, newSignal.getName());
        values.put(Signal.KEY_MANUAL, newSignal.getManual() ? 1 : 0);
        values.put(Signal.KEY_KINDOFSIGNAL, newSignal.getKindOfSignal().ordinal());
        values.put(Signal.KEY_VALUE, newSignal.getValue());
        values.put(Signal.KEY_DURATION, newSignal.getDuration());

        // 3. insert

        try {
            long result = db.insertOrThrow(Signal.TABLE_NAME, null, values);
            if (result > 0) {
                newSignal.setId((int)result);
            }
        }
        catch (SQLiteConstraintException e) {
            Toast toast = Toast.makeText(context,
                    context.getString(R.string.signal) + " " + newSignal.getName() + " " + context.getString(R.string.already_exists),
                    Toast.LENGTH_LONG);
            toast.show();
        }

        // 4. close
        db.close(); // Closing database connection
    }

    /**
     * Writes every column of the row with the entity's id and returns rows changed, 0 for an
     * unknown id. Renaming to a name another signal holds breaks the UNIQUE constraint, and unlike
     * addSignal nothing here catches it.
     */
    public int updateSignal(Signal entity) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        values.put(Signal.KEY_ID, entity.getId());
        values.put(Signal.KEY_NAME, entity.getName());
        values.put(Signal.KEY_MANUAL, entity.getManual() ? 1 : 0);
        values.put(Signal.KEY_KINDOFSIGNAL, entity.getKindOfSignal().ordinal());
        values.put(Signal.KEY_VALUE, entity.getValue());
        values.put(Signal.KEY_DURATION, entity.getDuration());

        // 3. updating row
        int result = db.update(Signal.TABLE_NAME, values,
                Signal.KEY_ID + " = ? ",
                new String[]{String.valueOf(entity.getId())});

        // 4. close
        db.close(); // Closing database connection

        return result;
    }


    /**
     * Returns false with a toast while a link row or a task's nextsignalid still points to the
     * signal, since foreign keys are on; true otherwise, even if no row matched.
     */
    public boolean deleteSignal(Signal entity) {
        boolean result = true;

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.delete(Signal.TABLE_NAME,
                    Signal.KEY_ID + " = ? ",
                    new String[]{String.valueOf(entity.getId())});
        }
        catch (android.database.sqlite.SQLiteConstraintException e) {
            Toast toast = Toast.makeText(context, R.string.toast_signal_delete_constraint, Toast.LENGTH_LONG);
            toast.show();
            result = false;
        }
        db.close();
        return result;
    }

    /**
     * All kinds and both manual values, in no defined order; an empty table gives an empty list.
     */
    public List<Signal> getAllSignals() {
        List<Signal> dataList = null;

        // Select All Query
        String selectQuery = "SELECT  * FROM " + Signal.TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor != null) {
            dataList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    Signal entity = new Signal(cursor);
                    dataList.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataList;
    }

    /**
     * SELECT * puts the six signal columns before the link table's columns, so the positional
     * Signal cursor constructor reads the signal part. The task id is an int concatenated into the
     * SQL, so it can only be a number. A signal linked twice to the same task appears twice.
     */
    public List<Signal> getAllSignals(int jammerTaskId) {
        List<Signal> dataList = null;

        // Select all signals of the task
        String selectQuery = "SELECT  * FROM " + Signal.TABLE_NAME + " INNER JOIN " + Signal2Task.TABLE_NAME +
                " ON " + Signal.TABLE_NAME + "." + Signal.KEY_ID + " = " + Signal2Task.TABLE_NAME + "." + Signal2Task.KEY_SIGNALID +
                " AND " + Signal2Task.TABLE_NAME + "." + Signal2Task.KEY_TASKID + " = " + jammerTaskId;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor != null) {
            dataList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    Signal entity = new Signal(cursor);
                    dataList.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataList;
    }

    /**
     * The kind is matched by its ordinal as a string, e.g. VIBRATION as "1".
     */
    public List<Signal> getAllSignals(SignalEnum kindOfSignal) {
        List<Signal> dataList = null;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(Signal.TABLE_NAME, // a. table
                Signal.COLUMNS, // b. column names
                Signal.KEY_KINDOFSIGNAL + " = ? ", // c. selections
                new String[]{String.valueOf(kindOfSignal.ordinal())},
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit

        // looping through all rows and adding to list
        if (cursor != null) {
            dataList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    Signal entity = new Signal(cursor);
                    dataList.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataList;
    }

    /**
     * Ordered by id, which AUTOINCREMENT makes insertion order, so the presets stored in onCreate
     * come first among manual signals.
     */
    public List<Signal> getAllSignals(boolean manual) {
        List<Signal> dataList = null;

        SQLiteDatabase db = this.getReadableDatabase();

        // 3. build query
        Cursor cursor =
                db.query(Signal.TABLE_NAME, // a. table
                        Signal.COLUMNS, // b. column names
                        Signal.KEY_MANUAL + " = ? ", // c. selections
                        new String[]{manual ? "1" : "0"},
                        null, // e. group by
                        null, // f. having
                        Signal.KEY_ID, // g. order by
                        null); // h. limit

        // looping through all rows and adding to list
        if (cursor != null) {
            dataList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                Signal entity;
                do {
                    entity = new Signal(cursor);
                    dataList.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataList;
    }

    /**
     * Looks up by primary key; null when no row has that id.
     */
    public Signal getSignal(Integer id) {
        Signal entity = null;

        SQLiteDatabase db = this.getReadableDatabase();

        // 3. build query
        Cursor cursor =
                db.query(Signal.TABLE_NAME, // a. table
                        Signal.COLUMNS, // b. column names
                        Signal.KEY_ID + " = ? ", // c. selections
                        new String[]{String.valueOf(id)}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        // if we got results get the first one

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                entity = new Signal(cursor);
            }
            cursor.close();
        }

        return entity;
    }

    /**
     * Matches both name and kind; since names are unique on their own, the kind only narrows the
     * result, returning null when the stored signal of that name is of another kind.
     */
    public Signal getSignal(String name, SignalEnum kindOfSignal) {
        Signal entity = null;

        SQLiteDatabase db = this.getReadableDatabase();

        // 3. build query
        Cursor cursor =
                db.query(Signal.TABLE_NAME, // a. table
                        Signal.COLUMNS, // b. column names
                        Signal.KEY_NAME + " = ? " + "AND " + Signal.KEY_KINDOFSIGNAL + " = ? ", // c. selections
                        new String[]{name, String.valueOf(kindOfSignal.ordinal())}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        // if we got results get the first one

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                entity = new Signal(cursor);
            }
            cursor.close();
        }

        return entity;
    }

    /**
     * Names are unique, so at most one row matches; null when none does.
     */
    public Signal getSignal(String name) {
        Signal entity = null;

        SQLiteDatabase db = this.getReadableDatabase();

        // 3. build query
        Cursor cursor =
                db.query(Signal.TABLE_NAME, // a. table
                        Signal.COLUMNS, // b. column names
                        Signal.KEY_NAME + " = ? ", // c. selections
                        new String[]{name}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        // if we got results get the first one

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                entity = new Signal(cursor);
            }
            cursor.close();
        }

        return entity;
    }

    /**
     * Inserts the task row and, only if that succeeds, one link row per signal through the same
     * open database before closing it. Every signal must already be stored: its Integer id is
     * unboxed for the link, so a null id throws a NullPointerException.
     */
    public void addJammerTask(JammerTask newJammerTask) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("countdownid", newJammerTask.getCountdownId());
        values.put("nextsignalid", newJammerTask.getNextSignalId());
        values.put("nexttimestamp", newJammerTask.getNextTimeStamp());
        values.put("running", newJammerTask.isRunning() ? 1 : 0);


        // Inserting Row
        long result = db.insert("jammertask", null, values);
        if (result>0) {
            newJammerTask.setId((int)result);

            for (Signal signal : newJammerTask.getSignals()) {
                insertSignal2Task(new Signal2Task(newJammerTask.getId(), signal.getId()), db);
            }
        }
        db.close(); // Closing database connection
    }

    /**
     * Updates only the jammertask row; the task's signal links stay as they were inserted. Returns
     * rows changed.
     */
    public int updateJammerTask(JammerTask entity) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();

        // 2. create ContentValues to add key "column"/value
        ContentValues values = new ContentValues();
        values.put("id", entity.getId());
        values.put("countdownid", entity.getCountdownId());
        values.put("nextsignalid", entity.getNextSignalId());
        values.put("nexttimestamp", entity.getNextTimeStamp());
        values.put("running", entity.isRunning() ? 1 : 0);

        // 3. updating row
        int result = db.update("jammertask", values,
                "id = ? ",
                new String[]{String.valueOf(entity.getId())});

        // 4. close
        db.close(); // Closing database connection

        return result;
    }

    /**
     * Links go first because signal2task rows reference the task; deleting the task first would
     * fail the foreign key check.
     */
    public void deleteJammerTask(JammerTask entity) {
        SQLiteDatabase db = this.getWritableDatabase();
        deleteSignal2TasksForTask(entity.getId(), db);
        db.delete("jammertask",
                "id = ? ",
                new String[]{String.valueOf(entity.getId())});
        db.close();
    }

    /**
     * Loads each task with its signals, next signal and countdown; tasks without a next signal id
     * keep that unset. The nested lookups reuse the open readable database and none of them closes
     * it, so this cursor stays valid while they run.
     */
    public List<JammerTask> getAllJammerTasks() {
        List<JammerTask> dataList = null;

        // Select All Query
        String selectQuery = "SELECT  * FROM jammertask";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor != null) {
            dataList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    JammerTask entity = new JammerTask(cursor);
                    if(entity != null) {
                        entity.setSignals(getAllSignals(entity.getId()));
                        if (entity.getNextSignalId() != null) {
                            entity.setNextSignal(getSignal(entity.getNextSignalId()));
                        }
                        entity.setCountdown(getCountdown(entity.getCountdownId()));
                    }
                    dataList.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataList;
    }

    /**
     * Same loading as getAllJammerTasks, restricted to rows whose running column is 1.
     */
    public List<JammerTask> getAllRunningJammerTask() {
        List<JammerTask> dataList = null;

        // Select JammerTask
        // running is set to true

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                "jammertask", // a. table
                JammerTask.COLUMNS, // b. column names
                "running = ? ", // c. selections
                new String[]{String.valueOf(1)},
                null, // e. group by
                null, // f. having
                null, // g. order by
                null); // h. limit


        // looping through all rows and adding to list
        if (cursor != null) {
            dataList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    JammerTask entity = new JammerTask(cursor);
                    if(entity != null) {
                        entity.setSignals(getAllSignals(entity.getId()));
                        if (entity.getNextSignalId() != null) {
                            entity.setNextSignal(getSignal(entity.getNextSignalId()));
                        }
                        entity.setCountdown(getCountdown(entity.getCountdownId()));
                    }
                    dataList.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataList;
    }

    /**
     * The cursor is closed before related rows are loaded; returns null when no task has that id,
     * and then nothing else is looked up.
     */
    public JammerTask getJammerTask(Integer id) {
        JammerTask entity = null;

        SQLiteDatabase db = this.getReadableDatabase();

        // 3. build query
        Cursor cursor =
                db.query("jammertask", // a. table
                        JammerTask.COLUMNS, // b. column names
                        "id = ? ", // c. selections
                        new String[]{String.valueOf(id)}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null, // g. order by
                        null); // h. limit

        // if we got results get the first one

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                entity = new JammerTask(cursor);
            }
            cursor.close();
        }

        if(entity != null) {
            entity.setSignals(getAllSignals(entity.getId()));
            if (entity.getNextSignalId() != null) {
                entity.setNextSignal(getSignal(entity.getNextSignalId()));
            }
            entity.setCountdown(getCountdown(entity.getCountdownId()));
        }

        return entity;
    }

    /**
     * Works on the caller's open database and leaves closing to the caller, so addJammerTask can
     * insert all links through one connection. The table has no id column, so the value passed to
     * setId is the SQLite rowid.
     */
    private void insertSignal2Task(Signal2Task newSignal2Task, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put(Signal2Task.KEY_TASKID, newSignal2Task.getTaskId());
        values.put(Signal2Task.KEY_SIGNALID, newSignal2Task.getSignalId());

        // Inserting Row
        long result = db.insert(Signal2Task.TABLE_NAME, null, values);
        if (result > 0) {
            newSignal2Task.setId((int)result);
        }
    }

    /**
     * Removes every link of the task through the caller's database; deleteJammerTask calls it
     * before deleting the task row.
     */
    private void deleteSignal2TasksForTask(int jammerTaskId, SQLiteDatabase db) {
        db.delete(Signal2Task.TABLE_NAME,
                Signal2Task.KEY_TASKID + " = ? ",
                new String[]{String.valueOf(jammerTaskId)});

    }

    /**
     * One object per link row in no defined order; with no links the result is an empty list.
     */
    public List<Signal2Task> getAllSignal2Tasks() {
        List<Signal2Task> dataList = null;

        // Select All Query
        String selectQuery = "SELECT  * FROM " + Signal2Task.TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor != null) {
            dataList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                do {
                    Signal2Task entity = new Signal2Task(cursor);
                    dataList.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return dataList;
    }
}
