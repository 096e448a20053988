/*
 * Response list wrapper whose items are empty entities that always report view type 0.
 */
package com.talvitia.sports.circle.model.entity;

import com.talvitia.sports.common.data.bean.ResponseListBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CircleDetailListBean extends ResponseListBean<CircleDetailListBean.CircleItemBeam> {

    public static class CircleItemBeam implements MultiItemEntity {

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
