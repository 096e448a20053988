package com.talvitia.sports.user.data;

import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * One page of an attention list.
 */
public class AttentionResponseData extends ResponseListBean<AttentionItemData> {
}
