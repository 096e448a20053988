package com.talvitia.sports.gsb1.widget;

import com.talvitia.sports.gsb1.ui.community.CircleItem;

/**
 * A tap on one post of a best-posts page: the post and its position within that page.
 */
public interface ItemClickListener {

    void onItemClick(CircleItem post, int position);
}
