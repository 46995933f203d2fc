/*
 * Defines the app's local SQLite schema and manages it through Android's SQLiteOpenHelper. Table
 * and column names are public constants, and each table has one CREATE statement built from them,
 * so data-source classes such as PlanDataSource query with the same names the tables were created
 * with. SQLiteOpenHelper calls onCreate when the database file does not exist yet. It calls
 * onUpgrade when the stored version is lower than DATABASE_VERSION, and onUpgrade drops every
 * table and then calls onCreate. Any schema change therefore discards all local rows. Every table
 * has a last-modified text column that records when each row last changed.
 */
package cc.evvonix.lifecell.android.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {
	
	/*
	 * CLINIC TABLE
	 */
	public static final String TABLE_CLINIC = "clinic";
	/**
	 * ID_CLINIC and COLUMN_CLINIC_ID hold the same column name. CREATE_CLINIC uses ID_CLINIC for
	 * the key, while CREATE_RE uses COLUMN_CLINIC_ID to store the clinic an RE row belongs to.
	 */
	public static final String ID_CLINIC = "clinic_id";
	/**
	 * Any renaming must change both constants together, or the clinic key and the RE table's
	 * clinic column will no longer share one name.
	 */
	public static final String COLUMN_CLINIC_ID = "clinic_id";
	public static final String COLUMN_CLINIC_NAME = "clinic_name";
	/**
	 * Several tables use the same "active" column name under different constants. Each constant
	 * must be used only with its own table, because the strings carry no table prefix.
	 */
	public static final String COLUMN_ACTIVE_CLINIC = "active";
	public static final String COLUMN_LAST_MODIFIED_DATE_CLINIC = "last_modified_date";
	
	/*
	 * RE TABLE
	 */
	public static final String TABLE_RE = "re";
	/**
	 * ID_RE is the integer primary key of the re table, so SQLite treats it as the rowid alias.
	 * Inserting a row whose id already exists fails with a constraint error.
	 */
	public static final String ID_RE = "re_id";
	public static final String COLUMN_RE_NAME = "re_name";
	public static final String COLUMN_EMP_CODE = "emp_code";
	public static final String COLUMN_ACTIVE_RE = "active";
	public static final String COLUMN_LAST_MODIFIED_DATE_RE = "last_modified_date";
	
	/*
	 * STATE TABLE
	 */
	public static final String TABLE_STATE = "state";
	/**
	 * ID_STATE and COLUMN_STATE_ID are the same string. CREATE_STATE uses the first for its key,
	 * and CREATE_VENDOR uses the second as the vendor's state reference.
	 */
	public static final String ID_STATE = "state_id";
	public static final String COLUMN_STATE_ID = "state_id";
	public static final String COLUMN_STATE_DESC = "state_desc";
	/**
	 * Only the state table uses this unsuffixed last-modified constant. The other tables have
	 * their own constants, which hold either this snake-case name or a camel-case one.
	 */
	public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
	
	/*
	 * ZIP TABLE
	 */
	public static final String TABLE_ZIP = "zip_code";
	public static final String COLUMN_ZIP_CODE = "zip_code";
	/**
	 * Despite the VENDOR suffix, CREATE_ZIP uses this constant for the zip table's state
	 * reference. It holds the same name as ID_STATE, so the two tables can be matched on state_id.
	 */
	public static final String COLUMN_STATE_VENDOR = "state_id";
	public static final String COLUMN_CITY_ZIP = "city";
	public static final String COLUMN_LAST_MODIFIED_DATE_ZIP = "last_modified_date";
	
	/*
	 * Vendor Table
	 */
	public static final String TABLE_VENDOR = "vendor";
	public static final String ID_VENDOR = "vendor_id";
	public static final String COLUMN_VENDOR_NAME = "vendor_name";
	public static final String COLUMN_VENDOR_TYPE = "vendor_type";
	public static final String COLUMN_CITY_VENDOR = "city";
	public static final String COLUMN_ACTIVE_VENDOR = "active";
	public static final String COLUMN_LAST_MODIFIED_DATE_VENDOR = "last_modified_date";
	/**
	 * The vendor table stores doctor_payout and lifecell_select as plain integers. SQLite enforces
	 * no range on them, so any meaning is left to the code that writes and reads them.
	 */
	public static final String COLUMN_DOCTOR_PAYOUT = "doctor_payout";
	public static final String COLUMN_LIFECELL_SELECT = "lifecell_select";
	
	/*
	 * Vendor Map Table
	 */
	public static final String TABLE_VENDOR_MAP = "vendor_map";
	public static final String ID_VENDOR_MAP = "vendor_map_id";
	/**
	 * A vendor_map row links a doctor id and a hospital id, and both are required. It also holds
	 * text payout values and an integer flag for fees not to be collected.
	 */
	public static final String COLUMN_DOCTOR_ID = "doctor_id";
	public static final String COLUMN_PAYOUT_TO_DOCTOR = "payout_to_doctor";
	public static final String COLUMN_HOSPITAL_ID = "hospital_id";
	public static final String COLUMN_PAYOUT_TO_HOSPITAL = "payout_to_hospital";
	public static final String COLUMN_PAYOUT_TO_LIFECELL = "payout_to_lifecell";
	public static final String COLUMN_TO_BE_COLLECTED_BY_LIFECELL = "to_be_collected_by_lifecell";
	public static final String COLUMN_BRANCH_NAME = "branch_name";
	public static final String COLUMN_SAMPLE_COLLECTION_BY = "sample_collection_by";
	public static final String COLUMN_SAMPLE_PICKUP_BY = "sample_pickup_by";
	public static final String COLUMN_ACTIVE_VENDOR_MAP = "active";
	public static final String COLUMN_LAST_MODIFIED_DATE_VENDOR_MAP = "last_modified_date";
	public static final String COLUMN_FEE_NOT_TO_BE_COLLECTED = "fee_not_to_be_collected";
	
	/*
	 * EMI
	 */
	public static final String TABLE_EMI = "emi";
	public static final String ID_EMI = "emi_id";
	public static final String COLUMN_EMI_DESC = "emi_desc";
	public static final String COLUMN_COUNT = "count";
	public static final String COLUMN_LAST_MODIFIED_DATE_EMI = "last_modified_date";
	
	/*
	 * Finance
	 */
	public static final String TABLE_FINANCE = "finance";
	public static final String ID_FINANCE = "finance_id";
	public static final String COLUMN_FINANCE_NAME = "finace_name";
	public static final String COLUMN_APPLICATION_FEE = "application_fee";
	public static final String COLUMN_DOWNPAYMENT_METHOD = "downpayment_method";
	public static final String COLUMN_MINIMUM_DOWNPAYMENT = "minimum_downpayment";
	public static final String COLUMN_PERCENTAGE_OF_DOWN_PAYMENT = "percentage_of_downPayment";
	/**
	 * Finance, plan, plan_type, product, sample_collection_by and sample_pickup_by use the
	 * camel-case lastModifiedDate. The remaining tables use snake-case last_modified_date. A query
	 * on the wrong spelling fails with "no such column".
	 */
	public static final String COLUMN_LAST_MODIFIED_DATE_FINANCE = "lastModifiedDate";
	
	/*
	 * Plan
	 */
	public static final String TABLE_PLAN = "plan";
	/**
	 * The plan table's columns are declared in this order: plan_id, plan_code, productId,
	 * planTypeId, babyShield, dualStorage, cloudNine, initialAmount, planAmount, lastModifiedDate.
	 * PlanDataSource.insertBulkPlan inserts without a column list, so its values must follow
	 * exactly this order.
	 */
	public static final String COULMN_PLAN_CODE = "plan_code";
	public static final String COLUMN_CLOUDNINE = "cloudNine";
	public static final String COLUMN_DUALSTORAGE = "dualStorage";
	public static final String COLUMN_BABYSHIELD = "babyShield";
	public static final String COLUMN_PRODUCT_ID = "productId";
	/**
	 * ID_PLAN is the plan table's integer primary key. PlanDataSource looks plans up and deletes
	 * them by this column.
	 */
	public static final String ID_PLAN = "plan_id";
	public static final String COLUMN_LAST_MODIFIED_DATE_PLAN = "lastModifiedDate";
	public static final String COLUMN_PLAN_TYPE_ID = "planTypeId";
	public static final String COLUMN_INITIAL_AMOUNT = "initialAmount";
	public static final String COLUMN_PLAN_AMOUNT = "planAmount";
	
	/*
	 * PlanType
	 */
	public static final String TABLE_PLAN_TYPE = "plan_type";
	public static final String COLUMN_PLAN_TYPE = "plan_type";
	public static final String ID_PLAN_TYPE = "plan_type_id";
	public static final String COLUMN_LAST_MODIFIED_DATE_PLAN_TYPE = "lastModifiedDate";
	
	/*
	 * Product
	 */
	public static final String TABLE_PRODUCT = "product";
	public static final String ID_PRODUCT = "product_id";
	public static final String COLUMN_PRODUCT_NAME = "product_name";
	public static final String COLUMN_LAST_MODIFIED_DATE_PRODUCT = "lastModifiedDate";
	public static final String COLUMN_PRODUCT_TYPE_ID = "product_type_id";
	
	/*
	 * Storage
	 */
	public static final String TABLE_STORAGE = "storage";
	public static final String ID_STORAGE = "storage_id";
	public static final String COLUMN_STORAGE_DESC = "storage_desc";
	public static final String COLUMN_STORAGE_ACTIVE = "active";
	public static final String COLUMN_STORAGE_LAST_MODIFIED_DATE = "last_modified_date";
	
	/*
	 * Sample Collection By
	 */
	public static final String TABLE_SAMPLE_COLLECTION_BY = "sample_collection_by";
	public static final String ID_SAMPLE_COLLECTION_BY = "sample_collection_by_id";
	public static final String COLUMN_SAMPLE_COLLECTION_BY_DESC = "sample_collection_by_desc";
	public static final String COLUMN_LAST_MODIFIED_DATE_SAMPLE_COLLECTION_BY = "lastModifiedDate";
	/*
	 * Pickup By
	 */
	public static final String TABLE_SAMPLE_PICKUP_BY = "sample_pickup_by";
	public static final String ID_SAMPLE_PICKUP_BY = "sample_pickup_by_id";
	public static final String COLUMN_SAMPLE_PICKUP_BY_DESC = "sample_pickup_by_desc";
	public static final String COLUMN_LAST_MODIFIED_DATE_SAMPLE_PICKUP_BY = "lastModifiedDate";
	
	/*
	 * Lead Source
	 */
	public static final String TABLE_LEAD_SOURCE = "lead_source";
	public static final String ID_LEAD_SOURCE = "lead_source_id";
	public static final String COLUMN_LEAD_SOURCE_NAME = "lead_source_name";
	public static final String COLUMN_LAST_MODIFIED_DATE_LEAD_SOURCE = "last_modified_date";
	
	/*
	 * Doctor Meeting With
	 */
	public static final String TABLE_DOCTOR_MEETING_WITH = "doctor_meeting_with";
	public static final String ID_DOCTOR_MEETING_WITH_ID = "doctor_meeting_with_id";
	public static final String COLUMN_DOCTOR_MEETING_WITH_DESC = "doctor_meeting_with_desc";
	public static final String COLUMN_DOCTOR_MEETING_WITH_ACTIVE = "active";
	public static final String COLUMN_DOCTOR_MEETING_WITH_LAST_MODIFIED_DATE = "last_modified_date";
	
	/*
	 * Doctor Meeting Type
	 */
	public static final String TABLE_DOCTOR_MEETING_TYPE = "doctor_meeting_type";
	public static final String ID_DOCTOR_MEETING_TYPE_ID = "doctor_meeting_type_id";
	public static final String COLUMN_DOCTOR_MEETING_TYPE_DESC = "doctor_meeting_type_desc";
	public static final String COLUMN_DOCTOR_MEETING_TYPE_ACTIVE = "active";
	public static final String COLUMN_DOCTOR_MEETING_TYPE_LAST_MODIFIED_DATE = "last_modified_date";
	
	/*
	 * Database Details
	 */
	private static final String DATABASE_NAME = "lifecell-ManagerApp.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs the next time
	 * the database is opened. That wipes and recreates every table. Leaving it unchanged after
	 * editing a CREATE statement means existing installs keep the old table layout, because
	 * onCreate does not run again for an existing file.
	 */
	private static final int DATABASE_VERSION = 9;

	/*
	 * Table Details
	 */
	private static final String CREATE_CLINIC = "create table "
			+ TABLE_CLINIC + " ( " + ID_CLINIC + " integer primary key,"
			+ COLUMN_CLINIC_NAME + " text not null,"
			+ COLUMN_ACTIVE_CLINIC + " integer, "
			+ COLUMN_LAST_MODIFIED_DATE_CLINIC + " text not null);";
	
	/**
	 * The re table includes the clinic's id column through COLUMN_CLINIC_ID, which is declared not
	 * null. Every RE row must therefore name a clinic when it is inserted.
	 */
	private static final String CREATE_RE = "create table "
			+ TABLE_RE + " ( " + ID_RE + " integer primary key, "
			+ COLUMN_EMP_CODE + " text not null,"
			+ COLUMN_RE_NAME + " integer not null, "
			+ COLUMN_CLINIC_ID + " integer  not null,"
			+ COLUMN_ACTIVE_RE + " integer,"
			+ COLUMN_LAST_MODIFIED_DATE_RE + "  text not null);";
	
	private static final String CREATE_STATE = "create table "
			+ TABLE_STATE + " ( " + ID_STATE + " integer primary key,"
			+ COLUMN_STATE_DESC + " text not null, "
			+ COLUMN_LAST_MODIFIED_DATE + " text not null);";
	
	/**
	 * The zip table is keyed by the zip code as text rather than integer. Codes are compared as
	 * strings, so a leading zero is kept and "01234" stays distinct from "1234".
	 */
	private static final String CREATE_ZIP = "create table "
			+ TABLE_ZIP + " ( " + COLUMN_ZIP_CODE + " text primary key, "
			+ COLUMN_STATE_VENDOR + " integer not null, "
			+ COLUMN_CITY_ZIP + " text , "
			+ COLUMN_LAST_MODIFIED_DATE_ZIP + " text not null);";
	
	/**
	 * Unlike the zip table, the vendor table takes its state column from COLUMN_STATE_ID. Both
	 * constants produce the same column name, state_id.
	 */
	private static final String CREATE_VENDOR = "create table "
			+ TABLE_VENDOR + "(" + ID_VENDOR + " integer primary key, " 
			+ COLUMN_VENDOR_NAME + " text not null, " 
			+ COLUMN_VENDOR_TYPE + " text not null, "
			+ COLUMN_CITY_VENDOR + " text , "
			+ COLUMN_STATE_ID + " integer not null, "
			+ COLUMN_ACTIVE_VENDOR + " integer ,"
			+ COLUMN_LAST_MODIFIED_DATE_VENDOR  + " text not null, "
			+ COLUMN_DOCTOR_PAYOUT  + " integer, "
			+ COLUMN_LIFECELL_SELECT  + " integer" +");";
	
	/**
	 * The vendor_map table reuses COLUMN_RE_NAME as a text column. Renaming that constant
	 * therefore changes both the re table and the vendor_map table.
	 */
	private static final String CREATE_VENDOR_MAP = "create table "
			+ TABLE_VENDOR_MAP + "(" + ID_VENDOR_MAP + " integer primary key, " 
			+ COLUMN_DOCTOR_ID + " integer not null, " 
			+ COLUMN_PAYOUT_TO_DOCTOR + " text , "
			+ COLUMN_HOSPITAL_ID + " integer not null, "
			+ COLUMN_PAYOUT_TO_HOSPITAL  + " text , "
			+ COLUMN_PAYOUT_TO_LIFECELL  + " text ,"
			+ COLUMN_BRANCH_NAME + " text ,"
			+ COLUMN_TO_BE_COLLECTED_BY_LIFECELL + " integer ,"
			+ COLUMN_RE_NAME + " text ,"
			+ COLUMN_SAMPLE_COLLECTION_BY + " text ,"
			+ COLUMN_SAMPLE_PICKUP_BY + " text ,"
			+ COLUMN_ACTIVE_VENDOR_MAP + " integer ,"
			+ COLUMN_LAST_MODIFIED_DATE_VENDOR_MAP  + " text not null, "
			+ COLUMN_FEE_NOT_TO_BE_COLLECTED + " integer " + ");";
	/*
	 * EMI TABLE
	 */
	private static final String CREATE_EMI = "create table "
			+ TABLE_EMI + " ( " + ID_EMI + " integer primary key,"
			+ COLUMN_EMI_DESC + " text not null, "
			+ COLUMN_COUNT + " integer not null, "
			+ COLUMN_LAST_MODIFIED_DATE_EMI + " text not null );";
	
	/*
	 * 
	 * Finance Table
	 */
	private static final String CREATE_FINANCE = " create table "
			+ TABLE_FINANCE + " ( " + ID_FINANCE + " integer primary key,"
			+ COLUMN_FINANCE_NAME + " text not null, "
			+ COLUMN_APPLICATION_FEE + " integer not null, "
			+ COLUMN_DOWNPAYMENT_METHOD + " integer not null," 
			+ COLUMN_MINIMUM_DOWNPAYMENT + " integer not null, "
			+ COLUMN_PERCENTAGE_OF_DOWN_PAYMENT + " integer not null,"
			+ COLUMN_LAST_MODIFIED_DATE_FINANCE + " text not null );";
	
	
	/*
	 * 
	 * Plan Table
	 */
	private static final String CREATE_PLAN = " create table "
			+ TABLE_PLAN + " ( " + ID_PLAN + " integer primary key,"
			+ COULMN_PLAN_CODE + " text not null, "
			+ COLUMN_PRODUCT_ID + " integer not null, "
			+ COLUMN_PLAN_TYPE_ID + " integer not null, "
			+ COLUMN_BABYSHIELD + " integer not null, "
			+ COLUMN_DUALSTORAGE + " integer not null, "
			+ COLUMN_CLOUDNINE + " integer not null, "
			+ COLUMN_INITIAL_AMOUNT + " integer not null, "
			+ COLUMN_PLAN_AMOUNT + " integer not null, "
			+ COLUMN_LAST_MODIFIED_DATE_PLAN + " text not null );";
	
	/*
	 * 
	 * Plan Type Table
	 */
	private static final String CREATE_PLAN_TYPE = " create table "
			+ TABLE_PLAN_TYPE + " ( " + ID_PLAN_TYPE + " integer primary key,"
			+ COLUMN_PLAN_TYPE + " text not null, "
			+ COLUMN_LAST_MODIFIED_DATE_PLAN_TYPE + " text not null );";
	
	/*
	 * 
	 * Product Table
	 */
	private static final String CREATE_PRODUCT = " create table "
			+ TABLE_PRODUCT + " ( " + ID_PRODUCT + " integer primary key,"
			+ COLUMN_PRODUCT_NAME + " text not null, "
			+ COLUMN_PRODUCT_TYPE_ID + " integer not null,"
			+ COLUMN_LAST_MODIFIED_DATE_PRODUCT + " text not null );";
	
	/*
	 * 
	 * Storage Table
	 */
	private static final String CREATE_STORAGE = "create table "
			+ TABLE_STORAGE + " ( " + ID_STORAGE + " integer primary key ,"
			+ COLUMN_STORAGE_DESC + " text not null, "
			+ COLUMN_STORAGE_ACTIVE + " integer,"
			+ COLUMN_STORAGE_LAST_MODIFIED_DATE + " text not null);";
	
	
	/*
	 * 
	 * Sample Collection By Table
	 */
	private static final String CREATE_SAMPLE_COLLECTION_BY = " create table "
			+ TABLE_SAMPLE_COLLECTION_BY + " ( " + ID_SAMPLE_COLLECTION_BY + " integer primary key,"
			+ COLUMN_SAMPLE_COLLECTION_BY_DESC + " text not null, "
			+ COLUMN_LAST_MODIFIED_DATE_SAMPLE_COLLECTION_BY + " text not null );";

	/*
	 * 
	 * Sample Pickup By Table
	 */
	private static final String CREATE_SAMPLE_PICKUP_BY = " create table "
			+ TABLE_SAMPLE_PICKUP_BY + " ( " + ID_SAMPLE_PICKUP_BY + " integer primary key,"
			+ COLUMN_SAMPLE_PICKUP_BY_DESC + " text not null, "
			+ COLUMN_LAST_MODIFIED_DATE_SAMPLE_PICKUP_BY + " text not null );";
	
	/*
	 * 
	 * Lead Source Table
	 */
	private static final String CREATE_LEAD_SOURCE = "create table "
			+ TABLE_LEAD_SOURCE + " ( " + ID_LEAD_SOURCE + " integer not null,"
			+ COLUMN_LEAD_SOURCE_NAME + " text not null, "
			+ COLUMN_LAST_MODIFIED_DATE_LEAD_SOURCE + " text not null);";
	
	/*
	 * 
	 * Doctor Meeting With Table
	 */
	private static final String CREATE_DOCTOR_MEETING_WITH = "create table "
			+ TABLE_DOCTOR_MEETING_WITH + " ( " + ID_DOCTOR_MEETING_WITH_ID + " integer primary key ,"
			+ COLUMN_DOCTOR_MEETING_WITH_DESC + " text not null, "
			+ COLUMN_DOCTOR_MEETING_WITH_ACTIVE + " integer,"
			+ COLUMN_DOCTOR_MEETING_WITH_LAST_MODIFIED_DATE + " text not null);";
	
	/*
	 * 
	 * Doctor Meeting Type Table
	 */
	private static final String CREATE_DOCTOR_MEETING_TYPE = "create table "
			+ TABLE_DOCTOR_MEETING_TYPE + " ( " + ID_DOCTOR_MEETING_TYPE_ID + " integer primary key ,"
			+ COLUMN_DOCTOR_MEETING_TYPE_DESC + " text not null, "
			+ COLUMN_DOCTOR_MEETING_TYPE_ACTIVE + " integer,"
			+ COLUMN_DOCTOR_MEETING_TYPE_LAST_MODIFIED_DATE + " text not null);";
	
	/**
	 * Constructing the helper does not open or create the file. That happens on the first
	 * getWritableDatabase or getReadableDatabase call, which is also when onCreate or onUpgrade
	 * runs.
	 */
	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {

		// SQLiteOpenHelper runs onCreate in a transaction on a new, empty database. If any
		// statement throws, nothing is committed and the next open retries the whole sequence. No
		// foreign keys are declared, so the order of these statements does not matter.
		database.execSQL(CREATE_CLINIC);
		database.execSQL(CREATE_RE);
		database.execSQL(CREATE_STATE);
		database.execSQL(CREATE_ZIP);
		database.execSQL(CREATE_VENDOR);
		database.execSQL(CREATE_VENDOR_MAP);
		database.execSQL(CREATE_EMI);
		database.execSQL(CREATE_FINANCE);
		database.execSQL(CREATE_PLAN);
		database.execSQL(CREATE_PLAN_TYPE);
		database.execSQL(CREATE_PRODUCT);
		database.execSQL(CREATE_STORAGE);
		database.execSQL(CREATE_SAMPLE_COLLECTION_BY);
		database.execSQL(CREATE_SAMPLE_PICKUP_BY);
		database.execSQL(CREATE_LEAD_SOURCE);
		database.execSQL(CREATE_DOCTOR_MEETING_WITH);
		// A new table needs three changes: its CREATE statement here, a matching DROP in
		// onUpgrade, and a higher DATABASE_VERSION.
		database.execSQL(CREATE_DOCTOR_MEETING_TYPE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// The upgrade path ignores oldVersion and newVersion. Whatever version is installed, the
		// same full drop-and-recreate runs.
		Log.i("REMANAGERCELLAPP", "INSIDE on Upgrade");
		// IF EXISTS lets the upgrade succeed when a table was never created in the older version.
		// Without it, the first missing table would abort the upgrade.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CLINIC);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STATE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ZIP);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_VENDOR);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_VENDOR_MAP);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMI);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_FINANCE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAN);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAN_TYPE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCT);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STORAGE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAMPLE_COLLECTION_BY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_SAMPLE_PICKUP_BY);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEAD_SOURCE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOCTOR_MEETING_WITH);
		// Each DROP removes that table's rows, so after an upgrade PlanDataSource.getLastSyncDate
		// on the empty plan table returns its fixed default.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOCTOR_MEETING_TYPE);
		// Recreating the tables after the drops leaves the schema matching the current CREATE
		// statements at the new version number.
		onCreate(db);
	}

}
