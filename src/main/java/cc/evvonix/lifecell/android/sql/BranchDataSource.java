/*
 * Reads and writes the clinic table of the local SQLite database that MySQLiteHelper opens. open()
 * must run before any query, because database stays null until then, and close() closes the
 * helper's connection. Inserts replace any row with the same id, and reads map only the id and
 * name into Clinic objects. getLastSyncDate returns the newest last_modified_date, with a fixed
 * fallback when nothing is stored.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.Clinic;

import java.util.ArrayList;
import java.util.List;

public class BranchDataSource {

	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;
	private String[] allColumns = { "clinic_id",
			"clinic_name" };

	private String[] clinicIdColumn = { "clinic_id" };

	
	public BranchDataSource(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Returns the id it was given, not the number of rows removed. An id with no matching row
	 * deletes nothing.
	 */
	public int deleteClinic(int clinicId) {

		database.delete("clinic",
				"clinic_id = " + clinicId, null);
		return clinicId;
	}

	
	public void deleteClinics() {
		Log.i("REMANAGERCELLAPP","before deleting clinic");
		// A null where clause removes every row. The log line after it runs a full id query only
		// to report the remaining count, which reads 0 once the delete succeeds.
		database.delete("clinic", null, null);
		Log.i("REMANAGERCELLAPP","after deletiong clinicsize :"+getClinicIds().size());
		Log.i("REMANAGERCELLAPP","after deletiong clinic");
	}

	public int insertClinic(Clinic clinic) {
		// Deleting first turns the insert into a replace, so inserting id 5 twice leaves a single
		// row holding the second values.
		deleteClinic(clinic.getClinicId());
		ContentValues values = new ContentValues();
		values.put("clinic_id", clinic.getClinicId());
		values.put("clinic_name", clinic.getClinicName());
		values.put("active", clinic.isActive());
		values.put("last_modified_date", clinic.getLastModifiedDate());

		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and the long
		// is narrowed to int.
		return (int) database.insert("clinic", null,
				values);

	}

	public List<Clinic> getAllClinic() {
		List<Clinic> clinics = new ArrayList<Clinic>();

		// Returns all rows, active or not, ordered by clinic_name. Only the id and name are filled
		// in on each Clinic.
		Cursor cursor = database.query("clinic",
				allColumns, null, null, null, null,
				"clinic_name");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			clinics.add(cursorToClinic(cursor));

			cursor.moveToNext();
		}
		// make sure to close the cursor
		cursor.close();

		return clinics;
	}

	public Clinic getClinicForClinicId(int clinicId) {

		Cursor cursor = database.query("clinic",
				allColumns, "clinic_id = " + clinicId,
				null, null, null, null);
		Clinic clinic = null;
		// Returns null when no row has this id.
		if (cursor.moveToFirst())
			clinic = cursorToClinic(cursor);

		// make sure to close the cursor
		cursor.close();
		
		return clinic;
	}

	
	private Clinic cursorToClinic(Cursor cursor) {
		Clinic clinic = new Clinic();
		clinic.setClinicId(cursor.getInt(0));
		clinic.setClinicName(cursor.getString(1));
		return clinic;
	}

		private Integer cursorToClinicId(Cursor cursor) {
		Clinic clinic = new Clinic();
		clinic.setClinicId(cursor.getInt(0));
		return clinic.getClinicId();
	}
	
		
	

	
		
	public String getLastSyncDate() {
		String[] lastSyncDate = { "MAX(last_modified_date)" };
		
		String maxValue = null;
		Log.i("REMANAGERCELLAPP","Inside getLastSyancDate of clinic");

		Cursor cursor = null;
		try {
			cursor = database.query("clinic",
					lastSyncDate, null, null, null, null, null);
			cursor.moveToFirst();
			
			// On an empty table MAX still returns one row holding NULL, so getString gives null
			// and the fallback below applies. A query error is logged and falls back the same way.
			maxValue = cursor.getString(0);

		} catch (Exception e) {
			Log.e("REMANAGERCELLAPP", e.toString());

		} finally {
			if (cursor != null)
				cursor.close();
		}
		if (maxValue == null)
			maxValue = "2013-01-01 00:00:00";
		
		return maxValue;
	}
	

			
	public List<Integer> getClinicIds() {
		Cursor cursor = database.rawQuery("SELECT "
				+ "clinic" + "."
				+ "clinic_id" + " from "
				+ "clinic" + " ", new String[0]);

		cursor.moveToFirst();
		List<Integer> clinics = new ArrayList<Integer>();

		while (!cursor.isAfterLast()) {
			
			clinics.add(cursorToClinicId(cursor));
			cursor.moveToNext();
			
		}
		// make sure to close the cursor 
		cursor.close();
		return clinics;
	}


}
