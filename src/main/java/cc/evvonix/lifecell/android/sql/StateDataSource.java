/*
 * Keeps a local copy of state rows (id, description, last-modified timestamp) in the SQLite
 * "state" table and reads them back as State objects. Callers build it with a Context, call open()
 * before any other method so the database field is set, and call close() when done. Rows arrive
 * one at a time through insertState, which replaces any row with the same id, or in bulk as a
 * caller-built SQL value list. getLastSyncDate reports the newest stored timestamp so the caller
 * can ask for later changes.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.State;

import java.util.ArrayList;
import java.util.List;

public class StateDataSource {

	private SQLiteDatabase database;
	  private MySQLiteHelper dbHelper;
	  /**
	   * cursorToState reads by position 0, 1 and 2, so this array must keep the order id,
	   * description, date.
	   */
	  private String[] allColumns = { "state_id", "state_desc", "last_modified_date"};

	  public StateDataSource(Context context) {
	    dbHelper = new MySQLiteHelper(context);
	  }

	  /**
	   * Until this runs, database is null and every other method here depends on it.
	   */
	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }
	  
	  /**
	   * values is appended verbatim after "insert into state values", so it must be one or more
	   * parenthesised tuples in the table's column order, such as "(1,'A',x),(2,'B',y)".
	   */
	  public void insertBulkState (String values) {
		  String insert = "insert into state values "+values;
		  database.execSQL(insert);
	  }
	  
	  /**
	   * stateIds goes inside "in ( ... )", so it must be a comma-separated id list such as "3,7".
	   */
	  public void deleteBulkState (String stateIds) {
		  String deleteString = "delete from state where state_id in ( "+stateIds+" );";
		  database.execSQL(deleteString);
	  }
	  
	  /**
	   * Returns the given id, not the number of deleted rows; an id with no row deletes nothing.
	   */
	  public int deleteState(int stateId) {
		  database.delete("state", "state_id = " + stateId, null);
	    return stateId;
	  }
	  

	  /**
	   * Deleting first means inserting the same id twice leaves a single row. The result is the
	   * insert's row id cast to int, which is -1 if the insert fails.
	   */
	  public int insertState(State state ) {
		  deleteState(state.getStateId());
		  ContentValues values = new ContentValues();
		  	values.put("state_id", state.getStateId() );
		    values.put("state_desc", state.getStateDesc() );
		    values.put("last_modified_date", state.getLastModifiedDate());
		    int stateDetailsId = (int) database.insert("state", null,
		        values);
		    return stateDetailsId;
	  }
	  
	  /**
	   * Rows come sorted by description. On an empty table moveToFirst leaves the cursor after the
	   * last row, so the loop is skipped and an empty list is returned.
	   */
	  public List<State> getAllStates() {
		    List<State> states = new ArrayList<State>();

		    Cursor cursor = database.query("state",
		        allColumns, null, null, null, null, "state_desc");

		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		      State state = cursorToState(cursor);
		      states.add(state);
		      cursor.moveToNext();
		    }
		    // Make sure to close the cursor
		    cursor.close();
		    return states;
		  }
	  
	  
	  public State getStateForStateId (int stateId ) {
		  Cursor cursor = database.query("state", allColumns, "state_id = " + stateId , null,
			        null, null, null);
			    cursor.moveToFirst();

			    State state = cursorToState(cursor);
			    cursor.close();

			    return state;
	  }
	  
	  /**
	   * The MAX expression used as a column yields one row whose value is NULL on an empty table,
	   * and that NULL, like any logged exception, falls through to the fixed default. MAX compares
	   * the stored strings as text, so timestamps must be stored in a format that sorts as text in
	   * time order.
	   */
	  public String getLastSyncDate() {
		    String lastSyncDate = null;
		    String query = "MAX(last_modified_date)";
		    String[] columns = { query };
		    Cursor cursor = null;
		    Log.i("REMANAGERCELLAPP","Inside getLastSyancDate");
		    try {
		      cursor = database.query("state", columns, null, null, null, null,
		          null);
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
	  * Reads columns by position and so depends on the allColumns order.
	  */
	 private State cursorToState (Cursor cursor) {
		 	State state = new State();
		 	state.setStateId(cursor.getInt(0));
		 	state.setStateDesc(cursor.getString(1));
		 	state.setLastModifiedDate(cursor.getString(2));
		    return state;
	 }
	  
}
