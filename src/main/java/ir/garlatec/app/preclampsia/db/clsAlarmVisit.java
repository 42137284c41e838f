/*
 * Holds one alarm record in memory, with the same fields as the AlrmPhysicianVisit columns apart
 * from id; the fields are public and the get/set pairs read and write them directly, so both
 * routes see the same values.
 */
package ir.garlatec.app.preclampsia.db;

public class clsAlarmVisit {	
	
	public int RQCode;
	public String alrmDate;
	public String alrmHour;
	public String alrmPName;
	public int alrmOffset;
	
	public String getalrmPName(){
		return alrmPName;
	}
	
	public void setalrmPName(String pn){
		alrmPName=pn;
	}
	
	public String getalrmDate(){
		return alrmDate;
	}
	
	public void setalrmDate(String date){
		alrmDate=date;
	}
	public String getalrmHour(){
		return alrmHour;
	}
	public void setalrmHour(String h){
		alrmHour=h;
	}
	public int getalrmOffset(){
		return alrmOffset;
	}
	public void setalrmOffset(int offset){
		alrmOffset=offset;
	}
	public int getRQCode(){
		return RQCode;
	}
	public void setRQCode(int rq){
		RQCode=rq;
	}
}
