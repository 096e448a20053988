/*
 * Holds one team's statistics as Gson reads them from JSON and turns them into display rows for a
 * multi-type list. Several per-sport builders each format fields into DataItem rows.
 * getRcvDataType picks the builders for a sport id and wraps their output in DataType sections
 * tagged 1 to 4. getHeadViewData builds a separate type-0 section from the roster. The nested
 * classes are the row and section holders, roster entries, and a two-level map tree in which each
 * MapData node lazily creates one MapDataChild.
 */
package com.talvitia.sports.baselib.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.common.utils.DateUtils;

import app.config.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapternew.base.entity.MultiItemEntity;

import com.chad.library.adapternew.base.entity.node.BaseExpandNode;
import com.chad.library.adapternew.base.entity.node.BaseNode;

public class CompetetionDataBean implements Serializable {

    /**
     * The alternate keys let one class read payloads that use different key names for the same
     * slot; Gson accepts either key, and if both appear the later one in the JSON wins. Absent
     * float keys stay 0.
     */
    @SerializedName(value = "adAllTeamWR", alternate = {"adWRAllTeam"})
    public float adAllTeamWR;
    @SerializedName("adTeamWR")
    public float adTeamWR;
    @SerializedName("adWR")
    public float adWR;
    /**
     * The rows read this one value as the T-side rate in the CS list, the first side in the DOTA
     * list and the blue side in the LOL list, so it can come in under adWRBlue or adWRT.
     */
    @SerializedName(value = "adWRBlue", alternate = {"adWRT"})
    public float adWRBlue;  //天辉
    @SerializedName(value = "adWRRed", alternate = {"adWRCt"})
    public float adWRRed; //夜魇
    @SerializedName("allTeamAveTime")
    public float allTeamAveTime;
    @SerializedName(value = "allTeamFirstBloodRate", alternate = {"periodOneFirstWinAllTeam"})
    public float allTeamFirstBloodRate;
    @SerializedName(value = "allTeamFirstTowerRate", alternate = {"periodTwoFirstWinAllTeam"})
    public float allTeamFirstTowerRate;
    @SerializedName(value = "allTeamFiveKillRate", alternate = {"fiveRoundFirstWinAllTeam"})
    public float allTeamFiveKillRate;
    @SerializedName(value = "allTeamTenKillRate", alternate = {"tenRoundFirstWinAllTeam"})
    public float allTeamTenKillRate;
    /**
     * Under the pround key this holds a team's average rounds per map. getCsgoCapacityDatas shows
     * it beside dpr, which is read from proundAllTeam.
     */
    @SerializedName(value = "apr", alternate = {"pround"})
    public float apr; //场均助攻数 場均回合
    @SerializedName("battleFullRate")
    public float battleFullRate;
    @SerializedName("cnName")
    public String cnName;
    @SerializedName("countryName")
    public String countryName;
    @SerializedName("deathCount")
    public int deathCount;    //总死亡数
    @SerializedName(value = "dpr", alternate = {"proundAllTeam"})
    public float dpr; //场均死亡数 場均回合
    @SerializedName("drakesControlRate")
    public float drakesControlRate;
    @SerializedName("enName")
    public String enName;
    @SerializedName("establishDate")
    public String establishDate;  //创建时间
    @SerializedName("firstDrakesRate")
    public float firstDrakesRate;
    @SerializedName("firstNashorsRate")
    public float firstNashorsRate;
    @SerializedName("heroList")
    public List<HeroRankingBean> heroList;
    /**
     * Boxed, so it is null rather than 0 when the key is absent.
     */
    @SerializedName("id")
    public Integer id;
    @SerializedName("isFollow")
    public int isFollow;
    @SerializedName(value = "kda", alternate = {"kd"})
    public float kda; //KDA KD
    @SerializedName("killCount")
    public int killCount;      //总击杀数
    @SerializedName("kpr")
    public float kpr; //场均击杀数
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("lose")
    public int lose;
    public List<MapData> mapData;
    @SerializedName(value = "matchCount", alternate = {"mapCount"})
    public int matchCount;
    @SerializedName("nashorsControlRate")
    public float nashorsControlRate;
    @SerializedName("pdrakes")
    public float pdrakes; //场均小龙数
    @SerializedName("player")
    public List<TeamPlayer> player;
    @SerializedName("playerAge")
    public String playerAge;
    @SerializedName("ploseTime")
    public float ploseTime;
    @SerializedName("pnashors")
    public float pnashors;    //场均大龙数
    @SerializedName("pthanTime")
    public float pthanTime;
    @SerializedName("ptime")
    public float ptime;
    @SerializedName("ptowers")
    public float ptowers;  //场均推塔数
    @SerializedName("punTowers")
    public float punTowers;  //场均被推塔数
    @SerializedName("pwinTime")
    public float pwinTime;
    @SerializedName("region")
    public String region;
    @SerializedName("roundCount")
    public int roundCount;
    @SerializedName("sportId")
    public Integer sportId;
    @SerializedName("teamAveTime")
    public float teamAveTime;
    @SerializedName(value = "teamFirstBloodRate", alternate = {"periodOneFirstWin"})
    public float teamFirstBloodRate;
    @SerializedName(value = "teamFirstTowerRate", alternate = {"periodTwoFirstWin"})
    public float teamFirstTowerRate;
    @SerializedName(value = "teamFiveKillRate", alternate = {"fiveRoundFirstWin"})
    public float teamFiveKillRate;
    @SerializedName(value = "teamTenKillRate", alternate = {"tenRoundFirstWin"})
    public float teamTenKillRate;
    @SerializedName("totalEarnings")
    public String totalEarnings;
    @SerializedName("tournamentRank")
    public int tournamentRank;
    @SerializedName("win")
    public int win;
    @SerializedName("worldRank")
    public int worldRank;


