/*
 * Holds one match as read from JSON: full-time, half-time and normal-time scores, team names,
 * logos and ids, league and season, odds text, corner counts, and flags for overtime and
 * back-to-back schedules. Most String getters replace a missing value with a display default of
 * "-", "0" or "", which lets callers show them without null checks, while a few return the raw
 * field. The short-name getters fill their cache fields on first use. RateDetail groups three
 * WfBean entries taken from the JSON keys "1", "2" and "3"; WfBean normalizes its strings through
 * ValueUtils and trims numbers in getOvalue0Num.
 */
package com.talvitia.sports.baselib.api.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TextTruncateUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.io.Serializable;

/**
 * Each default is chosen per getter: a missing value yields "-" for asiaRate, "0" for the
 * half-time scores and "" for the full-time scores, so changing one getter does not carry over to
 * the others.
 */
public class MatchTeamInfo implements Serializable {

    /**
     * 主队比分
     */
    private String hostTeamScore;

    /**
     * 客队比分
     */
    private String guestTeamScore;

    /**
     * 半场主队比分
     */
    private String hostTeamHalfScore;

    /**
     * 半场客队比分
     */
    private String guestTeamHalfScore;

    /**
     * 常规时间主队比分
     */
    private String hostTeamNormalScore;

    /**
     * 常规时间客队比分
     */
    private String guestTeamNormalScore;

    /**
     * 时间间隔
     */
    private String timeInterval;

    /**
     * 联赛名称
     */
    private String leagueName;

    /**
     * 主队名称
     */
    private String hostTeamName;

    /**
     * 客队名称
     */
    private String guestTeamName;

    /**
     * 主队logo
     */
    private String hostTeamLogo;

    /**
     * 客队logo
     */
    private String guestTeamLogo;

    /**
     * 盘口
     */
    private String rate;

    /**
     * 亚盘
     */
    private String asiaRate;

    /**
     * 亚盘字符串
     */
    private String asiaRateStr;

    /**
     * 大小盘
     */
    private String dxRate;

    /**
     * 角球
     */
    private String corners;

    /**
     * 主队名称缩写
     */
    private String hostTeamNameLen3;

    /**
     * 客队名称缩写
     */
    private String guestTeamNameLen3;

    /**
     * 赛果
     */
    private int result;

    /**
     * 亚盘赛果
     */
    private String asiaResult;

    /**
     * 大小赛果
     */
    private String dxResult;

    /**
     * 联赛ID
     */
    private String leagueId;

    /**
     * 赛事ID
     */
    private String matchId;

    /**
     * 比赛时间
     */
    private String matchTime;

    /**
     * Null when the count is absent; it is kept as a wrapper so that absence differs from zero
     * corners.
     */
    private Integer hostCorner;//角球数量

    /**
     * Gives "-" for null and the decimal text otherwise, so 0 shows as "0" and 7 as "7";
     * getHostCorner returns the raw Integer instead.
     */
    public String getHostCornerStr() {
        return hostCorner==null?"-":String.valueOf(hostCorner);
    }

    public String getGuestCornerStr() {
        return guestCorner==null?"-":String.valueOf(guestCorner);
    }

    /**
     * Guest-side counterpart of hostCorner, also null when absent and shown as "-" by
     * getGuestCornerStr.
     */
    private Integer guestCorner;//角球数量

    public boolean isOverTime() {
        return overTime;
    }

    public void setOverTime(boolean overTime) {
        this.overTime = overTime;
    }

    /**
     * Primitive, so false unless the data or setOverTime sets it.
     */
    private boolean overTime;//true为加时

    /**
     * Returns the cached abbreviation in guestTeamNameLen3 when it is non-empty; otherwise
     * truncates the guest name with a limit of 4, stores the result in that field and returns it.
     */
    public String getGuestTeamNameLen4() {
        try {
            if (TextUtils.isEmpty(guestTeamNameLen3)) {
                // Writing back into the field means later calls, and getGuestTeamNameLen3, return
                // the stored value without truncating again; an empty result leaves the field
                // empty, so the next call tries again.
                guestTeamNameLen3 = TextTruncateUtils.truncate(getGuestTeamName(), 4);
            }
        } catch (Exception e) {
            // On any exception the full guest name is returned and nothing is cached, so each
            // later call repeats the attempt.
            return getGuestTeamName();
        }

        return guestTeamNameLen3;
    }

