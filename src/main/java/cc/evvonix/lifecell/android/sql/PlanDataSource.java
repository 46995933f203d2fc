/*
 * Reads and writes the plan table that MySQLiteHelper creates. open() must be called before any
 * other method, because the database field stays null until then. Bulk insert and delete take
 * caller-built SQL fragments. getLastSyncDate reports the newest stored lastModifiedDate. getPlan
 * and getPlanByPlanId select a fixed column list and map the first row to a Plan through
 * cursorToPlan. Lookup failures are logged and turned into a null result.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.Plan;

public class PlanDataSource {

	/**
	 * This field is set only by open(). Calling any query method before open throws a
	 * NullPointerException.
	 */
	private SQLiteDatabase database;
	private MySQLiteHelper dbHelper;
	
	public PlanDataSource(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}


	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		// Closing the helper closes the database it opened. open() must be called again before any
		// further query.
		dbHelper.close();
	}
	
	/**
	 * The ids string is placed unchanged inside IN ( ... ). For example, "3,7,9" deletes the plans
	 * with plan_id 3, 7 or 9. An empty string produces "in (  )".
	 */
	public void deleteBulkPlan(String ids) {
		String query = " delete from " + MySQLiteHelper.TABLE_PLAN
				+ " where " + MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.ID_PLAN + " in ( "
				+ ids + " );";
		database.execSQL(query);

	}
	
	public void insertBulkPlan(String values) {

		// The values string is appended after VALUES with no column list. Each tuple must supply
		// all ten plan columns in table order, for example
		// "(1,'A',2,3,0,0,0,100,500,'...'),(2,...)". A duplicate plan_id makes execSQL throw
		// SQLException.
		String query = " insert into " + MySQLiteHelper.TABLE_PLAN + " values " + values;
		Log.i("REMANAGERCELLAPP", "PLAN Query :" + query);
		database.execSQL(query);
	}

	/**
	 * The method returns the id it was given, not the number of rows deleted. The result is the
	 * same whether or not the plan existed.
	 */
	public long deletePlan(long id) {
		database.delete(MySQLiteHelper.TABLE_PLAN, MySQLiteHelper.ID_PLAN
				+ " = " + id, null);
		return id;
	}

	public String getLastSyncDate() {
		String last_modified_date = null;
		Cursor cursor = null;
		try {
			// MAX compares the stored text values. The result is the latest time only if every
			// value uses the same zero-padded year-first layout.
			String[] allColumns = { "MAX(" + MySQLiteHelper.COLUMN_LAST_MODIFIED_DATE_PLAN + ")" };
			Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate");
			cursor = database.query(MySQLiteHelper.TABLE_PLAN, allColumns,
					null, null, null, null, null);
			cursor.moveToFirst();
			last_modified_date = cursor.getString(0);
		} catch (Exception e) {
			Log.e("REMANAGERCELLAPP", e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}

		// An empty table makes MAX return SQL NULL. A failed query leaves the variable null. Both
		// cases yield the fixed default timestamp.
		return (last_modified_date == null) ? "2013-01-01 00:00:00" : last_modified_date;
	}
	
	public Plan getPlan(int prodId, int qty, int planTypeId, int babyShield, int dualStorage) {

		Cursor cursor = null;
		// Any quantity above one replaces the requested product id with 5 before the lookup. For
		// example, qty 2 with prodId 1 queries productId 5.
		if(qty > 1) {
			prodId = 5;
		}
		Plan p = null;
		try {
			// Only productId, planTypeId, babyShield and dualStorage filter the rows. cloudNine is
			// not matched, so if several rows qualify, cursorToPlan gets whichever SQLite returns
			// first.
			cursor = database.rawQuery("SELECT " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.ID_PLAN + ", " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COULMN_PLAN_CODE + ", " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_PRODUCT_ID + ", " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_PLAN_TYPE_ID + ", " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_BABYSHIELD + ", "
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_DUALSTORAGE + ", "
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_CLOUDNINE + ", "
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_INITIAL_AMOUNT + ", "
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_PLAN_AMOUNT 
				+ " FROM " + MySQLiteHelper.TABLE_PLAN 
				+ " WHERE " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_PRODUCT_ID + "=?" 
				+ " AND " + MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_PLAN_TYPE_ID + "=?" 
				+ " and " + MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_BABYSHIELD + "=?"
				+ " and " + MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_DUALSTORAGE + "=?"
				
						,
				new String[] { Integer.toString(prodId),
						Integer.toString(planTypeId),
						Integer.toString(babyShield) ,
						Integer.toString(dualStorage) });
			// If no row matches, moveToFirst returns false and the getInt in cursorToPlan throws.
			// The catch logs the exception and the method returns null.
			cursor.moveToFirst();
			p = cursorToPlan(cursor);
		} catch (Exception e) {
			Log.e("REMANAGERCELLAPP", e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return p;
	}
	
	

	public Plan getPlanByPlanId(int planId) {

		Cursor cursor = null;
		Plan p = null;
		try {
			cursor = database.rawQuery("SELECT " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.ID_PLAN + ", " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COULMN_PLAN_CODE + ", " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_PRODUCT_ID + ", " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_PLAN_TYPE_ID + ", " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_BABYSHIELD + ", "
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_DUALSTORAGE + ", "
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_CLOUDNINE + ", "
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_INITIAL_AMOUNT + ", "
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.COLUMN_PLAN_AMOUNT 
				+ " FROM " + MySQLiteHelper.TABLE_PLAN 
				+ " WHERE " 
				+ MySQLiteHelper.TABLE_PLAN + "." + MySQLiteHelper.ID_PLAN + "=?"
				
						,
				new String[] { Integer.toString(planId)});
			// If no plan has this id, reading the empty cursor throws. The catch turns that into a
			// null return.
			cursor.moveToFirst();
			p = cursorToPlan(cursor);
		} catch (Exception e) {
			Log.e("REMANAGERCELLAPP", e.toString());
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return p;
	}

	/**
	 * The column indexes depend on the SELECT order shared by getPlan and getPlanByPlanId. A
	 * column added to or reordered in those queries must be matched here, or fields get the wrong
	 * values.
	 */
	private Plan cursorToPlan(Cursor cursor) {
		Plan plan = new Plan();
		plan.setPlanId(cursor.getInt(0));
		plan.setPlanCode(cursor.getString(1));
		plan.setProductId(cursor.getInt(2));
		plan.setPlanTypeId(cursor.getInt(3));
		plan.setBabyShield(cursor.getInt(4));
		plan.setDualStorage(cursor.getInt(5));
		plan.setCloudNine(cursor.getInt(6));
		plan.setInitialAmount(cursor.getInt(7));
		plan.setPlanAmount(cursor.getInt(8));
		return plan;
	}
	
}
