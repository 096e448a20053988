package com.talvitia.sports.gsb1.ui.community.bean;

/**
 * 动态常量类
 *
 */
public class TopicConstant {
    //******************发布动态时相关类型值*************
    /**
     * 发布只有文字的动态
     */
    public static final int TYPE_TOPIC_TEXT = 0;
    /**
     * 发布有图片的动态
     */
    public static final int TYPE_TOPIC_IMAGE = 1;
    /**
     * 发布有视频的动态
     */
    public static final int TYPE_TOPIC_VIDEO = 2;
}
