/*
 * Fixes ResponseListBean's type parameter to InfoCommentBean, adding no members.
 */
package com.talvitia.sports.gsb1.ui.personal.bean.info;

import com.talvitia.sports.common.data.bean.ResponseListBean;

public class InfoCommentBeanEntity extends ResponseListBean<InfoCommentBean> {

}
