/*
 * Reads and maintains the finance table. Bulk SQL fragments replace or remove rows, full rows
 * become Finance objects, and one query fetches only the application fee. Every method depends on
 * open() having set the database field, and close() releases it through MySQLiteHelper. Row
 * mapping always goes through cursorToFinance, which reads columns by position rather than by
 * name.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.Finance;

import java.util.ArrayList;
import java.util.List;

public class FinanceDataSource {
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * The order here matches the indexes cursorToFinance reads, 0 through 5. Reordering one
     * without the other assigns values to the wrong fields.
     */
    private String[] financeIdAndName = {"finance_id","finace_name","application_fee","downpayment_method","minimum_downpayment","percentage_of_downPayment"};
    public FinanceDataSource(Context contex){
        this.dbHelper = new MySQLiteHelper(contex);
    }

    public void open() throws SQLException{
        this.database = this.dbHelper.getWritableDatabase();
    }

    public void close() {
        this.dbHelper.close();
    }

    public void deleteBulkFinance(String delVal){
        String bulkFinance = " delete from finance where finance.finance_id in ( "+delVal+" );";
        this.database.execSQL(bulkFinance);
    }

    /**
     * Returns the id it was passed, not how many rows were deleted.
     */
    public long deleteFinance(long financeId) {
        database.delete("finance", "finance_id = " + financeId, null);
        return financeId;
    }

    public void insertBulkFinance(String insVal){
        // The full statement is logged before it runs, so the inserted values also appear in the
        // device log.
        Log.i("REMANAGERCELLAPP","Bulk Finance Query: insert into finance values "+insVal);
        String bulkFinance = " insert into finance values "+insVal;
        this.database.execSQL(bulkFinance);
    }

	/* Synchronization Module */
	
    public String getLastSyncDate() {
        String lastSyncDate = null;

        // This table's timestamp column is queried as lastModifiedDate. If the query fails, the
        // exception is logged and the default below is returned.
        String[] columns = new String[]{"MAX(lastModifiedDate)"};
        Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
        Cursor cursor = null;
        try {
            cursor = database.query("finance", columns, null, null, null, null, null);
            cursor.moveToFirst();
            lastSyncDate = cursor.getString(0);

        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        if (lastSyncDate == null)
            lastSyncDate = "2013-01-01 00:00:00";

        return lastSyncDate;
    }

    public List<Finance> getAllFinances() {
        List<Finance> emis = new ArrayList<Finance>();

        // All rows are returned, with no active filter, sorted by finace_name.
        Cursor cursor = database.query("finance",
                financeIdAndName, null, null, null, null, "finace_name");

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Finance emi = cursorToFinance(cursor);
            emis.add(emi);
            cursor.moveToNext();
        }

        cursor.close();
        return emis;
    }

    public Finance getFinanceByFinanceId(int financeId){
        // select * means the table's first six columns must line up with the financeIdAndName
        // order for cursorToFinance to map them correctly.
        Cursor cursor=database.rawQuery("select * from finance where finance_id=?", new String[] { Integer.toString(financeId) });

        Finance finance = null;
        try {
            if (cursor.moveToFirst()) {
                finance = cursorToFinance(cursor);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
        return finance;
    }

    public int getApplicationFeeByFinanceId(int financeId){
        Cursor cursor=database.rawQuery("select finance.application_fee from finance where finance_id = ? ", new String[] { Integer.toString(financeId) });
        // Stays 0 when no row matches, so a missing finance and a zero fee look the same to the
        // caller.
        int applicationFee = 0;
        try {
            if (cursor.moveToFirst()) {
                applicationFee = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        Log.i("REMANAGERCELLAPP","Application Fee for " + financeId + ":" + applicationFee);
        return applicationFee;
    }

    private Finance cursorToFinance(Cursor cursor) {
        Finance finance = new Finance();

        finance.setFinanceId(cursor.getLong(0));
        finance.setFinanceName(cursor.getString(1));
        finance.setApplicationFee(cursor.getInt(2));
        finance.setDownpaymentMethod(cursor.getInt(3));
        finance.setMinimumDownpayment(cursor.getInt(4));
        finance.setPercentageOfDownPayment(cursor.getInt(5));
        return finance;
    }

}
