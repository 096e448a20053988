package com.talvitia.sports.gsb.ui.score.vm;

import java.util.ArrayList;
import java.util.List;

import entity.ScoreListItem;

/**
 * The followed matches sorted and grouped into list rows, and the ids of those matches.
 */
public class MatchSortResult {
    public List<ScoreListItem> items;
    public ArrayList<Integer> ids;
}
