/*
 * Groups fixed keys, paging defaults and tab codes under nested interfaces, whose fields are
 * implicitly public static final.
 */
package com.talvitia.sports.gsb1.ui.home.bean;

public interface InfoConstant {
    interface InfoDataType {
        String INFO_TAB = "main_info_home_tab_index";
        String INFO_HOT = "info_hot_index";
        String INFO_NO_HOT = "info_no_hot_index_";
        String INFO_VIDEO = "info_video_index_";
    }

    interface InfoNumType {
        /**
         * Paging starts at page 1, with 15 entries per page.
         */
        int PAGE_NUM = 1;
        int PAGE_SIZE = 15;
    }

    interface InfoTabType {
        int TAB_LIST = 0;
        int TAB_HOT = 2;
    }

    interface CommunityDataType {
        String HOT_LIST = "community_hot_list";
        String CIRCLE_LIST = "community_circle_list";
        String RECOMMEND = "community_recommend";
    }
}
