package com.talvitia.sports.gsb1.ui.profile.data;

/**
 * The basic information of a club for one season, as the club profile loads it. The profile shows
 * nothing of it yet, so it carries no fields of its own.
 */
public class ClubBasicsInfoBean {
}
