/*
 * Holds the server endpoint addresses the app calls for e-sports score data, plus one helper that
 * joins a relative path onto a base address. Each constant is built the same way:
 * AppConstants.apiHost, then a path under "-esport-score/data/api/", then a version segment (v1,
 * v2 or v3), then a resource path. The constants are grouped by game family and by match,
 * tournament, ranking and team data. Because the fields are static final, each address is fixed
 * once when the class is initialised, so a later change to the host does not alter them.
 * matchDetailUrl and matchLogUrl also embed AppConstants.matchId as it stood at that moment.
 * buildUrl, by contrast, reads ApiClient.getBaseUrl() on every call.
 */
package app.api2;

import app.config.ApiClient;
import app.config.AppConstants;

/**
 * API 接口地址配置
 */
public class ApiUrls {

    /**
     * 构建完整 URL
     */
    public static String buildUrl(String endpoint) {
        // Plain string concatenation with no slash or other separator inserted, so the endpoint
        // must carry whatever separator the base needs: base B plus "/x" gives "B/x", while "x"
        // gives "Bx". A null endpoint is not rejected; Java concatenation appends the text "null".
        return ApiClient.getBaseUrl() + endpoint;
    }

    /**
     * 比赛详情 URL
     */
    public static final String matchDetailUrl = AppConstants.apiHost + "-esport-score/data/api/v1/match/" + AppConstants.matchId;

    /**
     * 比赛日志 URL
     */
    public static final String matchLogUrl = AppConstants.apiHost + "-esport-score/data/api/v1/match/" + AppConstants.matchId + "/log";

    // ==================== 赛事相关 ====================

    /**
     * 赛事列表 URL
     */
    public static final String tournamentListUrl = AppConstants.apiHost + "-esport-score/data/api/v1/tournament/list";


    // ==================== 比赛相关 ====================

    /**
     * 比赛列表接口
     */
    public static final String matchesUrl = AppConstants.apiHost + "-esport-score/data/api/v1/matches";

    /**
     * 世界杯赛事列表接口
     */
    public static final String worldCupMatchesUrl = AppConstants.apiHost + "-esport-score/data/api/v1/worldCupmatches";

    /**
     * 关注比赛数据接口
     */
    public static final String matchFollowsUrl = AppConstants.apiHost + "-esport-score/data/api/v1/match/follows";




    // ==================== CSGO 相关 ====================

    /**
     * CSGO地图BP接口
     */
    public static final String csgoMapBpUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/match/map/bp";

    /**
     * CSGO小节比分接口
     */
    public static final String csgoBattlesUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/match/battles";

    /**
     * CSGO交战数据接口
     */
    public static final String csgoTeamPlaysDataUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/match/team/playsdata";

    /**
     * CSGO队伍信息(V2) 接口
     */
    public static final String csgoTeamInfoV2Url = AppConstants.apiHost + "-esport-score/data/api/v2/csgo/match/team/info";

    /**
     * CSGO比赛事件接口
     */
    public static final String csgoEventUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/match/event";

    /**
     * CSGO球员数据接口
     */
    public static final String csgoTeamPlayersUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/match/team/players";

    /**
     * CSGO两队交锋接口
     */
    public static final String csgoBothTeamBattleTotalUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/both/team/battle/total";

    /**
     * CSGO两队交锋记录接口
     */
    public static final String csgoBothTeamMatchRecordUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/both/team/match/record";

    /**
     * CSGO近期战绩接口
     */
    public static final String csgoBothTeamRecentTotalUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/both/team/recent/total";

    /**
     * CSGO近期比赛记录接口
     */
    public static final String csgoBothTeamMatchRecentRecordUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/both/team/match/recent/record";

    /**
     * CSGO球员详细数据(V2) 接口
     */
    public static final String csgoPlayerInfoV2Url = AppConstants.apiHost + "-esport-score/data/api/v2/csgo/match/player/info";


    // ==================== DOTA 相关 ====================

