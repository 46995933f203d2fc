/*
 * Stores and reads vendor_map rows in the SQLite database from MySQLiteHelper, each linking a
 * doctor and a hospital with payout and sample-collection settings. Callers must call open()
 * before any other method, because every query goes through the database field that open() sets,
 * and they call close() when done. Sync code feeds raw SQL fragments to the bulk delete and insert
 * methods. getLastSyncDate reports the newest last_modified_date so a sync knows where to resume.
 * The readers use positional cursor reads, so each SELECT list and its mapping helper must keep
 * the same column order.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.Vendor;
import cc.evvonix.lifecell.android.domain.VendorMap;

import java.util.ArrayList;
import java.util.List;

public class VendorMapDataSource {
	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;
	private String[] allColumns = { 
			"vendor_map_id" ,
			"doctor_id" ,
			"payout_to_doctor",
			"hospital_id",
			"payout_to_hospital", 
			"payout_to_lifecell", 
			"branch_name",  
			"re_name",
			"to_be_collected_by_lifecell" , 
			"sample_collection_by" , 
			"sample_pickup_by", 
			"last_modified_date",
			"fee_not_to_be_collected"}; 
						
	/**
	 * Only builds the helper; no connection exists until open() runs.
	 */
	public VendorMapDataSource(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	/**
	 * names is pasted unquoted inside IN ( ... ), so it must already be a comma-separated id list:
	 * "3,7" deletes rows 3 and 7. execSQL throws SQLException if the statement does not parse.
	 */
	public void deleteBulkVendorMap(String names) {
		String deleteQuery = "delete from "
				+ "vendor_map" + " where "
				+ "vendor_map" + "."
				+ "vendor_map_id"
				+ " in ( " + names + " );";

		database.execSQL(deleteQuery);
	}
	/*Bulk insert for vendor_map table*/
	public void insertBulkVendorMap(String query) {
		// The statement has no column list, so query must hold one or more parenthesised tuples,
		// such as "(...),(...)", with every column in table order.
		StringBuilder sqlInsert = new StringBuilder()
				.append("insert into vendor_map values ").append(query);
		database.execSQL(sqlInsert.toString());
	}

	/*Returns the given id, not the number of deleted rows*/
	public int deleteVendorMap(int vendormapId) {
		// The id is concatenated into the where clause, and the count of deleted rows that delete
		// returns is dropped.
		String where = "vendor_map_id" + " = "+ vendormapId;		
		database.delete("vendor_map",
				where, null);
		return vendormapId;
	}
	
	/*insert data into vendor_map */
	public int insertVendorMap(VendorMap vendormap) {
		// Removing any row with the same id first makes this insert act as a replace, so a resync
		// of one mapping never leaves two rows.
		deleteVendorMap(vendormap.getDoctorHospitalId());
		ContentValues values = new ContentValues();
		values.put("vendor_map_id", vendormap.getDoctorHospitalId());
		values.put("doctor_id", vendormap.getDoctorId());
		values.put("payout_to_doctor", vendormap.getPayoutToDoctor());
		values.put("hospital_id", vendormap.getHospitalId() );
		values.put("payout_to_hospital", vendormap.getPayoutToHospital() );
		values.put("payout_to_lifecell", vendormap.getPayoutToLifecell() );
		values.put("branch_name", vendormap.getBranchName() );
		values.put("to_be_collected_by_lifecell", vendormap.isToBeCollectedByLifecell() );
		values.put("re_name" , vendormap.getReName());
		values.put("sample_collection_by" , vendormap.getSampleCollectionBy());
		values.put("sample_pickup_by" , vendormap.getSamplePickupBy());
		// active is written here but is absent from allColumns; getDoctorsByHospitalId keeps only
		// rows where it is 1.
		values.put("active", vendormap.isActive() );
		values.put("last_modified_date" , vendormap.getLastModifiedDate());
		values.put("fee_not_to_be_collected" , vendormap.getFeesNotCollectedByLifecell());
		// insert returns the new row id, or -1 on failure, narrowed to int.
		return (int) database.insert("vendor_map", null, values);
	}

	/*get all the Doctors by HospitalID and Type='D'*/
	public List<Vendor> getDoctorsByHospitalId(int hospitalId)
	{
		// The WHERE test on v.vendor_type drops unmatched join rows, so only mapped, active
		// vendors of type 'D' come back, sorted by name.
		Cursor cursor = database.rawQuery("SELECT v.vendor_id,v.vendor_name from vendor_map vm " +
				"LEFT OUTER JOIN vendor v ON (vm.doctor_id = v.vendor_id) " +
				"WHERE vm.hospital_id=? AND v.vendor_type=? AND vm.active=1 " +
				"ORDER BY v.vendor_name",new String[]{Long.toString(hospitalId),"D"}); 

		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		List<Vendor> vendor = new ArrayList<Vendor>();
		while (!cursor.isAfterLast()) {
			Vendor vendorLocal = cursorToVendorMap(cursor);
			vendor.add(vendorLocal);
			cursor.moveToNext();
		}
		cursor.close();
		return vendor;
	}
	private Vendor cursorToVendorMap(Cursor cursor) {
		Vendor vendor = new Vendor();
		// Indexes 0 and 1 are vendor_id and vendor_name, in the order the query selects them.
		vendor.setVendorId(cursor.getInt(0));
		vendor.setVendorName( cursor.getString(1));
		return vendor;
	}
	
	/*for getting the collection charge by hospital and doctor*/
	
	private VendorMap cursorToVendorMaps(Cursor cursor) {
		// Indexes 0–8 follow the SELECT list in getCollectionCharge; reorder both together.
		VendorMap vendormap = new VendorMap();	
		vendormap.setPayoutToDoctor(cursor.getString(0));
		vendormap.setPayoutToHospital(cursor.getString(1));
		vendormap.setPayoutToLifecell(cursor.getString(2));
		vendormap.setBranchName(cursor.getString(3));
		vendormap.setToBeCollectedByLifecell(cursor.getString(4));
		vendormap.setReName(cursor.getString(5));
		vendormap.setSampleCollectionBy(cursor.getString(6));
		vendormap.setSamplePickupBy(cursor.getString(7));
		vendormap.setFeesNotCollectedByLifecell(cursor.getInt(8));
		
		return vendormap;
	}
	/**
	 * If several rows match the pair, each pass overwrites vendormap, so the last row wins. The
	 * result is null when no row matches.
	 */
	public VendorMap getCollectionCharge(int doctorid,int hospitalid){
		Cursor cursor = database.rawQuery("SELECT vm.payout_to_doctor, vm.payout_to_hospital, vm.payout_to_lifecell,vm.branch_name," +
				"vm.to_be_collected_by_lifecell,vm.re_name,vm.sample_collection_by,vm.sample_pickup_by," +
				"vm.fee_not_to_be_collected from vendor_map vm " +
				" WHERE vm.hospital_id=? AND vm.doctor_id=?",new String[]{Long.toString(hospitalid),Long.toString(doctorid)});
		cursor.moveToFirst();
		VendorMap vendormap = null;
		if (!cursor.isAfterLast())
			Log.i("REMANAGERCELLAPP", "Branch Name :"+cursor.getString(3));
		while (!cursor.isAfterLast()) {
			vendormap = cursorToVendorMaps(cursor);
			cursor.moveToNext();
		}
		cursor.close();
		return vendormap;
	}	
	
	public String getLastSyncDate() {
		Cursor cursor = null;
		// MAX over an empty table still yields one row whose value is NULL, so maxValue stays null
		// and the fallback is used.
		String columns[] = { "MAX(" + "last_modified_date" + ")" };
		String maxValue = null;
		try {
			Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
			cursor = database.query("vendor_map", columns,null, null, null, null, null);
			cursor.moveToFirst();
			maxValue = cursor.getString(0);
		} catch (Exception e) {
			// Any failure is logged and swallowed; the caller then gets the fallback rather than
			// an exception.
			Log.e("REMANAGERCELLAPP", e.toString());
		}finally {
			if (cursor != null)
				cursor.close();
		}
		// A fixed timestamp stands in when no date is stored, so a first sync asks for everything
		// after it.
		return maxValue == null ? "2013-01-01 00:00:00" : maxValue;
	}
}
