/*
 * Reads and writes match-notification settings. Each per-game loader returns the stored
 * NoticeConfig, or builds a default with all of that game's achievement switches on. Small win is
 * the exception and follows preMatch. getNoticeConfig picks a loader by game type, and
 * isAchieveNoticeEnabled tests one achievement against a config. The remaining getters and setters
 * pair up over fixed keys, and the defaults are applied only on read.
 */
package com.talvitia.sports.manager;

import com.talvitia.sports.baselib.data.AchieveEnum;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.config.NoticeConfig;

/**
 * Static settings stored through MmkvStore. Each game has two NoticeConfig entries: preMatch
 * true reads MATCH_NOTICE_CONFIG_*, false reads MATCH_INFO_CONFIG_*.
 */
public class NoticeConfigManager {

    /**
     * A default built here is not saved, so later reads keep rebuilding it until
     * saveDotaNoticeConfig stores one. Option count 5 covers the four switches set to true plus
     * small win; achieve count 4 covers the four switches alone.
     */
    public static NoticeConfig getDotaNoticeConfig(boolean preMatch) {
        NoticeConfig noticeConfig = MmkvStore.getParcelable(preMatch ? "MATCH_NOTICE_CONFIG_DOTA" : "MATCH_INFO_CONFIG_DOTA", NoticeConfig.class);
        if (noticeConfig == null) {
            noticeConfig = new NoticeConfig();
            noticeConfig.setFirstBlood(true);
            noticeConfig.setTenKill(true);
            noticeConfig.setFirstTower(true);
            noticeConfig.setFiveKill(true);
            // With preMatch false, small win starts off, while the other switches start on.
            noticeConfig.setSmallWin(preMatch);
            noticeConfig.setOptionCount(5);
            noticeConfig.setAchieveCount(4);
        }
        return noticeConfig;
    }

    /**
     * The CS default uses round-based switches instead of kill-based ones, with the same counts of
     * 5 and 4.
     */
    public static NoticeConfig getCsNoticeConfig(boolean preMatch) {
        NoticeConfig noticeConfig = MmkvStore.getParcelable(preMatch ? "MATCH_NOTICE_CONFIG_CS" : "MATCH_INFO_CONFIG_CS", NoticeConfig.class);
        if (noticeConfig == null) {
            noticeConfig = new NoticeConfig();
            noticeConfig.setFirstRoundWin(true);
            noticeConfig.setSixteenRoundWin(true);
            noticeConfig.setFirstFiveRound(true);
            noticeConfig.setFirstTenRound(true);
            noticeConfig.setSmallWin(preMatch);
            noticeConfig.setOptionCount(5);
            noticeConfig.setAchieveCount(4);
        }
        return noticeConfig;
    }

    /**
     * The KOG default turns on six switches, so its counts are 7 options and 6 achievements.
     */
    public static NoticeConfig getKogNoticeConfig(boolean preMatch) {
        NoticeConfig noticeConfig = MmkvStore.getParcelable(preMatch ? "MATCH_NOTICE_CONFIG_KOG" : "MATCH_INFO_CONFIG_KOG", NoticeConfig.class);

        if (noticeConfig == null) {
            noticeConfig = new NoticeConfig();
            noticeConfig.setFirstBlood(true);
            noticeConfig.setFirstTower(true);
            noticeConfig.setFiveKill(true);
            noticeConfig.setTenKill(true);
            noticeConfig.setFirstSmallDragon(true);
            noticeConfig.setFirstNashor(true);
            noticeConfig.setSmallWin(preMatch);
            noticeConfig.setOptionCount(7);
            noticeConfig.setAchieveCount(6);
        }

        return noticeConfig;
    }

