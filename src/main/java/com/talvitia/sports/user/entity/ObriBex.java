package com.talvitia.sports.user.entity;

import com.talvitia.sports.common.data.bean.ResponseListBean;

/**
 * Response wrapper whose list entries are ObriBexList items.
 */
public class ObriBex
        extends ResponseListBean<ObriBexList> {
}
