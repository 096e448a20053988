package com.talvitia.sports.gsb.ui.score.vm;

import java.util.ArrayList;
import java.util.List;

import entity.ScoreListItem;

/**
 * The followed matches sorted into list rows, and the ids of those matches.
 */
public class MatchListResult {
    public List<ScoreListItem> matches;
    public ArrayList<Integer> ids;
}
