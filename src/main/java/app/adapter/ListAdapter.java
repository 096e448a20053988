/*
 * Adapts a List to ItemSource, reading items and the count from the wrapped list.
 */
package app.adapter;

import app.itemsource.ItemSource;

import java.util.List;

public class ListAdapter<T> implements ItemSource {

	private List<T> mList;

	public ListAdapter(List<T> list) {
		super();
		this.mList = list;
	}

	@Override
	public Object getItem(int i) {
		// Indexes outside 0..size()-1, such as -1 or size(), return an empty string instead of
		// throwing.
		if (i >= 0 && i < mList.size()) {
			return mList.get(i);
		} else {
			return "";
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

}