    /**
     * Prefers cnName and falls back to enName. TextUtils.isEmpty treats null and "" alike, so
     * cnName "" with enName "Alpha" gives "Alpha", and both null gives "".
     */
    public String getCompetetionTeamName(){
        String cnname="";
        if(!TextUtils.isEmpty(cnName)){
            cnname=cnName;
        }else {
            if(!TextUtils.isEmpty(enName)){
                cnname=enName;
            }
        }
        return cnname;
    }

    /**
     * Each row has a label in firstValue, the team figure in secondValue and the all-team figure
     * in thirdValue. Floats are turned into text by string concatenation, so 50f becomes "50.0".
     */
    public List<DataItem> getCsgoCapacityDatas(){
        List<DataItem> datas=new ArrayList<>();
        DataItem itemItemOne =new DataItem();
        itemItemOne.firstValue= AppConstants.WIN_RATE;
        // The team win rate comes from adWR here, while getDotaCapacityDatas uses adTeamWR.
        itemItemOne.secondValue=adWR+"";
        itemItemOne.thirdValue=adAllTeamWR+"";
        datas.add(itemItemOne);
        DataItem itemItemTwo =new DataItem();
        itemItemTwo.firstValue= "先胜五轮";
        itemItemTwo.secondValue=teamFiveKillRate+"";
        itemItemTwo.thirdValue=allTeamFiveKillRate+"";
        datas.add(itemItemTwo);

        DataItem itemItemThree =new DataItem();
        itemItemThree.firstValue= "先胜十轮";
        itemItemThree.secondValue=teamTenKillRate+"";
        itemItemThree.thirdValue=allTeamTenKillRate+"";
        datas.add(itemItemThree);


        DataItem itemItemFour =new DataItem();
        itemItemFour.firstValue= "场均回合";
        // This row pairs apr and dpr. In CS payloads these are read from pround and proundAllTeam,
        // so the second and third columns still mean team against all teams.
        itemItemFour.secondValue=apr+"";
        itemItemFour.thirdValue=dpr+"";
        datas.add(itemItemFour);

        DataItem itemItemFive =new DataItem();
        itemItemFive.firstValue= "R16手枪胜";
        // The first-tower fields are reused here; in CS payloads they are read from
        // periodTwoFirstWin, and the next row's first-blood fields from periodOneFirstWin.
        itemItemFive.secondValue=teamFirstTowerRate+"";
        itemItemFive.thirdValue=allTeamFirstTowerRate+"";
        datas.add(itemItemFive);

        DataItem itemItemSix =new DataItem();
        itemItemSix.firstValue= "R1手枪胜";
        itemItemSix.secondValue=teamFirstBloodRate+"";
        itemItemSix.thirdValue=allTeamFirstBloodRate+"";
        datas.add(itemItemSix);

        return datas;
    }

