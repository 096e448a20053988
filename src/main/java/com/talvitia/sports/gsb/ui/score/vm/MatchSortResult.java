package com.talvitia.sports.gsb.ui.score.vm;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The followed matches sorted and grouped into list rows, and the ids of those matches.
 */
public class MatchSortResult {
    public List<MultiItemEntity> items;
    public ArrayList<Integer> ids;
}
