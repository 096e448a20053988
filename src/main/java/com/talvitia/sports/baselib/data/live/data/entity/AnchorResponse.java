package com.talvitia.sports.baselib.data.live.data.entity;

import com.talvitia.sports.anchor.AnchorInfo;
import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * One page of live anchors (list, totalPage, totalCount).
 */
public class AnchorResponse extends ResponseListBean<AnchorInfo> {


    public AnchorResponse() {
    }
}
