package com.talvitia.sports.gsb.ui.score.vm;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The followed matches sorted into list rows, and the ids of those matches.
 */
public class MatchListResult {
    public List<MultiItemEntity> matches;
    public ArrayList<Integer> ids;
}
