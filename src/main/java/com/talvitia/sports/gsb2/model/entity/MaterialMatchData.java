/*
 * Specializes ResponseListBean for MaterialMatch items and adds no members, giving that list
 * response its own named type.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.common.data.bean.ResponseListBean;
import com.talvitia.sports.gsb2.entity.MaterialMatch;

public class MaterialMatchData extends ResponseListBean<MaterialMatch> {

}