    /**
     * The layout differs from the capacity rows: the label is in secondValue and the value in
     * firstValue. All eight rows set isSelect to true.
     */
    public List<DataItem> getCsgoTeamDatas(){
        List<DataItem> datas=new ArrayList<>();
        DataItem itemItemOne =new DataItem();
        itemItemOne.secondValue="地图总数";
        itemItemOne.firstValue=matchCount+"";
        itemItemOne.isSelect=true;
        datas.add(itemItemOne);

        DataItem itemItemTwo =new DataItem();
        itemItemTwo.secondValue="胜/负";
        // For win 12 and lose 8 the text is "12/8".
        itemItemTwo.firstValue=win+"/"+lose;
        itemItemTwo.isSelect=true;
        datas.add(itemItemTwo);

        DataItem itemItemThree =new DataItem();
        itemItemThree.secondValue="T回合"+AppConstants.WIN_RATE;
        // The percent sign is added to the value as it stands, with no scaling: 48.5f gives
        // "48.5%".
        itemItemThree.firstValue=adWRBlue+"%";
        itemItemThree.isSelect=true;
        datas.add(itemItemThree);

        DataItem itemItemFour =new DataItem();
        itemItemFour.secondValue="CT回合"+AppConstants.WIN_RATE;
        itemItemFour.firstValue=adWRRed+"%";
        itemItemFour.isSelect=true;
        datas.add(itemItemFour);

        DataItem itemItemFive =new DataItem();
        itemItemFive.secondValue="KD";
        itemItemFive.firstValue=kda+"";
        itemItemFive.isSelect=true;
        datas.add(itemItemFive);

        DataItem itemItemSix =new DataItem();
        itemItemSix.secondValue="总击杀数";
        itemItemSix.firstValue=killCount+"";
        itemItemSix.isSelect=true;
        datas.add(itemItemSix);

        DataItem itemItemSeven =new DataItem();
        itemItemSeven.secondValue="总死亡数";
        itemItemSeven.firstValue=deathCount+"";
        itemItemSeven.isSelect=true;
        datas.add(itemItemSeven);

        DataItem itemItemEight =new DataItem();
        itemItemEight.secondValue="总回合数";
        itemItemEight.firstValue=roundCount+"";
        itemItemEight.isSelect=true;
        datas.add(itemItemEight);

        return datas;
    }

    /**
     * Returns null when the roster is null or empty, so callers must check before adding it.
     * getRcvDataType never adds it.
     */
    public DataType getHeadViewData() {
        DataType headtype = null;
        if (player != null && player.size() > 0) {
            headtype = new DataType();
            headtype.setItemType(0);
            headtype.players = player;
        }
        return headtype;
    }


