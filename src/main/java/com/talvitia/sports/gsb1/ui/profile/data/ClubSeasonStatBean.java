package com.talvitia.sports.gsb1.ui.profile.data;

/**
 * 再具体点的信息，主要是球员点球 红黄牌等搜集信息
 */
public class ClubSeasonStatBean {
}
