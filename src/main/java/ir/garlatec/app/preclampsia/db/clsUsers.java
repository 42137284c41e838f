/*
 * Holds one Users row in memory as fifteen String fields, one per column of the Users table, each
 * with a getter and setter and no logic beyond assignment.
 */
package ir.garlatec.app.preclampsia.db;

public class clsUsers {
	/**
	 * UID is a String although the uid column is an autoincrement INTEGER, so the value has to be
	 * converted to or from text when it moves between this object and the table.
	 */
	private String UID;
	/**
	 * UserID corresponds to the userid text column, separate from the numeric uid key. The seed
	 * row made by classOpenHelper leaves every column except uid, userid and userpw null.
	 */
	private String UserID;
	private String UserPW;
	private String UserName;
	private String UserTahsilat;
	private String UserStatus;
	private String UserBloodgr;
	private String UserPlace;
	private String UserInsurance;
	private String UserIncome;
	private String UserNationality;	
	private String UserOccupay;
	private String UserOstan;
	private String UserAge;
	private String UserSingle;
	
	/**
	 * Accessors appear in a different order from the fields. Each pair reads or writes exactly one
	 * field, and each getter returns null until its setter is called.
	 */
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String UserID) {
		this.UserID = UserID;
	}
	public String getUserPW() {
		return UserPW;
	}
	public void setUserPW(String UserPW) {
		this.UserPW = UserPW;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String UserName) {
		this.UserName = UserName;
	}
	public String getUserOstan() {
		return UserOstan;
	}
	public void setUserOstan(String UserOstan) {
		this.UserOstan = UserOstan;
	}
	public String getUserAge() {
		return UserAge;
	}
	public void setUserAge(String UserAge) {
		this.UserAge = UserAge;
	}
	public String getUserTahsilat() {
		return UserTahsilat;
	}
	public void setUserTahsilat(String UserTahsilat) {
		this.UserTahsilat = UserTahsilat;
	}
	public String getUserOccupay() {
		return UserOccupay;
	}
	public void setUserOccupay(String UserOccupay) {
		this.UserOccupay = UserOccupay;
	}
	public String getUserSingle() {
		return UserSingle;
	}
	public void setUserSingle(String UserSingle) {
		this.UserSingle = UserSingle;
	}
	public String getUserStatus() {
		return UserStatus;
	}
	public void setUserStatus(String UserStatus) {
		this.UserStatus = UserStatus;
	}
	public String getUserBloodgr() {
		return UserBloodgr;
	}
	public void setUserBloodgr(String UserBloodgr) {
		this.UserBloodgr = UserBloodgr;
	}
	public String getUserPlace() {
		return UserPlace;
	}
	public void setUserPlace(String UserPlace) {
		this.UserPlace = UserPlace;
	}
	public String getUserInsurance() {
		return UserInsurance;
	}
	public void setUserInsurance(String UserInsurance) {
		this.UserInsurance = UserInsurance;
	}
	public String getUserIncome() {
		return UserIncome;
	}
	public void setUserIncome(String UserIncome) {
		this.UserIncome = UserIncome;
	}
	public String getUserNationality() {
		return UserNationality;
	}
	public void setUserNationality(String UserNationality) {
		this.UserNationality = UserNationality;
	}
	/**
	 * setUID changes only this object's field; nothing here writes to any table row.
	 */
	public String getUID() {
		return UID;
	}
	public void setUID(String UID) {
		this.UID = UID;
	}
}
