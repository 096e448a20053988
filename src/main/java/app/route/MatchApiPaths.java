package app.route;

import app.config.AppConstants;

/**
 * Request paths of the match data, e-sports and danmaku requests that build their URL from the
 * base URL plus a path here, by the service prefixes the other API classes use ("-score",
 * "-esport-score", "-usercenter"). The local server answers the same paths.
 */
public class MatchApiPaths {

    public static final String apiPrefix = AppConstants.apiHost;

    /** Push registration id report (the same path ImApi names). */
    public static final String jpushRegistrationPath = apiPrefix + "-score/jpush/registration";

    /** E-sports match info, by matchId. */
    public static final String esportMatchPath = apiPrefix + "-esport-score/data/api/v1/match/info";
    /** Follow and unfollow an e-sports match (game, matchId). */
    public static final String addFollowPath = apiPrefix + "-esport-score/data/api/v1/match/follow/add";
    public static final String cancelFollowPath = apiPrefix + "-esport-score/data/api/v1/match/follow/cancel";
    /** The e-sports match survey (guess) and its vote (matchId, userId, type). */
    public static final String getMatchSurveyPath = apiPrefix + "-esport-score/data/api/v1/match/survey";
    public static final String setMatchSurveyVotePath = apiPrefix + "-esport-score/data/api/v1/match/survey/vote";

    /** Follow and unfollow a team or a player of the data library (id, sportId). */
    public static final String addTeamFollowPath = apiPrefix + "-score/data/bank/team/teamFollow";
    public static final String cancelTeamFollowPath = apiPrefix + "-score/data/bank/team/teamUnFollow";
    public static final String addPlayerFollowPath = apiPrefix + "-score/data/bank/player/playerFollow";
    public static final String cancelPlayerFollowPath = apiPrefix + "-score/data/bank/player/playerUnFollow";

    /** Data-library person pages of a football match. */
    public static final String getPlayerInfoPath = apiPrefix + "-score/data/bank/soccer/player/info";
    public static final String getMatchInfoDetailsPath = apiPrefix + "-score/data/bank/soccer/player/detail";
    public static final String getRefereeInfoPath = apiPrefix + "-score/data/bank/soccer/referee/info";
    public static final String getCoachInfoPath = apiPrefix + "-score/data/bank/soccer/coach/info";

    /** Whether the user can pay for a coloured danmaku (dmType, price in cents). */
    public static final String buyRedPath = apiPrefix + "-usercenter/danmaku/buy";

    /**
     * An e-sports score path, for example "/data/api/v1/match/follows", as a full path.
     */
    public static String buildEsportScoreUrl(String path) {
        return apiPrefix + "-esport-score" + path;
    }
}