    /**
     * The LOL default matches KOG: six switches on, with counts of 7 and 6.
     */
    public static NoticeConfig getLolNoticeConfig(boolean preMatch) {
        NoticeConfig noticeConfig = MmkvStore.getParcelable(preMatch ? "MATCH_NOTICE_CONFIG_LOL" : "MATCH_INFO_CONFIG_LOL", NoticeConfig.class);
        if (noticeConfig == null) {
            noticeConfig = new NoticeConfig();
            noticeConfig.setFirstBlood(true);
            noticeConfig.setFiveKill(true);
            noticeConfig.setTenKill(true);
            noticeConfig.setFirstTower(true);
            noticeConfig.setFirstNashor(true);
            noticeConfig.setFirstSmallDragon(true);
            noticeConfig.setSmallWin(preMatch);
            noticeConfig.setOptionCount(7);
            noticeConfig.setAchieveCount(6);
        }
        return noticeConfig;
    }

    /**
     * CS, LOL and KOG have their own loaders. Any other game value, Dota included, uses the Dota
     * loader.
     */
    public static NoticeConfig getNoticeConfig(int type, boolean preMatch) {
        MatchEnum match = MatchEnum.typeOfValue(type);
        NoticeConfig noticeConfig = null;
        switch (match) {
            case CS:
                noticeConfig = getCsNoticeConfig(preMatch);
                break;
            case LOL:
                noticeConfig = getLolNoticeConfig(preMatch);
                break;
            case KOG:
                noticeConfig = getKogNoticeConfig(preMatch);
                break;
            default:
                noticeConfig = getDotaNoticeConfig(preMatch);
                break;
        }

        return noticeConfig;
    }

    /**
     * Returns true when the matching switch in the config is off. It returns false when that
     * switch is on, and for any achievement type not listed. Example: FIRST_BLOOD with
     * isFirstBlood() true gives false. noticeConfig is read only when the type matches a listed
     * achievement.
     */
    public static boolean isAchieveNoticeEnabled(int achieveType, NoticeConfig noticeConfig) {
        AchieveEnum achieve = AchieveEnum.typeOfValue(achieveType);
        return achieve == AchieveEnum.SMALL_WIN && !noticeConfig.isSmallWin() || achieve == AchieveEnum.FIRST_BLOOD && !noticeConfig.isFirstBlood() || achieve == AchieveEnum.TEN_KILL && !noticeConfig.isTenKill() || achieve == AchieveEnum.FIRST_TOWER && !noticeConfig.isFirstTower() || achieve == AchieveEnum.FIRST_ROUND_WIN && !noticeConfig.isFirstRoundWin() || achieve == AchieveEnum.SIXTEEN_ROUND_WIN && !noticeConfig.isSixteenRoundWin() || achieve == AchieveEnum.FIRST_FIVE_ROUND && !noticeConfig.isFirstFiveRound() || achieve == AchieveEnum.FIRST_TEN_ROUND && !noticeConfig.isFirstTenRound() || achieve == AchieveEnum.FIVE_KILL && !noticeConfig.isFiveKill() || achieve == AchieveEnum.FIRST_NASHOR && !noticeConfig.isFirstNashor() || achieve == AchieveEnum.FIRST_SMALL_DRAGON && !noticeConfig.isFirstSmallDragon();
    }

    /**
     * Writes under the same key that getLolNoticeConfig reads, so the saved config replaces the
     * default from then on.
     */
    public static void saveLolNoticeConfig(NoticeConfig noticeConfig, boolean preMatch) {
        MmkvStore.putParcelable(preMatch ? "MATCH_NOTICE_CONFIG_LOL" : "MATCH_INFO_CONFIG_LOL", noticeConfig);
    }


    /**
     * Defaults to true when nothing is stored.
     */
    public static boolean isListTypesetting() {
        return MmkvStore.getBooleanOrDefault("MATCH_ESPORT_LIST_TYPESETTING", true);
    }

    /**
     * Defaults to mode 1; getNoticeModeText gives the label for each mode.
     */
    public static int getMatchNoticeMode() {
        return MmkvStore.getIntOrDefault("MATCH_ESPORT_MATCH_NOTICE", 1);
    }

