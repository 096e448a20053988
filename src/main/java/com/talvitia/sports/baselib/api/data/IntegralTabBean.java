/*
 * Serializable description of one standings group for switching tabs: group id and name, a
 * promotion flag and a sortId, set together by the constructor.
 */
package com.talvitia.sports.baselib.api.data;

import java.io.Serializable;

/**
 * 积分榜切换
 **/
public class IntegralTabBean implements Serializable {
	public IntegralTabBean(String groupId, String groupName, boolean promotionFlag, int sortId) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.promotionFlag = promotionFlag;
		this.sortId = sortId;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public int getSortId() {
		return sortId;
	}

	public boolean isPromotionFlag() {
		return promotionFlag;
	}

	public void setGroupId(final String groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(final String groupName) {
		this.groupName = groupName;
	}

	public void setPromotionFlag(final boolean promotionFlag) {
		this.promotionFlag = promotionFlag;
	}

	public void setSortId(final int sortId) {
		this.sortId = sortId;
	}

	/**
	 * These fields are public as well as reachable through the accessors above, so direct writes
	 * and setter calls change the same state.
	 */
	public String groupId;
	public String groupName;
	public boolean promotionFlag;
	public int sortId;
}
