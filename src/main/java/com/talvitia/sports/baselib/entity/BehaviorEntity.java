/*
 * Maps one tracked-behavior record to the Room table behavior_entity: user, type code, payload,
 * entry date, retry count, upload flag and four spare text columns. It extends BaseBehavior and
 * bridges that base's state into its own columns. The base's param map becomes the payload when no
 * explicit content is set, and the base's uploadTryTimes overrides the stored retry count. Room
 * builds rows with the no-argument constructor and setters, and reads private columns through the
 * getters, so the getters' fallbacks decide what is written.
 */
package com.talvitia.sports.baselib.entity;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.talvitia.sports.common.utils.JsonUtils2;

import java.util.HashMap;

@Entity(tableName = "behavior_entity")
public class BehaviorEntity extends BaseBehavior {
    /**
     * The id is a boxed Long, so a new row can leave it null and let SQLite assign it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    // 上传的用户
    @ColumnInfo(name = "userId")
    private String userId;

    // 上传次数
    @ColumnInfo(name = "uploadTimes")
    private int uploadTimes;

    // 入录日期
    @ColumnInfo(name = "entryDate")
    private String entryDate;

    /**
     * 埋点事件类型
     */
    @ColumnInfo(name = "behaviorType")
    private int behaviorType;

    /**
     * 上传的内容
     */
    @ColumnInfo(name = "uploadContent")
    private String uploadContent;

    /**
     * 是否上传成功  默认为false 上传成功以后为true
     */
    @ColumnInfo(name = "isUploadSuccess")
    private boolean isUploadSuccess;

    // 保留字段1
    @ColumnInfo(name = "reservedField1")
    private String reservedField1;

    // 保留字段2
    @ColumnInfo(name = "reservedField2")
    private String reservedField2;

    // 保留字段3
    @ColumnInfo(name = "reservedField3")
    private String reservedField3;

    // 保留字段4
    @ColumnInfo(name = "reservedField4")
    private String reservedField4;

    public BehaviorEntity() {
    }

    public int getBehaviorType() {
        return behaviorType;
    }

    @Override
    public BehaviorType getBevaviorTypeName() {
        // This looks up the enum for the stored int code through BehaviorType.typeOfValue.
        return BehaviorType.typeOfValue(behaviorType);
    }

    public String getEntryDate() {
        return entryDate;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsUploadSuccess() {
        return this.isUploadSuccess;
    }

    public String getReservedField1() {
        return this.reservedField1;
    }

    public String getReservedField2() {
        return this.reservedField2;
    }

    public String getReservedField3() {
        return this.reservedField3;
    }

    public String getReservedField4() {
        return this.reservedField4;
    }

    /**
     * A non-null, non-empty uploadContent wins. Otherwise a non-empty param map is turned into
     * JSON by JsonUtils2, and if the map is null or empty the result is "". Example: uploadContent
     * null and param {"k":1} gives that map's JSON text, and Room stores it in the uploadContent
     * column.
     */
    public String getUploadContent() {
        if (!TextUtils.isEmpty(uploadContent))
            return uploadContent;
        if (param != null && param.size() > 0) {
            return JsonUtils2.toJson(param);
        }
        return "";
    }

    @Override
    public String getUpStr() {
        return getUploadContent();
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * A non-zero uploadTryTimes is copied into uploadTimes before returning; zero keeps the stored
     * value. Example: stored 2 and uploadTryTimes 3 returns 3 and leaves uploadTimes at 3;
     * uploadTryTimes 0 returns 2.
     */
    public int getUploadTimes() {
        if (uploadTryTimes != 0) {
            uploadTimes = uploadTryTimes;
        }
        return uploadTimes;
    }

    /**
     * Both counters are written so the base class and the stored column agree.
     */
    public void setUploadTimes(int uploadTimes) {
        this.uploadTryTimes = uploadTimes;
        this.uploadTimes = uploadTimes;
    }

    @Ignore
    @Override
    public boolean isUpSuc() {
        return this.isUploadSuccess;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * getUploadContent reads this map whenever uploadContent is empty.
     */
    @Override
    public void setParam(HashMap<String, Object> param) {
        this.param = param;
    }

    public void setReservedField1(String reservedField1) {
        this.reservedField1 = reservedField1;
    }

    public void setReservedField2(String reservedField2) {
        this.reservedField2 = reservedField2;
    }

    public void setReservedField3(String reservedField3) {
        this.reservedField3 = reservedField3;
    }

    public void setReservedField4(String reservedField4) {
        this.reservedField4 = reservedField4;
    }

    public void setUploadContent(String uploadContent) {
        this.uploadContent = uploadContent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Ignore
    public BehaviorEntity(Long id, String userId, int uploadTimes, String entryDate, int behaviorType, String uploadContent, boolean isUploadSuccess, String reservedField1, String reservedField2, String reservedField3, String reservedField4) {
        this.id = id;
        this.userId = userId;
        this.uploadTimes = uploadTimes;
        this.entryDate = entryDate;
        this.behaviorType = behaviorType;
        this.uploadContent = uploadContent;
        this.isUploadSuccess = isUploadSuccess;
        this.reservedField1 = reservedField1;
        this.reservedField2 = reservedField2;
        this.reservedField3 = reservedField3;
        this.reservedField4 = reservedField4;
    }
}
