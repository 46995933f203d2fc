/*
 * Stores and reads the sample_pickup_by lookup table, whose rows hold an id and a description.
 * open() must run before any other method, since each one goes through the database field. Bulk
 * changes take SQL fragments built by the caller. getLastSyncDate returns the newest stored change
 * stamp, or a fallback. Reads map rows through cursorToSamplePickupBy, either listing the whole
 * table sorted by description or fetching one entry by its exact description text.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.SamplePickupBy;

import java.util.ArrayList;
import java.util.List;

public class SamplePickupByDataSource {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Projection for getAllSamplePickupBy. The order, id then description, must stay aligned with
     * cursorToSamplePickupBy.
     */
    private String[] samplePickupByIdAndName
            = {"sample_pickup_by_id",
        "sample_pickup_by_desc",};

    public SamplePickupByDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }
    
    public void deleteBulkSamplePickupBy(String bulkSamplePickupBy) {

        // bulkSamplePickupBy is inserted as it is, as a comma-separated id list. For example,
        // "1,3" gives "... in ( 1,3 );".
        String query = " delete from sample_pickup_by" + 
                        " where sample_pickup_by.sample_pickup_by_id" +
                        " in ( "+ bulkSamplePickupBy +" );";
        
        database.execSQL(query);
    }
    
    public void insertBulkSamplePickupBy(String queryValues) {
        
        // With no column list, each tuple in queryValues has to list every sample_pickup_by column
        // in table order.
        String query = " insert into sample_pickup_by values " + queryValues;
        
        database.execSQL(query); 
    }

    public String getLastSyncDate() {
        String tableName = "sample_pickup_by";
        String[] selectedFields = {"MAX(lastModifiedDate)"};
        Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
        Cursor cursor = null;
        String lastModifiedDate = null;

        try {
            cursor = database.query(tableName, selectedFields, null, null, null, null, null);
            // This aggregate query always returns one row, and its value is NULL when the table is
            // empty.
            cursor.moveToFirst();
            lastModifiedDate = cursor.getString(0);
        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close(); // Must close.
            }
        }
        // A null result, from an empty table or a logged exception, is swapped for the fixed
        // fallback timestamp.
        return lastModifiedDate == null ? "2013-01-01 00:00:00" : lastModifiedDate;
    }

    public List<SamplePickupBy> getAllSamplePickupBy() {
        List<SamplePickupBy> samplePickupByList = new ArrayList<SamplePickupBy>();

        Cursor cursor = database.query("sample_pickup_by",
                samplePickupByIdAndName, null, null, null, null, "sample_pickup_by_desc");

        // Entries come back sorted by description. An empty table gives an empty list because the
        // loop never starts.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            SamplePickupBy scb = cursorToSamplePickupBy(cursor);
            samplePickupByList.add(scb);
            cursor.moveToNext();
        }

        // make sure to close the cursor
        cursor.close();
        return samplePickupByList;
    }
    
    /**
     * Looks up the entry by its description text, not by its id. The parameter is the description.
     */
    public SamplePickupBy getSamplePickupByName(String sampleCollectedBy) {

        Log.i("REMANAGERCELLAPP", "planType=" + sampleCollectedBy);
        // Columns in the order cursorToSamplePickupBy reads them: id, then description
        Cursor cursor = database.rawQuery(
                "SELECT sample_pickup_by_id, sample_pickup_by_desc" +
                " from sample_pickup_by" + 
                " where sample_pickup_by_desc=?", 
                new String[]{sampleCollectedBy});
        cursor.moveToFirst();
        SamplePickupBy scb = cursorToSamplePickupBy(cursor);
        cursor.close();
        return scb;
    }

    private SamplePickupBy cursorToSamplePickupBy(Cursor cursor) {
        SamplePickupBy samplePickupBy = new SamplePickupBy();
        // Column 0 is read as an int id and column 1 as the description, matching both the
        // projection and the SELECT above.
        samplePickupBy.setSamplePickupById(cursor.getInt(0));
        samplePickupBy.setSamplePickupByDesc(cursor.getString(1));
        return samplePickupBy;
    }
}