    /**
     * getRcvDataType also uses this for the LOL branch. The six rows have the same three columns
     * as getCsgoCapacityDatas.
     */
    public List<DataItem> getDotaCapacityDatas(){
        List<DataItem> datas=new ArrayList<>();
        DataItem itemItemOne =new DataItem();
        itemItemOne.firstValue= AppConstants.WIN_RATE;
        // Reads adTeamWR, not adWR, so a payload that only fills adWR shows 0.0 here.
        itemItemOne.secondValue=adTeamWR+"";
        itemItemOne.thirdValue=adAllTeamWR+"";
        datas.add(itemItemOne);
        DataItem itemItemTwo =new DataItem();
        itemItemTwo.firstValue= "五杀率";
        itemItemTwo.secondValue=teamFiveKillRate+"";
        itemItemTwo.thirdValue=allTeamFiveKillRate+"";
        datas.add(itemItemTwo);

        DataItem itemItemThree =new DataItem();
        itemItemThree.firstValue= "十杀率";
        itemItemThree.secondValue=teamTenKillRate+"";
        itemItemThree.thirdValue=allTeamTenKillRate+"";
        datas.add(itemItemThree);


        DataItem itemItemFour =new DataItem();
        itemItemFour.firstValue= "场均时长";
        itemItemFour.secondValue=teamAveTime+"";
        itemItemFour.thirdValue=allTeamAveTime+"";
        datas.add(itemItemFour);

        DataItem itemItemFive =new DataItem();
        itemItemFive.firstValue= "一塔率";
        itemItemFive.secondValue=teamFirstTowerRate+"";
        itemItemFive.thirdValue=allTeamFirstTowerRate+"";
        datas.add(itemItemFive);

        DataItem itemItemSix =new DataItem();
        itemItemSix.firstValue= "一血率";
        itemItemSix.secondValue=teamFirstBloodRate+"";
        itemItemSix.thirdValue=allTeamFirstBloodRate+"";
        datas.add(itemItemSix);

        return datas;
    }

    /**
     * 战队数值
     */
    public List<DataItem> getDotaTeamDatas() {
        // Builds fourteen rows. The first eight set isSelect to true and the rest set it to false.
        List<DataItem> datas = new ArrayList<>();
        DataItem itemItemOne = new DataItem();
        itemItemOne.secondValue = "胜/负";
        itemItemOne.firstValue = win+"/"+lose;
        itemItemOne.isSelect = true;
        datas.add(itemItemOne);

        DataItem itemItemTwo = new DataItem();
        itemItemTwo.secondValue = AppConstants.WIN_RATE;
        itemItemTwo.firstValue = adWR + "%";
        itemItemTwo.isSelect = true;
        datas.add(itemItemTwo);

        DataItem itemItemThree = new DataItem();
        itemItemThree.secondValue = "天辉";
        itemItemThree.firstValue = adWRBlue + "%";
        itemItemThree.isSelect = true;
        datas.add(itemItemThree);

        DataItem itemItemFour = new DataItem();
        itemItemFour.secondValue = "夜魇";
        itemItemFour.firstValue = adWRRed + "%";
        itemItemFour.isSelect = true;
        datas.add(itemItemFour);

        DataItem itemItemFive = new DataItem();
        itemItemFive.secondValue = "KDA";
        itemItemFive.firstValue = kda+"";
        itemItemFive.isSelect = true;
        datas.add(itemItemFive);

        DataItem itemItemSix = new DataItem();
        itemItemSix.secondValue = "场均击杀";
        itemItemSix.firstValue = kpr + "";
        itemItemSix.isSelect = true;
        datas.add(itemItemSix);

        DataItem itemItemSeven = new DataItem();
        itemItemSeven.secondValue = "场均死亡";
        itemItemSeven.firstValue = dpr + "";
        itemItemSeven.isSelect = true;
        datas.add(itemItemSeven);

        DataItem itemItemEight = new DataItem();
        itemItemEight.secondValue = "场均助攻";
        itemItemEight.firstValue = apr + "";
        itemItemEight.isSelect = true;
        datas.add(itemItemEight);

        DataItem itemItemNine = new DataItem();
        itemItemNine.secondValue = "场均推塔";
        itemItemNine.firstValue = ptowers + "";
        itemItemNine.isSelect = false;
        datas.add(itemItemNine);

        DataItem itemItemTen = new DataItem();
        itemItemTen.secondValue = "场均被推塔";
        itemItemTen.firstValue = punTowers + "";
        itemItemTen.isSelect = false;
        datas.add(itemItemTen);

        DataItem itemItemEleven = new DataItem();
        itemItemEleven.secondValue = "场均时长";
        // The cast binds to ptime before the multiply, so 125.7 seconds becomes 125 * 1000 =
        // 125000 ms. Only an exact 0 skips formatting and gives "0:00".
        itemItemEleven.firstValue =ptime == 0 ? "0:00" : DateUtils.formatMillis((long) ptime * 1000L, "mm:ss");
        itemItemEleven.isSelect = false;
        datas.add(itemItemEleven);

        DataItem itemItemTwelve = new DataItem();
        itemItemTwelve.secondValue = "时长>36min";
        itemItemTwelve.firstValue = pthanTime + "%";
        itemItemTwelve.isSelect = false;
        datas.add(itemItemTwelve);

        DataItem itemItemThirteen = new DataItem();
        itemItemThirteen.secondValue = "平均胜利时长";
        // Here the multiply happens before the cast, so 125.7 becomes 125700 ms and the fraction
        // survives into the millisecond value.
        itemItemThirteen.firstValue = pwinTime == 0 ? "0:00" : DateUtils.formatMillis((long) (pwinTime * 1000), "mm:ss");
        itemItemThirteen.isSelect = false;
        datas.add(itemItemThirteen);

        DataItem itemItemFourteen = new DataItem();
        itemItemFourteen.secondValue = "平均失败时长";
        itemItemFourteen.firstValue = ploseTime == 0 ? "0:00" : DateUtils.formatMillis((long) (ploseTime * 1000), "mm:ss");
        itemItemFourteen.isSelect = false;
        datas.add(itemItemFourteen);

        return datas;
    }

