/*
 * Gives the synchronization layer bulk insert and delete access to the emi table and reads single
 * rows back as Emi objects. open() must be called first, because every method uses the database
 * field it sets. close() hands shutdown back to MySQLiteHelper.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.Emi;

public class EmiDataSource {

    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;

    public EmiDataSource(Context context) {
        this.dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        this.database = this.dbHelper.getWritableDatabase();
    }

    public void close() {
        this.dbHelper.close();
    }

    public void deleteBulkEmi(String delValue) {
        // delValue is a comma-separated emi_id list; for example, "2,5" deletes both rows in one
        // statement.
        String deleteEmi = " delete from emi where emi.emi_id in ( "+delValue + " );";
        this.database.execSQL(deleteEmi);
    }

    public void insertBulkEmi(String insVal){
        String insBulkEmi = " insert into emi values "+insVal;
        this.database.execSQL(insBulkEmi);
    }

    /**
     * Void: the caller gets no row count.
     */
    public void deleteEmi(long emiId) {
        database.delete("emi", "emi_id = " + emiId, null);
    }

    public Emi getEmiByEmiId(int emiId){


        // select * ties cursorToEmi to the table's column order: id, then description, then count.
        Cursor cursor=database.rawQuery("select * from emi where emi_id=?", new String[] { Integer.toString(emiId) });

        Emi emi = null;
        try {
            if (cursor.moveToFirst()) {
                emi = cursorToEmi(cursor);
            }
            cursor.moveToNext();
        } finally {
            // The finally block closes the cursor even if mapping throws. null is returned when no
            // row has the id.
            cursor.close();
        }
        return emi;
    }

	/* Synchronization Modules */
    public String getLastSyncDate() {
        String lastSyncDate = null;

        String[] columns = new String[]{"MAX(last_modified_date)"};
        Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
        Cursor cursor = null;
        try {
            cursor = database.query("emi", columns, null, null, null, null, null);
            cursor.moveToFirst();
            lastSyncDate = cursor.getString(0);

        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // null here comes either from an empty table, where MAX yields NULL, or from a logged
        // exception. In both cases a fixed default timestamp string is returned.
        if (lastSyncDate == null)
            lastSyncDate = "2013-01-01 00:00:00";

        return lastSyncDate;
    }

    private Emi cursorToEmi(Cursor cursor) {
        Emi emi = new Emi();
        emi.setEmiId(cursor.getLong(0));
        emi.setEmiDescription(cursor.getString(1));
        emi.setCount(cursor.getInt(2));
        return emi;
    }

}
