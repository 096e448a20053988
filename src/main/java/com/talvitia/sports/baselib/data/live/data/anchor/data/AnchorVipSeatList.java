package com.talvitia.sports.baselib.data.live.data.anchor.data;

import com.talvitia.sports.baselib.data.live.data.entity.AnchorVipSeat;
import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * One page of an anchor's VIP seats (list, totalPage, totalCount).
 */
public class AnchorVipSeatList extends ResponseListBean<AnchorVipSeat> {


    public AnchorVipSeatList() {
    }
}
