/*
 * Keeps a local copy of vendors in the SQLite "vendor" table and answers lookups for hospitals
 * (vendor_type "H") and doctors (vendor_type "D"). Every lookup also requires an active flag of 1.
 * Callers construct it with a Context, call open() before anything else so the database field is
 * set, and close() afterwards. Data comes in one vendor at a time or as bulk SQL fragments, and
 * getLastSyncDate returns the newest stored timestamp. Nearly every read funnels its cursor
 * through cursorToVendor, so results hold only id, name and doctor payout. Doctors can also be
 * listed by hospital through the vendor_map table.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.Vendor;

import java.util.ArrayList;
import java.util.List;

public class VendorDataSource {

	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;
	private String[] vendorIdName = { "vendor_id", "vendor_name"};
	private String[] allColumns = { "vendor_id",
			"vendor_name",
			"vendor_type",
			"city",
			"state_id",
			"last_modified_date",
			"doctor_payout",
			"lifecell_select"};

	public VendorDataSource(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * vendorIds is placed inside "in ( ... )", so it must be a comma-separated list such as
	 * "12,15".
	 */
	public void deleteBulkVendor(String vendorIds) {
		String deleteString = "delete from vendor where vendor_id in ( "
				+ vendorIds + " );";
		database.execSQL(deleteString);
	}

	/**
	 * Returns the given id, not the number of rows deleted.
	 */
	public int deleteVendor(int vendorId) {
		database.delete("vendor",
				"vendor_id = " + vendorId, null);
		return vendorId;
	}

	/**
	 * The insert has no column list, so each tuple in values must supply every column of the
	 * vendor table in table order, including columns insertVendor does not set.
	 */
	public void insertBulkVendor(String values) {
		String insert = "insert into vendor values " + values;
		database.execSQL(insert);
	}

	/**
	 * The circle id is written to the state_id column, which the state filters below compare
	 * against. Nothing is deleted first, and the result is the insert's row id cast to int, -1 on
	 * failure.
	 */
	public int insertVendor(Vendor vendor) {
		ContentValues values = new ContentValues();
		values.put("vendor_id",
				vendor.getVendorId());
		values.put("vendor_name",
				vendor.getVendorName());
		values.put("vendor_type",
				vendor.getVendorType());
		values.put("city",
				vendor.getCityName());
		values.put("state_id",
				Long.valueOf(vendor.getCircleId()));
		values.put("last_modified_date",
				vendor.getLastModifiedDate());
		values.put("doctor_payout",
				vendor.getPayoutForDoctor());
		values.put("lifecell_select",
				vendor.getLifecellSelect());
		int vendorId = (int) database.insert("vendor",
				null, values);
		return vendorId;
	}
	
	
	/**
	 * Returns null when no vendor has this id. The query does not filter on vendor type or active.
	 */
	public Vendor getVendorByVendorId(int vendorId) {
		Cursor cursor = database.rawQuery("SELECT v.vendor_id, v.vendor_name , v.doctor_payout from vendor v where v.vendor_id=?",
			new String[] { Integer.toString(vendorId) });
		Vendor vendor = null;
		if (cursor.moveToFirst())
			vendor = cursorToVendor(cursor);
		cursor.close();
		return vendor;
	}

	
	
	/**
	 * The city must match exactly, and results are active hospitals sorted by name; no match gives
	 * an empty list.
	 */
	public List<Vendor> getHospitalsByCity(String vendorCity) {
		Cursor cursor = database.rawQuery("SELECT v.vendor_id,v.vendor_name, v.doctor_payout  from vendor v "
			+ " WHERE  v.vendor_type=? AND  v.city=? AND v.active =1 ORDER BY v.vendor_name",
			new String[] { "H", vendorCity });
		
		cursor.moveToFirst();
		List<Vendor> cachedVendorList = new ArrayList<Vendor>();
		while (!cursor.isAfterLast()) {
			Vendor vendor = cursorToVendor(cursor);
			cachedVendorList.add(vendor);
			cursor.moveToNext();
		}
		cursor.close();
		return cachedVendorList;
	}

	/**
	 * The WHERE clause tests v.vendor_type, so map rows with no matching vendor are dropped as in
	 * an inner join. The active test here is on the map row (vm.active), not on the doctor's
	 * vendor row.
	 */
	public List<Vendor> getDoctorsByHospital(int hospitalVendorId) {
		// doctor_id is aliased so cursorToVendor can find it as vendor_id
		Cursor cursor = database.rawQuery("SELECT vm.doctor_id AS vendor_id, v.vendor_name, v.doctor_payout From vendor_map vm"
				+ " LEFT JOIN vendor v ON v.vendor_id= vm.doctor_id"
				+ " WHERE v.vendor_type=? AND vm.hospital_id=? AND vm.active=1 ORDER BY v.vendor_name",
				new String[] { "D", Integer.toString(hospitalVendorId) });
		cursor.moveToFirst();
		List<Vendor> cachedDoctorList = new ArrayList<Vendor>();
		while (!cursor.isAfterLast()) {
			Vendor vendor = cursorToVendor(cursor);
			cachedDoctorList.add(vendor);
			cursor.moveToNext();
		}
		cursor.close();
		return cachedDoctorList;
	}

	/**
	 * Same as getHospitalsByCity but for doctors ("D"): exact city match, active only, sorted by
	 * name.
	 */
	public List<Vendor> getDoctorssByCity(String vendorCity) {
		Cursor cursor = database.rawQuery("SELECT v.vendor_id, v.vendor_name, v.doctor_payout from vendor v "
			+ " WHERE  v.vendor_type=? AND  v.city=? AND v.active =1 ORDER BY v.vendor_name",
			new String[] { "D", vendorCity });
		
		cursor.moveToFirst();
		List<Vendor> cachedVendorList = new ArrayList<Vendor>();
		while (!cursor.isAfterLast()) {
			Vendor vendor = cursorToVendor(cursor);
			cachedVendorList.add(vendor);
			cursor.moveToNext();
		}
		cursor.close();
		return cachedVendorList;
	}
	
	
	/**
	 * The city is compared with LIKE, so the caller may pass wildcards, e.g. "Pun%" matches any
	 * city starting with "Pun". SQLite's LIKE ignores ASCII case. Only names are returned, so
	 * doctor_payout is selected but not read.
	 */
	public List<String> getAllDoctors(String vendorCity) {
		Cursor cursor = database.rawQuery("SELECT v.vendor_name, v.doctor_payout from vendor v "
			+ " WHERE  v.vendor_type=? AND  v.city like ? AND v.active =1 ORDER BY v.vendor_name",
			new String[] { "D", vendorCity });
		
		cursor.moveToFirst();
		List<String> cachedVendorList = new ArrayList<String>();
		while (!cursor.isAfterLast()) {
			cachedVendorList.add(cursor.getString(0));
			cursor.moveToNext();
		}
		Log.i("REMANAGERCELLAPP",cachedVendorList.size()+" Doctors found");		
		cursor.close();
		return cachedVendorList;
	}
	
	/**
	 * Hospital counterpart of getAllDoctors: LIKE matching on city, names only, sorted by name.
	 */
	public List<String > getAllHospitals(String vendorCity) {
		Cursor cursor = database.rawQuery("SELECT v.vendor_name , v.doctor_payout from vendor v "
			+ " WHERE  v.vendor_type=? AND  v.city like ? AND v.active =1 ORDER BY v.vendor_name",
			new String[] { "H", vendorCity });
		
		cursor.moveToFirst();
		List<String> cachedVendorList = new ArrayList<String>();
		while (!cursor.isAfterLast()) {
			cachedVendorList.add(cursor.getString(0));
			cursor.moveToNext();
		}
		Log.i("REMANAGERCELLAPP",cachedVendorList.size()+" Hospitals found");		
		cursor.close();
		return cachedVendorList;
	}
	
	/**
	 * Every active hospital in any city, as full Vendor objects sorted by name.
	 */
	public List<Vendor> getAllHospitals() {
		Cursor cursor = database.rawQuery("SELECT v.vendor_id,v.vendor_name , v.doctor_payout from vendor v "
			+ " WHERE  v.vendor_type=?  AND v.active =1 ORDER BY v.vendor_name",
			new String[] { "H" });
		
		cursor.moveToFirst();
		List<Vendor> cachedVendorList = new ArrayList<Vendor>();
		while (!cursor.isAfterLast()) {
			cachedVendorList.add(cursorToVendor(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return cachedVendorList;
	}

	/**
	 * Columns are found by name, not position. This lets it read any query that selects vendor_id,
	 * vendor_name and doctor_payout in any order, including the aliased doctor_id, while extra
	 * columns such as lifecell_select are ignored.
	 */
	private Vendor cursorToVendor(Cursor cursor) {
		Vendor vendor = new Vendor();
		vendor.setVendorId(cursor.getInt(cursor.getColumnIndex("vendor_id")));
		vendor.setVendorName(cursor.getString(cursor.getColumnIndex("vendor_name")));
		vendor.setPayoutForDoctor(cursor.getInt(cursor.getColumnIndex("doctor_payout")));
		return vendor;
	}

	/**
	 * On an empty table MAX gives NULL, and that, like any logged exception, yields the fixed
	 * default. MAX compares the dates as text, so they must be stored in a format that sorts as
	 * text in time order.
	 */
	public String getLastSyncDate() {
		String lastSyncDate = null;
		String query = "MAX(last_modified_date)";
		String[] columns = { query };
		Cursor cursor = null;
		Log.i("REMANAGERCELLAPP","Inside getLastSyancDate");
		try {
			cursor = database.query("vendor", columns, null,
					null, null, null, null, null);
			// Move to first row
			cursor.moveToFirst();
			lastSyncDate = cursor.getString(0);
		} catch (Exception e) {
			Log.e("REMANAGERCELLAPP",e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}
		if (lastSyncDate == null)
			lastSyncDate = "2013-01-01 00:00:00"; // Default when no date is stored
		return lastSyncDate;
	}
	
	
	/**
	 * stateId is bound as a string, e.g. 27 becomes "27", and compared with state_id alongside an
	 * exact city match.
	 */
	public List<Vendor> getHospitalsByCityAndState(String vendorCity, int stateId) {
		Log.i("REMANAGERCELLAPP","city******* "+vendorCity+"stateId "+stateId);
		Cursor cursor = database.rawQuery("SELECT v.vendor_id,v.vendor_name, v.doctor_payout from vendor v "
			+ " WHERE  v.vendor_type=? AND  v.city=? AND v.state_id=? AND v.active =1 ORDER BY v.vendor_name",
			new String[] { "H", vendorCity, Integer.toString(stateId) });
		
		cursor.moveToFirst();
		List<Vendor> cachedVendorList = new ArrayList<Vendor>();
		while (!cursor.isAfterLast()) {
			Vendor vendor = cursorToVendor(cursor);
			cachedVendorList.add(vendor);
			cursor.moveToNext();
		}
		cursor.close();
		return cachedVendorList;
	}
	
	/**
	 * isLifecellSelect is bound as text, e.g. 1 becomes "1", against lifecell_select. That column
	 * is selected but cursorToVendor does not copy it, so results hold only id, name and payout.
	 */
	public List<Vendor> getHospitalsByCityStateAndisLS( String vendorCity, int stateId, int isLifecellSelect ) {
		Log.i("REMANAGERCELLAPP","city******* "+vendorCity+"stateId "+stateId+"isLifecellSelect "+isLifecellSelect);
		Cursor cursor = database.rawQuery("SELECT v.vendor_id,v.vendor_name, v.doctor_payout, v.lifecell_select from vendor v "
			+ " WHERE  v.vendor_type=? AND  v.city=? AND v.state_id=? AND v.active =1 AND v.lifecell_select =? ORDER BY v.vendor_name",
			new String[] { "H", vendorCity, Integer.toString(stateId), String.valueOf(isLifecellSelect)});
		
		cursor.moveToFirst();
		List<Vendor> cachedVendorList = new ArrayList<Vendor>();
		while (!cursor.isAfterLast()) {
			Vendor vendor = cursorToVendor(cursor);
			cachedVendorList.add(vendor);
			cursor.moveToNext();
		}
		cursor.close();
		return cachedVendorList;
	}
	
	/**
	 * Doctor counterpart of getHospitalsByCityAndState: type "D", exact city, matching state_id,
	 * active only.
	 */
	public List<Vendor> getDoctorssByCityAndState(String vendorCity,int stateId) {
		Log.i("REMANAGERCELLAPP","city ******* "+vendorCity+"stateId "+stateId);
		Cursor cursor = database.rawQuery("SELECT v.vendor_id, v.vendor_name, v.doctor_payout from vendor v "
			+ " WHERE  v.vendor_type=? AND  v.city=? AND v.state_id=? AND v.active =1 ORDER BY v.vendor_name",
			new String[] { "D", vendorCity , Integer.toString(stateId)});
		
		cursor.moveToFirst();
		List<Vendor> cachedVendorList = new ArrayList<Vendor>();
		while (!cursor.isAfterLast()) {
			Vendor vendor = cursorToVendor(cursor);
			cachedVendorList.add(vendor);
			cursor.moveToNext();
		}
		cursor.close();
		return cachedVendorList;
	}
	
	/**
	 * Doctor counterpart of getHospitalsByCityStateAndisLS, adding the lifecell_select filter
	 * bound as text.
	 */
	public List<Vendor> getDoctorssByCityStateAndisLS(String vendorCity,int stateId, int isLifecellSelect) {
		Log.i("REMANAGERCELLAPP","city ******* "+vendorCity+"stateId "+stateId+"isLifecellSelect "+isLifecellSelect);
		Cursor cursor = database.rawQuery("SELECT v.vendor_id, v.vendor_name, v.doctor_payout, v.lifecell_select from vendor v "
			+ " WHERE  v.vendor_type=? AND  v.city=? AND v.state_id=? AND v.active =1 AND v.lifecell_select =? ORDER BY v.vendor_name",
			new String[] { "D", vendorCity , Integer.toString(stateId), String.valueOf(isLifecellSelect)});
		
		cursor.moveToFirst();
		List<Vendor> cachedVendorList = new ArrayList<Vendor>();
		while (!cursor.isAfterLast()) {
			Vendor vendor = cursorToVendor(cursor);
			cachedVendorList.add(vendor);
			cursor.moveToNext();
		}
		cursor.close();
		return cachedVendorList;
	}

}
