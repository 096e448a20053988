package com.talvitia.sports.micro_video.widget;

import android.view.View;

/**
 * What the full-screen short video pager reports: an item was left (onItemSelected, with the view
 * that scrolled away), an item was tapped, and an item settled on screen (onItemChecked; isBottom
 * when it is the last one).
 */
public interface ItemActionListener {

    void onItemSelected(boolean isNewRecycle, int position, View itemView);

    void onItemClick(View itemView);

    void onItemChecked(int position, boolean isBottom, View rootView);
}
