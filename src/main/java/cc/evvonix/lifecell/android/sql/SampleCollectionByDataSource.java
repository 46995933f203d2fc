/*
 * Stores and reads the sample_collection_by lookup table, whose rows pair an id with a
 * description. As with the other data sources, open() must be called first, because every method
 * uses the database field that open() sets. The bulk delete and insert take SQL fragments built by
 * the caller and run them directly. getLastSyncDate gives the newest stored change stamp, or a
 * fallback. Reads go through cursorToSampleCollectionBy and return either the whole table sorted
 * by description or a single entry found by its exact description text.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.SampleCollectionBy;

import java.util.ArrayList;
import java.util.List;

public class SampleCollectionByDataSource {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Projection for getAllSampleCollectionBy, in the id-then-description order that
     * cursorToSampleCollectionBy reads.
     */
    private String[] sampleCollectionByIdAndName
            = {"sample_collection_by_id",
        "sample_collection_by_desc",};

    public SampleCollectionByDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }
    
    public void deleteBulkSampleCollectionBy(String bulkSampleCollectionBy) {

        // bulkSampleCollectionBy must be a comma-separated id list. For example, "2,5" produces
        // "... in ( 2,5 );".
        String query = " delete from sample_collection_by" + 
                        " where sample_collection_by.sample_collection_by_id" +
                        " in ( "+ bulkSampleCollectionBy +" );";
        
        database.execSQL(query);
    }
    
    public void insertBulkSampleCollectionBy(String queryValues) {
        
        // Each tuple in queryValues must supply every sample_collection_by column in table order,
        // because no column list is named.
        String query = " insert into sample_collection_by values " + queryValues;
        
        database.execSQL(query); 
    }

    public String getLastSyncDate() {
        String tableName = "sample_collection_by";
        String[] selectedFields = {"MAX(lastModifiedDate)"};
        Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
        Cursor cursor = null;
        String lastModifiedDate = null;

        try {
            cursor = database.query(tableName, selectedFields, null, null, null, null, null);
            // MAX over the table always yields one row. It holds NULL when the table is empty, so
            // getString returns null.
            cursor.moveToFirst();
            lastModifiedDate = cursor.getString(0);
        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close(); // Must close.
            }
        }
        // A null stamp, whether from an empty table or a caught exception, becomes the fixed
        // fallback timestamp.
        return lastModifiedDate == null ? "2013-01-01 00:00:00" : lastModifiedDate;
    }

    public List<SampleCollectionBy> getAllSampleCollectionBy() {
        List<SampleCollectionBy> sampleCollectionByList = new ArrayList<SampleCollectionBy>();

        Cursor cursor = database.query("sample_collection_by",
                sampleCollectionByIdAndName, null, null, null, null, "sample_collection_by_desc");

        // The rows are ordered by description. On an empty table the loop never runs and the list
        // is empty.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            SampleCollectionBy scb = cursorToSampleCollectionBy(cursor);
            sampleCollectionByList.add(scb);
            cursor.moveToNext();
        }

        // make sure to close the cursor
        cursor.close();
        return sampleCollectionByList;
    }
    
    public SampleCollectionBy getSampleCollectionByName(String sampleCollectedBy) {

        Log.i("REMANAGERCELLAPP", "planType=" + sampleCollectedBy);
        // Columns in the order cursorToSampleCollectionBy reads them: id, then description
        Cursor cursor = database.rawQuery(
                "SELECT sample_collection_by_id, sample_collection_by_desc" +
                " from sample_collection_by" + 
                " where sample_collection_by_desc=?", 
                new String[]{sampleCollectedBy});
        // The description is matched exactly as passed in. If no row has it, moveToFirst is false
        // and the method returns null.
        SampleCollectionBy scb = cursor.moveToFirst() ? cursorToSampleCollectionBy(cursor) : null;
        cursor.close();
        return scb;
    }

    private SampleCollectionBy cursorToSampleCollectionBy(Cursor cursor) {
        
        SampleCollectionBy sampleCollectionBy = new SampleCollectionBy();
        // The id is read as an int from column 0 and the description from column 1.
        sampleCollectionBy.setSampleCollectionById(cursor.getInt(0));
        sampleCollectionBy.setSampleCollectionByDesc(cursor.getString(1));
        return sampleCollectionBy;
    }
}
