/*
 * Fixes ResponseListBean's element type to MatchLibData as a concrete class with no members.
 */
package com.talvitia.sports.baselib.api.data;

import com.talvitia.sports.common.data.bean.ResponseListBean;

public class MatchLibDataBean extends ResponseListBean<MatchLibData> {

}
