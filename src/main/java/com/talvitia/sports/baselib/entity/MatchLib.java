/*
 * Describes one competition entry that a user can follow and edit, and can be filled three ways:
 * by Gson from the JSON keys named in the SerializedName annotations, by getMatchLib from a
 * MatchDataItem, or by the Parcel constructor when Android passes it between components.
 * writeToParcel and the Parcel constructor must stay in step, writing and reading the same eleven
 * fields in the same order. String getters hand their field to ValueUtils.nonNullString instead of
 * returning it directly, and isEdit is stored as an int but read back as a boolean.
 */
package com.talvitia.sports.baselib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.MatchDataItem;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;

/**
 * @ClassName: 关注收藏
 */
public class MatchLib implements Parcelable {
    /**
     * Has no SerializedName and is not written to the parcel, so a copy rebuilt from a Parcel
     * always starts with this false.
     */
    public boolean isEmpty = false;
    @SerializedName("id")
    private long id;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("matchNum")
    private String matchNum;
    @SerializedName("cnName")
    private String cnName;
    @SerializedName("isFollow")
    protected boolean isFollow;
    @SerializedName("seasonId")
    private long seasonId;
    @SerializedName("tournamentId")
    private long tournamentId;
    @SerializedName("logo")
    private String logo;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("userId")
    private String userId;
    @SerializedName("isEdit")
    private int isEdit;
    @SerializedName("sportType")
    private int sportType;
    @SerializedName("type")
    private int type;
    @SerializedName("sortNum")
    private int sortNum;
    /**
     * Kept apart from seasonId; neither getter falls back to the other, and this field is not
     * parcelled, so it reads 0 after a parcel round trip.
     */
    @SerializedName("currentSeasonId")
    public long currentSeasonId;


    /**
     * Maps a MatchDataItem onto a fresh entry: the item's id string becomes tournamentId through
     * ParseUtils.parseLong, its logoUrl goes into logo rather than logoUrl, and its sportId goes
     * into sportType. The result is always marked followed and editable (isEdit 1). id, seasonId,
     * userId and sortNum keep their defaults.
     */
    public static MatchLib getMatchLib(MatchDataItem matchDataItem) {
        MatchLib matchLib = new MatchLib();
        matchLib.setTournamentId(ParseUtils.parseLong(matchDataItem.id));
        matchLib.setCnAlias(matchDataItem.cnAlias);
        matchLib.setCnAlias(matchDataItem.cnAlias);
        matchLib.setCnName(matchDataItem.cnName);
        matchLib.setLogo(matchDataItem.logoUrl);
        matchLib.setSportType(matchDataItem.sportId);
        matchLib.setType(matchDataItem.type);
        matchLib.setFollow(true);
        matchLib.setIsEdit(1);
        return matchLib;
    }

    public MatchLib() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong bytes. The byte for isFollow
     * counts as true for any non-zero value.
     */
    protected MatchLib(Parcel in) {
        isFollow = in.readByte() != 0;
        seasonId = in.readLong();
        tournamentId = in.readLong();
        logo = in.readString();
        logoUrl = in.readString();
        cnAlias = in.readString();
        userId = in.readString();
        isEdit = in.readInt();
        sportType = in.readInt();
        type = in.readInt();
        sortNum = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MatchLib> CREATOR = new Creator<MatchLib>() {
        @Override
        public MatchLib createFromParcel(Parcel in) {
            return new MatchLib(in);
        }

        @Override
        public MatchLib[] newArray(int size) {
            return new MatchLib[size];
        }
    };

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(String matchNum) {
        this.matchNum = matchNum;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public long getCurrentSeasonId() {
        return currentSeasonId;
    }

    public void setCurrentSeasonId(long currentSeasonId) {
        this.currentSeasonId = currentSeasonId;
    }
    public long getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(long seasonId) {
        this.seasonId = seasonId;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }

    /**
     * Entries built by getMatchLib carry their image address here, not in logoUrl, so callers
     * showing those entries read this getter.
     */
    public String getLogo() {
        return ValueUtils.nonNullString(logo);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoUrl() {
        return ValueUtils.nonNullString(logoUrl);
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCnAlias() {
        return ValueUtils.nonNullString(cnAlias);
    }

    public void setCnAlias(String cnAlias) {
        this.cnAlias = cnAlias;
    }

    public String getUserId() {
        return ValueUtils.nonNullString(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Only the exact value 1 counts as editable; 0, 2 or -1 all give false.
     */
    public boolean getIsEdit() {
        return isEdit == 1;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Sends eleven fields; id, sportId, matchNum, cnName, currentSeasonId and isEmpty are not
     * written, so the receiving side gets their Java defaults.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeLong(seasonId);
        dest.writeLong(tournamentId);
        dest.writeString(logo);
        dest.writeString(logoUrl);
        dest.writeString(cnAlias);
        dest.writeString(userId);
        dest.writeInt(isEdit);
        dest.writeInt(sportType);
        dest.writeInt(type);
        dest.writeInt(sortNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints the same eleven fields that the parcel carries, in the same order.
     */
    @Override
    public String toString() {
        return "MatchLib{" +
                "isFollow=" + isFollow +
                ", seasonId=" + seasonId +
                ", tournamentId=" + tournamentId +
                ", logo='" + logo + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", cnAlias='" + cnAlias + '\'' +
                ", userId='" + userId + '\'' +
                ", isEdit=" + isEdit +
                ", sportType=" + sportType +
                ", type=" + type +
                ", sortNum=" + sortNum +
                '}';
    }
}
