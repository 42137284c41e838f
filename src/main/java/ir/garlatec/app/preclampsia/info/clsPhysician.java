package ir.garlatec.app.preclampsia.info;

/**
 * One entry of the information lists: a name, an address and a phone number, as PhListAdapter
 * shows them.
 */
public class clsPhysician {
	private String name, addr, tel;

	public clsPhysician(String name, String addr, String tel) {
		this.name = name;
		this.addr = addr;
		this.tel = tel;
	}

	public String getName() {
		return name;
	}
	public String getAddr() {
		return addr;
	}
	public String getTel() {
		return tel;
	}
}
