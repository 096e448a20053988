/*
 * Base for odds table strategies. Subclasses produce the header cells, the cells for a MatchIndex
 * through getJiPanValue, getJiPanDefaultValue and getChPValue, and rate strings. Shared helpers
 * wrap cells and color a value by its movement. The public static sizes are also read by other
 * adapters, such as the header in IndexHistoryTotalAdapter.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import skin.ColorUtils2;

/**
 * 指数数据处理策略类
 */
public abstract class IndexStrategy {

    public static int dp_90 = (int) AppUtils.getDimension2(R.dimen.dp_90);
    public static int dp_11 = (int) AppUtils.getDimension2(R.dimen.dp_11);
    public static int dark_color = 0xff333333;

    /**
     * Not assigned in this class; getColor reads it for the red and green results, while
     * getDefaultColor does not use it.
     */
    protected Context context;

    public abstract List<TableCell> getHeadTitle();
    public abstract List<TableCell> getJiPanValue(MatchIndex item);
    public abstract List<TableCell> getJiPanDefaultValue(MatchIndex item);
    public abstract List<TableCell> getChPValue(MatchIndex item);
    public abstract String calculateRate(MatchIndex item);
    public abstract String calculateRate0(MatchIndex item);

    protected List<TableCell> add(TableCell...cell){
        List<TableCell> list;
        if(cell == null || cell.length == 0){
            list = new ArrayList<>();
        }else{
            list = Arrays.asList(cell);
        }
        return list;
    }

    /**
     * Here a rise from value1 to value2 returns color_ff6060 and a fall returns color_fff16a854,
     * so "1.80" then "1.95" gives color_ff6060; equal values go to getDefaultColor. A value of ""
     * or "-" becomes an empty string, whose parse throws, so a missing side also yields the
     * default color.
     */
    protected int getColor(String value1, String value2){
        try{
            String value1Tmp = "";
            if(!"".equals(value1) && !"-".equals(value1)){
                value1Tmp = value1;
            }
            String value2Tmp = "";
            if(!"".equals(value2) && !"-".equals(value2)){
                value2Tmp = value2;
            }
            float data1 = Float.valueOf(value1Tmp);
            float data2 = Float.valueOf(value2Tmp);
            if(data2 > data1){
                return context.getResources().getColor(R.color.color_ff6060);
            }else if(data2 < data1){
                return context.getResources().getColor(R.color.color_fff16a854);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return getDefaultColor();
    }

    protected int getDefaultColor(){
        return  ColorUtils2.getColor(AppUtils.getContext(),R.color.skin_4a4a4a_e6ffffff);
    }
}