    /**
     * 战队数值
     */
    public List<DataItem> getLolTeamDatas() {
        // Builds twenty rows: the eight isSelect rows as in getDotaTeamDatas, but with red and
        // blue side rates, then twelve isSelect-false rows for dragon, baron, tower and duration
        // figures.
        List<DataItem> datas = new ArrayList<>();
        DataItem itemItemOne = new DataItem();
        itemItemOne.secondValue = "胜/负";
        itemItemOne.firstValue = win + "/" + lose;
        itemItemOne.isSelect = true;
        datas.add(itemItemOne);

        DataItem itemItemTwo = new DataItem();
        itemItemTwo.secondValue = AppConstants.WIN_RATE;
        itemItemTwo.firstValue = adWR + "%";
        itemItemTwo.isSelect = true;
        datas.add(itemItemTwo);

        DataItem itemItemThree = new DataItem();
        itemItemThree.secondValue = "红方" + AppConstants.WIN_RATE;
        // The red row comes before the blue row. adWRRed is also read from the adWRCt key.
        itemItemThree.firstValue = adWRRed + "%";
        itemItemThree.isSelect = true;
        datas.add(itemItemThree);

        DataItem itemItemFour = new DataItem();
        itemItemFour.secondValue = "蓝方" + AppConstants.WIN_RATE;
        itemItemFour.firstValue = adWRBlue + "%";
        itemItemFour.isSelect = true;
        datas.add(itemItemFour);

        DataItem itemItemFive = new DataItem();
        itemItemFive.secondValue = "KDA";
        itemItemFive.firstValue = kda+"";
        itemItemFive.isSelect = true;
        datas.add(itemItemFive);

        DataItem itemItemSix = new DataItem();
        itemItemSix.secondValue = "场均击杀";
        itemItemSix.firstValue = kpr + "";
        itemItemSix.isSelect = true;
        datas.add(itemItemSix);

        DataItem itemItemSeven = new DataItem();
        itemItemSeven.secondValue = "场均死亡";
        itemItemSeven.firstValue = dpr + "";
        itemItemSeven.isSelect = true;
        datas.add(itemItemSeven);

        DataItem itemItemEight = new DataItem();
        itemItemEight.secondValue = "场均助攻";
        itemItemEight.firstValue = apr + "";
        itemItemEight.isSelect = true;
        datas.add(itemItemEight);

        DataItem itemItemNine = new DataItem();
        itemItemNine.secondValue = "场均小龙";
        itemItemNine.firstValue = pdrakes + "";
        itemItemNine.isSelect = false;
        datas.add(itemItemNine);

        DataItem itemItemTen = new DataItem();
        itemItemTen.secondValue = "场均大龙";
        itemItemTen.firstValue = pnashors + "";
        itemItemTen.isSelect = false;
        datas.add(itemItemTen);

        DataItem itemItemNineEleven = new DataItem();
        itemItemNineEleven.secondValue = "场均推塔";
        itemItemNineEleven.firstValue = ptowers + "";
        itemItemNineEleven.isSelect = false;
        datas.add(itemItemNineEleven);

        DataItem itemItemTenTwelve = new DataItem();
        itemItemTenTwelve.secondValue = "场均被推塔";
        itemItemTenTwelve.firstValue = punTowers + "";
        itemItemTenTwelve.isSelect = false;
        datas.add(itemItemTenTwelve);

        DataItem itemItemNineThirteen = new DataItem();
        itemItemNineThirteen.secondValue = "首小龙率";
        itemItemNineThirteen.firstValue = firstDrakesRate + "%";
        itemItemNineThirteen.isSelect = false;
        datas.add(itemItemNineThirteen);

        DataItem itemItemTenFourteen = new DataItem();
        itemItemTenFourteen.secondValue = "小龙控制率";
        itemItemTenFourteen.firstValue = drakesControlRate + "%";
        itemItemTenFourteen.isSelect = false;
        datas.add(itemItemTenFourteen);


        DataItem itemItemNinefifteen = new DataItem();
        itemItemNinefifteen.secondValue = "首大龙率";
        itemItemNinefifteen.firstValue = firstNashorsRate + "%";
        itemItemNinefifteen.isSelect = false;
        datas.add(itemItemNinefifteen);

        DataItem itemItemTenSixteen = new DataItem();
        itemItemTenSixteen.secondValue = "大龙控制率";
        itemItemTenSixteen.firstValue = nashorsControlRate + "%";
        itemItemTenSixteen.isSelect = false;
        datas.add(itemItemTenSixteen);

        DataItem itemItemNineSeventeen = new DataItem();
        itemItemNineSeventeen.secondValue = "场均时长";
        // Same truncation as in getDotaTeamDatas: the seconds are cut to a whole number before
        // being scaled to milliseconds.
        itemItemNineSeventeen.firstValue = ptime == 0 ? "0:00" : DateUtils.formatMillis((long) ptime * 1000L, "mm:ss");
        itemItemNineSeventeen.isSelect = false;
        datas.add(itemItemNineSeventeen);

        DataItem itemItemEighteen = new DataItem();
        itemItemEighteen.secondValue = "时长>36min";
        itemItemEighteen.firstValue = pthanTime + "%";
        itemItemEighteen.isSelect = false;
        datas.add(itemItemEighteen);

        DataItem itemItemThirteenNineteen = new DataItem();
        itemItemThirteenNineteen.secondValue = "平均胜利时长";
        // Like the win and loss rows in getDotaTeamDatas, the fraction is kept because the cast
        // comes after the multiply.
        itemItemThirteenNineteen.firstValue = pwinTime == 0 ? "0:00" : DateUtils.formatMillis((long) (pwinTime * 1000), "mm:ss");
        itemItemThirteenNineteen.isSelect = false;
        datas.add(itemItemThirteenNineteen);

        DataItem itemItemFourteenTwenty = new DataItem();
        itemItemFourteenTwenty.secondValue = "平均失败时长";
        itemItemFourteenTwenty.firstValue = ploseTime == 0 ? "0:00" : DateUtils.formatMillis((long) (ploseTime * 1000), "mm:ss");
        itemItemFourteenTwenty.isSelect = false;
        datas.add(itemItemFourteenTwenty);
        return datas;
    }


