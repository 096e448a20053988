package com.talvitia.sports.baselib.api.entity;

import java.io.Serializable;

/**
 * One team's technical averages in the head-to-head analysis; kept whole in
 * BBProTechDoubleTeamBean, which serializes it.
 */
public class AnalysisHistoryTechBean implements Serializable {
}
