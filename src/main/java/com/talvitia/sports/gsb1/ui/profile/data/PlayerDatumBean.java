package com.talvitia.sports.gsb1.ui.profile.data;

/**
 * 每个球员的详细资料
 */
public class PlayerDatumBean {
}
