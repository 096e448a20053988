/*
 * Holds three counts as strings, with no logic or key renames.
 */
package com.talvitia.sports.gsb3.model;

public class CompetetionTeamHonorStatisticsBean {
    public String firstCount;
    public String secondCount;
    public String thirdCount;
}
