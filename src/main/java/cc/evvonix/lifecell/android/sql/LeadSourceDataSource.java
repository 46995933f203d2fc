/*
 * Manages the lead_source table. It inserts rows singly or in bulk, deletes by id or id list,
 * lists and looks up LeadSource objects, and reports the newest modification time for
 * synchronization. open() must be called before any other method, since each one uses the database
 * field it sets; close() closes through the shared helper. Both list and single lookups use
 * allColumns and cursorToLeadSource, so the projection and the index-based mapping must stay in
 * step.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.LeadSource;

import java.util.ArrayList;
import java.util.List;

public class LeadSourceDataSource {
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Unlike the meeting-type tables, all three columns here, including last_modified_date, are
     * copied into the LeadSource by cursorToLeadSource.
     */
    private String[] allColumns = { "lead_source_id",
            "lead_source_name", "last_modified_date"};

    public LeadSourceDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public void deleteBulkLeadSource(String delVal){
        // delVal must be a comma-separated id list for the IN clause, such as "1,4".
        String leadVal = "delete from lead_source where lead_source.lead_source_id in ( "+delVal+" );";
        database.execSQL(leadVal);
    }

    public void insertBulkLeadSource(String insVal){
        String bulkLeadSource = " insert into lead_source values "+insVal;
        // insVal supplies whole value tuples in the table's column order, one or more separated by
        // commas.
        database.execSQL(bulkLeadSource);
    }

    /**
     * The id is echoed back regardless of how many rows were removed.
     */
    public long deleteLeadSource(long id) {
        database.delete("lead_source", "lead_source_id = " + id, null);
        return id;

    }

    public long insertLeadSource(LeadSource leadsourceValue) {

        // Deleting any row with the same id first turns this into insert-or-replace. Calling it
        // twice with id 7 leaves one row holding the second call's values.
        deleteLeadSource(leadsourceValue.getLeadSourceId());

        ContentValues values = new ContentValues();

        values.put("lead_source_id", leadsourceValue.getLeadSourceId());
        values.put("lead_source_name", leadsourceValue.getLeadSourceDesc());
        values.put("last_modified_date", leadsourceValue.getLastModifiedDate());

        // Returns the new row id, or -1 if SQLite refused the insert; the earlier delete is not
        // undone in that case.
        return database.insert("lead_source", null, values);
    }

    public List<LeadSource> getAllLeadSources() {
        List<LeadSource> leadsource = new ArrayList<LeadSource>();

        // Returns every row sorted by lead_source_name; an empty table yields an empty list.
        Cursor cursor = database.query("lead_source",
                allColumns, null, null, null, null,
                "lead_source_name");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            LeadSource leadSource = cursorToLeadSource(cursor);
            leadsource.add(leadSource);
            cursor.moveToNext();
        }

        cursor.close();
        return leadsource;
    }

    public LeadSource getLeadSourceForLeadSourceId(long leadSourceId) {

        Cursor cursor = database.query("lead_source",
                allColumns, "lead_source_id = ?", new String[] { Long.toString(leadSourceId) }, null, null, null);

        // null when no row has this id; otherwise only the first row is mapped.
        LeadSource leadSource = cursor.moveToFirst() ? cursorToLeadSource(cursor) : null;

        cursor.close();
        return leadSource;
    }
	
	/* Synchronization Module */
	
    public String getLastSyncDate() {
        String lastSyncDate = null;

        String[] columns = new String[] { "MAX(last_modified_date)" };
        Log.i("REMANAGERCELLAPP","Inside getLastSyancDate");
        Cursor cursor = null;
        try {
            cursor = database.query("lead_source", columns, null, null, null,
                    null, null);
            cursor.moveToFirst();
            lastSyncDate = cursor.getString(0);

        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Reached for an empty table, where MAX is NULL, or after a logged exception. Either way
        // the caller receives the default timestamp rather than null.
        if (lastSyncDate == null)
            lastSyncDate = "2013-01-01 00:00:00";

        return lastSyncDate;
    }

    private LeadSource cursorToLeadSource(Cursor cursor) {
        LeadSource leadSource = new LeadSource();
        leadSource.setLeadSourceId(cursor.getLong(0));
        leadSource.setLeadSourceDesc(cursor.getString(1));
        leadSource.setLastModifiedDate(cursor.getString(2));
        return leadSource;
    }

}
