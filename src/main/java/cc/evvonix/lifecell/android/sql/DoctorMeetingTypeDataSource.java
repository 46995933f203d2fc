/*
 * Wraps the doctor_meeting_type table of the app's SQLite database. It offers single-row and bulk
 * insert and delete calls, lookups that map rows to REDoctorMeetingType, and a helper that finds
 * the newest modification time. The constructor only builds the MySQLiteHelper. open() must run
 * before any other method, because every query goes through the database field, which stays null
 * until then; close() releases the database through the helper. Bulk calls splice caller-built SQL
 * fragments into their statements, while the lookups bind their id as a parameter.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.REDoctorMeetingType;

import java.util.ArrayList;
import java.util.List;

public class DoctorMeetingTypeDataSource {
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Projection for getAllDoctorMeetingTypeList. cursorToDoctorMeetingType reads only indexes 0
     * and 1, so active and last_modified_date are fetched but never copied into the returned
     * objects.
     */
    private String[] allColumns = {"doctor_meeting_type_id", "doctor_meeting_type_desc", "active", "last_modified_date"};

    public DoctorMeetingTypeDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Returns the id it was given, not the number of rows removed, so the result does not show
     * whether a matching row existed.
     */
    public int deleteDoctorMeetingType(int DoctorMeetingTypeId) {
        database.delete("doctor_meeting_type", "doctor_meeting_type_id = "
                + DoctorMeetingTypeId, null);
        return DoctorMeetingTypeId;

    }

    public int insertDoctorMeetingType(REDoctorMeetingType doctorMeetingType) {
        ContentValues values = new ContentValues();
        values.put("doctor_meeting_type_id", doctorMeetingType.getDoctorMeetingTypeId());
        values.put("doctor_meeting_type_desc", doctorMeetingType.getDesc());
        values.put("active", doctorMeetingType.isActive());
        values.put("last_modified_date", doctorMeetingType.getLastModifiedDate());

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; the cast to
        // int keeps -1 as the failure value.
        return (int) database.insert("doctor_meeting_type", null, values);
    }

    public void deleteBulkDoctorMeetingType(String delValue) {
        // delValue is a comma-separated id list placed inside IN. For example, "4,9" builds "...
        // in ( 4,9 );" and removes both rows in one statement.
        String deleteBulkMeetingType = "delete from doctor_meeting_type where doctor_meeting_type.doctor_meeting_type_id in ( "+ delValue +" );";
        database.execSQL(deleteBulkMeetingType);
    }

    public void insertBulkDoctorMeetingType(String insVal){
        // No column list is given, so insVal must be one or more parenthesised tuples in the
        // table's own column order, such as "(1,'A',1,'x'),(2,'B',1,'x')".
        String insBulkMeetingType = " insert into doctor_meeting_type values "+insVal;
        database.execSQL(insBulkMeetingType);
    }

    public List<REDoctorMeetingType> getAllDoctorMeetingTypeList() {
        List<REDoctorMeetingType> doctorMeetingTypes = new ArrayList<REDoctorMeetingType>();


        // Only rows whose active column equals 1 are returned, sorted by description. When none
        // match, moveToFirst leaves the cursor after the last row, the loop is skipped and an
        // empty list comes back.
        Cursor cursor = database.query("doctor_meeting_type",
                allColumns, "active=?", new String[] {String.valueOf(1)}, null, null, "doctor_meeting_type_desc");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            REDoctorMeetingType doctorMeetingType = cursorToDoctorMeetingType(cursor);
            doctorMeetingTypes.add(doctorMeetingType);
            cursor.moveToNext();
        }

        cursor.close();
        return doctorMeetingTypes;
    }

    private REDoctorMeetingType cursorToDoctorMeetingType(Cursor cursor) {
        REDoctorMeetingType doctorMeetingType = new REDoctorMeetingType();
        doctorMeetingType.setDoctorMeetingTypeId(cursor.getInt(0));
        doctorMeetingType.setDesc(cursor.getString(1));
        return doctorMeetingType;
    }

    public REDoctorMeetingType getDoctorMeetingTypeById(int doctorMeetingTypeValue){

        Log.i("REMANAGERCELLAPP", "DoctorMeetingType=" + doctorMeetingTypeValue);

        // The id is bound as a string argument. A missing id leaves moveToFirst false, and the
        // method returns null.
        Cursor cursor=database.rawQuery("SELECT doctor_meeting_type_id, doctor_meeting_type_desc from doctor_meeting_type where doctor_meeting_type_id=?", new String[] { Integer.toString(doctorMeetingTypeValue) });

        REDoctorMeetingType doctorMeetingType = null;
        if (cursor.moveToFirst()) {
            doctorMeetingType = cursorToDoctorMeetingType(cursor);
        }
        cursor.close();

        return doctorMeetingType;

    }
	
	/* Synchronization Modules */
    public String getLastSyncDate() {
        String lastSyncDate = null;

        // MAX over the whole table always yields one row. On an empty table its value is NULL,
        // which getString returns as null and the fallback below replaces.
        String[] columns = new String[]{"MAX(last_modified_date)"};
        Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
        Cursor cursor = null;
        try {
            cursor = database.query("doctor_meeting_type", columns, null, null, null, null, null);
            cursor.moveToFirst();
            lastSyncDate = cursor.getString(0);

        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Also reached when the query throws, for example before open() has run, because the
        // exception is only logged. Callers therefore always get a non-null timestamp string.
        if (lastSyncDate == null)
            lastSyncDate = "2013-01-01 00:00:00";

        return lastSyncDate;
    }
}
