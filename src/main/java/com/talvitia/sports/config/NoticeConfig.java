package com.talvitia.sports.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Which e-sports events of a game are pushed (pre-match config) or shown in the match page (info
 * config), stored per game through MmkvStore as a Parcelable. MOBA games use the kill, tower and
 * boss toggles, CS the round toggles; "small win" (round win) is shared. The option and achieve
 * counts and the selected counts go with the toggles for the settings dialog.
 */
public class NoticeConfig implements Parcelable {

    private boolean smallWin;
    private boolean firstBlood;
    private boolean firstTower;
    private boolean fiveKill;
    private boolean tenKill;
    /** The first major boss (Nashor, dark tyrant). */
    private boolean firstNashor;
    /** The first minor boss (small dragon, overlord). */
    private boolean firstSmallDragon;
    private boolean firstRoundWin;
    private boolean sixteenRoundWin;
    private boolean firstFiveRound;
    private boolean firstTenRound;
    private int optionCount;
    private int achieveCount;
    private int pushSelectedCount;
    private int showSelectedCount;

    public NoticeConfig() {
    }

    protected NoticeConfig(Parcel in) {
        smallWin = in.readByte() != 0;
        firstBlood = in.readByte() != 0;
        firstTower = in.readByte() != 0;
        fiveKill = in.readByte() != 0;
        tenKill = in.readByte() != 0;
        firstNashor = in.readByte() != 0;
        firstSmallDragon = in.readByte() != 0;
        firstRoundWin = in.readByte() != 0;
        sixteenRoundWin = in.readByte() != 0;
        firstFiveRound = in.readByte() != 0;
        firstTenRound = in.readByte() != 0;
        optionCount = in.readInt();
        achieveCount = in.readInt();
        pushSelectedCount = in.readInt();
        showSelectedCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (smallWin ? 1 : 0));
        dest.writeByte((byte) (firstBlood ? 1 : 0));
        dest.writeByte((byte) (firstTower ? 1 : 0));
        dest.writeByte((byte) (fiveKill ? 1 : 0));
        dest.writeByte((byte) (tenKill ? 1 : 0));
        dest.writeByte((byte) (firstNashor ? 1 : 0));
        dest.writeByte((byte) (firstSmallDragon ? 1 : 0));
        dest.writeByte((byte) (firstRoundWin ? 1 : 0));
        dest.writeByte((byte) (sixteenRoundWin ? 1 : 0));
        dest.writeByte((byte) (firstFiveRound ? 1 : 0));
        dest.writeByte((byte) (firstTenRound ? 1 : 0));
        dest.writeInt(optionCount);
        dest.writeInt(achieveCount);
        dest.writeInt(pushSelectedCount);
        dest.writeInt(showSelectedCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NoticeConfig> CREATOR = new Creator<NoticeConfig>() {
        @Override
        public NoticeConfig createFromParcel(Parcel in) {
            return new NoticeConfig(in);
        }

        @Override
        public NoticeConfig[] newArray(int size) {
            return new NoticeConfig[size];
        }
    };

    // small (round) win
    public boolean isSmallWin() {
        return smallWin;
    }

    public boolean isRoundWin() {
        return smallWin;
    }

    public void setSmallWin(boolean smallWin) {
        this.smallWin = smallWin;
    }

    public void setRoundWin(boolean roundWin) {
        this.smallWin = roundWin;
    }

    // first blood
    public boolean isFirstBlood() {
        return firstBlood;
    }

    public boolean isFirstBloodEnabled() {
        return firstBlood;
    }

    public void setFirstBlood(boolean firstBlood) {
        this.firstBlood = firstBlood;
    }

    // first tower
    public boolean isFirstTower() {
        return firstTower;
    }

    public boolean isFirstTowerEnabled() {
        return firstTower;
    }

    public void setFirstTower(boolean firstTower) {
        this.firstTower = firstTower;
    }

    // first to five kills
    public boolean isFiveKill() {
        return fiveKill;
    }

    public boolean isFiveKillEnabled() {
        return fiveKill;
    }

    public boolean isFirstFiveKills() {
        return fiveKill;
    }

    public void setFiveKill(boolean fiveKill) {
        this.fiveKill = fiveKill;
    }

    public void setFirstFiveKills(boolean fiveKill) {
        this.fiveKill = fiveKill;
    }

    // first to ten kills
    public boolean isTenKill() {
        return tenKill;
    }

    public boolean isTenKillEnabled() {
        return tenKill;
    }

    public boolean isFirstTenKills() {
        return tenKill;
    }

    public void setTenKill(boolean tenKill) {
        this.tenKill = tenKill;
    }

    public void setFirstTenKills(boolean tenKill) {
        this.tenKill = tenKill;
    }

    // first major boss
    public boolean isFirstNashor() {
        return firstNashor;
    }

    public boolean isFirstEpicEnabled() {
        return firstNashor;
    }

    public boolean isFirstMajorBoss() {
        return firstNashor;
    }

    public void setFirstNashor(boolean firstNashor) {
        this.firstNashor = firstNashor;
    }

    public void setFirstMajorBoss(boolean firstMajorBoss) {
        this.firstNashor = firstMajorBoss;
    }

    // first minor boss
    public boolean isFirstSmallDragon() {
        return firstSmallDragon;
    }

    public boolean isFirstOtherEnabled() {
        return firstSmallDragon;
    }

    public boolean isFirstMinorBoss() {
        return firstSmallDragon;
    }

    public void setFirstSmallDragon(boolean firstSmallDragon) {
        this.firstSmallDragon = firstSmallDragon;
    }

    public void setFirstMinorBoss(boolean firstMinorBoss) {
        this.firstSmallDragon = firstMinorBoss;
    }

    // CS: first round won
    public boolean isFirstRoundWin() {
        return firstRoundWin;
    }

    public boolean isFirstRoundWinEnabled() {
        return firstRoundWin;
    }

    public boolean isRoundOne() {
        return firstRoundWin;
    }

    public void setFirstRoundWin(boolean firstRoundWin) {
        this.firstRoundWin = firstRoundWin;
    }

    public void setRoundOne(boolean roundOne) {
        this.firstRoundWin = roundOne;
    }

    // CS: sixteenth round won
    public boolean isSixteenRoundWin() {
        return sixteenRoundWin;
    }

    public boolean isSixteenRoundWinEnabled() {
        return sixteenRoundWin;
    }

    public boolean isRoundSixteen() {
        return sixteenRoundWin;
    }

    public void setSixteenRoundWin(boolean sixteenRoundWin) {
        this.sixteenRoundWin = sixteenRoundWin;
    }

    public void setRoundSixteen(boolean roundSixteen) {
        this.sixteenRoundWin = roundSixteen;
    }

    // CS: first to five rounds
    public boolean isFirstFiveRound() {
        return firstFiveRound;
    }

    public boolean isFirstFiveRoundEnabled() {
        return firstFiveRound;
    }

    public boolean isFirstFiveRounds() {
        return firstFiveRound;
    }

    public void setFirstFiveRound(boolean firstFiveRound) {
        this.firstFiveRound = firstFiveRound;
    }

    public void setFirstFiveRounds(boolean firstFiveRounds) {
        this.firstFiveRound = firstFiveRounds;
    }

    // CS: first to ten rounds
    public boolean isFirstTenRound() {
        return firstTenRound;
    }

    public boolean isFirstTenRoundEnabled() {
        return firstTenRound;
    }

    public boolean isFirstTenRounds() {
        return firstTenRound;
    }

    public void setFirstTenRound(boolean firstTenRound) {
        this.firstTenRound = firstTenRound;
    }

    public void setFirstTenRounds(boolean firstTenRounds) {
        this.firstTenRound = firstTenRounds;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public void setAchieveCount(int achieveCount) {
        this.achieveCount = achieveCount;
    }

    public void setPushSelectedCount(int pushSelectedCount) {
        this.pushSelectedCount = pushSelectedCount;
    }

    public void setShowSelectedCount(int showSelectedCount) {
        this.showSelectedCount = showSelectedCount;
    }

    /** Options selected in the push (pre-match) config. */
    public int getPushCount() {
        return pushSelectedCount;
    }

    /** Options selected in the match-page (info) config. */
    public int getMatchCount() {
        return showSelectedCount;
    }
}