    /**
     * Same lazy fill and fallback as getGuestTeamNameLen4, working on hostTeamName and the
     * hostTeamNameLen3 field.
     */
    public String getHostTeamNameLen4() {
        try {
            if (TextUtils.isEmpty(hostTeamNameLen3)) {
                hostTeamNameLen3 = TextTruncateUtils.truncate(getHostTeamName(), 4);
            }
        } catch (Exception e) {
            return getHostTeamName();
        }
        return hostTeamNameLen3;
    }

    public String getAsiaRate() {
        // Only null becomes "-"; an empty string is returned as is, whereas getCorners also maps
        // empty to "-".
        return asiaRate == null ? "-" : asiaRate;
    }

    public String getAsiaRateStr() {
        return asiaRateStr == null ? "-" : asiaRateStr;
    }

    public String getAsiaResult() {
        return ValueUtils.nonNullString(asiaResult);
    }

    public String getCorners() {
        return (corners == null || TextUtils.isEmpty(corners)) ? "-" : corners;
    }

    /**
     * Missing odds text yields "" here, not the "-" used by getAsiaRate.
     */
    public String getDxRate() {
        return (dxRate == null) ? "" : dxRate;
    }

    public String getDxResult() {
        return ValueUtils.nonNullString(dxResult);
    }

    /**
     * A null or empty half-time score shows as "0", while a missing full-time score from
     * getGuestTeamScore shows as "".
     */
    public String getGuestTeamHalfScore() {
        return (guestTeamHalfScore == null || TextUtils.isEmpty(guestTeamHalfScore)) ? "0" : guestTeamHalfScore;
    }

    public String getGuestTeamId() {
        return (guestTeamId == null) ? "" : guestTeamId;
    }

    public String getGuestTeamLogo() {
        return (guestTeamLogo == null) ? "" : guestTeamLogo;
    }

    public String getGuestTeamName() {
        return (guestTeamName == null) ? "" : guestTeamName;
    }

    public String getGuestTeamNameLen3() {
        return guestTeamNameLen3;
    }

    /**
     * Returns the raw field, which may be null; no default is applied to the normal-time scores.
     */
    public String getGuestTeamNormalScore() {
        return guestTeamNormalScore;
    }

    public String getGuestTeamScore() {
        return (guestTeamScore == null) ? "" : guestTeamScore;
    }

    public String getHostTeamHalfScore() {
        return (hostTeamHalfScore == null || TextUtils.isEmpty(hostTeamHalfScore)) ? "0" : hostTeamHalfScore;
    }

    public String getHostTeamId() {
        return (hostTeamId == null) ? "" : hostTeamId;
    }

    public String getHostTeamLogo() {
        return (hostTeamLogo == null) ? "" : hostTeamLogo;
    }

    public String getHostTeamName() {
        return (hostTeamName == null) ? "" : hostTeamName;
    }

    /**
     * Raw field with no truncation; it stays null or empty until getHostTeamNameLen4 fills it or
     * setHostTeamNameLen3 sets it.
     */
    public String getHostTeamNameLen3() {
        return hostTeamNameLen3;
    }

    public String getHostTeamNormalScore() {
        return hostTeamNormalScore;
    }

    public String getHostTeamScore() {
        return (hostTeamScore == null) ? "" : hostTeamScore;
    }

    public String getLeagueId() {
        return (leagueId == null) ? "" : leagueId;
    }

    public String getLeagueName() {
        return (leagueName == null) ? "" : leagueName;
    }

