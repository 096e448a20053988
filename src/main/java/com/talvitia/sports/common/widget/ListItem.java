/*
 * Mutable pair of a display text and a count.
 */
package com.talvitia.sports.common.widget;

public class ListItem {

	public String text;

	public int count;

}
