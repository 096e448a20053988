/*
 * Gson-bound tab descriptor holding a title and a tabType number, both set by the constructor and
 * changeable through setters.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class IntegralTab {
	@SerializedName("tabType")
	private int tabType;

	public IntegralTab(String title, int tabType) {
		this.title = title;
		this.tabType = tabType;
	}

	public int getTabType() {
		return tabType;
	}

	public String getTitle() {
		return title;
	}

	public void setTabType(final int tabType) {
		this.tabType = tabType;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	@SerializedName("title")
	private String title;
}
