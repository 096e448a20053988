/*
 * Holds one hot-search term, bound to the JSON key name.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

public class HotSearch {
	@SerializedName("name")
	private String name;

	public HotSearch(String name) {
		this.name = name;
	}

	/**
	 * Returns name passed through ValueUtils.nonNullString rather than the raw field, which the
	 * constructor or setter may leave null.
	 */
	public String getName() {
		return ValueUtils.nonNullString(name);
	}

	public void setName(final String name) {
		this.name = name;
	}
}
