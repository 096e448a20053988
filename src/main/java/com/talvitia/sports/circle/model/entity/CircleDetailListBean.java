package com.talvitia.sports.circle.model.entity;

import com.talvitia.sports.common.data.bean.ResponseListBean;

import entity.ScoreListItem;

/**
 * Paged list response whose items all report view type 0.
 */
public class CircleDetailListBean extends ResponseListBean<CircleDetailListBean.CircleItemBeam> {

    public static class CircleItemBeam implements ScoreListItem {

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
