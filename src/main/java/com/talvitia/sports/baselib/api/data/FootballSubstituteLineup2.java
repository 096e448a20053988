/*
 * Row model for a multi-type list adapter whose itemType, fixed by the constructor, is one of nine
 * constants running from -1 to 7. After the title, each section is a header value followed by the
 * next number for its data rows (0/1, 2/3, 4/5, 6/7). A row has a slot for a lineup item and one
 * for an event item, both null until set, and isHurt defaults to false.
 */
package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FootballSubstituteLineup2 implements MultiItemEntity {

	public final static int HEADER_TITLE = -1;
	public final static int HEADER_MAIN = 0;
	public final static int HEADER_MAIN_DATA = 1;
	public final static int HEADER_BACKUP = 2;
	public final static int HEADER_BACKUP_DATA = 3;
	public final static int HEADER_STOP = 4;
	public final static int HEADER_STOP_DATA = 5;
	public final static int HEADER_EVENT = 6;
	public final static int HEADER_EVENT_DATA = 7;

	private int itemType;

	public FootballSubstituteLineup2(int itemType) {
		this.itemType = itemType;
	}

	public MatchLineupItemBean getDataItem() {
		return dataItem;
	}

	public boolean getIsHurt() {
		return isHurt;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	public MatchLineupEventItem getMatchLineupEventItem() {
		return matchLineupEventItem;
	}

	public void setDataItem(final MatchLineupItemBean dataItem) {
		this.dataItem = dataItem;
	}

	public void setIsHurt(final boolean hurt) {
		isHurt = hurt;
	}

	public void setMatchLineupEventItem(final MatchLineupEventItem matchLineupEventItem) {
		this.matchLineupEventItem = matchLineupEventItem;
	}

	/**
	 * Prints itemType, both flags and the two held items through their own toString.
	 */
	@Override
	public String toString() {
		return "FootballSubstituteLineup2{" +
				"itemType=" + itemType +
				", isHurt=" + isHurt +
				", isMain=" + isMain +
				", dataItem=" + dataItem +
				", matchLineupEventItem=" + matchLineupEventItem +
				'}';
	}

	private boolean isHurt = false;
	private boolean isMain = false;

	private MatchLineupItemBean dataItem;
	private MatchLineupEventItem matchLineupEventItem;
}
