/*
 * Groups two BarInfo lists read from the winList and returnList keys. The getters pass them
 * through ValueUtils.nonNullList. Because the declared element type is BarInfo, Gson builds plain
 * BarInfo objects for these lists, not MaterialPlayBar.
 */
package com.talvitia.sports.gsb2.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.List;

public class MaterialBarGroup {
    @SerializedName("winList")
    private List<BarInfo> winList;
    @SerializedName("returnList")
    private  List<BarInfo> returnList;

    public List<BarInfo> getReturnList() {
        return ValueUtils.nonNullList(returnList);
    }

    public List<BarInfo> getWinList() {
        return ValueUtils.nonNullList(winList);
    }

    public void setReturnList(List<BarInfo> returnList){
        this.returnList = returnList;
    }

    public void setWinList(List<BarInfo> winList){
        this.winList = winList;
    }
}
