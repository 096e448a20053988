package com.talvitia.sports.gsb1.ui.profile.data;

/**
 * 各项赛事冠军
 * 球会下面
 */
public class ChampionBean {
}
