/*
 * BaseAdapter with optional empty and header views for TableList; both hooks return null unless
 * overridden, and the header flag stays false until setHasHeadView(true).
 */
package com.talvitia.sports.common.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class TableListAdapter extends BaseAdapter {

	private boolean hasHaedView;


	public View getEmptyView(View convertView, ViewGroup parent) {
		return null;
	}

	public View getHeadView(View convertView, ViewGroup parent) {
		return null;
	}

	public boolean hasHeadView() {
		return hasHaedView;
	}

	public void setHasHeadView(boolean hasHaedView) {
		this.hasHaedView = hasHaedView;
	}
}
