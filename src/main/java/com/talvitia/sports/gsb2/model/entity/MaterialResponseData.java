/*
 * Fixes ResponseListBean's type parameter to MaterialData in a named subclass that adds no
 * members.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.common.data.bean.ResponseListBean;

public class MaterialResponseData extends ResponseListBean<MaterialData> {
}
