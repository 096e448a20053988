/*
 * Maps match types, team sides and achievement codes to colors, team labels and drawable ids for
 * match screens. Most methods convert the int match type with MatchEnum.typeOfValue and switch
 * over DOTA, KOG, LOL and CS. Team 1 and team 2 are the only sides recognized. Anything else falls
 * through to 0 or an empty string, so callers treat 0 as "no resource". Achievement badges come in
 * parallel sets: plain, alternate, and active/inactive. getMatchAchieves builds an ordered list
 * filtered by the per-game NoticeConfig and picks the achieved or unachieved icon for each entry.
 */
package app.ui2;

import androidx.annotation.DrawableRes;

import com.talvitia.sports.baselib.data.AchieveEnum;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.config.NoticeConfig;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.MatchAchieveData;
import com.talvitia.sports.manager.NoticeConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事展示资源：团队主题色、团队图标、事件图标、成就图标等映射。
 */
public class MatchResources {

    /**
     * 获取团队颜色
     */
    public static int getTeamColor(int matchType, int teamType) {
        MatchEnum match = MatchEnum.typeOfValue(matchType);
        // Only the four esports types have cases. Any other MatchEnum value skips the switch and
        // reaches the final return 0.
        switch (match) {
            case DOTA: {
                if (teamType == 1) {
                    // 天辉
                    return 0xff36b55e;
                } else if (teamType == 2) {
                    // 夜魇
                    return 0xfff84442;
                }
                // Reached for a team value other than 1 or 2, so a zero or unknown side gets no
                // color.
                return 0;
            }
            // KOG, LOL and CS share one palette. Team 2's value is identical to DOTA's, and only
            // team 1 differs between the two groups.
            case KOG:
            case LOL:
            case CS: {
                if (teamType == 1) {
                    // 蓝色
                    return 0xff4980f1;
                } else if (teamType == 2) {
                    // 红色
                    return 0xfff84442;
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * 团队主题色
     */
    public static int getTeamAccentColor(int matchType, int teamType) {
        MatchEnum match = MatchEnum.typeOfValue(matchType);
        // Same structure as getTeamColor with a separate palette. Team 2 again shares one value
        // across all four games, and unknown games or sides return 0.
        switch (match) {
            case DOTA: {
                if (teamType == 1) {
                    return 0xff36b556;
                } else if (teamType == 2) {
                    return 0xfff64d4d;
                }
                return 0;
            }
            case KOG:
            case LOL:
            case CS: {
                if (teamType == 1) {
                    return 0xff387fd2;
                } else if (teamType == 2) {
                    return 0xfff64d4d;
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * 团队图标
     */
    public static int getTeamIcon(int matchType, int teamType, boolean accented) {
        // accented selects one of two icon sets. Team 2 maps to the same pair of drawables (zzl
        // accented, zzb plain) in every game, while team 1's icons differ between DOTA and
        // KOG/LOL/CS.
        MatchEnum match = MatchEnum.typeOfValue(matchType);
        switch (match) {
            case KOG:
            case LOL:
            case CS: {
                if (accented) {
                    if (teamType == 1) {
                        return R.drawable.zig;
                    } else if (teamType == 2) {
                        return R.drawable.zzl;
                    }
                } else {
                    if (teamType == 1) {
                        return R.drawable.ziv;
                    } else if (teamType == 2) {
                        return R.drawable.zzb;
                    }
                }
                // Reached from either icon set when teamType is neither 1 nor 2.
                return 0;
            }
            case DOTA: {
                if (accented) {
                    if (teamType == 1) {
                        return R.drawable.zz2;
                    } else if (teamType == 2) {
                        return R.drawable.zzl;
                    }
                } else {
                    if (teamType == 1) {
                        return R.drawable.zzj;
                    } else if (teamType == 2) {
                        return R.drawable.zzb;
                    }
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * 获取团队描边颜色
     */
    public static int getTeamBorderColor(int matchType, int teamType) {
        MatchEnum match = MatchEnum.typeOfValue(matchType);
        // Third palette with the same branching: team 2 shares one border value across the four
        // games, and unmatched input returns 0.
        switch (match) {
            case DOTA: {
                if (teamType == 1) {
                    return 0xff7de18a;
                } else if (teamType == 2) {
                    return 0xfffb8484;
                }
                return 0;
            }
            case KOG:
            case LOL:
            case CS: {
                if (teamType == 1) {
                    return 0xff6cabff;
                } else if (teamType == 2) {
                    return 0xfffb8484;
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * 获取团队名称：按游戏类型区分“蓝方/红方”或“天辉/夜魇”等。
     */
    public static String getTeamName(int matchType, int teamType) {
        MatchEnum match = MatchEnum.typeOfValue(matchType);
        // Each of the four games has its own pair of labels; for example, CS gives "CT" for team 1
        // and "T" for team 2. Unknown games or sides yield "" and never null.
        switch (match) {
            case LOL: {
                if (teamType == 1) {
                    return "蓝色";
                } else if (teamType == 2) {
                    return "红色";
                }
                return "";
            }
            case CS: {
                if (teamType == 1) {
                    return "CT";
                } else if (teamType == 2) {
                    return "T";
                }
                return "";
            }
            case KOG: {
                if (teamType == 1) {
                    return "蓝方";
                } else if (teamType == 2) {
                    return "红方";
                }
                return "";
            }
            case DOTA: {
                if (teamType == 1) {
                    return "天辉";
                } else if (teamType == 2) {
                    return "夜魇";
                }
                return "";
            }
        }
        return "";
    }

    /**
     * 拿下第一回合、拿下16回合、拿下前5回合、拿下前10回合 我方 敌方
     */
    @DrawableRes
    public static int getRoundAchieveIcon(int achieveType, int team) {
        AchieveEnum achieve = AchieveEnum.typeOfValue(achieveType);
        // Only the four round achievements have icons here. Team 1 gets the first drawable, and
        // every other team value, not just 2, gets the second.
        switch (achieve) {
            case FIRST_ROUND_WIN: {
                return team == 1 ? R.drawable.z1n : R.drawable.z1f;
            }
            case SIXTEEN_ROUND_WIN: {
                return team == 1 ? R.drawable.z1i : R.drawable.z1z;
            }
            case FIRST_FIVE_ROUND: {
                return team == 1 ? R.drawable.z1w : R.drawable.z19;
            }
            case FIRST_TEN_ROUND: {
                return team == 1 ? R.drawable.z1u : R.drawable.z1o;
            }
            // Any other achievement, such as FIRST_BLOOD, returns 0 because this method covers
            // round icons only.
            default:
                return 0;
        }
    }

    /**
     * 事件图标
     */
    public static int getEventIcon(int type, int team) {

        // type is matched as a raw int against thirteen listed codes, with no MatchEnum or
        // AchieveEnum lookup. Unlisted codes return 0.
        switch (type) {
            case 1:
                // The team rule is the same in every case: 1 picks the first drawable, and any
                // other value picks the second.
                return team == 1 ? R.drawable.zqe : R.drawable.zqa;
            case 2:
                return team == 1 ? R.drawable.zq4 : R.drawable.zqc;
            case 3:
                return team == 1 ? R.drawable.zq5 : R.drawable.zqd;
            case 6:
                return team == 1 ? R.drawable.zqw : R.drawable.zq9;
            case 7:
                return team == 1 ? R.drawable.zq6 : R.drawable.zqx;
            case 10:
                return team == 1 ? R.drawable.zqm : R.drawable.zqp;
            case 15:
                return team == 1 ? R.drawable.zqt : R.drawable.zq8;
            case 16:
                return team == 1 ? R.drawable.zqs : R.drawable.zq0;
            case 40:
                return team == 1 ? R.drawable.zqh : R.drawable.zq3;
            case 41:
                return team == 1 ? R.drawable.zqk : R.drawable.zqr;
            case 51:
                return team == 1 ? R.drawable.zqu : R.drawable.zqo;
            case 61:
                return team == 1 ? R.drawable.zqn : R.drawable.zqf;
            case 62:
                return team == 1 ? R.drawable.zqi : R.drawable.zqz;
        }

        return 0;
    }

    /**
     * 成就图标列表
     */
    public static List<Integer> getAchieveIcons(int matchType, int firstBlood, int towerFirst, int dragon) {
        // The order is fixed: first blood, then first tower, then dragon. Each is added only when
        // its flag equals exactly 1, so (1, 1, 0, 1) yields [zqy, zq7]. matchType is compared with
        // the literal 1, not a MatchEnum code, and only that value selects the first drawable of
        // each pair.
        List<Integer> icons = new ArrayList<>();
        if (firstBlood == 1) {
            icons.add(matchType == 1 ? R.drawable.zqy : R.drawable.zg2);
        }
        if (towerFirst == 1) {
            icons.add(matchType == 1 ? R.drawable.zq7 : R.drawable.zgj);
        }
        if (dragon == 1) {
            icons.add(matchType == 1 ? R.drawable.zqg : 0);
        }
        return icons;
    }

    /**
     * 游戏类型图标
     */
    public static int getMatchIcon(String matchType) {
        // Compares the string against each MatchEnum desc in turn, and the first match wins.
        if (MatchEnum.KOG.desc.equals(matchType)) {
            return R.drawable.zua;
        } else if (MatchEnum.DOTA.desc.equals(matchType)) {
            return R.drawable.zue;
        } else if (MatchEnum.CS.desc.equals(matchType)) {
            return R.drawable.zu0;
        } else if (MatchEnum.LOL.desc.equals(matchType)) {
            return R.drawable.zu4;
        } else if (MatchEnum.ALL_FOOTBALL.desc.equals(matchType)) {
            // The ALL_FOOTBALL and ALL_BASKETBALL entries share zmr, and the two HOT entries share
            // zm3.
            return R.drawable.zmr;
        } else if (MatchEnum.HOT_FOOTBALL.desc.equals(matchType)) {
            return R.drawable.zm3;
        } else if (MatchEnum.ALL_BASKETBALL.desc.equals(matchType)) {
            return R.drawable.zmr;
        } else if (MatchEnum.HOT_BASKETBALL.desc.equals(matchType)) {
            return R.drawable.zm3;
        }
        // A string matching none of the descs gets the same icon as DOTA.
        return R.drawable.zue;
    }

    /**
     * 成就格子
     */
    @DrawableRes
    public static int getAchieveBadge(int matchType, int achieveType) {
        AchieveEnum achieve = AchieveEnum.typeOfValue(achieveType);
        // FIRST_BLOOD, the round achievements and the four objective achievements ignore
        // matchType. Unlisted achievements return 0.
        switch (achieve) {
            case FIRST_BLOOD: { // 一血
                return R.drawable.z9d;
            }
            case TEN_KILL: { // 10杀
                // Only MatchEnum.DOTA.code selects the alternate drawable. KOG, LOL, CS and
                // unknown types all take the shared one.
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.z3e;
                }
                return R.drawable.z3m;
            }
            case FIRST_TOWER: { // 首塔
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.z3h;
                }
                return R.drawable.z3s;
            }
            case FIRST_ROUND_WIN: { // 第一回合
                return R.drawable.zh6;
            }
            case SIXTEEN_ROUND_WIN: { // 16回合
                return R.drawable.zhw;
            }
            case FIRST_FIVE_ROUND: { // 前5回合
                return R.drawable.zhg;
            }
            case FIRST_TEN_ROUND: { // 前10回合
                return R.drawable.zhy;
            }
            case FIVE_KILL: { // 5杀
                // Dota-2使用其他图标
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.z34;
                }
                return R.drawable.z3t;
            }
            case FIRST_NASHOR: { // 首大龙
                return R.drawable.z35;
            }
            case FIRST_SMALL_DRAGON: { // 首小龙
                return R.drawable.z32;
            }
            case FIRST_TYRANT: { // 首暴君
                return R.drawable.z3l;
            }
            case FIRST_DOMINATE: { // 首主宰
                return R.drawable.z31;
            }
        }
        return 0;
    }

    /**
     * 成就格子
     */
    @DrawableRes
    public static int getAchieveBadgeAlt(int matchType, int achieveType) {
        AchieveEnum achieve = AchieveEnum.typeOfValue(achieveType);
        // Parallel set with the same branching as getAchieveBadge but different drawables. These
        // are the inactive icons of getAchieveBadgeState for every achievement except FIRST_BLOOD.
        switch (achieve) {
            case FIRST_BLOOD: {
                return R.drawable.z3k;
            }
            case TEN_KILL: {
                // As in getAchieveBadge, only DOTA's code switches the kill and tower badges, so
                // the DOTA check is repeated in three cases.
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.z60;
                }
                return R.drawable.z63;
            }
            case FIRST_TOWER: {
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.z6e;
                }
                return R.drawable.z6k;
            }
            case FIRST_ROUND_WIN: {
                return R.drawable.z6m;
            }
            case SIXTEEN_ROUND_WIN: {
                return R.drawable.z6t;
            }
            case FIRST_FIVE_ROUND: {
                return R.drawable.z68;
            }
            case FIRST_TEN_ROUND: {
                return R.drawable.z6p;
            }
            case FIVE_KILL: {
                if (matchType == MatchEnum.DOTA.code) {
                    return R.drawable.z6s;
                }
                return R.drawable.z6d;
            }
            case FIRST_NASHOR: {
                return R.drawable.z65;
            }
            case FIRST_SMALL_DRAGON: {
                return R.drawable.z6h;
            }
            case FIRST_TYRANT: {
                return R.drawable.z6c;
            }
            case FIRST_DOMINATE: {
                return R.drawable.z64;
            }
        }
        return 0;
    }

    /**
     * 成就格子(根据成就情况，分激活与未激活两种状态)
     */
    public static int getAchieveBadgeState(int matchType, int achieveType, boolean activeState) {
        AchieveEnum achieve = AchieveEnum.typeOfValue(achieveType);
        // activeState picks the active drawable when true and the inactive one when false. The
        // inactive drawable equals getAchieveBadgeAlt's result for every case except FIRST_BLOOD,
        // which uses zxj here instead of z3k.
        switch (achieve) {
            case FIRST_BLOOD: {
                return activeState ? R.drawable.z6a : R.drawable.zxj;
            }
            case TEN_KILL: {
                if (matchType == MatchEnum.DOTA.code) {
                    // For example, an inactive DOTA TEN_KILL returns z60, the same value as
                    // getAchieveBadgeAlt(DOTA, TEN_KILL). An active one returns zmp.
                    return activeState ? R.drawable.zmp : R.drawable.z60;
                }
                return activeState ? R.drawable.z9v : R.drawable.z63;
            }
            case FIRST_TOWER: {
                if (matchType == MatchEnum.DOTA.code) {
                    return activeState ? R.drawable.zmm : R.drawable.z6e;
                }
                return activeState ? R.drawable.z97 : R.drawable.z6k;
            }
            case FIRST_ROUND_WIN: {
                return activeState ? R.drawable.zny : R.drawable.z6m;
            }
            case SIXTEEN_ROUND_WIN: {
                return activeState ? R.drawable.znx : R.drawable.z6t;
            }
            case FIRST_FIVE_ROUND: {
                return activeState ? R.drawable.zf2 : R.drawable.z68;
            }
            case FIRST_TEN_ROUND: {
                return activeState ? R.drawable.znv : R.drawable.z6p;
            }
            case FIVE_KILL: {
                if (matchType == MatchEnum.DOTA.code) {
                    return activeState ? R.drawable.zmt : R.drawable.z6s;
                }
                return activeState ? R.drawable.z9g : R.drawable.z6d;
            }
            case FIRST_NASHOR: {
                return activeState ? R.drawable.z6j : R.drawable.z65;
            }
            case FIRST_SMALL_DRAGON: {
                return activeState ? R.drawable.z62 : R.drawable.z6h;
            }
            case FIRST_TYRANT: {
                return activeState ? R.drawable.z9c : R.drawable.z6c;
            }
            case FIRST_DOMINATE: {
                return activeState ? R.drawable.z95 : R.drawable.z64;
            }
        }
        // Reached for achievement types with no case, whatever activeState is.
        return 0;
    }

    /**
     * 比赛成就列表
     */
    public static List<MatchAchieveData> getMatchAchieves(int matchType, List<Integer> achieves) {
        // achieves must be non-null because contains is called on it for each entry. The returned
        // list is never null, but it is empty for an unhandled match type or when every relevant
        // switch is off.
        List<MatchAchieveData> result = new ArrayList<>();

        // The NoticeConfig switches decide which entries appear. The achieves list only decides
        // whether each entry shows its achieved or its unachieved drawable.
        NoticeConfig noticeConfig = NoticeConfigManager.getNoticeConfig(matchType, false);
        // Entries are added in a fixed order: first blood, tower, five kill, ten kill, then up to
        // two game-specific ones. KOG and LOL can yield six entries, Dota and CS at most four.
        if (MatchEnum.KOG.code == matchType) { // 王者荣耀
            if (noticeConfig.isFirstBloodEnabled()) {
                int type = AchieveEnum.FIRST_BLOOD.code;
                // Each achieved drawable matches getAchieveBadge for the same type, except
                // FIRST_BLOOD, which uses getAchieveBadgeAlt's z3k in all three games that show
                // it.
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3k : R.drawable.z3r));
            }
            if (noticeConfig.isFirstTowerEnabled()) {
                int type = AchieveEnum.FIRST_TOWER.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3s : R.drawable.z30));
            }
            if (noticeConfig.isFiveKillEnabled()) {
                int type = AchieveEnum.FIVE_KILL.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3t : R.drawable.z38));
            }
            if (noticeConfig.isTenKillEnabled()) {
                int type = AchieveEnum.TEN_KILL.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3m : R.drawable.z3p));
            }
            // 取暴君
            if (noticeConfig.isFirstEpicEnabled()) {
                // For KOG the epic switch controls FIRST_TYRANT, and the other switch controls
                // FIRST_DOMINATE.
                int type = AchieveEnum.FIRST_TYRANT.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3l : R.drawable.z3b));
            }
            if (noticeConfig.isFirstOtherEnabled()) {
                int type = AchieveEnum.FIRST_DOMINATE.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z31 : R.drawable.z3q));
            }
        } else if (MatchEnum.LOL.code == matchType) { // 英雄联盟
            // LOL repeats KOG's first four entries with the same drawables. Its epic and other
            // switches map to FIRST_NASHOR and FIRST_SMALL_DRAGON instead.
            if (noticeConfig.isFirstBloodEnabled()) {
                int type = AchieveEnum.FIRST_BLOOD.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3k : R.drawable.z3r));
            }
            if (noticeConfig.isFirstTowerEnabled()) {
                int type = AchieveEnum.FIRST_TOWER.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3s : R.drawable.z30));
            }
            if (noticeConfig.isFiveKillEnabled()) {
                int type = AchieveEnum.FIVE_KILL.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3t : R.drawable.z38));
            }
            if (noticeConfig.isTenKillEnabled()) {
                int type = AchieveEnum.TEN_KILL.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3m : R.drawable.z3p));
            }
            // 取大龙
            if (noticeConfig.isFirstEpicEnabled()) {
                // Example: LOL with every switch on and achieves holding only FIRST_BLOOD's code
                // gives six entries. The first uses z3k, and this one uses z3j along with the
                // other unachieved drawables.
                int type = AchieveEnum.FIRST_NASHOR.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z35 : R.drawable.z3j));
            }
            // 第一条小龙
            if (noticeConfig.isFirstOtherEnabled()) {
                int type = AchieveEnum.FIRST_SMALL_DRAGON.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z32 : R.drawable.z3d));
            }
        } else if (MatchEnum.DOTA.code == matchType) { // Dota2
            // Dota has only the four common entries and reads neither the epic nor the other
            // switch. Its first blood drawables are shared with KOG and LOL.
            if (noticeConfig.isFirstBloodEnabled()) {
                int type = AchieveEnum.FIRST_BLOOD.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3k : R.drawable.z3r));
            }
            if (noticeConfig.isFirstTowerEnabled()) {
                int type = AchieveEnum.FIRST_TOWER.code;
                // Tower, five kill and ten kill use Dota-specific drawables here, consistent with
                // the DOTA branches in getAchieveBadge.
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3h : R.drawable.z33));
            }
            if (noticeConfig.isFiveKillEnabled()) {
                int type = AchieveEnum.FIVE_KILL.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z34 : R.drawable.z3c));
            }
            if (noticeConfig.isTenKillEnabled()) {
                int type = AchieveEnum.TEN_KILL.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.z3e : R.drawable.z3a));
            }
        } else if (MatchEnum.CS.code == matchType) { // CS-GO
            // CS reads only the four round switches and none of the kill or tower ones, so a CS
            // list never contains FIRST_BLOOD.
            if (noticeConfig.isFirstRoundWinEnabled()) {
                int type = AchieveEnum.FIRST_ROUND_WIN.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.zh6 : R.drawable.zhx));
            }
            // 拿下16回合
            if (noticeConfig.isSixteenRoundWinEnabled()) {
                int type = AchieveEnum.SIXTEEN_ROUND_WIN.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.zhw : R.drawable.zh9));
            }
            // 拿下前5回合
            if (noticeConfig.isFirstFiveRoundEnabled()) {
                int type = AchieveEnum.FIRST_FIVE_ROUND.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.zhg : R.drawable.zhv));
            }
            // 拿下前10回合
            if (noticeConfig.isFirstTenRoundEnabled()) {
                int type = AchieveEnum.FIRST_TEN_ROUND.code;
                result.add(new MatchAchieveData(type, achieves.contains(type) ? R.drawable.zhy : R.drawable.zh7));
            }
        }

        // The list follows insertion order, so its order is fixed by the branch above and not by
        // the order of achieves.
        return result;
    }
}