    /**
     * 得到rcvdata
     */
    public List<DataType> getRcvDataType(int sportid) {
        // The sections are built in display order. Item type 1 is the team rows, 2 is the capacity
        // rows with the team name, 3 is the heroes and 4 is the maps. A sport id matching no
        // branch returns an empty list, not null.
        List<DataType> types = new ArrayList<>();
        if (sportid == MatchEnum.DOTA.code) {
            DataType totaldata = new DataType();
            totaldata.setItemType(1);
            totaldata.list = getDotaTeamDatas();
            types.add(totaldata);

            DataType capacityData = new DataType();
            capacityData.setItemType(2);
            capacityData.teamName=getCompetetionTeamName();
            capacityData.list = getDotaCapacityDatas();
            types.add(capacityData);

            DataType dataHero = new DataType();
            dataHero.setItemType(3);
            // The hero section is added even when heroList is null, so the item for type 3 has to
            // handle a null list.
            dataHero.heroList = heroList;
            types.add(dataHero);
        } else if (sportid == MatchEnum.CS.code) {
            // The CS branch has no hero section. Its third section is the map tree, added only
            // when maps are present.
            DataType totaldata = new DataType();
            totaldata.setItemType(1);
            totaldata.list = getCsgoTeamDatas();
            types.add(totaldata);

            DataType capacityData = new DataType();
            capacityData.setItemType(2);
            capacityData.teamName=getCompetetionTeamName();
            capacityData.list = getCsgoCapacityDatas();
            types.add(capacityData);

            DataType mapdataType = new DataType();
            mapdataType.setItemType(4);
            // MapData is a BaseNode subtype, so its items fit this List<BaseNode>. The copy is
            // shallow and shares the MapData objects. The map section is left out when no maps
            // came back.
            List<BaseNode> mapData=new ArrayList<>();
            if(this.mapData!=null&&this.mapData.size()>0){
                mapData.addAll(this.mapData);
                mapdataType.mapList = mapData;
                types.add(mapdataType);
            }


        } else if (sportid == MatchEnum.LOL.code) {
            DataType totaldata = new DataType();
            totaldata.setItemType(1);
            totaldata.list = getLolTeamDatas();
            types.add(totaldata);

            DataType capacityData = new DataType();
            capacityData.setItemType(2);
            capacityData.teamName=getCompetetionTeamName();
            // LOL reuses the DOTA capacity rows, so its win-rate row also reads adTeamWR.
            capacityData.list = getDotaCapacityDatas();
            types.add(capacityData);

            DataType dataHero = new DataType();
            dataHero.setItemType(3);
            dataHero.heroList = heroList;
            types.add(dataHero);
        } else if (sportid == MatchEnum.KOG.code) {
            DataType totaldata = new DataType();
            totaldata.setItemType(1);
            // KOG gets only the type-1 section, built from the LOL row builder, with no capacity,
            // hero or map sections.
            totaldata.list = getLolTeamDatas();
            types.add(totaldata);
        }
        return types;
    }


