package com.talvitia.sports.gsb1.ui.profile.data;

/**
 * 球会下面的基本资料，冠军等
 */
public class ClubDatumBean {
}
