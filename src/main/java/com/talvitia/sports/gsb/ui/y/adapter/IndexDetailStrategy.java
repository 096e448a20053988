/*
 * Base for sport-specific detailed odds tables. Subclasses build the header with getHeadTitle and
 * each row with getValue, which receives the current record and the one before it so that changes
 * can be colored. Shared helpers wrap cells into lists, color a value by comparing two numeric
 * strings, and turn millisecond timestamp strings into "MM-dd HH:mm" text. Callers set matchTime
 * and changeTime, and isMatchStart compares a record's odds time against matchTime.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.MatchIndex;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import skin.ColorUtils2;

/**
 * 详细赔率处理策略类
 */
public abstract class IndexDetailStrategy {

    /**
     * Match start in milliseconds, in the same units as the odds time that isMatchStart parses.
     */
    public long matchTime;

    protected static int dp_68 = (int) AppUtils.getDimension2(R.dimen.dp_68);
    protected static int dp_70 = (int) AppUtils.getDimension2(R.dimen.dp_90);
    protected static int rate_color = 0xff959db0;
    protected static int alterTimeTxtSize = DisplayUtils.spToPx(13.0F);

    protected String type;
    protected Context context;
    protected boolean changeTime;

    public void setChangeTime(boolean changeTime) {
        this.changeTime = changeTime;
    }

    public abstract List<TableCell> getHeadTitle();
    /**
     *
     * @param curItem 当前数据
     * @param oldItem 前一条数据
     */
    public abstract List<TableCell> getValue(MatchIndex curItem, MatchIndex oldItem);

    /**
     * With no cells this returns a new ArrayList that can grow; otherwise Arrays.asList gives a
     * fixed-size list backed by the arguments, so callers must not add to or remove from it.
     */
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
     * A larger first value gives color_ff6060 and a smaller one gives color_fff16a854, so "1.95"
     * against "1.90" returns color_ff6060. Equal values, a Float.MIN_VALUE operand, or text that
     * fails to parse all fall back to the skin color.
     */
    protected int getColor(String data1, String data2){
        try{
            float d1 = Float.valueOf(data1);
            float d2 = Float.valueOf(data2);
            if(d1 == Float.MIN_VALUE || d2 == Float.MIN_VALUE){
                return ColorUtils2.getColor(context, R.color.skin_3C4A63_CCFFFFFF);
            }else if(d1 > d2){
                return context.getResources().getColor(R.color.color_ff6060);
            }else if(d1 < d2){
                return context.getResources().getColor(R.color.color_fff16a854);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return ColorUtils2.getColor(context, R.color.skin_3C4A63_CCFFFFFF);
    }

    public boolean isMatchStart(MatchIndex item){
        // Nothing here catches the NumberFormatException raised by a non-numeric odds time. The
        // result is true only when the odds time is strictly later than matchTime, for example
        // 5000 against 4000.
        Date dateTime = new Date(Long.valueOf(item.getOddTime()));

        return dateTime.getTime() > matchTime;
    }

    /**
     * 将时间戳转成时间字符串
     * @param millis 时间戳
     */
    protected String millisFormat(String millis, long now){

        try {
            Date dateTime = new Date(Long.valueOf(millis));
            Date currentTime = new Date(now);

            // The formatter uses the device's default time zone; a non-numeric string ends in the
            // catch and yields an empty string.
            return new SimpleDateFormat("MM-dd HH:mm").format(dateTime);

        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    protected String millisFormatBasketBall(String millis, long now, boolean isStart){

        try {
            // isStart is checked before any parsing, so a started match shows 比赛开始 even when
            // millis is not numeric.
            if(isStart) {
                return "比赛开始";
            }
            Date dateTime = new Date(Long.valueOf(millis));
            return new SimpleDateFormat("MM-dd HH:mm").format(dateTime);

        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 处理网球详细赔率数据
     */
    protected String millisTenisBase(String millis){

        try {
            Date dateTime = new Date(Long.valueOf(millis));
            return new SimpleDateFormat("MM-dd HH:mm").format(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only the exact string "2" gets 0xff3888ff; "1", empty, null and every other value get the
     * same color as rate_color.
     */
    protected int getMillisColor (String millis) {
        if (!TextUtils.isEmpty(millis)) {
            if ("2".equals(millis)) {
                return 0xff3888ff;
            }
            if ("1".equals(millis)) {
                return 0xff959db0;
            }
        }
        return 0xff959db0;
    }

}
