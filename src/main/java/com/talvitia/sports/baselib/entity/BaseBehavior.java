/*
 * Base for user-behavior records that subclasses turn into uploads. A subclass names its
 * BehaviorType, gives a short description and reports whether the upload succeeded, while this
 * class holds the upload parameter map and a retry counter that starts at 0. Both fields carry
 * Room's Ignore mark, so Room does not store them as columns.
 */
package com.talvitia.sports.baselib.entity;

import androidx.room.Ignore;

import java.util.HashMap;

/**
 * 用户行为记录业务类的父类
 * 行为类需有上传某行为的能力 也要有记录成功状态的能力
 */
public abstract class BaseBehavior {

    /**
     * 上传到服务器的参数
     */
    @Ignore
    public HashMap<String, Object> param;

    /**
     * 上传失败后的重试次数
     */
    @Ignore
    public int uploadTryTimes = 0;

    public enum BehaviorType {
        NONE(0, ""),
        HOME_TAG(1, ""),
        MATCH_DETAIL(2, ""),
        FLOAT_WINDOW_OPEN(3, ""),// 浮窗开
        FLOAT_WINDOW_CLOSE(4, "");// 浮窗关

        private final int type;
        private final String uploadUrl;

        BehaviorType(int type, String uploadUrl) {
            this.type = type;
            this.uploadUrl = uploadUrl;
        }

        /**
         * Linear scan over the constants by numeric type: 3 gives FLOAT_WINDOW_OPEN, and an
         * unknown value such as 9 returns NONE rather than null.
         */
        public static BehaviorType typeOfValue(int value) {
            for (BehaviorType type : BehaviorType.values()) {
                if (type.getType() == value) {
                    return type;
                }
            }
            return NONE;
        }

        public int getType() {
            return type;
        }

        public String getUpUrl() {
            return uploadUrl;
        }
    }

    /**
     * 使用编程的方式给用户行为设置上传参数
     *
     * @param param 上传到服务器的参数
     */
    @Ignore
    public void setParam(HashMap<String, Object> param) {
        // Keeps the given map itself, so later changes by the caller show up here.
        this.param = param;
    }

    /***************************子类需要实现的方法******************************/
    /**
     * 获取行为的类型枚举
     *
     * @return 类型枚举值
     */
    @Ignore
    public abstract BehaviorType getBevaviorTypeName();

    /**
     * 对上传行为的简短描述
     */
    @Ignore
    public abstract String getUpStr();

    /**
     * 是否上传成功
     *
     * @return 是否上传成功 true 成功 false 失败
     */
    @Ignore
    public abstract boolean isUpSuc();
}