    /**
     * One section of the multi-type list. getItemType returns the tag set through setItemType, and
     * each tag uses a different one of the list fields, leaving the others null.
     */
    public static class DataType implements MultiItemEntity {
        public int itemType;
        public List<DataItem> list;
        public List<TeamPlayer> players;
        public List<HeroRankingBean> heroList;
        public List<BaseNode> mapList;
        public String teamName;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * A display row whose column meaning depends on the builder: label, team, all-team in the
     * capacity lists, or value, label in the team lists. isSelect is only set by the builders
     * here.
     */
    public static class DataItem {
        public String firstValue;
        public String secondValue;
        public String thirdValue;
        public boolean isSelect;
    }

    public static class TeamPlayer {
        @SerializedName("cnName")
        public String cnName;
        @SerializedName("enName")
        public String enName;
        @SerializedName("id")
        public Integer id;
        @SerializedName("picUrl")
        public String picUrl;
        @SerializedName("position")
        public String position;
        @SerializedName("sportId")
        public Integer sportId;
        @SerializedName("teamId")
        public Integer teamId;

        /**
         * Same fallback as getCompetetionTeamName: cnName, then enName, then "".
         */
        public String getPlayerName() {
            String name = "";
            if (!TextUtils.isEmpty(cnName)) {
                name = cnName;
            } else if (!TextUtils.isEmpty(enName)) {
                name = enName;
            }
            return name;
        }

