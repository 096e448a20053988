/*
 * Holds a flat set of per-side statistic entries: a guest copy and a host copy of each of eight
 * categories, named Assist, BlckSht, Foul, Miss, Rbnd, Scr, Stl and Time. Each category has an
 * Integer value, an Integer Id, a String Name and a String Pic, stored side by side. The class has
 * only plain getters and setters. Nothing is computed, checked or shared between fields, and the
 * calls may come in any order. Every field starts as null until its setter runs, so a reader must
 * treat any field as possibly absent.
 */
package com.talvitia.sports.baselib.api.data;

/**
 * Fields are declared in alphabetical order. Guest fields therefore come before host fields, and
 * each category's four members sit together, except that guestBlckPic sorts ahead of guestBlckSht.
 * The object is mutable and has no synchronization, so sharing one instance across threads while
 * setting it needs outside locking.
 */
public class BasketballPlayerStatBean {

	/**
	 * guestAssist is the category value. guestAssistId, guestAssistName and guestAssistPic are the
	 * Id, Name and Pic stored alongside it. The same four-part pattern repeats for every category
	 * on both sides below.
	 */
	private Integer	guestAssist;
	private Integer	guestAssistId;
	private String	guestAssistName;
	private String	guestAssistPic;
	private String	guestBlckPic;
	/**
	 * The type is Integer rather than int, so a missing value stays null. Auto-unboxing a null
	 * Integer into an int throws NullPointerException, so check for null before doing arithmetic
	 * or comparisons with any of these counts.
	 */
	private Integer	guestBlckSht;
	private Integer	guestBlckShtId;
	private String	guestBlckShtName;
	/**
	 * Foul, like each category, keeps its value and its Id as independent Integers. Nothing here
	 * checks that the Id, Name and Pic belong to the same entry as the value.
	 */
	private Integer	guestFoul;
	private Integer	guestFoulId;
	private String	guestFoulName;
	private String	guestFoulPic;
	private Integer	guestMiss;
	private Integer	guestMissId;
	private String	guestMissName;
	private String	guestMissPic;
	private Integer	guestRbnd;
	private Integer	guestRbndId;
	private String	guestRbndName;
	private String	guestRbndPic;
	/**
	 * guestScr and hostScr are separate fields with no link between them. Nothing in this class
	 * compares the two sides, totals them or keeps them consistent.
	 */
	private Integer	guestScr;
	private Integer	guestScrId;
	private String	guestScrName;
	private String	guestScrPic;
	private Integer	guestStl;
	private Integer	guestStlId;
	private String	guestStlName;
	private String	guestStlPic;
	/**
	 * Time is stored as a raw Integer like the other categories. This class applies no unit,
	 * format or range to it, so a negative or very large value is kept as given.
	 */
	private Integer	guestTime;
	private Integer	guestTimeId;
	private String	guestTimeName;
	private String	guestTimePic;
	/**
	 * Host fields mirror the guest block one for one, with the same eight categories in the same
	 * alphabetical order. A field added to one side needs its counterpart on the other to keep the
	 * pairs symmetric.
	 */
	private Integer	hostAssist;
	private Integer	hostAssistId;
	private String	hostAssistName;
	private String	hostAssistPic;
	private String	hostBlckPic;
	private Integer	hostBlckSht;
	private Integer	hostBlckShtId;
	private String	hostBlckShtName;
	private Integer	hostFoul;
	private Integer	hostFoulId;
	private String	hostFoulName;
	private String	hostFoulPic;
	private Integer	hostMiss;
	private Integer	hostMissId;
	private String	hostMissName;
	private String	hostMissPic;
	private Integer	hostRbnd;
	private Integer	hostRbndId;
	private String	hostRbndName;
	private String	hostRbndPic;
	private Integer	hostScr;
	private Integer	hostScrId;
	private String	hostScrName;
	private String	hostScrPic;
	private Integer	hostStl;
	private Integer	hostStlId;
	private String	hostStlName;
	private String	hostStlPic;
	private Integer	hostTime;
	private Integer	hostTimeId;
	private String	hostTimeName;
	private String	hostTimePic;

	/**
	 * Getters return the stored reference unchanged. A field that was never set reads back as
	 * null, not as zero or an empty string.
	 */
	public Integer getGuestAssist() {
		return this.guestAssist;
	}

