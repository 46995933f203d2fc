/*
 * Reads and writes the plan_type lookup table in the local SQLite database. After the constructor
 * runs, open() must be called before any other method, because every query uses the database field
 * and only open() sets it. The bulk methods paste SQL fragments built by the caller into delete
 * and insert statements. getLastSyncDate reports the newest change stamp stored locally. The read
 * methods turn rows into PlanType objects through cursorToPlanType.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.PlanType;

import java.util.ArrayList;
import java.util.List;

public class PlanTypeDataSource {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * Projection used by getAllPlanTypes. Its order, id then name, is the column order that
     * cursorToPlanType reads.
     */
    private String[] planTypeIdAndName
            = {"plan_type_id",
        "plan_type",};

    public PlanTypeDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }
    
    public void deleteBulkPlanType(String bulkPlanType) {

        // bulkPlanType is pasted in as it is, so it must be a comma-separated id list. For
        // example, "3,7" becomes "delete from plan_type where plan_type.plan_type_id in ( 3,7 );".
        String query = " delete from plan_type" + 
                        " where plan_type.plan_type_id" +
                        " in ( "+ bulkPlanType +" );";
        
        database.execSQL(query);
    }
    
    public void insertBulkPlanType(String queryValues) {
        
        // No column list is given, so each tuple in queryValues must supply every column of
        // plan_type in table order, as in "(1,'A',...),(2,'B',...)".
        String query = " insert into plan_type values " + queryValues;
        
        database.execSQL(query); 
    }

    public String getLastSyncDate() {
        String tableName = "plan_type";
        String[] selectedFields = {"MAX(lastModifiedDate)"};
        Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
        Cursor cursor = null;
        String lastModifiedDate = null;

        try {
            // MAX over the whole table always returns exactly one row. On an empty table that
            // value is NULL, so getString gives null.
            cursor = database.query(tableName, selectedFields, null, null, null, null, null);
            cursor.moveToFirst();
            lastModifiedDate = cursor.getString(0);
        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close(); // Must close.
            }
        }
        // A null result, whether from an empty table or a caught exception, is replaced by a fixed
        // early timestamp, so the caller always gets a usable value.
        return lastModifiedDate == null ? "2013-01-01 00:00:00" : lastModifiedDate;
    }

    public List<PlanType> getAllPlanTypes() {
        List<PlanType> planTypes = new ArrayList<PlanType>();

        Cursor cursor = database.query("plan_type",
                planTypeIdAndName, null, null, null, null, "plan_type");

        // Rows come sorted by plan_type name. On an empty table moveToFirst fails and isAfterLast
        // is already true, so the loop is skipped and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            PlanType planType = cursorToPlanType(cursor);
            planTypes.add(planType);
            cursor.moveToNext();
        }

        // make sure to close the cursor
        cursor.close();
        return planTypes;
    }
    
    public PlanType getPlanTypeById(int planTypeId) {

        Log.i("REMANAGERCELLAPP", "planType=" + planTypeId);
        Cursor cursor = database.rawQuery(
                "SELECT plan_type_id, plan_type" +
                " from plan_type" + 
                " where plan_type_id=?", 
                new String[]{Integer.toString(planTypeId)});
        cursor.moveToFirst();
        PlanType pt = cursorToPlanType(cursor);
        cursor.close();
        return pt;
    }

    private PlanType cursorToPlanType(Cursor cursor) {
        PlanType planType = new PlanType();
        // Column 0 is the id and column 1 the name, matching both the projection field and the
        // SELECT in getPlanTypeById.
        planType.setPlanTypeId(cursor.getLong(0));
        planType.setPlanType(cursor.getString(1));
        return planType;
    }
}
