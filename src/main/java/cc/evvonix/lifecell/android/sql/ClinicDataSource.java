/*
 * Reads and writes the local clinic table through MySQLiteHelper; open() must run before any other
 * call, because database is null until then. Unlike BranchDataSource, its list holds only clinics
 * stored with active = 1. Inserts replace by id, and getLastSyncDate falls back to a fixed
 * timestamp when nothing is stored.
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

public class ClinicDataSource {

	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;
	private String[] allColumns = { "clinic_id",
			"clinic_name" };

	private String[] clinicIdColumn = { "clinic_id" };

	
	public ClinicDataSource(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * Returns the id passed in, whether or not a row matched.
	 */
	public int deleteClinic(int clinicId) {

		database.delete("clinic",
				"clinic_id = " + clinicId, null);
		return clinicId;
	}
	
	public int insertClinic(Clinic clinic) {
		// Removing any existing row with this id first makes the insert act as a replace.
		deleteClinic(clinic.getClinicId());
		ContentValues values = new ContentValues();
		values.put("clinic_id", clinic.getClinicId());
		values.put("clinic_name", clinic.getClinicName());
		// ContentValues stores the boolean as 1 or 0 in SQLite, which the active=1 filter in
		// getAllClinic relies on.
		values.put("active", clinic.isActive());
		values.put("last_modified_date", clinic.getActiveClinic(clinic.isActive()));

		return (int) database.insert("clinic", null,
				values);

	}
	
	public List<Clinic> getAllClinic() {
		List<Clinic> clinics = new ArrayList<Clinic>();

		// only active clinics, sorted by name
		String selectQuery="select c." + "clinic_id" +
				", c." + "clinic_name" + " from " + "clinic" 
				+ " c WHERE c." + "active" + "=1 " +
				" ORDER BY c." + "clinic_name";
		
		// Raw query with no bound arguments; each row maps to a Clinic holding only the id and
		// name.
		Cursor cursor = database.rawQuery(selectQuery, new String[0]);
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
		// Returns null when no row has this id.
		Clinic clinic = cursor.moveToFirst() ? cursorToClinic(cursor) : null;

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
			
			// An empty table yields NULL from MAX, so the fallback below applies, as it does after
			// a logged query error.
			maxValue = cursor.getString(0);

		} catch (Exception e) {
			Log.e("REMANAGERCELLAPP", e.toString());

		} finally {
			if (cursor != null)
				cursor.close();
		}
		if (maxValue == null)
			maxValue = "2013-01-01 00:00:00";
		
		Log.i("REMANAGERCELLAPP", "maxValue :" + maxValue);
		return maxValue;
	}
	

}