	public Integer getGuestAssistId() {
		return this.guestAssistId;
	}

	public String getGuestAssistName() {
		return this.guestAssistName;
	}

	public String getGuestAssistPic() {
		return this.guestAssistPic;
	}

	/**
	 * Returns the BlckSht group's picture. There is no getGuestBlckShtPic, so callers reach this
	 * group's image only through this name.
	 */
	public String getGuestBlckPic() {
		return this.guestBlckPic;
	}

	public Integer getGuestBlckSht() {
		return this.guestBlckSht;
	}

	public Integer getGuestBlckShtId() {
		return this.guestBlckShtId;
	}

	public String getGuestBlckShtName() {
		return this.guestBlckShtName;
	}

	public Integer getGuestFoul() {
		return this.guestFoul;
	}

	public Integer getGuestFoulId() {
		return this.guestFoulId;
	}

	public String getGuestFoulName() {
		return this.guestFoulName;
	}

	public String getGuestFoulPic() {
		return this.guestFoulPic;
	}

	public Integer getGuestMiss() {
		return this.guestMiss;
	}

	public Integer getGuestMissId() {
		return this.guestMissId;
	}

	public String getGuestMissName() {
		return this.guestMissName;
	}

	public String getGuestMissPic() {
		return this.guestMissPic;
	}

	public Integer getGuestRbnd() {
		return this.guestRbnd;
	}

	public Integer getGuestRbndId() {
		return this.guestRbndId;
	}

	/**
	 * The Name and Pic getters return plain strings. This class never loads, trims or checks them,
	 * and an empty string is returned as it was stored.
	 */
	public String getGuestRbndName() {
		return this.guestRbndName;
	}

	public String getGuestRbndPic() {
		return this.guestRbndPic;
	}

	public Integer getGuestScr() {
		return this.guestScr;
	}

	public Integer getGuestScrId() {
		return this.guestScrId;
	}

	public String getGuestScrName() {
		return this.guestScrName;
	}

	public String getGuestScrPic() {
		return this.guestScrPic;
	}

	public Integer getGuestStl() {
		return this.guestStl;
	}

	public Integer getGuestStlId() {
		return this.guestStlId;
	}

	public String getGuestStlName() {
		return this.guestStlName;
	}

	public String getGuestStlPic() {
		return this.guestStlPic;
	}

	public Integer getGuestTime() {
		return this.guestTime;
	}

	public Integer getGuestTimeId() {
		return this.guestTimeId;
	}

	public String getGuestTimeName() {
		return this.guestTimeName;
	}

	public String getGuestTimePic() {
		return this.guestTimePic;
	}

	public Integer getHostAssist() {
		return this.hostAssist;
	}

	public Integer getHostAssistId() {
		return this.hostAssistId;
	}

	public String getHostAssistName() {
		return this.hostAssistName;
	}

	public String getHostAssistPic() {
		return this.hostAssistPic;
	}

	/**
	 * The host counterpart of getGuestBlckPic, with the same name exception.
	 */
	public String getHostBlckPic() {
		return this.hostBlckPic;
	}

	public Integer getHostBlckSht() {
		return this.hostBlckSht;
	}

	public Integer getHostBlckShtId() {
		return this.hostBlckShtId;
	}

	public String getHostBlckShtName() {
		return this.hostBlckShtName;
	}

	public Integer getHostFoul() {
		return this.hostFoul;
	}

	public Integer getHostFoulId() {
		return this.hostFoulId;
	}

	public String getHostFoulName() {
		return this.hostFoulName;
	}

	public String getHostFoulPic() {
		return this.hostFoulPic;
	}

	public Integer getHostMiss() {
		return this.hostMiss;
	}

	public Integer getHostMissId() {
		return this.hostMissId;
	}

	public String getHostMissName() {
		return this.hostMissName;
	}

	public String getHostMissPic() {
		return this.hostMissPic;
	}

	public Integer getHostRbnd() {
		return this.hostRbnd;
	}

	public Integer getHostRbndId() {
		return this.hostRbndId;
	}

	public String getHostRbndName() {
		return this.hostRbndName;
	}

	public String getHostRbndPic() {
		return this.hostRbndPic;
	}

	public Integer getHostScr() {
		return this.hostScr;
	}

