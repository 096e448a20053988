package com.talvitia.sports.baselib.api.data;

/**
 * Adds no members; it only gives the TeamData element classes a common serializable supertype.
 */
public class TeamDataBase implements java.io.Serializable {

}
