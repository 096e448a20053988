/*
 * Concrete list response whose element type is fixed to MaterialData.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.common.data.bean.ResponseListBean;

public class MaterialAuthorSchemeList extends ResponseListBean<MaterialData> {
}
