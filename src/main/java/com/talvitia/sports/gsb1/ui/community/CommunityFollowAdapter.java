package com.talvitia.sports.gsb1.ui.community;

import java.util.List;

import entity.ScoreListItem;

/**
 * Behaves exactly like CommunityHotAdapter; it overrides no binding.
 */
public class CommunityFollowAdapter extends CommunityHotAdapter {


    public CommunityFollowAdapter(List<ScoreListItem> list) {
        super(list);
    }

}