    /**
     * DOTA比赛球员数据接口
     */
    public static final String dotaMatchTeamPlayersUrl = AppConstants.apiHost + "-esport-score/data/api/v1/dota/match/team/players";



    // ==================== MOBA 相关 ====================

    /**
     * MOBA 队伍信息(V2) 接口
     */
    public static final String mobaTeamInfoV2Url = AppConstants.apiHost + "-esport-score/data/api/v2/moba/match/team/info";

    /**
     * MOBA 比赛BP接口
     */
    public static final String mobaTeamBanpickUrl = AppConstants.apiHost + "-esport-score/data/api/v1/moba/match/team/banpick";

    /**
     * MOBA 比赛球员数据接口
     */
    public static final String mobaMatchPlayersUrl = AppConstants.apiHost + "-esport-score/data/api/v1/moba/match/players";

    /**
     * MOBA战队数据接口
     */
    public static final String mobaTeamStatisticsUrl = AppConstants.apiHost + "-esport-score/data/api/v1/moba/match/team/statistics";

    /**
     * 比赛阵容数据接口
     */
    public static final String mobaLineupUrl = AppConstants.apiHost + "-esport-score/data/api/v1/moba/match/lineup";

    /**
     * 经济与经验数据接口
     */
    public static final String mobaEconomicXpUrl = AppConstants.apiHost + "-esport-score/data/api/v1/moba/match/economic/xp";

    /**
     * MOBA两队交锋接口
     */
    public static final String mobaBothTeamBattleTotalUrl = AppConstants.apiHost + "-esport-score/data/api/v1/moba/both/team/battle/total";

    /**
     * MOBA历史交锋接口
     */
    public static final String mobaBothTeamMatchRecordUrl = AppConstants.apiHost + "-esport-score/data/api/v1/moba/both/team/match/record";

    /**
     * 近期战绩接口
     */
    public static final String mobaBothTeamRecentBattleUrl = AppConstants.apiHost + "-esport-score/data/api/v1/moba/both/team/recent/battle";

    /**
     * MOBA近期对战记录接口
     */
    public static final String mobaBothTeamMatchRecentRecordUrl = AppConstants.apiHost + "-esport-score/data/api/v1/moba/both/team/match/recent/record";


    // ==================== LOL 相关 ====================

    /**
     * LOL比赛球员数据(V2) 接口
     */
    public static final String lolMatchTeamPlayersV2Url = AppConstants.apiHost + "-esport-score/data/api/v2/lol/match/team/players";

    // ==================== KOG 相关 ====================

    /**
     * KOG两队交锋接口
     */
    public static final String kogBothTeamBattleUrl = AppConstants.apiHost + "-esport-score/data/api/v1/kog/both/team/battle";

    // ==================== 赛程相关 ====================

    /**
     * DOTA积分赛程接口
     */
    public static final String dotaTournamentScheduleUrl = AppConstants.apiHost + "-esport-score/data/api/v1/dota/tournament/schedule";

    /**
     * LOL积分赛程接口
     */
    public static final String lolTournamentScheduleUrl = AppConstants.apiHost + "-esport-score/data/api/v1/lol/tournament/schedule";

    /**
     * CSGO积分赛程接口
     */
    public static final String csgoTournamentScheduleUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/tournament/schedule";

    /**
     * KOG积分赛程接口
     */
    public static final String kogTournamentScheduleUrl = AppConstants.apiHost + "-esport-score/data/api/v1/kog/tournament/schedule";

    /**
     * KOG比赛队伍信息(V3) 接口
     */
    public static final String kogMatchTeamInfoV3Url = AppConstants.apiHost + "-esport-score/data/api/v3/kog/match/team/info";

    // ==================== MOBA 玩家详细数据 ====================

    /**
     * MOBA 玩家详细数据(V2) 接口
     */
    public static final String mobaPlayerInfoV2Url = AppConstants.apiHost + "-esport-score/data/api/v2/moba/match/player/info";

