/*
 * Names the horn list response as ResponseListBean of TheHornItem, adding nothing.
 */
package com.talvitia.sports.baselib.data.live.data.itemdata;

import com.talvitia.sports.common.data.bean.ResponseListBean;

public class HornData extends ResponseListBean<TheHornItem> {

}