    /**
     * Maps 2 to "仅收藏" and 3 to "关闭". Code 1 and any other value fall through to "全部比赛".
     */
    public static String getNoticeModeText(int modeCode) {
        String modeText = "全部比赛";
        if (1 != modeCode) {
            if (2 == modeCode) {
                modeText = "仅收藏";
            } else if (3 == modeCode) {
                modeText = "关闭";
            }
        }
        return modeText;
    }

    public static boolean isPushFinishEnabled() {
        return MmkvStore.getBooleanOrDefault("MATCH_ESPORT_MATCH_PUSHFINISH", true);
    }

    public static boolean isPushNotifyEnabled() {
        return MmkvStore.getBooleanOrDefault("MATCH_ESPORT_MATCH_PUSHNOTIFY", true);
    }

    /**
     * Defaults to 2 when unset.
     */
    public static int getPushNum() {
        return MmkvStore.getIntOrDefault("MATCH_ESPORT_MATCH_PUSHNUM", 2);
    }

    public static boolean isPushStartEnabled() {
        return MmkvStore.getBooleanOrDefault("MATCH_ESPORT_MATCH_PUSHSTART", true);
    }

    public static boolean isSoundEnabled() {
        return MmkvStore.getBooleanOrDefault("MATCH_ESPORT_MATCH_SOUND_TYPE", true);
    }

    /**
     * Defaults to false, unlike the other boolean settings here, which default to true.
     */
    public static boolean isVibrateEnabled() {
        return MmkvStore.getBooleanOrDefault("MATCH_ESPORT_MATCH_VIBRATE", false);
    }

    public static void setListTypesetting(boolean listTypesetting) {
        MmkvStore.putBoolean("MATCH_ESPORT_LIST_TYPESETTING", listTypesetting);
    }

    public static void setMatchNoticeMode(int modeCode) {
        MmkvStore.putInt("MATCH_ESPORT_MATCH_NOTICE", modeCode);
    }

    public static void setPushFinish(boolean pushFinishCode) {
        MmkvStore.putBoolean("MATCH_ESPORT_MATCH_PUSHFINISH", pushFinishCode);
    }

    public static void setPushNotify(boolean pushNotifyCode) {
        MmkvStore.putBoolean("MATCH_ESPORT_MATCH_PUSHNOTIFY", pushNotifyCode);
    }

    public static void setPushNum(int pushNumCode) {
        MmkvStore.putInt("MATCH_ESPORT_MATCH_PUSHNUM", pushNumCode);
    }

    public static void setPushStart(boolean pushStartCode) {
        MmkvStore.putBoolean("MATCH_ESPORT_MATCH_PUSHSTART", pushStartCode);
    }

    public static void setSoundEnabled(boolean soundEnabledCode) {
        MmkvStore.putBoolean("MATCH_ESPORT_MATCH_SOUND_TYPE", soundEnabledCode);
    }

    public static void setVibrateEnabled(boolean vibrateEnabledCode) {
        MmkvStore.putBoolean("MATCH_ESPORT_MATCH_VIBRATE", vibrateEnabledCode);
    }


    /**
     * Uses the same key choice as getCsNoticeConfig, so a saved config is what later reads return.
     */
    public static void saveCsNoticeConfig(NoticeConfig noticeConfig, boolean preMatch) {
        MmkvStore.putParcelable( preMatch ?"MATCH_NOTICE_CONFIG_CS":"MATCH_INFO_CONFIG_CS", noticeConfig);
    }

    public static void saveDotaNoticeConfig(NoticeConfig noticeConfig, boolean preMatch) {
        MmkvStore.putParcelable( preMatch ?"MATCH_NOTICE_CONFIG_DOTA":"MATCH_INFO_CONFIG_DOTA", noticeConfig);
    }

    public static void saveKogNoticeConfig(NoticeConfig noticeConfig, boolean preMatch) {
        MmkvStore.putParcelable( preMatch ?"MATCH_NOTICE_CONFIG_KOG":"MATCH_INFO_CONFIG_KOG", noticeConfig);
    }
}