    /**
     * Unlike getLeagueId, this returns the raw field and may yield null.
     */
    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return (matchTime == null) ? "" : matchTime;
    }

    public String getRate() {
        return (rate == null) ? "" : rate;
    }

    /**
     * Primitive int, so a match with no result in the data reads as 0.
     */
    public int getResult() {
        return result;
    }

    public String getRound() {
        return (round == null) ? "" : round;
    }

    public String getSeasonId() {
        return (seasonId == null) ? "" : seasonId;
    }

    /**
     * Only null becomes "-"; an empty string is passed through.
     */
    public String getTimeInterval() {
        return (timeInterval == null) ? "-" : timeInterval;
    }
    /**
     * Null unless the data carries rate details or setRateDetail is called; getRateDetail returns
     * it unchanged.
     */
    private RateDetail rateDetail;

    public RateDetail getRateDetail() {
        return rateDetail;
    }

    public void setRateDetail(RateDetail rateDetail) {
        this.rateDetail = rateDetail;
    }

    /**
     * The three options come from the JSON object keys "1", "2" and "3" through the SerializedName
     * annotations, and a missing key leaves its option null.
     */
    public class RateDetail implements Serializable {
        @SerializedName("1")
        private WfBean option1;

        @SerializedName("2")
        private WfBean option2;

        @SerializedName("3")
        private WfBean option3;

        /**
         * Returns the same field as get_$1; both names read option1.
         */
        public WfBean getOption1() {
            return option1;
        }

        /** The options under the names their JSON keys "1", "2", "3" give them. */
        public WfBean get_$1() {
            return option1;
        }

        public WfBean get_$2() {
            return option2;
        }

        public WfBean get_$3() {
            return option3;
        }

        public void setOption1(WfBean option1) {
            this.option1 = option1;
        }

        public WfBean getOption2() {
            return option2;
        }

        public void setOption2(WfBean option2) {
            this.option2 = option2;
        }

        public WfBean getOption3() {
            return option3;
        }

        public void setOption3(WfBean option3) {
            this.option3 = option3;
        }
    }

    /**
     * One option's odds and values; its String getters pass their field through
     * ValueUtils.nonNullString, except getOvalue0Num.
     */
    public static class WfBean implements Serializable {

        private int active;
        private String highlightValue;
        /**
         * Held as int here, while the outer class stores its match id as a String.
         */
        private int matchId;
        private String ovalue;
        private String ovalue0;
        private String ovalue0Num;
        private String ovalue0Slash;
        private String ovalueNum;
        private String ovalueSlash;
        private int typeId;
        private String value0ForType1;
        private String value0ForType2;
        private String value0ForTypeX;
        private String valueForType1;
        private String valueForType2;
        private String valueForTypeX;

        public int getActive() {
            return active;
        }

        public String getHighlightValue() {
            return ValueUtils.nonNullString(highlightValue);
        }

        public int getMatchId() {
            return matchId;
        }

        public String getOvalue() {
            return ValueUtils.nonNullString(ovalue);
        }

        public String getOvalue0() {
            return ValueUtils.nonNullString(ovalue0);
        }

        public String getOvalue0Slash() {
            return ValueUtils.nonNullString(ovalue0Slash);
        }

        /**
         * Recursively drops one trailing '0' per call by truncating to one character less,
         * stopping at an empty string, a string not ending in '0', or the single string "0".
         * Example: "2.5000" goes to "2.500", then "2.50", then "2.5", which ends in '5' and is
         * returned.
         */
        private String splitNumber(String string) {
            // The equals("0") check keeps a lone zero from being cut down to an empty string.
            if (!TextUtils.isEmpty(string) && string.endsWith("0") && !string.equals("0")) {
                return splitNumber(TextTruncateUtils.truncate(string, string.length() - 1));
            }
            return string;
        }

        /**
         * Whole values drop their fraction: "2.00" parses to 2.0, which equals (long) 2, so "2" is
         * returned. Other values keep their text with trailing zeros removed, so "0.750" becomes
         * "0.75". The raw field is not passed through nonNullString here.
         */
        public String getOvalue0Num() {
            double d = ParseUtils.parseDouble(ovalue0Num);
            // Casting to long drops the fraction; comparing back to d tells whole values from
            // fractional ones, e.g. 3.0 gives 3 and is equal, while 1.25 gives 1 and is not.
            long i = (long) d;
            if (i == d) {
                // Concatenating the long prints no decimal point, so "3.0" is returned as "3".
                return "" + i;
            }
            // Reached only when the parsed value has a fraction, so splitNumber never receives a
            // whole number such as "2.00" from here.
            return splitNumber(ovalue0Num);
        }

        public String getOvalueNum() {
            return ValueUtils.nonNullString(ovalueNum);
        }

        public String getOvalueSlash() {
            return ValueUtils.nonNullString(ovalueSlash);
        }

        public int getTypeId() {
            return typeId;
        }

        public String getValue0ForType1() {
            return ValueUtils.nonNullString(value0ForType1);
        }

        public String getValue0ForType2() {
            return ValueUtils.nonNullString(value0ForType2);
        }

        public String getValue0ForTypeX() {
            return ValueUtils.nonNullString(value0ForTypeX);
        }

        public String getValueForType1() {
            return ValueUtils.nonNullString(valueForType1);
        }

        public String getValueForType2() {
            return ValueUtils.nonNullString(valueForType2);
        }

        public String getValueForTypeX() {
            return ValueUtils.nonNullString(valueForTypeX);
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setHighlightValue(String highlightValue) {
            this.highlightValue = highlightValue;
        }

        public void setMatchId(int matchId) {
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

        public void setOvalue0Slash(String ovalue0Slash) {
            this.ovalue0Slash = ovalue0Slash;
        }

        public void setOvalueNum(String ovalueNum) {
            this.ovalueNum = ovalueNum;
        }

        public void setOvalueSlash(String ovalueSlash) {
            this.ovalueSlash = ovalueSlash;
        }

        public void setTypeId(int typeId) {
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

    /**
     * 轮次
     */
    private String round;

    /**
     * 赛季ID
     */
    private String seasonId;

    /**
     * 主队ID
     */
    private String hostTeamId;

    /**
     * 客队ID
     */
    private String guestTeamId;

    /**
     * 是否背靠背赛程
     */
    private boolean backToBack;

    /**
     * Primitive, so false when the data has no flag.
     */
    public boolean isBackToBack() {
        return backToBack;
    }

    public void setBackToBack(boolean backToBack) {
        this.backToBack = backToBack;
    }

    public void setAsiaRate(String asiaRate) {
        this.asiaRate = asiaRate;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public void setAsiaResult(String asiaResult) {
        this.asiaResult = asiaResult;
    }

    public void setCorners(String corners) {
        this.corners = corners;
    }

    public void setDxRate(String dxRate) {
        this.dxRate = dxRate;
    }

    public void setDxResult(String dxResult) {
        this.dxResult = dxResult;
    }

    public void setGuestTeamHalfScore(String guestTeamHalfScore) {
        this.guestTeamHalfScore = guestTeamHalfScore;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    /**
     * Presetting this field makes getGuestTeamNameLen4 return it without truncating the name.
     */
    public void setGuestTeamNameLen3(String guestTeamNameLen3) {
        this.guestTeamNameLen3 = guestTeamNameLen3;
    }

    public void setGuestTeamNormalScore(String guestTeamNormalScore) {
        this.guestTeamNormalScore = guestTeamNormalScore;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamHalfScore(String hostTeamHalfScore) {
        this.hostTeamHalfScore = hostTeamHalfScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    /**
     * Presetting this field makes getHostTeamNameLen4 return it without truncating the name.
     */
    public void setHostTeamNameLen3(String hostTeamNameLen3) {
        this.hostTeamNameLen3 = hostTeamNameLen3;
    }

    public void setHostTeamNormalScore(String hostTeamNormalScore) {
        this.hostTeamNormalScore = hostTeamNormalScore;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    /**
     * Raw nullable value; getGuestCornerStr gives the display form, with "-" for null.
     */
    public Integer getGuestCorner() {
        return guestCorner;
    }

    public Integer getHostCorner() {
        return hostCorner;
    }

    public void setGuestCorner(Integer guestCorner) {
        this.guestCorner = guestCorner;
    }

    public void setHostCorner(Integer hostCorner) {
        this.hostCorner = hostCorner;
    }
}
