/*
 * Mutable holder for a segment's progress, index, start and end; start can only be read and end
 * can only be set.
 */
package com.talvitia.sports.common.widget;

// 分段
public class Segment {

	private float progress;

	private float start;

	private float end;

	private int index;

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public float getStart() {
		return start;
	}

	public void setEnd(float end) {
		this.end = end;
	}

}
