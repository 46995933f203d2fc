/*
 * Keeps a local copy of storage rows in the SQLite "storage" table and reads them back as Storage
 * objects. Callers construct it with a Context, call open() to set the database field before any
 * other method, and close() afterwards. Inserts write id, description, active flag and timestamp.
 * Reads build Storage objects that carry only id and description. getLastSyncDate gives the newest
 * stored timestamp, or a fixed default when there is none.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.Storage;

import java.util.ArrayList;
import java.util.List;

public class StorageDataSource {

private SQLiteDatabase database;
  private MySQLiteHelper dbHelper;
  /**
   * Order matters because cursorToStorage reads positions 0 and 1 only, so active and
   * last_modified_date are queried but never copied into a Storage.
   */
  private String[] allColumns = { "storage_id",  "storage_desc", "active", "last_modified_date"};

	  public StorageDataSource(Context context) {
	    dbHelper = new MySQLiteHelper(context);
	  }
	

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }
	  
	  /**
	   * Returns the given id, not a count of deleted rows.
	   */
	  public int deleteStorage(int storageId) {
		  database.delete("storage", "storage_id = " + storageId, null);
	    return storageId;
	  }
	  

	  /**
	   * No delete is done first, so an id already present is not replaced here. The result is the
	   * insert's row id cast to int, -1 on failure.
	   */
	  public int insertStorage(Storage storage ) {
		  ContentValues values = new ContentValues();
		  	values.put("storage_id", storage.getStorageId() );
		  	values.put("storage_desc", storage.getStorageDesc() );
		  	values.put("active", storage.isActive() );
		  	values.put("last_modified_date",  storage.getLastModifiedDate());
		    int storageId = (int) database.insert("storage", null,
		        values);
		    return storageId;
	  }
	  
	  /**
	   * Only rows whose active column equals the bound argument "1" are returned, ordered by
	   * description; an empty result gives an empty list.
	   */
	  public List<Storage> getAllStorage() {
		    List<Storage> storageList = new ArrayList<Storage>();

		    Cursor cursor = database.query("storage",
		        allColumns, "active=?" , new String[] {String.valueOf(1)}, null, null, "storage_desc");

		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		      Storage storage = cursorToStorage(cursor);
		      storageList.add(storage);
		      cursor.moveToNext();
		    }
		    // Make sure to close the cursor
		    cursor.close();
		    return storageList;
	  }
	  
	
	  
	 /**
	  * Shared by getAllStorage and getStorageByStorageId. Both cursors put id at position 0 and
	  * description at position 1, which is all this reads.
	  */
	 private Storage cursorToStorage (Cursor cursor) {
		 Storage storage = new Storage();
		 storage.setStorageId(cursor.getInt(0));
		 storage.setStorageDesc(cursor.getString(1));
		    return storage;
	 }
	 
	 
	 /**
	  * Returns null when no row matches, because moveToFirst is false on an empty cursor.
	  */
	 public Storage getStorageByStorageId (int storageId) {
		 Log.i("REMANAGERCELLAPP","Storage="+storageId);
		 Cursor cursor = database.rawQuery("SELECT storage_id, storage_desc from storage where storage_id=?", new String[]{Integer.toString(storageId)});
		  
		 Storage storage  = null;
		 if (cursor.moveToFirst())
			 storage = cursorToStorage(cursor);
		  cursor.close();
		  return storage;
	 }
	 
	 /**
	  * A NULL maximum on an empty table, or any logged exception, leads to the fixed default being
	  * returned. MAX works on the text of the dates, so stored values must sort as text in time
	  * order.
	  */
	 public String getLastSyncDate() {
		    String lastSyncDate = null;
		    String query = "MAX(last_modified_date)";
		    String[] columns = { query };
		    Cursor cursor = null;
		    Log.i("REMANAGERCELLAPP","Inside getLastSyancDate");
		    try {
		      cursor = database.query("storage", columns, null, null, null, null,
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
}
