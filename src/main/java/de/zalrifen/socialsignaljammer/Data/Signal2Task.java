/*
 * Represents one row of the link table that ties a jammer task to a signal, and names that table
 * and its columns for the database helper. Objects are built from a cursor row or from a task id
 * and signal id when the helper stores a task's links; the id is set afterwards from the insert
 * result.
 */
package de.zalrifen.socialsignaljammer.Data;

import android.database.Cursor;

public class Signal2Task {
    public static final String TABLE_NAME = "signal2task";

    public static final String KEY_ID = "id";
    public static final String KEY_TASKID = "taskid";
    public static final String KEY_SIGNALID = "signalid";

    public static final String[] COLUMNS = {KEY_ID, KEY_TASKID, KEY_SIGNALID };

    private Integer id;
    private final Integer taskId;
    private final int signalId;

    public Signal2Task(Cursor cursor) {
        if (!cursor.isNull(0)) {
            id = cursor.getInt(0);
        }
        else {
            id = null;
        }
        if (!cursor.isNull(1)) {
            taskId = cursor.getInt(1);
        }
        else {
            taskId = null;
        }
        signalId = cursor.getInt(2);
    }

    public Signal2Task(int taskId, int signalId) {
        this.taskId = taskId;
        this.signalId = signalId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public int getSignalId() {
        return signalId;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
