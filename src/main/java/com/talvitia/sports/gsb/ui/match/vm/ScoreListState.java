/*
 * Plain holder pairing a list of multi-type adapter items with a list of integer match ids.
 */
package com.talvitia.sports.gsb.ui.match.vm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ScoreListState {
    public List<MultiItemEntity> items;
    public ArrayList<Integer> matchIds;
}
