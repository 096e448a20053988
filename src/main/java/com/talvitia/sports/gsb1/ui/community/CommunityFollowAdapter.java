/*
 * Behaves exactly like CommunityHotAdapter, passing the item list straight to it.
 */
package com.talvitia.sports.gsb1.ui.community;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunityFollowAdapter extends CommunityHotAdapter {


    public CommunityFollowAdapter(List<MultiItemEntity> list) {
        super(list);
    }

}
