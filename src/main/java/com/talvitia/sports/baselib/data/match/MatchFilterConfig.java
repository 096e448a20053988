/*
 * Holds a match-list filter selection (all flag, status, date, name, type, id, league ids, tab
 * ids) that Gson can write and read through its SerializedName keys. The constructors fill
 * different subsets. The first three replace a null status with "", while the nine-argument one
 * stores every value as given and is the one cloneObj uses. equalsFilterCheck compares only id,
 * league ids and date, ignoring status, name, type, saveType and tab ids. Getters such as getId
 * and getStatus turn null fields into -1 or "".
 */
package com.talvitia.sports.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

public class MatchFilterConfig {
    @SerializedName(value = "isAll")
    public boolean isAll ;
    @SerializedName(value = "status")
    public String status = "";
    @SerializedName(value = "date")
    public String date = "";
    @SerializedName(value = "name")
    public String name = "";

    /**
     * Boxed, so null can be set through a setter or constructor; getId and getFilterId then report
     * -1, while getType returns the null as is.
     */
    @SerializedName(value = "type")
    public Integer type = 0;
    @SerializedName(value = "id")
    public Integer id = 0;

    /**
     * Starts at 1; only the constructors taking saveType change it, and cloneObj always passes 1.
     */
    @SerializedName(value = "saveType")
    public int saveType = 1;

    @SerializedName(value = "leagueIdList")
    public ArrayList<String> leagueIdList;
    @SerializedName(value = "tabIdList")
    public ArrayList<String> tabIdList;

    public MatchFilterConfig(){

    }

    /**
     * Leaves type at 0, saveType at 1 and tabIdList null; date and name are stored as given and
     * may be null.
     */
    public MatchFilterConfig(boolean isAll,String status, String date,Integer id,String name, ArrayList<String> leagueIdList) {
        this.isAll = isAll;
        this.status = status == null ? "" : status;
        this.date = date;
        this.id = id;
        this.name = name;
        this.leagueIdList = leagueIdList;
    }

    /**
     * Leaves type and id at 0 and tabIdList null.
     */
    public MatchFilterConfig(boolean isAll,int saveType, String status, String date, String name, ArrayList<String> leagueIdList) {
        this.status = status == null ? "" : status;
        this.date = date;
        this.name = name;
        this.saveType = saveType;
        this.leagueIdList = leagueIdList;
        this.isAll = isAll;

    }

    /**
     * Same as the first constructor, but also sets type.
     */
    public MatchFilterConfig(boolean isAll,Integer type,String status, String date,Integer id,String name, ArrayList<String> leagueIdList) {
        this.isAll = isAll;
        this.type = type;
        this.status = status == null ? "" : status;
        this.date = date;
        this.id = id;
        this.name = name;
        this.leagueIdList = leagueIdList;
    }

    /**
     * Unlike the other constructors, this stores status exactly as given, so a null status stays
     * null in the field and only getStatus turns it into "".
     */
    public MatchFilterConfig(boolean isAll, int saveType, String status, String date, String name, ArrayList<String> leagueIdList, Integer type, Integer id, ArrayList<String> tabIdList){
        this.isAll = isAll;
        this.status = status;
        this.date = date;
        this.name = name;
        this.type = type;
        this.id = id;
        this.saveType = saveType;
        this.leagueIdList = leagueIdList;
        this.tabIdList = tabIdList;
    }

    /**
     * Compares id, league list and date with another filter.
     */
    public boolean equalsFilterCheck(MatchFilterConfig filterConfig){
        // Ids must be both null or equal by value: 5 and 5 pass, 5 and null fail, null and null
        // pass.
        if(filterConfig == null) return false;
        // intValue compares the numbers, since != on two boxed Integers compares references and
        // can differ for equal values outside the small cached range.
        if(id != null && filterConfig.id != null && id.intValue() != filterConfig.id.intValue())
            return false;
        if(id != null && filterConfig.id == null)
            return false;
        if(id == null && filterConfig.id != null)
            return false;
        // League ids are compared in order, and only when both lists are non-empty. If either list
        // is null or empty this check is skipped, so ["1"] against an empty list still passes,
        // while ["1","2"] against ["2","1"] fails.
        if(!listIsEmpty(leagueIdList) && !listIsEmpty(filterConfig.leagueIdList)){
            if(leagueIdList.size() != filterConfig.leagueIdList.size())
                return false;
            try {
                for(int i=0;i<leagueIdList.size();i++){
                    if(!leagueIdList.get(i).equals(filterConfig.leagueIdList.get(i)))
                        return false;
                }
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }
        }
        // Date follows the same rule as id, with null and empty treated alike: two empty dates
        // pass, one empty date fails, and two different non-empty dates fail.
        if(!TextUtils.isEmpty(date) && !TextUtils.isEmpty(filterConfig.date) && !date.equals(filterConfig.date))
            return false;
        if(TextUtils.isEmpty(date) && !TextUtils.isEmpty(filterConfig.date))
            return false;
        if(!TextUtils.isEmpty(date) && TextUtils.isEmpty(filterConfig.date))
            return false;
        return true;
    }
    /**
     * The lists are passed by reference, so the copy shares leagueIdList and tabIdList with this
     * object and editing one list changes both; saveType is reset to 1 rather than copied.
     */
    public MatchFilterConfig cloneObj(){
        return new MatchFilterConfig(this.isAll,1,this.status,this.date,this.name,this.leagueIdList,this.type,this.id,this.tabIdList);
    }

    public String getDate() {
        return ValueUtils.nonNullString(date);
    }

    
	@Override
	public String toString() {
		return "MatchFilterConfig{" +
				"isAll=" + isAll +
				", status='" + status + '\'' +
				", date='" + date + '\'' +
				", name='" + name + '\'' +
				", type=" + type +
				", saveType=" + saveType +
				", id=" + id +
				", leagueIdList=" + leagueIdList +
				", tabIdList=" + tabIdList +
				'}';
	}

    /**
     * getFilterId and getId return the same value; a null id reads as -1.
     */
    public Integer getFilterId() {
        return id == null ? -1 : id;
    }
    public Integer getId(){
        return id == null ? -1 : id;
    }
    public ArrayList<String> getLeagueIdList() {
        return leagueIdList;
    }

    public String getName() {
        return ValueUtils.nonNullString(name);
    }

    public String getStatus() {
        return status == null ? "" : status;
    }


    public ArrayList<String> getTabIdList() {
        return tabIdList;
    }

    public Integer getType() {
        return type;
    }

    public boolean isAll() {
        return isAll;
    }

    /**
     * Null and size 0 both count as empty.
     */
    public boolean listIsEmpty(List list){
        if(list == null || list.size() <= 0)
            return true;
        return false;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLeagueIdList(ArrayList<String> leagueIdList) {
        this.leagueIdList = leagueIdList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTabIdList(ArrayList<String> tabIdList) {
        this.tabIdList = tabIdList;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
