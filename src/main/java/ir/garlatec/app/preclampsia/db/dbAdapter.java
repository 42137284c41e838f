/*
 * Wraps one SQLite database reached through a classOpenHelper and maps rows of its Users, flags,
 * AlrmPhysicianVisit and ehrpreg tables to and from the app's model objects. Each writer method
 * fetches the writable database from the helper and stores it in the shared database field before
 * running its SQL. delEmail, firstVisitFlags and the three find methods use that field as it
 * stands, so open or one of the writers must run before them. Each read runs a query and passes
 * the Cursor to a private cursorTo helper, which walks it row by row and fills one model object
 * per row by column name. Most writers return 0 whatever the outcome, and insert results are at
 * most logged.
 */
package ir.garlatec.app.preclampsia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public  class dbAdapter {
	private static final String LOGTAG = "activity";
	/**
	 * Built in the constructor. Every getWritableDatabase call goes through it, and the Android
	 * helper hands back the same open database until close is called.
	 */
	SQLiteOpenHelper dbOpenHelper;
	SQLiteOpenHelper dbOldOpenHelper;
	/**
	 * Shared handle reused by all methods. It is replaced on each open or writer call and is not
	 * cleared by close, so after close it still points at the closed database until a method
	 * fetches it again.
	 */
	SQLiteDatabase database;
	SQLiteDatabase dbase;
	  public dbAdapter(Context context){
	    dbOpenHelper = new classOpenHelper(context);
	  }

	  public void open(){
	    Log.i(LOGTAG,"Database opened");
	    database = dbOpenHelper.getWritableDatabase();
	    Log.i(LOGTAG, "dba.open called!!!");
	  }

	   public void openOld(){
		    Log.i(LOGTAG,"Old Database opened");
		    database = dbOldOpenHelper.getWritableDatabase();
	        Log.i(LOGTAG,"+++++++++++++++++++++++++++++++++++++++++++");
		  }
	  
	  /**
	   * Closes through the helper, which closes the database it handed out; a later
	   * getWritableDatabase call reopens it.
	   */
	  public void close(){
	    Log.i(LOGTAG,"Database closed");
	    dbOpenHelper.close();
	    Log.i(LOGTAG, "dba.close !!!");
	  }
	  
// User class	  
      private static final String[] allUserColumns = {"uid",
    		"userid","userpw","name","ostan",
    		"age","tahsilat","occupay",
    		"single","status","bloodgr",
    		"place","insurance","income","nationality"};
	  
    /**
     * Inserts all fifteen user fields as one Users row. The user object is returned unchanged
     * whether or not the insert succeeded; insert reports -1 on failure, and that id is only
     * logged.
     */
    public clsUsers RegisterUser(clsUsers user){
      database = dbOpenHelper.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put("uid", user.getUID());
      values.put("userid", user.getUserID());
      values.put("userpw", user.getUserPW());
      values.put("name", user.getUserName());
      values.put("ostan", user.getUserOstan());
      values.put("age", user.getUserAge());
      values.put("tahsilat", user.getUserTahsilat());
      values.put("occupay", user.getUserOccupay());
      values.put("single", user.getUserSingle());
      values.put("status", user.getUserStatus());
      values.put("bloodgr", user.getUserBloodgr());
      values.put("place", user.getUserPlace());
      values.put("insurance", user.getUserInsurance());
      values.put("income", user.getUserIncome());
      values.put("nationality", user.getUserNationality());
      long insertid = database.insert("Users", null, values);
      Log.i(LOGTAG, ">>> insert id is " + insertid);
      return user;
    }
    
	/**
	 * Creates a Users row holding only the login id and password, so the other columns get
	 * whatever defaults the table defines. The values are bound as parameters, so quotes in them
	 * need no escaping.
	 */
	public void NewUser(String uID,String uPW){	  
	  database = dbOpenHelper.getWritableDatabase();
	  //Insert id and password into user table
	  database.execSQL("insert into Users(userid,userpw) values(?,?)", new Object[]{uID, uPW});
	  
	}
    	   
	/**
	 * Empties the emails table through the shared field, so the database must already be open.
	 */
	public void delEmail(){
      database.execSQL("delete from emails ");
	}
	
    /**
     * selection is a raw WHERE clause without bound arguments, for example "userid='a'", and null
     * returns every row. An empty result yields an empty list, never null, and the cursor is
     * closed on both paths.
     */
    public List<clsUsers> findFilteredUsers(String selection) {
        List<clsUsers> users = new ArrayList<clsUsers>();
        Cursor cursor = database.query("Users", allUserColumns, selection, null, null,
              null, null);
        if (cursor.getCount() > 0) { 
        	  cursorToUsers(users, cursor); }
        	  cursor.close();
        	  return users;
  	  }
    /**
     * moveToNext starts from before the first row and visits each row once. Columns are looked up
     * by name, so their order in allUserColumns does not matter, but every name read here must be
     * in that projection or getColumnIndex gives -1.
     */
    private void cursorToUsers(List<clsUsers> users, Cursor cursor) {
    	while (cursor.moveToNext()) {
    		clsUsers users1 = new clsUsers();
    		users1.setUID(cursor.getString(cursor.getColumnIndex("uid")));
    		users1.setUserID(cursor.getString(cursor.getColumnIndex("userid")));
    		users1.setUserPW(cursor.getString(cursor.getColumnIndex("userpw")));
    		users1.setUserName(cursor.getString(cursor.getColumnIndex("name")));
    		users1.setUserAge(cursor.getString(cursor.getColumnIndex("age")));
    		users1.setUserOstan(cursor.getString(cursor.getColumnIndex("ostan")));
    		users1.setUserTahsilat(cursor.getString(cursor.getColumnIndex("tahsilat")));
    		users1.setUserOccupay(cursor.getString(cursor.getColumnIndex("occupay")));
    		users1.setUserSingle(cursor.getString(cursor.getColumnIndex("single")));
    		users1.setUserStatus(cursor.getString(cursor.getColumnIndex("status")));
    		users1.setUserBloodgr(cursor.getString(cursor.getColumnIndex("bloodgr")));
    		users1.setUserPlace(cursor.getString(cursor.getColumnIndex("place")));
    		users1.setUserInsurance(cursor.getString(cursor.getColumnIndex("insurance")));
    		users1.setUserIncome(cursor.getString(cursor.getColumnIndex("income")));
    		users1.setUserNationality(cursor.getString(cursor.getColumnIndex("nationality")));
    		users.add(users1);
    }}
//Flags Class
    public boolean firstVisitFlags(){
    	// Acts as a one-time switch: if the first flags row says yes, the table is set to no and
    	// true is returned, so the first call returns true and later calls return false. An empty
    	// flags table also gives true, without writing anything.
    	boolean result = true;
		String[] args = {};
    	Cursor c=database.rawQuery("SELECT firstvisit FROM flags ", args );
    	if (c.moveToFirst()){
    		String fv = c.getString(c.getColumnIndex("firstvisit"));
    		if (fv.equals("yes")){
    			result = true;
    			database.execSQL("update flags set firstvisit='no'");}
    		else result = false;
    		c.close();
    	}
    	else {
    	  c.close();
    	}
    	return result;

    }

//Profile Class
    public int updateUser(String uid,String upw,String uname,String uostan,String uage,String utahsil,
    		String uoccupay,String usingle,String ustatus,String ubloodgr,String ulplace,String uinsurance,String uincome,String unationality)
    {
        database = dbOpenHelper.getWritableDatabase(); 
    	 // Placeholders are bound in order, so the array below must list the values in the same
    	 // order as the columns. uid goes last and is matched against the userid column, not the
    	 // uid column, and every row with that userid is updated.
    	 String UpQuery= "update users set userpw=?," 
      		   +"name=?,ostan=?,age=?," +
      		   "tahsilat=?,occupay=?," +
      		   "single=?,status=?,bloodgr=?," + 
      		   "place=?,insurance=?," + 
      		   "income=?,nationality=?"+
      		   " where userid=?";
       database.execSQL(UpQuery, new Object[]{upw, uname, uostan, uage, utahsil, uoccupay, usingle, ustatus,
    		   ubloodgr, ulplace, uinsurance, uincome, unationality, uid});
       return 0;
   }
    /**
     * Removes every Users row whose userid equals the argument; an unknown id deletes nothing and
     * still returns 0.
     */
    public int deleteUser(String uid){
       database = dbOpenHelper.getWritableDatabase(); 
   	   String deleteQuery = "delete from users where userid=?";
       database.execSQL(deleteQuery, new Object[]{uid});
       return 0;
   }

//Alarm Physician Visit
       public int deleteFromAlrmPhVisit(String RQCode){
           database = dbOpenHelper.getWritableDatabase(); 
       	   String deleteQuery = "delete from AlrmPhysicianVisit where alrmRQCode=?";
           database.execSQL(deleteQuery, new Object[]{RQCode});
           return 0;
       }

       /**
        * Projection for the alarm table; id is queried but never copied into clsAlarmVisit.
        */
       private static final String[] allAlrmPhVisitColumns = {"id",
   		"alrmRQCode","alrmPName","alrmDate","alrmHour",
   		"alrmOffset"};

       /**
        * No id is supplied here. The insert result is discarded and 0 is always returned.
        */
       public int insertAlrmPhVisit(int RQCode, String alrmPName,String alrmDate,String alrmHour,int alrmOffset){ 
      	          
           database = dbOpenHelper.getWritableDatabase(); 
           ContentValues values = new ContentValues();
           values.put("alrmRQCode", RQCode);
           values.put("alrmPName", alrmPName);
           values.put("alrmDate", alrmDate);
           values.put("alrmHour", alrmHour);
           values.put("alrmOffset", alrmOffset);
           
           Log.i("NOW", values.toString());

           database.insert("AlrmPhysicianVisit", null, values);
          return 0;
           }

       /**
        * Returns every alarm visit in whatever order SQLite yields, since no ordering is
        * requested. The database field must already be open.
        */
       public List<clsAlarmVisit> findAlrmPhVisit() {
           List<clsAlarmVisit> mAlrmVisits = new ArrayList<clsAlarmVisit>();
           
           Cursor cursor = database.query("AlrmPhysicianVisit", allAlrmPhVisitColumns, null, null, null,
                 null, null);
        if (cursor.getCount()>0){
            cursorToAlrmVisits(mAlrmVisits, cursor); } 
        	  cursor.close();
        return mAlrmVisits;
  	  }
       
       private void cursorToAlrmVisits(List<clsAlarmVisit> AlrmVisits, Cursor cursor) {
           while (cursor.moveToNext()) {
           	clsAlarmVisit visit = new clsAlarmVisit();
     
        	  // Request code and offset are read as ints, matching how insertAlrmPhVisit stored
        	  // them; the other fields come back as strings.
        	  visit.setRQCode(cursor.getInt(cursor.getColumnIndex("alrmRQCode")));
        	  visit.setalrmPName(cursor.getString(cursor.getColumnIndex("alrmPName")));

        	  visit.setalrmDate(cursor.getString(cursor.getColumnIndex("alrmDate")));    	  
        	  visit.setalrmHour(cursor.getString(cursor.getColumnIndex("alrmHour")));
        	  visit.setalrmOffset(cursor.getInt(cursor.getColumnIndex("alrmOffset")));
        	  AlrmVisits.add(visit);
           }}

//ehrpreg Table Class
       
       public int insertEHRPregInfo(clsEHRPreg preg){ 
      	          
           database = dbOpenHelper.getWritableDatabase(); 
           ContentValues values = new ContentValues();
           // ID is fixed to "1", the key that updatPreg and delpreg target, so the pregnancy
           // record is handled as a single row.
           values.put("ID", "1");

           values.put("lmp", preg.getLmp());
           values.put("weight", preg.getWeight());
           values.put("height", preg.getHeight());
           values.put("prevpreg", preg.getPrevpreg());
           values.put("pregdist", preg.getPregdist());
           values.put("boynum", preg.getBoynum());
           values.put("girlnum", preg.getGirlnum());
           values.put("tweennum", preg.getTweennum());
           values.put("abortnum", preg.getAbortnum());
           values.put("abortweek", preg.getAbortweek());
           values.put("childmortal", preg.getChildmortal());
           values.put("diabet", preg.getDiabet());
           values.put("prevpreclam", preg.getPrevpreclam());
           values.put("preclamfamily", preg.getPreclamfamily());
           values.put("preclamsideeffs", preg.getPreclamsideeffs());
           values.put("hidatiform", preg.getHidatiform());
           values.put("expreg", preg.getExpreg());
           values.put("impreg", preg.getImpreg());
           values.put("impregtreat", preg.getImpregtreat());
           values.put("compdrugs", preg.getCompdrugs());

           // insert yields -1 when the row is rejected; that id is only logged, and the method
           // still returns 0.
           long  insertid = database.insert("ehrpreg", null, values);
           
           Log.i(LOGTAG, ">>> insert id is " + insertid);
           return 0;
           }

	
       /**
        * ID is not in this projection, so records read back carry no id.
        */
       private static final String[] allEHRPregColumns = {"lmp","weight","height",
    	   "prevpreg","pregdist","boynum",
      		"girlnum","tweennum","abortnum",
    	   "abortweek","childmortal","diabet",
      		"prevpreclam","preclamfamily",
      		"preclamsideeffs","hidatiform",
      	"expreg","impreg",
      "impregtreat","compdrugs"};


       /**
        * Same contract as findFilteredUsers: a raw WHERE string, or null for all rows, and an
        * empty list when nothing matches.
        */
       public List<clsEHRPreg> findFilteredPreg(String selection) {
           List<clsEHRPreg> pregs = new ArrayList<clsEHRPreg>();
           Cursor cursor = database.query("ehrpreg", allEHRPregColumns, selection, null, null,
                 null, null);
           if (cursor.getCount()>0){
           	  cursorToPregs(pregs, cursor); }
           	  cursor.close();
           	  return pregs;
     	  }
       
       private void cursorToPregs(List<clsEHRPreg> pregs, Cursor cursor) {
    	   while (cursor.moveToNext()) {
    		   clsEHRPreg preg = new clsEHRPreg();
       	
    		   preg.setLmp(cursor.getString(cursor.getColumnIndex("lmp")));
    		   preg.setWeight(cursor.getString(cursor.getColumnIndex("weight")));
    		   preg.setHeight(cursor.getString(cursor.getColumnIndex("height")));
    		   preg.setPrevpreg(cursor.getString(cursor.getColumnIndex("prevpreg")));
    		   preg.setPregdist(cursor.getString(cursor.getColumnIndex("pregdist")));
    		   preg.setBoynum(cursor.getString(cursor.getColumnIndex("boynum")));
    		   preg.setGirlnum(cursor.getString(cursor.getColumnIndex("girlnum")));
    		   preg.setTweennum(cursor.getString(cursor.getColumnIndex("tweennum")));
    		   preg.setAbortnum(cursor.getString(cursor.getColumnIndex("abortnum")));
    		   preg.setAbortweek(cursor.getString(cursor.getColumnIndex("abortweek")));
    		   preg.setChildmortal(cursor.getString(cursor.getColumnIndex("childmortal")));
    		   preg.setDiabet(cursor.getString(cursor.getColumnIndex("diabet")));
    		   preg.setPrevpreclam(cursor.getString(cursor.getColumnIndex("prevpreclam")));
    		   preg.setPreclamfamily(cursor.getString(cursor.getColumnIndex("preclamfamily")));    	  
    		   preg.setPreclamsideeffs(cursor.getString(cursor.getColumnIndex("preclamsideeffs")));
    		   preg.setHidatiform(cursor.getString(cursor.getColumnIndex("hidatiform")));
    		   preg.setExpreg(cursor.getString(cursor.getColumnIndex("expreg")));
    		   preg.setImpreg(cursor.getString(cursor.getColumnIndex("impreg")));
    		   preg.setImpregtreat(cursor.getString(cursor.getColumnIndex("impregtreat")));
    		   preg.setCompdrugs(cursor.getString(cursor.getColumnIndex("compdrugs")));
 	
    		   pregs.add(preg);
    	   }}       
     


       public int updatPreg(clsEHRPreg preg)
       {
           database = dbOpenHelper.getWritableDatabase(); 
        	 // Twenty placeholders are bound in the order of the array passed below, so adding a
        	 // column means adding it at the same position in both. Only the row with ID '1' is
        	 // touched, so if insertEHRPregInfo has not run, nothing changes.
        	 String UpQuery= "update ehrpreg set lmp=?," 
        	 +"weight=?,height=?," + 
        	 "prevpreg=?,pregdist=?," +
       		 "boynum=?,girlnum=?," + 
       		 "tweennum=?,abortnum=?,"+
       		 "abortweek=?,childmortal=?," + 
       		 "diabet=?,"+
       		 "prevpreclam=?," + 
       		"preclamfamily=?,"+ 
       		"preclamsideeffs=?," +
       		"hidatiform=?," + 
       		"expreg=?," + 
       		"impreg=?" + ","+ 
       		"impregtreat=?,"+ 
       		"compdrugs=? " + "where ID='1'";
          database.execSQL(UpQuery, new Object[]{preg.getLmp(), preg.getWeight(), preg.getHeight(),
        		  preg.getPrevpreg(), preg.getPregdist(), preg.getBoynum(), preg.getGirlnum(),
        		  preg.getTweennum(), preg.getAbortnum(), preg.getAbortweek(), preg.getChildmortal(),
        		  preg.getDiabet(), preg.getPrevpreclam(), preg.getPreclamfamily(), preg.getPreclamsideeffs(),
        		  preg.getHidatiform(), preg.getExpreg(), preg.getImpreg(), preg.getImpregtreat(),
        		  preg.getCompdrugs()});
          return 0;
      }    

       /**
        * Deletes the single pregnancy record written with ID '1'.
        */
       public void  delpreg(){
           database = dbOpenHelper.getWritableDatabase();
        database.execSQL("delete from ehrpreg where ID='1'");
  
       }    


  }
