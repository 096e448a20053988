/*
 * Groups a list of MatchPlanBean, a SoccerSurveyDigital and a SoccerSurveyInfo into one
 * Serializable value. The only constructor takes all three, and getters and setters read and
 * replace the stored references directly. Java serialization of this object succeeds only if the
 * list and both survey objects it holds are serializable as well.
 */
package com.talvitia.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class MatchLibFootballBean implements Serializable {

    private List<MatchPlanBean> matchPlanBeans;
    private SoccerSurveyDigital soccerSurveyDigital;
    private SoccerSurveyInfo soccerSurveyInfo;

    /**
     * Stores the three passed references as they are; any of them may be null, and the matching
     * getter then returns null.
     */
    public MatchLibFootballBean(List<MatchPlanBean> matchPlanBeans, SoccerSurveyDigital soccerSurveyDigital, SoccerSurveyInfo soccerSurveyInfo) {
        this.matchPlanBeans = matchPlanBeans;
        this.soccerSurveyDigital = soccerSurveyDigital;
        this.soccerSurveyInfo = soccerSurveyInfo;
    }

    public List<MatchPlanBean> getMatchPlanBeans() {
        return this.matchPlanBeans;
    }

    public SoccerSurveyDigital getSoccerSurveyDigital() {
        return this.soccerSurveyDigital;
    }

    public SoccerSurveyInfo getSoccerSurveyInfo() {
        return this.soccerSurveyInfo;
    }

    public void setMatchPlanBeans(List<MatchPlanBean> matchPlanBeans) {
        this.matchPlanBeans = matchPlanBeans;
    }

    public void setSoccerSurveyDigital(SoccerSurveyDigital soccerSurveyDigital) {
        this.soccerSurveyDigital = soccerSurveyDigital;
    }

    public void setSoccerSurveyInfo(SoccerSurveyInfo soccerSurveyInfo) {
        this.soccerSurveyInfo = soccerSurveyInfo;
    }
}
