/*
 * Defines and creates the app's local SQLite database through Android's SQLiteOpenHelper. The
 * column-name constants give other code one place to spell table and column names, and the CREATE
 * strings build four tables from those constants. The framework calls onCreate the first time the
 * database file is opened, and onUpgrade when the stored schema version is below DATABASE_VERSION.
 * Both paths end with the same four tables and the same two seed rows, because onUpgrade drops
 * everything and then reuses onCreate.
 */
package ir.garlatec.app.preclampsia.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class classOpenHelper extends SQLiteOpenHelper {

	/**
	 * Tag for the Log.i calls in onCreate and onUpgrade, so creation and upgrade can be told apart
	 * in logcat.
	 */
	private static final String LOGTAG="activity";
	private static final String DATABASE_NAME="preclam.db";
	/**
	 * Raising this number makes the next open run onUpgrade, which discards all stored rows.
	 * Setting it below the version already on the device makes the default SQLiteOpenHelper refuse
	 * to open the database.
	 */
	private static final int DATABASE_VERSION=13;
	
	public static final String TABLE_USERS="Users";
	public static final String COLUMN_UID = "uid";
	public static final String COLUMN_USERID = "userid";
	public static final String COLUMN_USERPW = "userpw";
	public static final String COLUMN_UTAHSILAT = "tahsilat";
	public static final String COLUMN_USTATUS = "status";
	public static final String COLUMN_UOCCUPAY = "occupay";
	public static final String COLUMN_UNAME = "name";
	public static final String COLUMN_UOSTAN = "ostan";
	public static final String COLUMN_UAGE = "age";
	public static final String COLUMN_USINGLE = "single";
	public static final String COLUMN_UBLOODGR = "bloodgr";
	public static final String COLUMN_UINSURANCE = "insurance";
	public static final String COLUMN_UINCOME = "income";
	public static final String COLUMN_UPLACE = "place";
	public static final String COLUMN_UNATIONALITY = "nationality";
	
	public static final String TABLE_FLAG="flags";	
	/**
	 * Shared by the flags table and the AlrmPhysicianVisit table as their autoincrement primary
	 * key; ehrpreg uses its own literal ID column instead.
	 */
	public static final String COLUMN_ID = "id";
	
	public static final String TABLE_ALARM_PHYSICIAN_VISIT="AlrmPhysicianVisit";
	public static final String COLUMN_AlrmRQCode = "alrmRQCode";
	public static final String COLUMN_AlrmDate = "alrmDate";
	public static final String COLUMN_AlrmHour = "alrmHour";
	public static final String COLUMN_AlrmPName = "alrmPName";
	public static final String COLUMN_AlrmOffset = "alrmOffset";
	
	
	public static final String TABLE_EHR_Preg = "ehrpreg";
	public static final String COLUMN_LMP="lmp";
	public static final String COLUMN_Wght = "weight";
	public static final String COLUMN_Hght = "height";
	public static final String COLUMN_PrevPreg = "prevpreg";
	public static final String COLUMN_PregDist = "pregdist";
	public static final String COLUMN_BoyNum = "boynum";
	public static final String COLUMN_GirlNum = "girlnum";
	public static final String COLUMN_TweenNum = "tweennum";
	public static final String COLUMN_AbortNum = "abortnum";
	public static final String COLUMN_AbortWeek = "abortweek";
	public static final String COLUMN_ChildMortality = "childmortal";
	public static final String COLUMN_Diabet = "diabet";
	public static final String COLUMN_Prevpreclam = "prevpreclam";
	public static final String COLUMN_PreclamFamily = "preclamfamily";
	public static final String COLUMN_PreclamSideEffs = "preclamsideeffs";
	public static final String COLUMN_Hidatiform="hidatiform";
	public static final String COLUMN_ExPreg="expreg";
	public static final String COLUMN_ImPreg="impreg";
	public static final String COLUMN_ImPregTreat="impregtreat";
	public static final String COLUMN_CompDrugs="compdrugs";
	
	/**
	 * Every column except uid is TEXT, including age and income, so values written here come back
	 * as strings and compare as text in SQL.
	 */
	private static final String TABLE_CREATE_USERS="CREATE TABLE " + TABLE_USERS + " (" + COLUMN_UID 
			  + " INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMN_USERID + " TEXT," 
  	          + COLUMN_USERPW + " TEXT," + COLUMN_UNAME + " TEXT,"
  	          + COLUMN_UOSTAN + " TEXT," + COLUMN_UAGE + " TEXT,"
  	          + COLUMN_UTAHSILAT + " TEXT," + COLUMN_UOCCUPAY + " TEXT,"
  	          + COLUMN_USINGLE + " TEXT," + COLUMN_USTATUS + " TEXT,"
  	          + COLUMN_UBLOODGR + " TEXT," + COLUMN_UPLACE + " TEXT,"
  	          + COLUMN_UINSURANCE + " TEXT," + COLUMN_UINCOME + " TEXT,"
  	          + COLUMN_UNATIONALITY + " TEXT )";
	
	/**
	 * Request code and offset are the only integer columns; date and hour are kept as text, so
	 * their format is whatever the inserting code writes.
	 */
	private static final String TABLE_CREATE_ALARM_PhysicanVisit="CREATE TABLE " + TABLE_ALARM_PHYSICIAN_VISIT
			  +" (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			  + COLUMN_AlrmRQCode + " Integer," + COLUMN_AlrmDate + " TEXT," + COLUMN_AlrmHour + " TEXT," 
			  + COLUMN_AlrmPName + " TEXT," + COLUMN_AlrmOffset + " Integer)";
	
	
	/**
	 * ID here is a plain TEXT column with no primary key or UNIQUE constraint, so the table itself
	 * does not stop two rows from having the same ID or a null one.
	 */
	private static final String TABLE_CREATE_EHR_Preg = "CREATE TABLE " + TABLE_EHR_Preg +" ( " 
			+ "ID TEXT," + COLUMN_LMP+ " TEXT,"
			+ COLUMN_Wght+ " TEXT," + COLUMN_Hght+ " TEXT,"
			+ COLUMN_PrevPreg+ " TEXT," + COLUMN_PregDist+ " TEXT,"
			+ COLUMN_BoyNum+ " TEXT," + COLUMN_GirlNum+ " TEXT,"
			+ COLUMN_TweenNum+ " TEXT," + COLUMN_AbortNum+ " TEXT,"
			+ COLUMN_AbortWeek+ " TEXT," + COLUMN_ChildMortality+ " TEXT,"
			+ COLUMN_Diabet+ " TEXT," + COLUMN_Prevpreclam+ " TEXT," 
			+ COLUMN_PreclamFamily+ " TEXT," + COLUMN_PreclamSideEffs+ " TEXT,"
			+ COLUMN_Hidatiform+ " TEXT," + COLUMN_ExPreg+ " TEXT,"
			+ COLUMN_ImPreg+ " TEXT," + COLUMN_ImPregTreat + " TEXT,"
			+ COLUMN_CompDrugs + " TEXT)";		
	
	
	/**
	 * A null cursor factory means queries return the default cursor type; preclam.db is not opened
	 * or created here but on the first getReadableDatabase or getWritableDatabase call.
	 */
	public classOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.i(LOGTAG,"-------------called oncreate---------------");
		// Users must exist before the seed insert below; that insert fills only userid and userpw,
		// leaving every other profile column null.
		db.execSQL(TABLE_CREATE_USERS);
		//default user id and password is admin/1
		db.execSQL("insert into "+TABLE_USERS+"(userid,userpw) values('admin','1')");
		db.execSQL(TABLE_CREATE_ALARM_PhysicanVisit);
		db.execSQL(TABLE_CREATE_EHR_Preg);
		// Unlike the other tables, the flags schema is built inline. It is seeded with one row
		// whose firstvisit is 'yes', so right after creation the table holds exactly one row.
		String CREATE_TABLE_Flags="CREATE TABLE " + TABLE_FLAG + " (" + COLUMN_ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT, firstvisit TEXT)";
		db.execSQL(CREATE_TABLE_Flags);
		db.execSQL("insert into "+TABLE_FLAG+"(firstvisit) values('yes')");
		Log.i(LOGTAG,"Table has been created.");		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
		Log.i(LOGTAG,"--------------called onupgrade------------------");
		// Any upgrade, whatever oldversion and newversion are, takes this path: the four tables
		// are dropped, losing all their rows, and onCreate rebuilds them with only the seed rows.
		// IF EXISTS keeps a drop from failing when a table was never created.
		db.execSQL("DROP TABLE IF EXISTS "+ TABLE_USERS);
		db.execSQL("DROP TABLE IF EXISTS "+ TABLE_FLAG);
		db.execSQL("DROP TABLE IF EXISTS "+ TABLE_ALARM_PHYSICIAN_VISIT);
		db.execSQL("DROP TABLE IF EXISTS "+ TABLE_EHR_Preg);
		onCreate(db);		
	}

}
