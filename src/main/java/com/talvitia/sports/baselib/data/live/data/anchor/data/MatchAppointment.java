package com.talvitia.sports.baselib.data.live.data.anchor.data;

import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * One page of the matches the user reserved ("list", with the page and total counts).
 */
public class MatchAppointment extends ResponseListBean<MatchInfo> {

    public MatchAppointment() {
    }
}
