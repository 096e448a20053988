/*
 * Wraps one odds record for a match, keyed by typeId, and turns it into display data. getTabTitle
 * maps typeId to a tab constant, and getTabs builds three RecTabBean cells from the value fields
 * and ovalue. Only typeId "1", "2" and "3" produce titled cells. Any other value gives an empty
 * title and cells that are blank or hold "0". Most getters pass their field through
 * StringDefaults.orEmpty, while getOvalueNum and getValueForTypeX return the raw field.
 */
package com.talvitia.sports.gsb2.model.entity;

import android.text.TextUtils;

import com.talvitia.sports.gsb2.entity.RecTabBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.StringDefaults;

/**
 * 竞彩数据
 **/
public class OddInfoBean implements Serializable {

    private String matchId;
    private String ovalue;
    private String ovalue0;
    private String ovalue0Num;
    private String ovalueNum;
    private String typeId;
    private String value0ForType1;
    private String value0ForType2;
    private String value0ForTypeX;
    private String valueForType1;
    private String valueForType2;

    private String valueForTypeX;

    /**
     * Compares with "x".equals(typeId), so a null typeId falls through to the empty string instead
     * of throwing.
     */
    public String getTabTitle() {
        if ("2".equals(typeId)) {
            return MtlBallType.TabEnableType.SPF;
        } else if ("1".equals(typeId)) {
            return MtlBallType.TabEnableType.YP;
        } else if ("3".equals(typeId)) {
            return MtlBallType.TabEnableType.DXQ;
        }
        return "";
    }

    /**
     * Always returns exactly three cells, in the order first, middle, second. For example, typeId
     * "2" with valueForType1 "1.85", valueForTypeX "3.20" and valueForType2 empty gives ("胜 ",
     * "1.85", oValue ""), then ("平 ", "3.20", oValue ""), then a cell holding only "0".
     */
    public List<RecTabBean> getTabs() {

        List<RecTabBean> list = new ArrayList<>();

        RecTabBean recTabBean1 = new RecTabBean();
        // TextUtils.isEmpty treats both null and "" as missing; the cell then gets content "0" and
        // no title, whatever typeId is.
        if (!TextUtils.isEmpty(valueForType1)) {
            if ("1".equals(typeId)) {
                recTabBean1.setContentTitle("主 ");
                recTabBean1.setContent(valueForType1);
                // The 主 and 大 cells carry ovalue next to their price, while the 胜 cell sets an
                // empty oValue.
                recTabBean1.setoValue(ovalue);
            } else if ("2".equals(typeId)) {
                recTabBean1.setContentTitle("胜 ");
                recTabBean1.setContent(valueForType1);
                recTabBean1.setoValue("");
            } else if ("3".equals(typeId)) {
                recTabBean1.setContentTitle("大 ");
                recTabBean1.setContent(valueForType1);
                recTabBean1.setoValue(ovalue);
            }
        } else {
            recTabBean1.setContent("0");
        }

        // The middle cell has no empty check. For typeId "1" it shows ovalue and also stores
        // ovalueNum. For typeId "3" it shows ovalueNum and stores ovalue. Both of these call
        // setNotShowBg(true). For typeId "2" it shows valueForTypeX titled "平 ", which may be
        // null.
        RecTabBean recTabBean2 = new RecTabBean();
        if ("1".equals(typeId)) {
            recTabBean2.setContentTitle("");
            recTabBean2.setContent(ovalue);
            recTabBean2.setoValue(ovalue);
            recTabBean2.setoValueNum(ovalueNum);
            recTabBean2.setNotShowBg(true);
        } else if ("2".equals(typeId)) {
            recTabBean2.setContentTitle("平 ");
            recTabBean2.setContent(valueForTypeX);
            recTabBean2.setoValue("");
        } else if ("3".equals(typeId)) {
            recTabBean2.setContentTitle("");
            recTabBean2.setContent(ovalueNum);
            recTabBean2.setoValue(ovalue);
            recTabBean2.setNotShowBg(true);
        }

        // Mirrors the first cell for valueForType2, with the titles "客 ", "负 " and "小 ".
        RecTabBean recTabBean3 = new RecTabBean();
        if (!TextUtils.isEmpty(valueForType2)) {
            if ("1".equals(typeId)) {
                recTabBean3.setContentTitle("客 ");
                recTabBean3.setContent(valueForType2);
                recTabBean3.setoValue(ovalue);
            } else if ("2".equals(typeId)) {
                recTabBean3.setContentTitle("负 ");
                recTabBean3.setContent(valueForType2);
                recTabBean3.setoValue("");
            } else if ("3".equals(typeId)) {
                recTabBean3.setContentTitle("小 ");
                recTabBean3.setContent(valueForType2);
                recTabBean3.setoValue(ovalue);
            }
        } else {
            recTabBean3.setContent("0");
        }

        list.add(recTabBean1);
        list.add(recTabBean2);
        list.add(recTabBean3);

        return list;
    }

    public String getMatchId() {
        return StringDefaults.orEmpty(matchId);
    }

    public String getOvalue() {
        return StringDefaults.orEmpty(ovalue);
    }

    public String getOvalue0() {
        return StringDefaults.orEmpty(ovalue0);
    }

    public String getOvalue0Num() {
        return StringDefaults.orEmpty(ovalue0Num);
    }

    public String getOvalueNum() {
        return ovalueNum;
    }

    public String getTypeId() {
        return StringDefaults.orEmpty(typeId);
    }

    public String getValue0ForType1() {
        return StringDefaults.orEmpty(value0ForType1);
    }

    public String getValue0ForType2() {
        return StringDefaults.orEmpty(value0ForType2);
    }

    public String getValue0ForTypeX() {
        return StringDefaults.orEmpty(value0ForTypeX);
    }

    public String getValueForType1() {
        return StringDefaults.orEmpty(valueForType1);
    }

    public String getValueForType2() {
        return StringDefaults.orEmpty(valueForType2);
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setOvalue(String ovalue) {
        this.ovalue = ovalue;
    }

    public void setOvalue0(String ovalue0) {
        this.ovalue0 = ovalue0;
    }

    public void setOvalue0Num(String ovalue0Num) {
        this.ovalue0Num = ovalue0Num;
    }

    public void setOvalueNum(String ovalueNum) {
        this.ovalueNum = ovalueNum;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setValue0ForType1(String value0ForType1) {
        this.value0ForType1 = value0ForType1;
    }

    public void setValue0ForType2(String value0ForType2) {
        this.value0ForType2 = value0ForType2;
    }

    public void setValue0ForTypeX(String value0ForTypeX) {
        this.value0ForTypeX = value0ForTypeX;
    }

    public void setValueForType1(String valueForType1) {
        this.valueForType1 = valueForType1;
    }

    public void setValueForType2(String valueForType2) {
        this.valueForType2 = valueForType2;
    }

    public void setValueForTypeX(String valueForTypeX) {
        this.valueForTypeX = valueForTypeX;
    }
}
