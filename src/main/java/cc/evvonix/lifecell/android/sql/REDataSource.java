/*
 * Manages the re table, where each row ties an RE id and employee code to a clinic, along with an
 * active flag and a change stamp. Writes arrive either as bulk SQL built by the caller or one RE
 * at a time through insertRe, which first deletes any row with the same id. Reads map rows through
 * cursorToRe, which folds the employee code into the display name, or through getDummyReCursor,
 * which fills only the id and name. getReList and getReListByClinicId list active REs by clinic,
 * and getBranchDetails counts RE rows per clinic. open() must run before any other method.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import cc.evvonix.lifecell.android.domain.RE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class REDataSource {

    // Database fields
    private SQLiteDatabase database;
    private MySQLiteHelper dbHelper;
    /**
     * The four columns in the order cursorToRe reads them. The active and last_modified_date
     * columns written by insertRe are not part of this projection.
     */
    private String[] allColumns = {
        "re_id",
        "emp_code", 
        "re_name", "clinic_id"};

    public REDataSource(Context context) {
        dbHelper = new MySQLiteHelper(context);
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void close() {
        dbHelper.close();
    }

    public void insertBulkRe(String queryValues) {

        // There is no column list, so each tuple in queryValues must give every re column in table
        // order.
        String query = "insert into re values " + queryValues;
        database.execSQL(query);
    }
    
    public void deleteBulkRe(String reId) {

        // reId is a comma-separated list pasted into the IN clause. For example, "4,9" deletes REs
        // 4 and 9.
        String query = "delete from re" +
                       " where re_id in ( " + reId + " );";
        
        database.execSQL(query);
    }

    public int deleteRe(int reId) {
        // The method returns the id passed in, not how many rows were removed.
        database.delete("re",
                "re_id"
                + " = " + reId, null);
        return reId;
    }

    public void deleteAllRe() {
        Log.i("REMANAGERCELLAPP", "before deleting re");
        database.delete("re", null, null);
        // Calls getAllRe only to log a count, which runs a full query. After the delete above, the
        // count should be 0.
        Log.i("REMANAGERCELLAPP", "after deleting re list :" + getAllRe().size());
        Log.i("REMANAGERCELLAPP", "after deleting re");
    }

    public int insertRe(RE re) {
        // Deleting any existing row with this id first makes the insert act as a replace, so
        // resyncing an RE overwrites its earlier row.
        this.deleteRe(re.getReId());
        ContentValues values = new ContentValues();
        values.put("re_id", re.getReId());
        values.put("emp_code", re.getEmpCode());
        values.put("re_name", re.getReName());
        values.put("clinic_id", re.getClinicId());
        // Stores whatever getActiveRE returns for the isActive flag. The read queries below select
        // active REs by comparing active to 1.
        values.put("active", re.getActiveRE(re.isActive()));
        values.put("last_modified_date", re.getLastModifiedDate());
        long mId = database.insert("re", null, values);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and the cast narrows
        // that value to int.
        return (int) mId;
    }

    public List<RE> getAllRe() {
        List<RE> tr = new ArrayList<RE>();

        // No filter is applied, so inactive REs are included too. The list is ordered by re_name.
        Cursor cursor = database.query("re", allColumns, null, null, null, null, "re_name");

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            RE re = cursorToRe(cursor);
            tr.add(re);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return tr;
    }

    public List<RE> getReList(int iReId) {
        List<RE> pList = new ArrayList<RE>();
        
        //get clinic id 
        Cursor cursor = database.rawQuery(
                "SELECT r.re_id, r.emp_code,r.re_name, r.clinic_id "
                + "from re r where r.re_id=?", new String[]{Integer.toString(iReId)});
        // Step one finds the given RE's clinic without checking the active flag. An unknown id
        // returns the empty list straight away.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return pList;
        }
        RE reReleventClinic = cursorToRe(cursor);
        cursor.close();
        
        // Step two lists the active REs in that clinic except the given one, sorted by name. For
        // example, RE 5 in clinic 2 gets every other active RE of clinic 2.
        cursor = database.rawQuery(
                "select re.re_id,"
                + " re.emp_code ,re.re_name, re.clinic_id"
                + " from re where re.clinic_id=? and re.active=1 and re.re_id!=? order by re.re_name", 
                new String[]{Integer.toString(reReleventClinic.getClinicId())
                    , Integer.toString(iReId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            RE re = cursorToRe(cursor);
            pList.add(re);
            cursor.moveToNext();
        }
        cursor.close();
        return pList;
    }

    public RE getReByReId(int reId) {
        // Only an active RE with this id matches. An inactive or unknown id leaves re as null.
        Cursor cursor = database.rawQuery(
              "select r.re_id,"
              + " r.re_name"
              + " from re r WHERE r.re_id=? AND r.active=1", new String[]{Integer.toString(reId)});
        
        RE re = null;
        if (cursor.moveToFirst()) {
            re = getDummyReCursor(cursor);
        }

        cursor.close();

        return re;
    }
    
    /**
     * Fills only the two selected columns, id and name. The name therefore has no "~code" suffix,
     * and emp code and clinic id are left unset.
     */
    private RE getDummyReCursor(Cursor cursor){
        RE mRe = new RE();
        mRe.setReId(cursor.getInt(0));
        mRe.setReName(cursor.getString(1));
        
        return mRe;
    }
    
    public List<RE> getReListByClinicId(int clinicId){
        List<RE> rList = new ArrayList<RE>();
        
        Cursor cursor = database.rawQuery(
              "select r.re_id,"
              + "r.emp_code,"
              + " r.re_name,"
              + "r.clinic_id"
              + " from re r WHERE r.clinic_id=? AND r.active=1 ORDER BY r.re_name", new String[]{Integer.toString(clinicId)});
        
        // Returns the clinic's active REs sorted by name. If the clinic has none, the list is
        // empty.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Log.i("REMANAGERCELLAPP", "inside while");
            RE re = cursorToRe(cursor);
            rList.add(re);
            cursor.moveToNext();
        }

        cursor.close();
        
        return rList;
    }

    private RE cursorToRe(Cursor cursor) {
        RE commonReCollection = new RE();
        
        commonReCollection.setReId(cursor.getInt(0));
        commonReCollection.setEmpCode(cursor.getString(1));
        // The display name joins the name and the employee code with "~". For example, name "R1"
        // and code "E12" give "R1~E12". The code is also stored on its own in empCode.
        commonReCollection.setReName(cursor.getString(2)+"~"+cursor.getString(1));
        commonReCollection.setClinicId(cursor.getInt(3));
        
        return commonReCollection;
    }
    
    public String getLastSyncDate() {
        String tableName = "re";
        // Reads last_modified_date, the same column insertRe writes. The null and exception
        // handling matches the other getLastSyncDate methods.
        String[] selectedFields = {"MAX(last_modified_date)"};
        Log.i("REMANAGERCELLAPP", "Inside getLastSyancDate of RE");
        Cursor cursor = null;
        String lastModifiedDate = null;

        try {
            cursor = database.query(tableName, selectedFields, null, null, null, null, null);
            cursor.moveToFirst();
            lastModifiedDate = cursor.getString(0);
        } catch (Exception e) {
            Log.e("REMANAGERCELLAPP", e.toString());
        } finally {
            if (cursor != null) {
                cursor.close(); // Must close.
            }
        }
        return lastModifiedDate == null ? "2013-01-01 00:00:00" : lastModifiedDate;
    }
    
    private Map<String, Object> cursorToMap(Cursor cursor) {

        Map<String, Object> clinicDetails = new HashMap<String, Object>();

        // Keys and column positions follow the SELECT in getBranchDetails: clinic id, clinic name,
        // then the row count.
        clinicDetails.put("clinicId", cursor.getInt(0));
        clinicDetails.put("clinicName", cursor.getString(1));
        clinicDetails.put("noOfRe", cursor.getInt(2));

        return clinicDetails;
    }
    
    public List<Map<String, Object>> getBranchDetails() {
        List<Map<String, Object>> bList = new ArrayList<Map<String, Object>>();
        
        Cursor cursor = database.rawQuery(
              "SELECT re.clinic_id,clinic.clinic_name ,COUNT(*) FROM re LEFT JOIN clinic  ON re.clinic_id=clinic.clinic_id GROUP BY re.clinic_id;", new String[]{});
        
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Log.i("REMANAGERCELLAPP", "inside while");
            Map<String, Object> map = cursorToMap(cursor);
            bList.add(map);
            cursor.moveToNext();
        }

        cursor.close();
        return bList;
    }
}