        public int getPosition() {
            // the server may send the literal text "null"
            if(TextUtils.isEmpty(position)||position.equals("null")){
                position="0";
            }
            // The text is parsed by ParseUtils.parseInt, so what a non-numeric value returns is up
            // to that helper.
            return ParseUtils.parseInt(position);
        }

        /**
         * Maps position codes 1 to 5 to role names when isEnsport is true, and to numbered
         * position labels otherwise. Code 0, from a blank position, gives the unknown label.
         */
        public String getPostionDes(boolean isEnsport) {
            String pos = "";
            switch (getPosition()) {
                case 0:
                    pos = "未知";
                    break;
                case 1:
                    pos = isEnsport ? "上单" : "一号位";
                    break;
                case 2:
                    pos = isEnsport ? "打野" : "二号位";
                    break;
                case 3:
                    pos = isEnsport ? "中单" : "三号位";
                    break;
                case 4:
                    pos = isEnsport ? "ADC" : "四号位";
                    break;
                case 5:
                    pos = isEnsport ? "辅助" : "五号位";
                    break;
                case 6:
                    // Code 6 gives a coach label only in the numbered set. With isEnsport it falls
                    // back to the unknown label.
                    pos = isEnsport ? "未知" : "教练";
                    break;
            }
            // Codes outside 0 to 6 match no case and return "".
            return pos;
        }
    }

    /**
     * A map row that expands into a single detail child. The summary fields come from JSON, and
     * the child is built from the remaining rates.
     */
    public static class MapData extends BaseExpandNode {
        @SerializedName("adMapWR")
        public float adMapWR;
        @SerializedName("adPistolWR")
        public float adPistolWR;
        @SerializedName("ctRate")
        public float ctRate;
        @SerializedName("id")
        public int id;
        @SerializedName("mapLogo")
        public String mapLogo;
        @SerializedName("mapName")
        public String mapName;
        @SerializedName("mapUseCount")
        public int mapUseCount;
        @SerializedName("mapWinCount")
        public int mapWinCount;
        @SerializedName("pround")
        public float pround;
        @SerializedName("recentRecords")
        public String recentRecords;
        @SerializedName("trate")
        public float trate;
        @SerializedName("win5Rate")
        public float win5Rate;
        private List<BaseNode> childs;

        @Override
        public List<BaseNode> getChildNode() {
            // The child list is built on the first call and then cached, so changing the fields
            // afterwards does not change the child that is returned.
            if (childs == null) {
                childs = new ArrayList<>();
                MapDataChild child = new MapDataChild(1);
                // pround, the pistol rate and the five-round rate are turned into text here.
                // ctRate and trate stay floats for the child's own formatting.
                child.pround = pround + "";
                child.pistolWR = adPistolWR + "";
                child.win5Rate = win5Rate + "";
                child.ctRate = ctRate;
                child.trate = trate;
                childs.add(child);
            }
            return childs;
        }
    }

    /**
     * The leaf under a MapData node, holding that map's per-side and round figures.
     */
    public static class MapDataChild extends BaseNode implements Serializable {
        public String pround; //每局平均回合數
        public String pistolWR; //手枪胜率
        public String win5Rate; //首胜5会合率
        public float ctRate; //ct回合胜率
        public float trate;  //t回合胜率

        /**
         * The level argument is accepted but not stored or used.
         */
        public MapDataChild(int level) {
        }

        @Override
        public List<BaseNode> getChildNode() {
            // Returns null so that the leaf reports no child list.
            return null;
        }
    }
}
