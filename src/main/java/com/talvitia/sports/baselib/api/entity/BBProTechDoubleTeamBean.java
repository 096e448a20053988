/*
 * Pairs a host-team and a guest-team AnalysisHistoryTechBean with an int state in one Serializable
 * holder.
 */
package com.talvitia.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * Serializing an instance whose team fields are non-null also needs AnalysisHistoryTechBean to be
 * Serializable, or Java serialization fails with NotSerializableException.
 */
public class BBProTechDoubleTeamBean implements Serializable {
    private AnalysisHistoryTechBean guestTeamAnaData;
    private AnalysisHistoryTechBean hostTeamAnaData;
    private int state;

    /**
     * Sets only state; both team references stay null until their setters run.
     */
    public BBProTechDoubleTeamBean(int state) {
        this.state = state;
    }

    public BBProTechDoubleTeamBean() {
    }

    public AnalysisHistoryTechBean getGuestTeamAnaData() {
        return guestTeamAnaData;
    }

    public void setGuestTeamAnaData(AnalysisHistoryTechBean guestTeamAnaData) {
        this.guestTeamAnaData = guestTeamAnaData;
    }

    public AnalysisHistoryTechBean getHostTeamAnaData() {
        return hostTeamAnaData;
    }

    public void setHostTeamAnaData(AnalysisHistoryTechBean hostTeamAnaData) {
        this.hostTeamAnaData = hostTeamAnaData;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
