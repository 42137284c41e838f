/*
 * Carries one ehrpreg row in memory, with one String field per column of that table including its
 * text ID and a plain getter and setter for each. Nothing is parsed or checked: every value passes
 * through as the string the caller supplied, and an unset field reads as null.
 */
package ir.garlatec.app.preclampsia.db;

public class clsEHRPreg {
	/**
	 * Kept as a String to match the TEXT ID column of ehrpreg; the class adds no uniqueness rule
	 * of its own.
	 */
	private String ID;
	/**
	 * Field names follow the column strings in classOpenHelper rather than the constant names,
	 * which differ; for example, COLUMN_Wght holds "weight" and COLUMN_ChildMortality holds
	 * "childmortal".
	 */
	private String lmp, weight, height, prevpreg, pregdist, boynum, girlnum, abortnum, abortweek, tweennum;
	private String childmortal, diabet, prevpreclam, preclamfamily, preclamsideeffs, expreg, impreg, impregtreat, compdrugs;
	private String hidatiform;
	
	public void setID(String ID) {
		this.ID=ID;
	}
	public String getID(){
		return ID;
	}
	public void setHidatiform(String ha){
		hidatiform=ha;
	}
	public String getHidatiform(){
		return hidatiform;
	}
	
	/**
	 * Getters return null for any field whose setter was never called, because no field has an
	 * initial value and there is no constructor.
	 */
	public String getLmp() {
		return lmp;
	}
	public String getWeight() {
		return weight;
	}
	public String getHeight() {
		return height;
	}
	public String getPrevpreg() {
		return prevpreg;
	}
	public String getPregdist() {
		return pregdist;
	}
	public String getBoynum() {
		return boynum;
	}
	public String getGirlnum() {
		return girlnum;
	}
	public String getTweennum() {
		return tweennum;
	}
	public String getAbortnum() {
		return abortnum;
	}
	public String getAbortweek() {
		return abortweek;
	}
	public String getChildmortal() {
		return childmortal;
	}
	public String getDiabet() {
		return diabet;
	}
	public String getPrevpreclam() {
		return prevpreclam;
	}
	public String getPreclamfamily() {
		return preclamfamily;
	}
	public String getPreclamsideeffs() {
		return preclamsideeffs;
	}
	public String getExpreg() {
		return expreg;
	}
	public String getImpreg() {
		return impreg;
	}
	public String getImpregtreat() {
		return impregtreat;
	}
	public String getCompdrugs() {
		return compdrugs;
	}
	/**
	 * Setters store the given value without trimming or validation, so an empty string and a null
	 * are each kept exactly as given.
	 */
	public void setLmp(String lmp) {
		this.lmp = lmp;
	}
	public void setWeight(String weight) {
		this.weight = weight;
	}
	public void setHeight(String height) {
		this.height = height;
	}
	public void setPrevpreg(String prevpreg) {
		this.prevpreg = prevpreg;
	}
	public void setPregdist(String pregdist) {
		this.pregdist = pregdist;
	}
	public void setBoynum(String boynum) {
		this.boynum = boynum;
	}
	public void setGirlnum(String girlnum) {
		this.girlnum = girlnum;
	}
	public void setTweennum(String tweennum) {
		this.tweennum = tweennum;
	}
	public void setAbortnum(String abortnum) {
		this.abortnum = abortnum;
	}
	public void setAbortweek(String abortweek) {
		this.abortweek = abortweek;
	}
	public void setChildmortal(String childmortal) {
		this.childmortal = childmortal;
	}
	public void setDiabet(String diabet) {
		this.diabet = diabet;
	}
	public void setPrevpreclam(String prevpreclam) {
		this.prevpreclam = prevpreclam;
	}
	public void setPreclamfamily(String preclamfamily) {
		this.preclamfamily = preclamfamily;
	}
	public void setPreclamsideeffs(String preclamsideeffs) {
		this.preclamsideeffs = preclamsideeffs;
	}
	public void setExpreg(String expreg) {
		this.expreg = expreg;
	}
	public void setImpreg(String impreg) {
		this.impreg = impreg;
	}
	public void setImpregtreat(String impregtreat) {
		this.impregtreat = impregtreat;
	}
	public void setCompdrugs(String compdrugs) {
		this.compdrugs = compdrugs;
	}
	
	
}