	public Integer getHostScrId() {
		return this.hostScrId;
	}

	public String getHostScrName() {
		return this.hostScrName;
	}

	public String getHostScrPic() {
		return this.hostScrPic;
	}

	public Integer getHostStl() {
		return this.hostStl;
	}

	public Integer getHostStlId() {
		return this.hostStlId;
	}

	public String getHostStlName() {
		return this.hostStlName;
	}

	public String getHostStlPic() {
		return this.hostStlPic;
	}

	public Integer getHostTime() {
		return this.hostTime;
	}

	public Integer getHostTimeId() {
		return this.hostTimeId;
	}

	public String getHostTimeName() {
		return this.hostTimeName;
	}

	public String getHostTimePic() {
		return this.hostTimePic;
	}

	/**
	 * Setters assign without any validation. Null, negative and repeated values are all accepted
	 * and simply replace the previous value.
	 */
	public void setGuestAssist(Integer guestAssist) {
		this.guestAssist = guestAssist;
	}

	public void setGuestAssistId(Integer guestAssistId) {
		this.guestAssistId = guestAssistId;
	}

	public void setGuestAssistName(String guestAssistName) {
		this.guestAssistName = guestAssistName;
	}

	public void setGuestAssistPic(String guestAssistPic) {
		this.guestAssistPic = guestAssistPic;
	}

	/**
	 * Sets the BlckSht picture. To fill that group completely, call it together with
	 * setGuestBlckSht, setGuestBlckShtId and setGuestBlckShtName, because none of them sets the
	 * others.
	 */
	public void setGuestBlckPic(String guestBlckPic) {
		this.guestBlckPic = guestBlckPic;
	}

	public void setGuestBlckSht(Integer guestBlckSht) {
		this.guestBlckSht = guestBlckSht;
	}

	public void setGuestBlckShtId(Integer guestBlckShtId) {
		this.guestBlckShtId = guestBlckShtId;
	}

	public void setGuestBlckShtName(String guestBlckShtName) {
		this.guestBlckShtName = guestBlckShtName;
	}

	public void setGuestFoul(Integer guestFoul) {
		this.guestFoul = guestFoul;
	}

	public void setGuestFoulId(Integer guestFoulId) {
		this.guestFoulId = guestFoulId;
	}

	public void setGuestFoulName(String guestFoulName) {
		this.guestFoulName = guestFoulName;
	}

	public void setGuestFoulPic(String guestFoulPic) {
		this.guestFoulPic = guestFoulPic;
	}

	public void setGuestMiss(Integer guestMiss) {
		this.guestMiss = guestMiss;
	}

	public void setGuestMissId(Integer guestMissId) {
		this.guestMissId = guestMissId;
	}

	public void setGuestMissName(String guestMissName) {
		this.guestMissName = guestMissName;
	}

	public void setGuestMissPic(String guestMissPic) {
		this.guestMissPic = guestMissPic;
	}

	public void setGuestRbnd(Integer guestRbnd) {
		this.guestRbnd = guestRbnd;
	}

	/**
	 * Ids are only stored. Setting one does not update the matching Name or Pic, and this class
	 * never looks an Id up.
	 */
	public void setGuestRbndId(Integer guestRbndId) {
		this.guestRbndId = guestRbndId;
	}

	public void setGuestRbndName(String guestRbndName) {
		this.guestRbndName = guestRbndName;
	}

	public void setGuestRbndPic(String guestRbndPic) {
		this.guestRbndPic = guestRbndPic;
	}

	public void setGuestScr(Integer guestScr) {
		this.guestScr = guestScr;
	}

	public void setGuestScrId(Integer guestScrId) {
		this.guestScrId = guestScrId;
	}

	public void setGuestScrName(String guestScrName) {
		this.guestScrName = guestScrName;
	}

	public void setGuestScrPic(String guestScrPic) {
		this.guestScrPic = guestScrPic;
	}

	public void setGuestStl(Integer guestStl) {
		this.guestStl = guestStl;
	}

	public void setGuestStlId(Integer guestStlId) {
		this.guestStlId = guestStlId;
	}

	public void setGuestStlName(String guestStlName) {
		this.guestStlName = guestStlName;
	}

	public void setGuestStlPic(String guestStlPic) {
		this.guestStlPic = guestStlPic;
	}

