/*
 * Wraps the doctor_meeting_with table: it inserts and deletes rows singly or in bulk, maps rows to
 * REDoctorMeetingWith for lookups, and reports the newest last_modified_date for synchronization.
 * Each instance owns its own MySQLiteHelper. open() must precede every other call, since all of
 * them use the database field that open() fills, and close() shuts the database down through the
 * helper. Bulk methods concatenate caller-supplied SQL text, while single-row lookups pass their
 * id as a bound argument.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.REDoctorMeetingWith;

import java.util.ArrayList;
import java.util.List;

public class DoctorMeetingWithDataSource {
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * cursorToDoctorMeetingWith reads only positions 0 (id) and 1 (description) from this
     * projection, so active and last_modified_date never reach the domain object.
     */
    private String[] allColumns = {"doctor_meeting_with_id", "doctor_meeting_with_desc", "active", "last_modified_date"};

    public DoctorMeetingWithDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * The parameter is echoed back unchanged whether or not any row was deleted.
     */
    public int deleteDoctorMeetingWith(int DoctorMeetingWithId) {
        database.delete("doctor_meeting_with", "doctor_meeting_with_id = "
                + DoctorMeetingWithId, null);
        return DoctorMeetingWithId;

    }

    public int insertDoctorMeetingWith(REDoctorMeetingWith doctorMeetingWith) {
        ContentValues values = new ContentValues();
        values.put("doctor_meeting_with_id", doctorMeetingWith.getDoctorMeetingWithId());
        values.put("doctor_meeting_with_desc", doctorMeetingWith.getDesc());
        values.put("active", doctorMeetingWith.isActive());
        values.put("last_modified_date", doctorMeetingWith.getLastModifiedDate());

        // Yields the inserted row id as an int, or -1 if SQLite rejected the row, for example on a
        // constraint conflict.
        return (int) database.insert("doctor_meeting_with", null, values);
    }

    public void deleteBulkDoctorMeetingWith(String delValue) {
        // delValue is placed between the IN parentheses as-is, so it must be a comma-separated id
        // list such as "3,8,12".
        String deleteBulkMeetingWith = "delete from doctor_meeting_with where doctor_meeting_with.doctor_meeting_with_id in ( "+ delValue +" );";
        database.execSQL(deleteBulkMeetingWith);

    }

    public void insertBulkDoctorMeetingWith(String insVal){
        // insVal follows VALUES directly and, with no column list, must match the table's column
        // order; several tuples separated by commas insert several rows in one statement.
        String insBulkMeetingWith = " insert into doctor_meeting_with values "+insVal;
        database.execSQL(insBulkMeetingWith);
    }

    public List<REDoctorMeetingWith> getAllDoctorMeetingWithList() {
        List<REDoctorMeetingWith> doctorMeetingWiths = new ArrayList<REDoctorMeetingWith>();


        // Filters on active = 1 and orders by description; an empty match returns an empty list
        // because the cursor starts after the last row.
        Cursor cursor = database.query("doctor_meeting_with",
                allColumns, "active=?", new String[] {String.valueOf(1)}, null, null, "doctor_meeting_with_desc");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            REDoctorMeetingWith doctorMeetingWith = cursorToDoctorMeetingWith(cursor);
            doctorMeetingWiths.add(doctorMeetingWith);
            cursor.moveToNext();
        }

        cursor.close();
        return doctorMeetingWiths;
    }

    private REDoctorMeetingWith cursorToDoctorMeetingWith(Cursor cursor) {
        REDoctorMeetingWith doctorMeetingWith = new REDoctorMeetingWith();
        doctorMeetingWith.setDoctorMeetingWithId(cursor.getInt(0));
        doctorMeetingWith.setDesc(cursor.getString(1));

        return doctorMeetingWith;
    }

    public REDoctorMeetingWith getDoctorMeetingWithById(int doctorMeetingWithId){
        Log.i("REMANAGERCELLAPP", "DoctorMeetingWith=" + doctorMeetingWithId);

        // Returns null when no row has this id; only the first matching row is mapped.
        Cursor cursor=database.rawQuery("SELECT doctor_meeting_with_id, doctor_meeting_with_desc from doctor_meeting_with where doctor_meeting_with_id=?", new String[] { Integer.toString(doctorMeetingWithId) });

        REDoctorMeetingWith doctorMeetingWith = null;
        if (cursor.moveToFirst()) {
            doctorMeetingWith = cursorToDoctorMeetingWith(cursor);
        }
        cursor.close();

        return doctorMeetingWith;
    }

	/* Synchronization Module */
    public String getLastSyncDate() {
        String lastSyncDate = null;

        String[] columns = new String[]{"MAX(last_modified_date)"};
        Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
        Cursor cursor = null;
        try {
            // The aggregate always produces one row; an empty table gives NULL there, and
            // getString turns that into null.
            cursor = database.query("doctor_meeting_with", columns, null, null, null, null, null);
            cursor.moveToFirst();
            lastSyncDate = cursor.getString(0);

        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Covers both an empty table and any exception logged above, so the result is never null.
        if (lastSyncDate == null)
            lastSyncDate = "2013-01-01 00:00:00";

        return lastSyncDate;
    }
}
