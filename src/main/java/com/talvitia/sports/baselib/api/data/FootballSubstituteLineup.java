/*
 * Row model for a multi-type list adapter: the constructor fixes itemType, which getItemType
 * reports, and the three header constants (1 to 3) and CONTENT (4) are the values it is meant to
 * take. Content rows carry a host and a guest lineup item side by side, and isHurt starts false
 * until set.
 */
package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 换人阵容
 */
public class FootballSubstituteLineup implements MultiItemEntity {

	public final static int Header_Stop = 1;//停赛
	public final static int Header_Hurt = 2;//伤病
	public final static int Header_Doubt = 3;//存疑
	public final static int CONTENT = 4;

	private int itemType;

	public FootballSubstituteLineup(int itemType) {
		this.itemType = itemType;
	}

	public MatchLineupItemBean getGuestItem() {
		return guestItem;
	}

	public MatchLineupItemBean getHostItem() {
		return hostItem;
	}

	public boolean getIsHurt() {
		return isHurt;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	public void setGuestItem(final MatchLineupItemBean guestItem) {
		this.guestItem = guestItem;
	}

	public void setHostItem(final MatchLineupItemBean hostItem) {
		this.hostItem = hostItem;
	}

	public void setIsHurt(final boolean hurt) {
		isHurt = hurt;
	}

	private boolean isHurt = false;
	private MatchLineupItemBean hostItem;
	private MatchLineupItemBean guestItem;
}