	public void setGuestTime(Integer guestTime) {
		this.guestTime = guestTime;
	}

	public void setGuestTimeId(Integer guestTimeId) {
		this.guestTimeId = guestTimeId;
	}

	public void setGuestTimeName(String guestTimeName) {
		this.guestTimeName = guestTimeName;
	}

	public void setGuestTimePic(String guestTimePic) {
		this.guestTimePic = guestTimePic;
	}

	/**
	 * Host setters behave like the guest ones. Setting a host field never touches its guest
	 * counterpart, even when both share a category.
	 */
	public void setHostAssist(Integer hostAssist) {
		this.hostAssist = hostAssist;
	}

	public void setHostAssistId(Integer hostAssistId) {
		this.hostAssistId = hostAssistId;
	}

	public void setHostAssistName(String hostAssistName) {
		this.hostAssistName = hostAssistName;
	}

	public void setHostAssistPic(String hostAssistPic) {
		this.hostAssistPic = hostAssistPic;
	}

	/**
	 * The host-side setter for the BlckSht picture, named to match hostBlckPic.
	 */
	public void setHostBlckPic(String hostBlckPic) {
		this.hostBlckPic = hostBlckPic;
	}

	public void setHostBlckSht(Integer hostBlckSht) {
		this.hostBlckSht = hostBlckSht;
	}

	public void setHostBlckShtId(Integer hostBlckShtId) {
		this.hostBlckShtId = hostBlckShtId;
	}

	public void setHostBlckShtName(String hostBlckShtName) {
		this.hostBlckShtName = hostBlckShtName;
	}

	public void setHostFoul(Integer hostFoul) {
		this.hostFoul = hostFoul;
	}

	public void setHostFoulId(Integer hostFoulId) {
		this.hostFoulId = hostFoulId;
	}

	public void setHostFoulName(String hostFoulName) {
		this.hostFoulName = hostFoulName;
	}

	public void setHostFoulPic(String hostFoulPic) {
		this.hostFoulPic = hostFoulPic;
	}

	public void setHostMiss(Integer hostMiss) {
		this.hostMiss = hostMiss;
	}

	public void setHostMissId(Integer hostMissId) {
		this.hostMissId = hostMissId;
	}

	public void setHostMissName(String hostMissName) {
		this.hostMissName = hostMissName;
	}

	public void setHostMissPic(String hostMissPic) {
		this.hostMissPic = hostMissPic;
	}

	public void setHostRbnd(Integer hostRbnd) {
		this.hostRbnd = hostRbnd;
	}

	public void setHostRbndId(Integer hostRbndId) {
		this.hostRbndId = hostRbndId;
	}

	public void setHostRbndName(String hostRbndName) {
		this.hostRbndName = hostRbndName;
	}

	public void setHostRbndPic(String hostRbndPic) {
		this.hostRbndPic = hostRbndPic;
	}

	public void setHostScr(Integer hostScr) {
		this.hostScr = hostScr;
	}

	public void setHostScrId(Integer hostScrId) {
		this.hostScrId = hostScrId;
	}

	public void setHostScrName(String hostScrName) {
		this.hostScrName = hostScrName;
	}

	public void setHostScrPic(String hostScrPic) {
		this.hostScrPic = hostScrPic;
	}

	public void setHostStl(Integer hostStl) {
		this.hostStl = hostStl;
	}

	public void setHostStlId(Integer hostStlId) {
		this.hostStlId = hostStlId;
	}

	public void setHostStlName(String hostStlName) {
		this.hostStlName = hostStlName;
	}

	public void setHostStlPic(String hostStlPic) {
		this.hostStlPic = hostStlPic;
	}

	public void setHostTime(Integer hostTime) {
		this.hostTime = hostTime;
	}

	public void setHostTimeId(Integer hostTimeId) {
		this.hostTimeId = hostTimeId;
	}

	public void setHostTimeName(String hostTimeName) {
		this.hostTimeName = hostTimeName;
	}

	/**
	 * This is the last setter. Once every setter has run, all 64 fields hold caller-supplied
	 * values, but a partly filled bean is equally valid to this class.
	 */
	public void setHostTimePic(String hostTimePic) {
		this.hostTimePic = hostTimePic;
	}
}