    /**
     * 赛季信息列表接口
     */
    public static final String gameTournamentDataListUrl = AppConstants.apiHost + "-esport-score/data/api/v1/game/tournament/data/list";

    /**
     * DOTA积分排名接口
     */
    public static final String dotaTournamentTeamRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/dota/tournament/team/rank";

    /**
     * CSGO积分排名接口
     */
    public static final String csgoTournamentTeamRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/tournament/team/rank";

    /**
     * LOL积分排名接口
     */
    public static final String lolTournamentTeamRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/lol/tournament/team/rank";

    /**
     * KOG积分排名接口
     */
    public static final String kogTournamentTeamRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/kog/tournament/team/rank";

    /**
     * 赛季战队数据列表接口
     */
    public static final String gameTournamentTeamDataListUrl = AppConstants.apiHost + "-esport-score/data/api/v1/game/tournament/team/data/list";

    /**
     * DOTA赛季选手排名接口
     */
    public static final String dotaTournamentPlayerRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/dota/tournament/player/rank";

    /**
     * CSGO赛季选手排名接口
     */
    public static final String csgoTournamentPlayerRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/tournament/player/rank";

    /**
     * LOL赛季选手排名接口
     */
    public static final String lolTournamentPlayerRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/lol/tournament/player/rank";

    /**
     * KOG赛季选手排名接口
     */
    public static final String kogTournamentPlayerRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/kog/tournament/player/rank";

    /**
     * CSGO赛季地图数据接口
     */
    public static final String csgoTournamentMapRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/csgo/tournament/map/rank";

    /**
     * DOTA赛季英雄排名接口
     */
    public static final String dotaTournamentHeroRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/dota/tournament/hero/rank";

    /**
     * LOL赛季英雄排名接口
     */
    public static final String lolTournamentHeroRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/lol/tournament/hero/rank";

    /**
     * KOG赛季英雄排名接口
     */
    public static final String kogTournamentHeroRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/kog/tournament/hero/rank";

    /**
     * 战队排名分类列表接口
     */
    public static final String teamWorldRankTypeUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/world/rank/type";

    /**
     * 战队世界排名列表
     */
    public static final String teamWorldRankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/world/rank";

    /**
     * T1 排名分类列表接口
     */
    public static final String teamT1RankTypeUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/t1/rank/type";

    /**
     * T1 排名列表
     */
    public static final String teamT1RankUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/t1/rank";

    /**
     * 赛季数据信息
     */
    public static final String gameTournamentDataInfoUrl = AppConstants.apiHost + "-esport-score/data/api/v1/game/tournament/data/info";

    /**
     * 赛季比赛列表
     */
    public static final String gameTournamentMatchDataListUrl = AppConstants.apiHost + "-esport-score/data/api/v1/game/tournament/match/data/list";

    /**
     * 战队赛事信息接口
     */
    public static final String teamTournamentInfoUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/tournament/info";

    /**
     * 战队已结束比赛数据接口
     */
    public static final String teamFinishMatchUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/finish/match";

    /**
     * 战队未开始比赛数据接口
     */
    public static final String teamUpcomingMatchUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/uncoming/match";


    // ==================== 战队信息接口 ====================

    /**
     * 获取战队荣誉数据
     */
    public static final String teamMatchHonorInfoUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/match/honor/info";

    /**
     * 战队转会数据接口
     */
    public static final String teamTransfersRecordUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/transfers/record";

    /**
     * 战队战绩数据接口
     */
    public static final String teamMatchHonorStatisticsUrl = AppConstants.apiHost + "-esport-score/data/api/v1/team/match/honor/statistics";


    /**
     * 赛事阶段数据接口
     */
    public static final String statTournamentStageUrl = AppConstants.apiHost + "-esport-score/data/api/v1/stat/tournament/stage";

    /**
     * 赛事阶段晋级数据接口
     */
    public static final String statTournamentStagePromoteUrl = AppConstants.apiHost + "-esport-score/data/api/v1/stat/tournament/stage/promote";
}
