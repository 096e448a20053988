package com.talvitia.sports.baselib.api.data;

/**
 * Adds nothing; it only gives the TeamData element classes a common supertype.
 */
public class TeamDataBase {

}
