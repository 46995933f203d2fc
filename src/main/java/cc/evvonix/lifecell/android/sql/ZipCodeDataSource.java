/*
 * Keeps the zip_code table, which maps zip codes to a state id and city, in the SQLite database
 * from MySQLiteHelper, and answers the lookups an address form needs. open() must run before any
 * other call, because all methods use the database it sets. Sync code bulk-deletes and
 * bulk-inserts with raw SQL fragments and asks getLastSyncDate for the newest stored modification
 * time. The readers list all zip codes, the distinct cities of a state, and the zip codes of a
 * state and city.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.ZipCode;

import java.util.ArrayList;
import java.util.List;

public class ZipCodeDataSource {
	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;
	/**
	 * Single-column projection, so getZipByStateAndCity reads the zip at index 0.
	 */
	private String zipcodes[] = { "zip_code" };
	/**
	 * Order fixes the indexes that cursorToZipCode reads.
	 */
	private String[] allColumns = { "zip_code",
			"state_id", "city",
			"last_modified_date", };

	public ZipCodeDataSource(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}
	
	public void deleteBulkZipCode(String names) {
		// names goes unquoted into IN ( ... ); zip codes stored as text need their own quotes in
		// the list.
		String deleteQuery = "delete from "
				+ "zip_code" + " where "
				+ "zip_code" + "."
				+ "zip_code"
				+ " in ( " + names + " );";

		database.execSQL(deleteQuery);
	}

	/*Bulk insert for zip_code table*/
	public void insertBulkZipCode(String query) {
		// No column list, so each tuple must give zip_code, state_id, city and last_modified_date
		// in table order.
		StringBuilder sqlInsert = new StringBuilder()
				.append("insert into zip_code values ").append(query);
		database.execSQL(sqlInsert.toString());
	}
	
	/**
	 * Unlike insertVendorMap, nothing is deleted first; the result is the new row id, or -1 on
	 * failure.
	 */
	public long insertZipCode(ZipCode zipCode) {
		ContentValues values = new ContentValues();
		values.put("zip_code", zipCode.getZipCode());
		// The circle id from the model is stored in the state_id column.
		values.put("state_id", zipCode.getCircleId());
		values.put("city", zipCode.getCityName());
		values.put("last_modified_date", zipCode.getLastModifiedDate());
		return database.insert("zip_code", null, values);
	}

	public List<ZipCode> getAllZipCodes() {
		List<ZipCode> zipCode = new ArrayList<ZipCode>();

		// Sorted by zip_code; an empty table gives an empty list.
		Cursor cursor = database.query("zip_code",
				allColumns, null, null, null, null, "zip_code");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ZipCode code = cursorToZipCode(cursor);
			zipCode.add(code);
			cursor.moveToNext();
		}
		cursor.close();
		return zipCode;
	}
	
	public String getLastSyncDate() {
		Cursor cursor = null;
		String columns[] = { "MAX(" + "last_modified_date" + ")" };
		String maxValue = null;
		try {
			Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
			// An empty table yields a NULL maximum, which ends in the fallback below.
			cursor = database.query("zip_code", columns,null, null, null, null, null);
			cursor.moveToFirst();
			maxValue = cursor.getString(0);
			Log.i("REMANAGERCELLAPP", "Inside try maxValue of zip :"+maxValue);
		} catch (Exception e) {
			Log.e("REMANAGERCELLAPP", e.toString());
		}finally {
			if (cursor != null)
				cursor.close();
		}
		Log.i("REMANAGERCELLAPP", "outside maxValue:"+maxValue);
		return maxValue == null ? "2013-01-01 00:00:00" : maxValue;
	}

	private ZipCode cursorToZipCode(Cursor cursor) {
		ZipCode zipCode = new ZipCode();
		zipCode.setZipCode(cursor.getString(0));
		zipCode.setCircleId(cursor.getLong(1));
		zipCode.setCityName(cursor.getString(2));
		zipCode.setLastModifiedDate(cursor.getString(3));
		return zipCode;
	}

	public List<String> getCityByStateId(long id) {

		// Grouping on city returns each city once; only column 2 (city) is read, so the other
		// grouped columns do not matter.
		Cursor cursor = database.query("zip_code",
				allColumns, "state_id=" + id, null,
				"city", null, null);
		cursor.moveToFirst();
		List<String> city = new ArrayList<String>();
		while (!cursor.isAfterLast()) {
			city.add(cursor.getString(2));
			cursor.moveToNext();
		}
		cursor.close();
		return city;
	}
	
	public List<String> getZipByStateAndCity(long circle_id,String city){
		// State and city are bound as arguments, and matches come back sorted by zip code.
		Cursor cursor = database.query("zip_code",
				zipcodes, "state_id=? AND city=?", new String [] {Long.toString(circle_id),city},
				null, null, "zip_code");
		cursor.moveToFirst();
		List<String> zip = new ArrayList<String>();
		while (!cursor.isAfterLast()) {
			zip.add(cursor.getString(0));
			cursor.moveToNext();
		}
		cursor.close();
		
		return zip;
	}

}
