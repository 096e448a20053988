package com.talvitia.sports.micro_video.widget;

import android.view.View;

/**
 * What the full-screen video pager reports: a page left (its player can be released), a tap on a
 * page, and the page that settled on screen (its video plays).
 */
public interface ItemActionListener {

    void onItemSelected(boolean isNewRecycle, int position, View itemView);

    void onItemClick(View itemView);

    void onItemChecked(int position, boolean isBottom, View rootView);
}
