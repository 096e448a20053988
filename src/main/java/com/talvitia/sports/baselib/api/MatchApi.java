/*
 * Client for the sports score backend. Each public method builds one HTTP request from a URL
 * constant and its arguments through getApi and HttpRequests, parses the body into a bean, a list
 * or a raw string, and hands the result or the ErrorInfo to a callback the caller supplies. Most
 * requests are bound to the callback's lifecycle owner through RxLife and return the Disposable,
 * so the caller can cancel them. Between parsing and delivery, private static helpers change some
 * fields in place: NumberFormatter.toggleSign on odds-style values for certain type ids,
 * appointment and follow flags, and search highlighting. A matching emit or fail helper then calls
 * onSuccess or onFailed. Some paths also read or write state outside the request:
 * BlockingFilter.userResources, FollowCache and MatchListCache lookups that block on a
 * CountDownLatch with a timeout, the company list cached in MmkvStore, and the static
 * LiveApi.sportId, which is set each time match detail loads.
 */
package com.talvitia.sports.baselib.api;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.anchor.MatchAnchorGroup;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.api.data.AttentionResultBean;
import com.talvitia.sports.baselib.api.data.BasketBallExendBean;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerCareerStat;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerInfo;
import com.talvitia.sports.baselib.api.data.BasketBallPlayerMatch;
import com.talvitia.sports.baselib.api.data.BasketBallRankBean;
import com.talvitia.sports.baselib.api.data.BasketballPlayerStatBean;
import com.talvitia.sports.baselib.api.data.BasketballPromotionChart;
import com.talvitia.sports.baselib.api.data.FifaRankData;
import com.talvitia.sports.baselib.api.data.FootBallRankBean;
import com.talvitia.sports.baselib.api.data.FootballMatchEventProgress;
import com.talvitia.sports.baselib.api.data.FootballMatchEventProgressBarBean;
import com.talvitia.sports.baselib.api.data.FootballPlayerAbility;
import com.talvitia.sports.baselib.api.data.FootballPlayerListBean;
import com.talvitia.sports.baselib.api.data.FootballPlayerTransferRecord;
import com.talvitia.sports.baselib.api.data.FootballPromotionChart;
import com.talvitia.sports.baselib.api.data.HotScoreBottomData;
import com.talvitia.sports.baselib.api.data.IntegralAppendInfo;
import com.talvitia.sports.baselib.api.data.IntegralTabBean;
import com.talvitia.sports.baselib.api.data.LeagueInfo;
import com.talvitia.sports.baselib.api.data.MatchHalfFullInfoBean;
import com.talvitia.sports.baselib.api.data.MatchLibBest;
import com.talvitia.sports.baselib.api.data.MatchLibData;
import com.talvitia.sports.baselib.api.data.MatchLibDataTab;
import com.talvitia.sports.baselib.api.data.MatchLibInfo;
import com.talvitia.sports.baselib.api.data.MatchLibInfoBarStat;
import com.talvitia.sports.baselib.api.data.MatchLibInfoSeasonTeamStat;
import com.talvitia.sports.baselib.api.data.MatchLibRankData;
import com.talvitia.sports.baselib.api.data.MatchLibSeasonResponse;
import com.talvitia.sports.baselib.api.data.MatchLibTeamSeason;
import com.talvitia.sports.baselib.api.data.MatchLineup;
import com.talvitia.sports.baselib.api.data.MatchPhraseBean;
import com.talvitia.sports.baselib.api.data.MatchPlanBean;
import com.talvitia.sports.baselib.api.data.MatchSearch;
import com.talvitia.sports.baselib.api.data.MatchTipsBean;
import com.talvitia.sports.baselib.api.data.PtMatchBean;
import com.talvitia.sports.baselib.api.data.RoundInfoResponse;
import com.talvitia.sports.baselib.api.data.ScheduleMatch;
import com.talvitia.sports.baselib.api.data.ScheduleMatchResponse;
import com.talvitia.sports.baselib.api.data.ScoreBasketballData;
import com.talvitia.sports.baselib.api.data.ScoreData;
import com.talvitia.sports.baselib.api.data.SeasonStageGroup;
import com.talvitia.sports.baselib.api.data.SelectItem;
import com.talvitia.sports.baselib.api.data.SoccerSurveyDigital;
import com.talvitia.sports.baselib.api.data.SoccerSurveyInfo;
import com.talvitia.sports.baselib.api.data.TeamArchive;
import com.talvitia.sports.baselib.api.data.TeamDataTracking;
import com.talvitia.sports.baselib.api.data.TennisMatchEventBean;
import com.talvitia.sports.baselib.api.data.WorldCupBean;
import com.talvitia.sports.baselib.api.entity.AnalysisFbHistory;
import com.talvitia.sports.baselib.api.entity.AnalysisHistory;
import com.talvitia.sports.baselib.api.entity.BaseGoalInfo;
import com.talvitia.sports.baselib.api.entity.BasketFenChaBean;
import com.talvitia.sports.baselib.api.entity.Bdan;
import com.talvitia.sports.baselib.api.entity.ComitBookBean;
import com.talvitia.sports.baselib.api.entity.ComitBookReqBody;
import com.talvitia.sports.baselib.api.entity.CusDataBean;
import com.talvitia.sports.baselib.api.entity.CusResDataBean;
import com.talvitia.sports.baselib.api.entity.Distribution;
import com.talvitia.sports.baselib.api.entity.GoalDistributeResult;
import com.talvitia.sports.baselib.api.entity.HotSchedule;
import com.talvitia.sports.baselib.api.entity.LeaguePointGroup;
import com.talvitia.sports.baselib.api.entity.MatchTeamInfo;
import com.talvitia.sports.baselib.api.entity.RecentHistory;
import com.talvitia.sports.baselib.api.entity.SingleScoreBean;
import com.talvitia.sports.baselib.api.entity.TeamIntegralRecord;
import com.talvitia.sports.baselib.api.entity.TeamRecentRecord;
import com.talvitia.sports.baselib.api.entity.TennisMatchStatisticsBean;
import com.talvitia.sports.baselib.api.entity.Trend;
import com.talvitia.sports.baselib.dao.SportsDataRepository;
import com.talvitia.sports.baselib.data.SettingData;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.baselib.data.live.data.entity.LiveSearch;
import com.talvitia.sports.baselib.data.live.data.entity.UserResources;
import com.talvitia.sports.baselib.data.match.SearchScheduleListItemBean;
import com.talvitia.sports.baselib.entity.FollowedEntity;
import com.talvitia.sports.baselib.entity.MatchLib;
import com.talvitia.sports.baselib.entity.MatchLibGroup;
import com.talvitia.sports.baselib.entity.MatchListItemEntity;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.data.bean.FootballCoachInfo;
import com.talvitia.sports.common.data.bean.FootballJudgeInfo;
import com.talvitia.sports.common.data.bean.FootballPlayerInfo;
import com.talvitia.sports.common.data.bean.FootballPlayerInfoDetail;
import com.talvitia.sports.common.im.entity.BaseballAllScore;
import com.talvitia.sports.common.im.entity.BasketballScore;
import com.talvitia.sports.common.im.entity.BasketballStatic;
import com.talvitia.sports.common.im.entity.EventPhraseBean;
import com.talvitia.sports.common.im.entity.FootballStatisticsSoccer;
import com.talvitia.sports.common.im.entity.TennisMatchScore;
import com.talvitia.sports.common.im.entity.TennisStat;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.LogUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.data.CompanyMatchOdd;
import com.talvitia.sports.gsb.data.FilterConfig;
import com.talvitia.sports.gsb.data.FilterOdsAllBean;
import com.talvitia.sports.gsb.data.HotMatchScoreBean;
import com.talvitia.sports.gsb.data.IndexHistoryData;
import com.talvitia.sports.gsb.data.IndexHistoryItem;
import com.talvitia.sports.gsb.data.IndexHistoryTotal;
import com.talvitia.sports.gsb.data.MatchCountryResponse;
import com.talvitia.sports.gsb.data.MatchEventFilterResponse;
import com.talvitia.sports.gsb.data.MatchIndex;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.data.QueryOdsBookBeen;
import com.talvitia.sports.gsb2.entity.BarInfo;
import com.talvitia.sports.utils.GreenLiveManager;
import com.rxjava.rxlife.RxLife;

import app.data.cache.BlockingFilter;
import app.data.cache.FollowCache;
import app.data.cache.MatchListCache;

import callback.ApiCallback;
import callback.DataAction;
import http.HttpCallback;
import callback.ResultCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import http.HttpRequests;

import app.api.LiveApi;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import app.news2.NewsFilter;

import app.config2.AppConfig;
import app.config2.NumberFormatter;

import io.reactivex.Observable;

import app.route.MatchApiPaths;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.rx.IoScheduler;

import app.rxjava.RxJavaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rxhttp.wrapper.utils.GsonUtil;

public class MatchApi extends ApiClient {
    /**
     * Package-visible prefix for most paths below. The constants written as AppConstants.apiHost +
     * "-score/..." build the same prefix inline, so both styles give identical strings. Most
     * request methods then prepend getBaseUrl() to the resulting value.
     */
    static final String scoreUrl = AppConstants.apiHost + "-score";
    private static final String goalDistributeUrl = AppConstants.apiHost + "-score/v4/team/goalDistribute";
    private static final String allRecentRecordsUrl = AppConstants.apiHost + "-score/v4/team/allRecentRecords";
    private static final String teamIntegralRankUrl = AppConstants.apiHost + "-score/v4/team/teamIntegralRank";
    /**
     * Public, static and not final, so other code can reassign it. fetchTeamDataTracking reads its
     * current value on every call, in both of its branches.
     */
    public static String continuousStaticsGroupUrl = AppConstants.apiHost + "-score/app/teams/continuous/statics/group";
    /**
     * Match detail endpoint shared by fetchMatchItem, which prefixes getBaseUrl(), and
     * fetchMatchItemWithFocus.
     */
    public static final String matchUrl = scoreUrl + "/v5/match/match";
    private static final String seasonsUrl = scoreUrl + "/v4/league/seasons";
    private static final String leagueAndCountryQueryUrl = scoreUrl + "/v4/league/queryLeagueAndCountry";
    private static final String leagueAndCountryUrl = scoreUrl + "/v4/league/getLeagueAndCountry";
    private static final String leagueByCountryUrl = scoreUrl + "/v4/league/getLeagueByCountry";
    private static final String leagueRoundUrl = scoreUrl + "/v4/league/round";
    private static final String leagueTeamRankUrl = scoreUrl + "/v4/league/teamRank";
    private static final String seasonStageUrl = scoreUrl + "/data/bank/soccer/integral/seasonStage";
    private static final String integralRankUrl = scoreUrl + "/data/bank/soccer/integral/integralRank";
    private static final String soccerWebIntegralRankUrl = scoreUrl + "/web/index/soccer/integralRank";
    private static final String basketballWebIntegralRankUrl = scoreUrl + "/web/index/basketball/integralRank";
    private static final String soccerSeasonExtendUrl = scoreUrl + "/data/bank/soccer/season/extend";
    private static final String promotionChartUrl = scoreUrl + "/data/bank/soccer/integral/promotionChart";
    public static final String queryAllByStatusUrl = scoreUrl + "/v10/queryAllByStatus";
    public static final String recoupQueryAllByStatusUrl = scoreUrl + "/v11/recoup/queryAllByStatus";

    private static final String tournamentMatchGetAllUrl = scoreUrl + "/v9/tournamentMatch/getAll";


    private static final String shooterRankUrl = scoreUrl + "/v5/player/shooterRank";
    private static final String queryTeamRankUrl = scoreUrl + "/v6/match/queryTeamRank";

    /**
     * Requested by fetchFilters, which sends its status argument under the key type.
     */
    private static final String filterUrl = AppConstants.apiHost + "-score/v9/filter";
    /**
     * fetchEventProgressBar requests this v8 path with the match id.
     */
    private static final String eventProgressBarV8Url = scoreUrl + "/v8/queryMatchEventProgressBar";

    private static final String eventProgressBarV9Url = AppConstants.apiHost + "-score/v9/queryMatchEventProgressBar";
    private static final String trendChartUrl = AppConstants.apiHost + "-score/app/soccer/match/trendChart";
    private static final String contrastSoccerUrl = scoreUrl + "/v5/match/contrast/soccer";
    private static final String soccerMatchEventsUrl = scoreUrl + "/soccer/match/events";
    private static final String baseballScoreUrl = scoreUrl + "/v5/match/baseball/score";
    private static final String contrastTennisUrl = scoreUrl + "/v5/match/contrast/tennis";
    private static final String contrastTennisStatUrl = scoreUrl + "/v5/match/contrast/tennis/stat";
    private static final String contrastTennisStatV6Url = scoreUrl + "/v6/match/contrast/tennis/stat";
    private static final String tennisEventUrl = scoreUrl + "/match/tennis/event";
    /**
     * The body from this endpoint is not parsed into a single bean. parseTennisStatistics reads it
     * as a JSON object keyed "0" to "6".
     */
    public static final String contrastTennisStaticsUrl = scoreUrl + "/match/contrast/tennis/statics";
    private static final String soccerLineupUrl = AppConstants.apiHost + "-score/soccer/match/lineup/new";
    private static final String basketballTeamStatUrl = scoreUrl + "/v7/queryBasketballTeamStat";
    private static final String playerStatDetailUrl = scoreUrl + "/v9/info/match/player/stat/detail";
    private static final String matchPhraseUrl = scoreUrl + "/v7/queryMatchPhrase";

    // 事件短语
    private static final String matchEventPhraseUrl = scoreUrl + "/v1/match/event/prase";
    private static final String incrementMatchPhraseUrl = AppConstants.apiHost + "-score/v1/increment/queryMatchPhrase";
    private static final String matchPhraseV8Url = scoreUrl + "/v8/queryMatchPhrase";
    private static final String basketballContrastUrl = scoreUrl + "/v6/match/contrast/basketball";
    private static final String basketballPlayerStatUrl = scoreUrl + "/v7/queryBasketballPlayerStat";
    private static final String basketballScoreDiffUrl = scoreUrl + "/query/score/diff/basketball";

    public static final String tipsUrl = scoreUrl + "/v1/tips/%s";
    /**
     * Format template filled by fetchMatchTips through String.format. The upper-case %S conversion
     * upper-cases the argument's text, which leaves digits as they are, so id 123 yields
     * ".../v1/tips/list/123".
     */
    public static final String tipsListUrl = scoreUrl + "/v1/tips/list/%S";
    public static final String teamSeasonStatWithMatchIdUrl = scoreUrl + "/v9/queryTeamSeasonStat4ListWithMatchId";
    /**
     * Endpoint for fetchTeamPlayerList, which sends its sportType argument as teamId and nDays as
     * seasonId.
     */
    public static final String teamSeasonStatListUrl = scoreUrl + "/v9/queryTeamSeasonStat4List";
    /**
     * Shared by fetchAnalysisHistory and fetchFbHistory. They parse the same endpoint into
     * AnalysisHistory and AnalysisFbHistory respectively, and each applies its own rate rewrite.
     */
    public static final String hostAndGuestUrl = scoreUrl + "/v4/team/hostAndGuest";
    public static final String recentRecordsUrl = scoreUrl + "/v4/team/recentRecords";
    public static final String uncoming3Url = scoreUrl + "/v4/team/uncoming3";
    public static final String matchLeagueRankUrl = scoreUrl + "/v8/queryMatchLeagueRank";


    public static final String goalStatUrl = scoreUrl + "/v9/queryGoalStat";
    public static final String goalStatRateUrl = scoreUrl + "/v10/queryGoalStatRate";

    public static final String cornerKicksRateUrl = scoreUrl + "/v9/queryCornerKicksRate";

    public static final String correctScoreStatUrl = scoreUrl + "/v9/queryCorrectScoreStat";
    public static final String matchBestStatUrl = AppConstants.apiHost + "-score/v10/match/bestStat";
    /**
     * Requested by fetchMatchOTrend, which delivers the raw body, and by fetchTrends, which runs
     * the caller's transformer over that body first.
     */
    public static final String matchOTrendUrl = scoreUrl + "/v9/queryMatchOTrend";

    public static final String quarterStatUrl = AppConstants.apiHost + "-score/v10/match/quarterStat";
    public static final String basketballRecentRecordsUrl = scoreUrl + "/v4/team/recentRecords/basketball";
    public static final String basketballMatchLeagueRankUrl = scoreUrl + "/v8/queryMatchLeagueRank/basketball";
    public static final String queryUserBookUrl = AppConstants.apiHost + "-score/query/user/book";
    public static final String resetUserBookUrl = AppConstants.apiHost + "-score/reset/user/book";
    public static final String queryMyBookUrl = AppConstants.apiHost + "-score/query/my/book";
    public static final String updateUserBookUrl = AppConstants.apiHost + "-score/update/user/book";
    public static final String lableListLetterUrl = AppConstants.apiHost + "-score/lable/list/letter";
    public static final String followTournamentHotUrl = scoreUrl + "/v10/followTournament/hot";
    public static final String followTournamentKeyUrl = scoreUrl + "/v10/followTournament/key";
    public static final String followTournamentAllUrl = scoreUrl + "/v10/followTournament/all";
    public static final String followTournamentListUrl = scoreUrl + "/v10/followTournament/list";
    public static final String recentTournamentListUrl = AppConstants.apiHost + "-score/recentTournament/list";
    public static final String setFollowTournamentUrl = AppConstants.apiHost + "-score/v10/followTournament/set";
    private static final String bestStatTypeUrl = scoreUrl + "/v10/bestStat/type";

    private static final String bestStatUrl = scoreUrl + "/v10/bestStat";

    private static final String leagueInfoUrl = scoreUrl + "/v9/league/info";
    private static final String soccerRoundSelectUrl = scoreUrl + "/data/bank/soccer/schedule/round/select";

    private static final String basketballRoundSelectUrl = scoreUrl + "/data/bank/basketball/schedule/round/select";

    private static final String soccerRoundDetailUrl = scoreUrl + "/data/bank/soccer/schedule/round/detail";
    private static final String basketballRoundDetailUrl = scoreUrl + "/data/bank/basketball/schedule/round/detail";
    private static final String addFollowHotTournamentUrl = AppConstants.apiHost + "-score/add/follow/hot/tournament";
    private static final String removeFollowHotTournamentUrl = AppConstants.apiHost + "-score/remove/follow/hot/tournament";

    private static final String dataStatUrl = scoreUrl + "/v11/dataStat";
    private static final String dataStatTypeUrl = scoreUrl + "/v10/dataStat/type";

    private static final String soccerDataStatUrl = scoreUrl + "/data/bank/soccer/data/stat";

    private static final String soccerDataTypeUrl = scoreUrl + "/data/bank/soccer/data/type";
    private static final String soccerValueRankUrl = scoreUrl + "/data/bank/soccer/info/valueRank";
    private static final String soccerFifaRankUrl = scoreUrl + "/data/bank/soccer/info/fifaRank";
    /**
     * Same string as soccerSeasonExtendUrl. fetchSeasonExtendDetail parses this one into
     * MatchLibRankData.Extend, while fetchSeasonExtend parses the other into IntegralAppendInfo.
     */
    private static final String soccerSeasonExtendAltUrl = scoreUrl + "/data/bank/soccer/season/extend";
    private static final String basketballSeasonExtendUrl = scoreUrl + "/data/bank/basketball/season/extend";
    private static final String soccerClubRankSelectUrl = scoreUrl + "/data/bank/soccer/worldRank/clubRank/select";
    private static final String soccerClubRankUrl = scoreUrl + "/data/bank/soccer/worldRank/clubRank";
    private static final String soccerCountryRankUrl = scoreUrl + "/data/bank/soccer/worldRank/countryRank";
    private static final String basketballCountryRankUrl = scoreUrl + "/data/bank/basketball/worldRank/countryRank";

    private static final String surveyInfoUrl = AppConstants.apiHost + "-score/V10/survey/info";
    private static final String surveyStatUrl = AppConstants.apiHost + "-score/V10/survey/stat";
    private static final String surveyBestUrl = AppConstants.apiHost + "-score/V10/survey/best";
    private static final String countryLeftUrl = AppConstants.apiHost + "-score/v2/queryCountryLeft";

    /**
     * Unlike the static constants, these instance fields are built from AppConstants segment
     * values each time a MatchApi is constructed. fetchCompanyOdds reads this one.
     */
    public String matchBookUrl = AppConstants.apiHost + "-score/v5/" + AppConstants.sportSegment + "/match-id/book-id";
    /**
     * Endpoint for fetchIndexGroups. The request sends matchId, and sends the sportType argument
     * under the key userId.
     */
    public String v5PlayerDetailUrl = AppConstants.apiHost + "-score/v5" + AppConstants.detailSegment;
    /**
     * Endpoint for fetchMatchIndexes.
     */
    public String v5PlayerRecentMatchUrl = scoreUrl + "/v5" + AppConstants.timeSegment;

    /**
     * fetchCompanyNames passes this value through String.format with no arguments and without
     * getBaseUrl(). It must therefore already be a complete URL, and any percent sign in it would
     * be read as a format specifier.
     */
    public String v9PlayerBaseUrl = scoreUrl + "/v9/" + AppConstants.matchSegment;

    /**
     * Endpoint for fetchFilteredOdds.
     */
    public String v2FilterSearchUrl = scoreUrl + "/v2/" + AppConstants.sportSegment + "/filter/search";
    /**
     * Built on AppConstants.esportHost rather than apiHost. fetchEsportTournaments still prepends
     * getBaseUrl() to it.
     */
    public String esportTournamentDataUrl = AppConstants.esportHost + "-esport-score/data/api/v1/game/tournament/data/list";
    private static final String historySameOddUrl = AppConstants.apiHost + "-score/v10/historySameOdd";

    private static final String historySameOddInfoUrl = AppConstants.apiHost + "-score/v10/historySameO/info";

    private static final String gapStatUrl = AppConstants.apiHost + "-score/v10/match/gapStat";

    public static final String matchListPeriodUrl = AppConstants.apiHost + "-score/v1/app/match/list/period";
    public static final String matchListOUrl = AppConstants.apiHost + "-score/v1/app/match/list/o";
    public static final String matchListExtendsUrl = AppConstants.apiHost + "-score/v1/app/match/list/extends";
    public static final String matchListInfoUrl = AppConstants.apiHost + "-score/v1/app/match/list/info";
    /**
     * fetchHotSchedules posts a form to this path with no parameters.
     */
    public static final String hotTagUrl = AppConstants.apiHost + "-score/v1/app/match/hotTag";
    public static final String followEventsUrl = AppConstants.apiHost + "-score/v1/app/match/follow/events";
    /**
     * searchHotMatches posts the search text here under the key key.
     */
    public static final String searchMatchUrl = AppConstants.apiHost + "-score/v1/app/searchMatch";
    public static final String pushSetListUrl = AppConstants.apiHost + "-score/v1/match/push/set/list";
    /**
     * Receives the JSON body that setBraleRia builds from the push settings.
     */
    public static final String setBraleRiaUrl = AppConstants.apiHost + "-score/v1/set/match/push";
    public static final String leagueListUrl = AppConstants.apiHost + "-score/v2/app/getLeagueList";

    /**
     * Points at the -support service rather than -score. reportEmulatorDevice posts to it.
     */
    private static final String emulatorLiveReportUrl = AppConstants.apiHost + "-support/android/emulator/live/data/report";

    /**
     * Template with one %s for the match id. fetchOpenAiMatchDetail sends a GET to it, while
     * fetchOpenAiMatch posts a form to the /read variant on the next line.
     */
    public String openAiMatchUrl = scoreUrl + "/openai/matches/" + AppConstants.openAiSegment + "/%s";
    public String openAiMatchReadUrl = scoreUrl + "/openai/matches/" + AppConstants.openAiSegment + "/%s/read";
    /**
     * Gson instance shared by parseTennisStatistics and parseTennisEvents. Other helpers create a
     * new Gson on each call.
     */
    private Gson gson = new Gson();
    private static final String soccerScheduleSurveyUrl = AppConstants.apiHost + "-score/data/bank/soccer/survey/schedule";
    private static final String soccerSurveyDigitalUrl = AppConstants.apiHost + "-score/data/bank/soccer/survey/digital";
    private static final String soccerSurveyInfoUrl = AppConstants.apiHost + "-score/data/bank/soccer/survey/info";

    private static final String basketballSurveyScheduleUrl = AppConstants.apiHost + "-score/data/bank/basketball/survey/schedule";
    private static final String basketballSurveyDigitalUrl = AppConstants.apiHost + "-score/data/bank/basketball/survey/digital";
    private static final String basketballSurveyInfoUrl = AppConstants.apiHost + "-score/data/bank/basketball/survey/info";

    /**
     * Both appointment endpoints send userId from getUid() together with the match id.
     * addAppointment and cancelAppointment differ in callback type and in how they switch threads.
     */
    public static final String appointmentAddUrl = AppConstants.apiHost + "-score/anonymous/v1/app/appointment/add";
    public static final String appointmentCancelUrl = AppConstants.apiHost + "-score/anonymous/v1/app/appointment/cancel";
    public static final String soccerTeamTimeSelectUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/timeSelect";
    public static final String soccerTeamBaseInfoUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/baseInfo";
    public static final String soccerTeamUnFollowUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/teamUnFollow";
    public static final String soccerTeamFollowUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/teamFollow";
    public static final String soccerTeamSurveyScheduleUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/survey/schedule";

    public static final String soccerTeamPlayerTransferUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/addendum/playerTransfer";
    public static final String soccerTeamSurveyPlayerTransferUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/survey/playerTransfer";

    public static final String soccerTeamSurveyDigitalUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/survey/digital";
    public static final String soccerTeamSurveyInfoUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/survey/info";

    public static final String soccerTeamTabSelectUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/tabSelect";
    public static final String soccerTeamScheduleDetailUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/schedule/detail";
    public static final String soccerTeamDataStatUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/data/stat";
    public static final String soccerTeamLineupCoachUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/lineup/coach";
    public static final String soccerTeamLineupPlayerUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/lineup/player";
    public static final String soccerTeamLineupSelectUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/lineupSelect";

    public static final String soccerTeamPlayerTransferSelectUrl = AppConstants.apiHost + "-score/data/bank/soccer/team/addendum/playerTransfer/select";
    public static final String basketballTeamPlayerLineupUrl = AppConstants.apiHost + "-score/data/bank/basketball/team/survey/playerLineup";

    public static final String basketballTeamPlayerLineupSizeUrl = AppConstants.apiHost + "-score/data/bank/basketball/team/survey/playerLineupSize";

    public static final String basketballTeamPlayerDataStatUrl = AppConstants.apiHost + "-score/data/bank/basketball/team/player/data/stat";
    public static final String basketballTeamLineupPlayerUrl = AppConstants.apiHost + "-score/data/bank/basketball/team/lineup/player";

    public static final String matchLabelListUrl = AppConstants.apiHost + "-score/lable/matchLableList";
    public static final String basketballPlayerDetailUrl = AppConstants.apiHost + "-score/app/data/bank/basketball/player/detail";

    public static final String soccerPlayerDetailUrl = AppConstants.apiHost + "-score/app/data/bank/soccer/player/detail";
    public static final String basketballPlayerRecentMatchTimeSelectUrl = AppConstants.apiHost + "-score/app/data/bank/basketball/player/recent/match/timeSelect";



    public static final String soccerPlayerRecentMatchTimeSelectUrl = AppConstants.apiHost + "-score/app/data/bank/soccer/player/recent/match/timeSelect";

    public static final String basketballPlayerCareerStatUrl = AppConstants.apiHost + "-score/app/data/bank/basketball/player/career/stat";
    public static final String basketballPlayerRecentMatchUrl = AppConstants.apiHost + "-score/app/data/bank/basketball/player/recent/match";

    public static final String soccerPlayerRecentMatchUrl = AppConstants.apiHost + "-score/app/data/bank/soccer/player/recent/match";
    public static final String soccerPlayerCareerStatUrl = AppConstants.apiHost + "-score/app/data/bank/soccer/player/career/stat";
    public static final String soccerPlayerAbilityUrl = AppConstants.apiHost + "-score/app/data/bank/soccer/player/ability";
    public static final String soccerPlayerTransferUrl = AppConstants.apiHost + "-score/app/data/bank/soccer/player/transfer";

    /**
     * Static and not final, like the next field. fetchMatchHalfFullInfo and
     * fetchBasketballHalfFull read these values each time they run.
     */
    public static String soccerHalfFullUrl = MatchApi.scoreUrl + "/match/soccer/analyze/halfFull";
    public static String basketballHalfFullStatUrl = scoreUrl + "/match/basketball/analyze/halfFullStat";
    /**
     * Template for fetchAiMatch. Its raw string body is parsed later by emitPtMatch.
     */
    public static final String aiMatchesUrl = AppConstants.apiHost + "-score/openai/matches/" + AppConstants.openAiSegment + "/v3/%s";

    public static final String soccerBestTypeNewUrl = AppConstants.apiHost + "-score/data/bank/soccer/best/type/new";
    public static final String soccerBestStatNewUrl = AppConstants.apiHost + "-score/data/bank/soccer/best/stat/new";

    public static final String basketballBestTypeUrl = AppConstants.apiHost + "-score/data/bank/basketball/best/type";

    public static final String basketballBestStatUrl = AppConstants.apiHost + "-score/data/bank/basketball/best/stat";
    public static final String basketballSeasonStageUrl = AppConstants.apiHost + "-score/data/bank/basketball/rank/seasonStage";

    public static final String basketballTeamRankUrl = AppConstants.apiHost + "-score/data/bank/basketball/team/rank";
    public static final String basketballPromotionChartUrl = AppConstants.apiHost + "-score/data/bank/basketball/rank/promotionChart";


    /**
     * Success handler for fetchBasketballSurveySchedule. It flags each MatchPlanBean whose match
     * id appears in the booked ids of BlockingFilter.userResources, then delivers the same list.
     * Ids are compared as text, so booked id 42 matches a bean whose getMatchId() is "42". The
     * nested loops cost beans × booked ids. With no user resources or no booked ids, the list is
     * delivered unmarked.
     */
    private static void markAppointments(final ApiCallback callback, List list) throws Exception {
        UserResources userResources = BlockingFilter.userResources;
        if (userResources != null && (userResources.getBookMatchIds() != null)) {
            for (MatchPlanBean planBean: (List<MatchPlanBean>) list) {
                for (int id: BlockingFilter.userResources.getBookMatchIds()) {
                    if (("" + id).equals(planBean.getMatchId())) {
                        planBean.setUserIsAppointment(true);
                    }
                }
            }
        }
        callback.onSuccess(list);
    }


    /**
     * Returns name with each occurrence of any character of spannable coloured color_67B6FF,
     * ignoring case. Example: name "Barcelona" with input "ba" gives the set {B, A}. B colours
     * index 0, and A colours indices 1 and 8. An empty name yields an empty builder, and an empty
     * input returns the name uncoloured.
     */
    private static SpannableStringBuilder highlightMatches(String name, String spannable) {
        if (TextUtils.isEmpty(name)) {
            return new SpannableStringBuilder();
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
        if (TextUtils.isEmpty(spannable)) {
            return spannableString;
        }
        char[] charArray = spannable.toCharArray();
        // Upper-casing before insertion merges "a" and "A" into one entry, so each distinct letter
        // is searched once. The (?i) flag below makes matching case-blind again.
        HashSet<String> strSet = new HashSet<String>();
        for (int i = 0; i < charArray.length; i++) {
            strSet.add(("" + charArray[i]).toUpperCase());
        }
        for (String item: strSet) {
            // each typed character is matched literally, ignoring case
            Pattern p = Pattern.compile("(?i)" + Pattern.quote(item));
            Matcher m = p.matcher(name);
            while (m.find()) {
                int startIndex = m.start();
                int endIndex = m.end();
                // A failure to set one span is printed and skipped, so the remaining matches are
                // still coloured.
                try {
                    spannableString.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.color_67B6FF)),
                            startIndex,
                            endIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return spannableString;
    }

    /**
     * Copies the host and guest full team names from a cached match entity onto a search item.
     * Nothing is copied when either side is null or when their matchId fields differ, so an entity
     * for another match never overwrites these names.
     */
    public static void copyMatchNames(MatchListItemEntity entity, SearchScheduleListItemBean itemBean) {
        if (entity == null || itemBean == null) {
            return;
        }
        if (entity.matchId != itemBean.matchId) {
            return;
        }
        itemBean.guestTeamFullName = entity.getGuestTeamFullName();
        itemBean.hostTeamFullName = entity.getHostTeamFullName();
    }


    /**
     * Success handler for fetchMatchIndexes. For entries whose type id is "1" or "121", it passes
     * both slash values through NumberFormatter.toggleSign in place. Other entries are untouched,
     * and the whole list then goes to the callback. getTypeId() is compared on every entry, so
     * each entry needs a type id.
     */
    private static void normalizeMatchIndexes(final ApiCallback callback, List list) throws Exception {
        for (int i = 0; i < list.size(); i++) {
            MatchIndex index = (MatchIndex) list.get(i);
            if (index.getTypeId().equals("1") || index.getTypeId().equals("121")) {
                index.setOvalueSlash(NumberFormatter.toggleSign(index.getOvalueSlash()));
                index.setOvalue0Slash(NumberFormatter.toggleSign(index.getOvalue0Slash()));
            }
        }
        callback.onSuccess(list);
    }


    /**
     * Mapper for fetchHistorySameOdds. Null data or an empty list is returned as is. Otherwise the
     * first item gets a reference to the whole IndexHistoryData, and valuex goes through
     * toggleSign for index types 1, 121, 13 and 132. Each item's ovalue is toggled for type 1
     * alone. So type 13 changes valuex only, while type 1 changes valuex and every item.
     */
    private static IndexHistoryData normalizeIndexHistory(String indexType, IndexHistoryData indexHistoryData) throws Exception {
        if (indexHistoryData == null) {
            return indexHistoryData;
        }
        if (indexHistoryData.list == null || indexHistoryData.list.isEmpty()) {
            return indexHistoryData;
        }
        IndexHistoryItem indexHistoryItem = indexHistoryData.list.get(0);
        if (indexHistoryItem != null) {
            indexHistoryItem.setIndexHistory(indexHistoryData);
        }
        if (indexType.equals("1") || indexType.equals("121") || indexType.equals("13") || indexType.equals("132")) {
            indexHistoryData.setValuex(NumberFormatter.toggleSign(indexHistoryData.getValuex()));
        }
        for (int i = 0; i < indexHistoryData.list.size(); i++) {
            IndexHistoryItem item = indexHistoryData.list.get(i);
            if (item != null && indexType.equals("1")) {
                item.setOvalue(NumberFormatter.toggleSign(item.getOvalue()));
            }
        }
        return indexHistoryData;
    }

    /**
     * Success handler for fetchAnalysisHistory. A match is rewritten when its rate detail has a
     * get_$1() entry with type id 1, 121, 13 or 132; then its ovalueNum and ovalue0Slash go
     * through toggleSign in place. Null team info, a null rate detail or a missing entry is
     * skipped, but the history and its match list must be non-null.
     */
    private static void normalizeTeamRatesForAnalysis(final ApiCallback callback, AnalysisHistory history) throws Exception {
        for (int i = 0; i < history.getMatches().size(); i++) {
            MatchTeamInfo teamInfo = history.getMatches().get(i);
            if (teamInfo != null && teamInfo.getRateDetail() != null && teamInfo.getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = teamInfo.getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13 || bean.getTypeId() == 132) {
                    bean.setOvalueNum(NumberFormatter.toggleSign(bean.getOvalueNum()));
                    bean.setOvalue0Slash(NumberFormatter.toggleSign(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    /**
     * Same in-place rate rewrite as normalizeTeamRatesForAnalysis, applied to the fetchUncoming3
     * response before delivery.
     */
    private static void normalizeUpcomingRates(final ApiCallback callback, AnalysisHistory history) throws Exception {
        for (int i = 0; i < history.getMatches().size(); i++) {
            MatchTeamInfo teamInfo = history.getMatches().get(i);
            if (teamInfo != null && teamInfo.getRateDetail() != null && teamInfo.getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = teamInfo.getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13 || bean.getTypeId() == 132) {
                    bean.setOvalueNum(NumberFormatter.toggleSign(bean.getOvalueNum()));
                    bean.setOvalue0Slash(NumberFormatter.toggleSign(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    /**
     * Same rate rewrite, applied to the fetchBasketballRecentRecords response. A type id outside
     * 1, 121, 13 and 132 leaves the values as parsed.
     */
    private static void normalizeTeamRatesForRecent(final ApiCallback callback, AnalysisHistory history) throws Exception {
        for (int i = 0; i < history.getMatches().size(); i++) {
            MatchTeamInfo teamInfo = history.getMatches().get(i);
            if (teamInfo != null && teamInfo.getRateDetail() != null && teamInfo.getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = teamInfo.getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13 || bean.getTypeId() == 132) {
                    bean.setOvalueNum(NumberFormatter.toggleSign(bean.getOvalueNum()));
                    bean.setOvalue0Slash(NumberFormatter.toggleSign(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    /**
     * Same rate rewrite for the AnalysisFbHistory returned by fetchFbHistory. It walks the same
     * MatchTeamInfo entries.
     */
    private static void normalizeFbTeamRates(final ApiCallback callback, AnalysisFbHistory history) throws Exception {
        for (int i = 0; i < history.getMatches().size(); i++) {
            MatchTeamInfo teamInfo = history.getMatches().get(i);
            if (teamInfo != null && teamInfo.getRateDetail() != null && teamInfo.getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = teamInfo.getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13 || bean.getTypeId() == 132) {
                    bean.setOvalueNum(NumberFormatter.toggleSign(bean.getOvalueNum()));
                    bean.setOvalue0Slash(NumberFormatter.toggleSign(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }

    /**
     * Same rate rewrite for the RecentHistory returned by fetchRecentHistory, done before the
     * callback sees it.
     */
    private static void normalizeRecentHistoryRates(final ApiCallback callback, RecentHistory history) throws Exception {
        for (int i = 0; i < history.getMatches().size(); i++) {
            MatchTeamInfo teamInfo = history.getMatches().get(i);
            if (teamInfo != null && teamInfo.getRateDetail() != null && teamInfo.getRateDetail().get_$1() != null) {
                MatchTeamInfo.WfBean bean = teamInfo.getRateDetail().get_$1();
                if (bean.getTypeId() == 1 || bean.getTypeId() == 121 || bean.getTypeId() == 13 || bean.getTypeId() == 132) {
                    bean.setOvalueNum(NumberFormatter.toggleSign(bean.getOvalueNum()));
                    bean.setOvalue0Slash(NumberFormatter.toggleSign(bean.getOvalue0Slash()));
                }
            }
        }
        callback.onSuccess(history);
    }


    /**
     * Returns a new empty HashMap on each call, so callers can fill their own map without
     * affecting each other.
     */
    public static HashMap<String, String> getApiMap() {
        return new HashMap<>();
    }

    /**
     * Success handler for the club-rank branch of fetchClubRanks. The body arrives as a fastjson
     * JSONObject and must contain a "list" array. Each element is turned back into text with
     * getString and parsed into FifaRankData by a fresh Gson. Element order is kept.
     */
    private static void parseFifaRanks(final ApiCallback callback, com.alibaba.fastjson.JSONObject jsonObject) throws Exception {
        JSONArray array = jsonObject.getJSONArray("list");
        ArrayList<FifaRankData> fifaRankData = new ArrayList<FifaRankData>();
        for (int j = 0; j < array.size(); j++) {
            FifaRankData item = new Gson().fromJson(array.getString(j), FifaRankData.class);
            fifaRankData.add(item);
        }
        callback.onSuccess(fifaRankData);
    }

    /**
     * Walks the search results in order, copies names from the first item that has an entity in
     * the map, then stops; later items keep their names. A null list or map does nothing, which is
     * what the onError path in searchHotMatches relies on when it passes null.
     */
    public static void attachFirstMatchEntity(List<SearchScheduleListItemBean> result, HashMap<Integer, MatchListItemEntity> matchListItemEntityHashMap) {
        if (result == null || matchListItemEntityHashMap == null) {
            return;
        }
        for (SearchScheduleListItemBean itemBean: result) {
            if (itemBean == null) {
                continue;
            }
            MatchListItemEntity entity = matchListItemEntityHashMap.get(itemBean.getMatchId());
            if (entity != null) {
                copyMatchNames(entity, itemBean);
                break;
            }
        }
    }

    /**
     * Error handler for fetchCountryLeft. Error code 200 reaches the caller as onSuccess(null);
     * any other code goes to onFailed with its message.
     */
    private static void failCountryLeft(final ApiCallback callback, ErrorInfo error) throws Exception {
        if (error.getErrorCode() == 200) {
            callback.onSuccess(null);
            return;
        }
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Used as the error handler of fetchTournamentMatches. Error code 200 becomes onSuccess(null),
     * and every other code is forwarded to onFailed.
     */
    private static void emitEventFilterOk(final ApiCallback callback, ErrorInfo error) throws Exception {
        if (error.getErrorCode() == 200) {
            callback.onSuccess(null);
            return;
        }
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Shows the pipeline most methods below share. getApi wraps the GET, the arguments are added
     * as query parameters, asList or asClass parses the body, and RxLife.as binds delivery to the
     * callback's lifecycle owner. The returned Disposable cancels the request.
     */
    public Disposable fetchSoccerBestStat(String seasonId, int statType, int type, int hostGuestType, final ApiCallback<List<MatchLibBest>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerBestStatNewUrl))//
                .add("type", type)//
                .add("seasonId", seasonId)//
                .add("statType", statType)//
                .add("hostGuestType", hostGuestType)//
                .asList(MatchLibBest.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSoccerBestStats(callback, args), (ErrorConsumer) error -> failSoccerBestStats(callback, error));

    }

    /**
     * Fetches tournament groups for an esport sport id and type. The mapper runs markEsportGroups,
     * so every delivered group has isESport set.
     */
    public Disposable fetchEsportTournaments(final int sportId, String type, final ApiCallback<List<MatchLibGroup>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + esportTournamentDataUrl))//
                .add("sportId", sportId)//
                .add("type", type)//
                .asList(MatchLibGroup.class)
                .map(data -> markEsportGroups(data))//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failEsportTournamentsFallback(callback, error));

    }

    /**
     * Sets isESport on every group and returns the groups in a new list, in the same order. Null
     * or empty input is returned unchanged.
     */
    private static List markEsportGroups(List data) throws Exception {
        if (data == null || data.isEmpty()) {
            return data;
        }
        List<MatchLibGroup> groups = new ArrayList<MatchLibGroup>();
        for (MatchLibGroup group: (List<MatchLibGroup>) data) {
            group.isESport = true;
            groups.add(group);
        }
        return groups;
    }

    /**
     * Sends every entry of paramsMap as a query parameter and delivers the parsed
     * GoalDistributeResult through emitGoalDistribution.
     */
    public Disposable fetchGoalDistribution(Map<String, String> paramsMap, final ApiCallback<GoalDistributeResult> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + goalDistributeUrl))//
                .addAll(paramsMap)//
                .asClass(GoalDistributeResult.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitGoalDistribution(callback, args), (ErrorConsumer) error -> failGoalDistribution(callback, error));

    }

    /**
     * Soccer survey info for one season. Delivery goes through emitSoccerSurveyInfoSeason and
     * failSoccerSurveyInfoSeason.
     */
    public Disposable fetchSoccerSurveyInfo(String seasonId, final ApiCallback<SoccerSurveyInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerSurveyInfoUrl))//
                .add("seasonId", seasonId)//
                .asClass(SoccerSurveyInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSoccerSurveyInfoSeason(callback, args), (ErrorConsumer) error -> failSoccerSurveyInfoSeason(callback, error));

    }

    public Disposable fetchMatchBestStats(Map<String, String> paramsMap, final ApiCallback<List<HotScoreBottomData>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + matchBestStatUrl))//
                .addAll(paramsMap)//
                .asList(HotScoreBottomData.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitMatchBestStats(callback, args), (ErrorConsumer) error -> failMatchBestStats(callback, error));

    }

    /**
     * No query parameters are sent. The parsed CusResDataBean goes straight to onSuccess.
     */
    public Disposable fetchMyBooks(final ApiCallback<CusResDataBean> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + queryMyBookUrl))//
                .asClass(CusResDataBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failUserBooks(callback, error));

    }

    /**
     * Posts the search text, then on the IO scheduler wraps each result in a HotMatchScoreBean,
     * sets focus from the follow cache and sorts by match time. The list is delivered on the main
     * thread. The follow lookup uses the user id when a user is logged in, and the device id
     * otherwise.
     */
    public Disposable searchHotMatches(String keywords, final ResultCallback<List<HotMatchScoreBean>> callback) {
        return getApi(HttpRequests.newPost(getBaseUrl() + searchMatchUrl))//
                .add("key", keywords)//
                .asList(SearchScheduleListItemBean.class)//
                .map(new Function<List<SearchScheduleListItemBean>, Object>() {
                    @Override
                    public List<HotMatchScoreBean> apply(List<SearchScheduleListItemBean> result) {
                        try {
                            // Wrappers and ids are collected in response order. matchIds feeds
                            // both cache lookups below.
                            final List<HotMatchScoreBean> newsResult = new ArrayList<HotMatchScoreBean>();
                            ArrayList<Integer> matchIds = new ArrayList<Integer>();
                            if (result != null) {
                                for (SearchScheduleListItemBean m: result) {
                                    final HotMatchScoreBean item = new HotMatchScoreBean(m);
                                    newsResult.add(item);
                                    matchIds.add(m.matchId);
                                }

                                //search tab 下显示队名
                                MatchListCache.loadMatches(matchIds, new SportsDataRepository.LoadCallback<HashMap<Integer, MatchListItemEntity>>() {

                                    @Override
                                    public void onSuccess(HashMap<Integer, MatchListItemEntity> data) {
                                        attachFirstMatchEntity(result, data);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        attachFirstMatchEntity(result, null);
                                    }
                                });
                            }

                            // Exactly one of userId and deviceId is filled, chosen by whether
                            // UserSession holds user info.
                            String userId = null;
                            String deviceId = null;
                            if (UserSession.getUserInfo() != null) {
                                userId = getUidStr();
                            } else {
                                deviceId = getDeviceId();
                            }
                            // One-element array so the anonymous callbacks can hand the map back
                            // to this thread. It stays null when the lookup fails or does not
                            // answer in time.
                            final HashMap<Integer, FollowedEntity>[] followedMap = new HashMap[] { null };
                            // Both the success and error callbacks count down, so the await below
                            // ends as soon as the cache answers either way.
                            final CountDownLatch latch = new CountDownLatch(1);
                            // An empty user id, whether from no session or an empty getUidStr(),
                            // falls back to the device-id query.
                            if (!TextUtils.isEmpty(userId)) {
                                FollowCache.queryFollowedMapByIds(matchIds,
                                        userId,
                                        new SportsDataRepository.LoadCallback<HashMap<Integer, FollowedEntity>>() {
                                            @Override
                                            public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                                                followedMap[0] = data;
                                                latch.countDown();
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                latch.countDown();
                                            }
                                        });
                            } else {
                                FollowCache.queryFollowedMap(matchIds,
                                        deviceId,
                                        new SportsDataRepository.LoadCallback<HashMap<Integer, FollowedEntity>>() {
                                            @Override
                                            public void onSuccess(HashMap<Integer, FollowedEntity> data) {
                                                followedMap[0] = data;
                                                latch.countDown();
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                latch.countDown();
                                            }
                                        });
                            }

                            // Blocks this IO thread for at most 3 seconds. If the cache has not
                            // answered by then, followedMap[0] is still null and focus values stay
                            // as parsed.
                            latch.await(3L, TimeUnit.SECONDS);

                            // Focus becomes 1 when the follow map contains the match id, and 0
                            // when it doesn't. Without a map, focus is left as parsed.
                            for (HotMatchScoreBean match: newsResult) {
                                if (match.match != null && followedMap[0] != null) {
                                    FollowedEntity followedEntity = followedMap[0].get(match.match.matchId);
                                    if (followedEntity != null) {
                                        match.match.focus = 1;
                                    } else {
                                        match.match.focus = 0;
                                    }
                                }
                            }
                            // Sorts ascending by match time, earliest match first.
                            Collections.sort(newsResult, new Comparator<HotMatchScoreBean>() {
                                @Override
                                public int compare(HotMatchScoreBean o1, HotMatchScoreBean o2) {
                                    return (int) (o1.getMatchTime() - o2.getMatchTime());
                                }
                            });
                            return newsResult;
                        } catch (Exception e) {
                            Log.d("justin", "e:" + e.toString());
                        }

                        return null;
                    }
                })//
                .subscribeOn(IoScheduler.getScheduler())//
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> emitSearchHotMatches(callback, o), (ErrorConsumer) error -> failSearchHotCallback(callback, error));

    }

    /**
     * Book list for the current user, delivered as parsed. Errors go to failUserBooksList.
     */
    public Disposable fetchUserBooks(final ApiCallback<List<CusDataBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + queryUserBookUrl))//
                .asList(CusDataBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failUserBooksList(callback, error));

    }

    /**
     * Hot tournaments come back as plain strings, not beans.
     */
    public Disposable fetchHotFollowTournaments(final ApiCallback<List<String>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + followTournamentHotUrl))//
                .asList(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failHotFollowTournaments(callback, error));

    }

    /**
     * A status of 0 is sent as an empty string and any other value as its decimal text, so status
     * 3 sends status=3. bookId is read from AppConfig.INSTANCE when the request is built.
     */
    public Disposable fetchFilteredOdds(String date, int status, int nDays, final ApiCallback<FilterOdsAllBean> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + v2FilterSearchUrl))//
                .add("status", status == 0 ? "" : String.valueOf(status))//
                .add("date", date)//
                .add("bookId", String.valueOf(AppConfig.INSTANCE.getBookId()))//
                .asClass(FilterOdsAllBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failFilteredOdds(callback, error));

    }

    /**
     * Sends matchId, and sends the sportType argument under the key userId. The raw body goes to
     * the caller's transformer, which builds the grouped map delivered through emitIndexGroups. An
     * exception thrown by the transformer becomes a stream error and reaches failIndexGroups.
     */
    public Disposable fetchIndexGroups(String matchId, String sportType, Function<String, Map<String, List<MatchIndex>>> transformer, final ApiCallback<Map<String, List<MatchIndex>>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + v5PlayerDetailUrl))//
                .add("matchId", matchId)//
                .add("userId", sportType)//
                .asClass(String.class)//
                .map(transformer)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitIndexGroups(callback, args), (ErrorConsumer) error -> failIndexGroups(callback, error));

    }

    /**
     * Delivers the trend body as a raw string with no parsing. fetchTrends requests the same
     * endpoint through a transformer.
     */
    public Disposable fetchMatchOTrend(Map<String, String> paramsMap, final ApiCallback<String> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + matchOTrendUrl))//
                .addAll(paramsMap)//
                .asClass(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitMatchOTrend(callback, args), (ErrorConsumer) error -> failMatchOTrend(callback, error));

    }

    /**
     * The values are sent under different keys from the argument names: sportType goes out as
     * bookId and userId as typeId. normalizeMatchIndexes then rewrites some entries before
     * delivery.
     */
    public Disposable fetchMatchIndexes(String matchId, String sportType, String userId, final ApiCallback<List<MatchIndex>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + v5PlayerRecentMatchUrl))//
                .add("matchId", matchId)//
                .add("bookId", sportType)//
                .add("typeId", userId)//
                .asList(MatchIndex.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> normalizeMatchIndexes(callback, args), (ErrorConsumer) error -> failMatchIndexes(callback, error));

    }

    /**
     * isBasketball selects the basketball or the soccer time-select endpoint. Both take playerId
     * and parse MatchLibTeamSeason.
     */
    public Disposable fetchPlayerRecentMatchSeasons(String playerId, boolean isBasketball, final ApiCallback<List<MatchLibTeamSeason>> callback) {
        return getApi(HttpRequests
                .newGet(getBaseUrl() + (isBasketball ? basketballPlayerRecentMatchTimeSelectUrl : soccerPlayerRecentMatchTimeSelectUrl)))//
                        .add("playerId", playerId)//
                        .asList(MatchLibTeamSeason.class)//
                        .as(RxLife.as(callback.getLifecycleOwner()))//
                        .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failPlayerRecentMatchSeasons(callback, error));

    }

    /**
     * Posts tournamentId, the sportType argument as userId and the status argument as sportType.
     * The result bean is delivered unchanged.
     */
    public Disposable addFollowTournament(String tournamentId, String sportType, int status, final ApiCallback<AttentionResultBean> callback) {
        return getApi(HttpRequests.newPost(getBaseUrl() + addFollowHotTournamentUrl))//
                .add("tournamentId", tournamentId)//
                .add("userId", sportType)//
                .add("sportType", status)//
                .asClass(AttentionResultBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failAddFollowTournament(callback, error));

    }

    /**
     * Reads "type" from paramsMap before the request so the mapper knows which sign rewrites
     * normalizeIndexHistory applies. The map must contain that key, and it is also sent as a
     * parameter.
     */
    public Disposable fetchHistorySameOdds(Map<String, String> paramsMap, final ApiCallback<IndexHistoryData> callback) {
        final String indexType = paramsMap.get("type");
        return getApi(HttpRequests.newGet(getBaseUrl() + historySameOddUrl))//
                .addAll(paramsMap)//
                .asClass(IndexHistoryData.class)//
                .map(indexHistoryData -> normalizeIndexHistory(indexType, indexHistoryData))//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitIndexHistory(callback, args), (ErrorConsumer) error -> failIndexHistory(callback, error));

    }

    /**
     * Key mapping: matchId as matchId, sportType as playerId, nDays as teamId and userId as
     * position.
     */
    public Disposable fetchFootballPlayerInfo(int matchId, int sportType, int nDays, int userId, final ApiCallback<FootballPlayerInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + MatchApiPaths.getPlayerInfoPath))//
                .add("matchId", matchId)//
                .add("playerId", sportType)//
                .add("teamId", nDays)//
                .add("position", userId)//
                .asClass(FootballPlayerInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitFootballPlayerInfo(callback, args), (ErrorConsumer) error -> failFootballPlayerInfo(callback, error));

    }

    /**
     * Serialises the book list into {"list":[{bookId, isTop, addTime, isDefault}]} and posts it as
     * a JSON body. bookId is parsed from text with ParseUtils.parseInt and isTop becomes 1 or 0,
     * so a top book "17" is sent as {"bookId":17,"isTop":1,...}.
     */
    public Disposable updateUserBooks(ComitBookReqBody comitBookReqBody, final ApiCallback<String> callback) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        // getComitBookList() is iterated directly, so the request body must carry a non-null list.
        List<ComitBookBean> beanList = comitBookReqBody.getComitBookList();
        try {
            org.json.JSONArray jsonArray = new org.json.JSONArray();
            for (ComitBookBean bean: beanList) {
                org.json.JSONObject jsonObject1 = new org.json.JSONObject();
                String bookIdS = bean.getBookId();
                boolean isTop = bean.isTop();
                jsonObject1.put("bookId", ParseUtils.parseInt(bookIdS));
                jsonObject1.put("isTop", isTop ? 1 : 0);
                jsonObject1.put("addTime", bean.getAddTime());
                jsonObject1.put("isDefault", bean.getIsDefault());

                jsonArray.put(jsonObject1);
            }

            jsonObject.put("list", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String respParams = jsonObject.toString();
        return getApi(HttpRequests.newPost(getBaseUrl() + updateUserBookUrl))//
                .setJsonBody(respParams)//
                .asClass(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failUpdateBooks(callback, error));

    }

    /**
     * sportType is sent as bookId and nDays as type. The result is a list of IndexHistoryTotal.
     */
    public Disposable fetchHistorySameOddInfo(String matchId, String sportType, String nDays, final ApiCallback<List<IndexHistoryTotal>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + historySameOddInfoUrl))//
                .add("matchId", matchId)//
                .add("bookId", sportType)//
                .add("type", nDays)//
                .asList(IndexHistoryTotal.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitIndexHistoryTotals(callback, args), (ErrorConsumer) error -> failIndexHistoryTotals(callback, error));

    }

    /**
     * Player list for a team and season, using the argument mapping noted on
     * teamSeasonStatListUrl.
     */
    public Disposable fetchTeamPlayerList(String sportType, int nDays, final ApiCallback<FootballPlayerListBean> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + teamSeasonStatListUrl))//
                .add("teamId", sportType)//
                .add("seasonId", nDays)//
                .asClass(FootballPlayerListBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failTeamPlayerList(callback, error));

    }

    /**
     * The season id is a long here, while most season-based methods take it as a String.
     */
    public Disposable fetchSeasonExtend(long seasonId, final ApiCallback<IntegralAppendInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerSeasonExtendUrl))//
                .add("seasonId", seasonId)//
                .asClass(IntegralAppendInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSeasonExtend(callback, args), (ErrorConsumer) error -> failSeasonExtend(callback, error));

    }

    /**
     * sportType selects both the endpoint and the parser. Value 1 reads club ranks through
     * parseFifaRanks from a JSONObject. Values 2 and 3 read soccer or basketball country ranks
     * directly as a FifaRankData list. Any other value leaves url empty, so the request goes to
     * getBaseUrl() alone.
     */
    public Disposable fetchClubRanks(Map<String, Object> paramsMap, int sportType, final ApiCallback<List<FifaRankData>> callback) {
        if (sportType == 1) {
            return getApi(HttpRequests.newGet(getBaseUrl() + soccerClubRankUrl))//
                    .addAll(paramsMap)//
                    .asClass(JSONObject.class)//
                    .as(RxLife.as(callback.getLifecycleOwner()))//
                    .subscribe(args -> parseFifaRanks(callback, args), (ErrorConsumer) error -> failClubRankCountry(callback, error));

        }
        String url = "";
        if (sportType == 2) {
            url = soccerCountryRankUrl;
        }
        if (sportType == 3) {
            url = basketballCountryRankUrl;
        }

        return getApi(HttpRequests.newGet(getBaseUrl() + url))//
                .addAll(paramsMap)//
                .asList(FifaRankData.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitClubRanks(callback, args), (ErrorConsumer) error -> failClubRankByYear(callback, error));

    }

    /**
     * Host-and-guest history, rewritten by normalizeTeamRatesForAnalysis before delivery.
     */
    public Disposable fetchAnalysisHistory(Map<String, String> paramsMap, final ApiCallback<AnalysisHistory> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + hostAndGuestUrl))//
                .addAll(paramsMap)//
                .asClass(AnalysisHistory.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> normalizeTeamRatesForAnalysis(callback, args), (ErrorConsumer) error -> failAnalysisHistory(callback, error));

    }

    /**
     * sportType is sent as groupId, nDays as seasonId and status as type.
     */
    public Disposable fetchIntegralRanks(String sportType, long nDays, int status, final ApiCallback<List<ScoreData>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + integralRankUrl))//
                .add("groupId", sportType)//
                .add("seasonId", nDays)//
                .add("type", status)//
                .asList(ScoreData.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitIntegralRanks(callback, args), (ErrorConsumer) error -> failIntegralRanks(callback, error));

    }

    /**
     * Option list for the club-rank selector. No parameters are sent.
     */
    public Disposable fetchClubRankSelect(final ApiCallback<List<SelectItem>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerClubRankSelectUrl))//
                .asList(SelectItem.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSelectItems(callback, args), (ErrorConsumer) error -> failSelectItems(callback, error));

    }

    /**
     * Basketball league points table, built from whatever keys paramsMap carries.
     */
    public Disposable fetchBasketballLeagueRank(Map<String, String> paramsMap, final ApiCallback<LeaguePointGroup> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballMatchLeagueRankUrl))//
                .addAll(paramsMap)//
                .asClass(LeaguePointGroup.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballLeagueRank(callback, args), (ErrorConsumer) error -> failBasketballLeagueRank(callback, error));

    }

    /**
     * sportType is sent as seasonId and nDays as type.
     */
    public Disposable fetchLeagueTeamRank(String sportType, int nDays, final ApiCallback<List<ScoreData>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + leagueTeamRankUrl))//
                .add("seasonId", sportType)//
                .add("type", nDays)//
                .asList(ScoreData.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitLeagueTeamRank(callback, args), (ErrorConsumer) error -> failLeagueTeamRank(callback, error));

    }

    /**
     * Season extend data on the alternate path constant. It takes a String season id, unlike
     * fetchSeasonExtend.
     */
    public Disposable fetchSeasonExtendDetail(String sportType, final ApiCallback<MatchLibRankData.Extend> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerSeasonExtendAltUrl))//
                .add("seasonId", sportType)//
                .asClass(MatchLibRankData.Extend.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSeasonExtendDetail(callback, args), (ErrorConsumer) error -> failSeasonExtendDetail(callback, error));

    }

    /**
     * Basketball recent records. They go through normalizeTeamRatesForRecent before the callback
     * sees them.
     */
    public Disposable fetchBasketballRecentRecords(Map<String, String> paramsMap, final ApiCallback<AnalysisHistory> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballRecentRecordsUrl))//
                .addAll(paramsMap)//
                .asClass(AnalysisHistory.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> normalizeTeamRatesForRecent(callback, args), (ErrorConsumer) error -> failRecentAnalysis(callback, error));

    }

    /**
     * sportType is sent as groupId and nDays as seasonId.
     */
    public Disposable fetchPromotionChart(String sportType, long nDays, final ApiCallback<List<FootballPromotionChart>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + promotionChartUrl))//
                .add("groupId", sportType)//
                .add("seasonId", nDays)//
                .asList(FootballPromotionChart.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitPromotionChart(callback, args), (ErrorConsumer) error -> failPromotionChart(callback, error));

    }

    /**
     * The sportType argument is sent as seasonId, and the result is a list of
     * MatchLibRankData.FifaRank.
     */
    public Disposable fetchFifaRanks(String sportType, final ApiCallback<List<MatchLibRankData.FifaRank>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerFifaRankUrl))//
                .add("seasonId", sportType)//
                .asList(MatchLibRankData.FifaRank.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitFifaRanks(callback, args), (ErrorConsumer) error -> failFifaRankBySeason(callback, error));

    }

    /**
     * Basketball season extend data for the season id passed in sportType.
     */
    public Disposable fetchBasketballSeasonExtend(String sportType, final ApiCallback<BasketBallExendBean> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballSeasonExtendUrl))//
                .add("seasonId", sportType)//
                .asClass(BasketBallExendBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballExtend(callback, args), (ErrorConsumer) error -> failBasketballExtend(callback, error));

    }

    /**
     * Season stage tabs. sportType is sent as seasonId.
     */
    public Disposable fetchSeasonStages(String sportType, final ApiCallback<List<IntegralTabBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + seasonStageUrl))//
                .add("seasonId", sportType)//
                .asList(IntegralTabBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSeasonStages(callback, args), (ErrorConsumer) error -> failSeasonStages(callback, error));

    }

    /**
     * Value ranking of players for the season passed in sportType.
     */
    public Disposable fetchValueRanks(String sportType, final ApiCallback<List<MatchLibRankData.PlayerRank>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerValueRankUrl))//
                .add("seasonId", sportType)//
                .asList(MatchLibRankData.PlayerRank.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitValueRanks(callback, args), (ErrorConsumer) error -> failValueRanks(callback, error));

    }

    /**
     * nDays is sent as stageType for basketball and as tournamentType for soccer. The two addIf
     * conditions are opposite, so exactly one of the keys is added. Both sports parse into
     * BasketBallPlayerCareerStat.
     */
    public Disposable fetchCareerStats(String playerId, boolean isBasketball, int nDays, final ApiCallback<List<BasketBallPlayerCareerStat>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + (isBasketball ? basketballPlayerCareerStatUrl : soccerPlayerCareerStatUrl)))//
                .add("playerId", playerId)//
                .addIf("stageType", nDays, isBasketball)//
                .addIf("tournamentType", nDays, !isBasketball)//
                .asList(BasketBallPlayerCareerStat.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failCareerStats(callback, error));

    }

    /**
     * matchId is sent as matchId, sportType as refereeId and nDays as teamId.
     */
    public Disposable fetchRefereeInfo(int matchId, int sportType, int nDays, final ApiCallback<FootballJudgeInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + MatchApiPaths.getRefereeInfoPath))//
                .add("matchId", matchId)//
                .add("refereeId", sportType)//
                .add("teamId", nDays)//
                .asClass(FootballJudgeInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitRefereeInfo(callback, args), (ErrorConsumer) error -> failRefereeInfo(callback, error));

    }

    /**
     * nDays selects the sport: 1 is soccer and 2 is basketball. Any other value leaves url empty,
     * and the request goes to getBaseUrl() alone.
     */
    public Disposable fetchRoundSelect(String sportType, int nDays, final ApiCallback<RoundInfoResponse> callback) {
        String url = "";
        if (nDays == 1) {
            url = soccerRoundSelectUrl;
        }
        if (nDays == 2) {
            url = basketballRoundSelectUrl;
        }

        return getApi(HttpRequests.newGet(getBaseUrl() + url))//
                .add("seasonId", sportType)//
                .asClass(RoundInfoResponse.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failRoundSelect(callback, error));

    }

    /**
     * Both sports parse into BasketBallPlayerInfo. Only the endpoint changes with isBasketball.
     */
    public Disposable fetchPlayerInfo(String playerId, boolean isBasketball, final ApiCallback<BasketBallPlayerInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + (isBasketball ? basketballPlayerDetailUrl : soccerPlayerDetailUrl)))//
                .add("playerId", playerId)//
                .asClass(BasketBallPlayerInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failPlayerInfo(callback, error));

    }

    /**
     * seasonId is sent as leagueId and tagId as userId.
     */
    public Disposable fetchLeagueInfo(String seasonId, String tagId, final ApiCallback<LeagueInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + leagueInfoUrl))//
                .add("leagueId", seasonId)//
                .add("userId", tagId)//
                .asClass(LeagueInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failLeagueInfo(callback, error));

    }

    /**
     * nDays 1 selects the soccer round detail, and every other value the basketball one. The
     * request sends seasonId, bo, teamId as groupId, and round.
     */
    public Disposable fetchScheduleMatches(String sportType, String teamId, String round, String bo, int nDays, final ApiCallback<ScheduleMatchResponse> callback) {
        String url = "";
        if (nDays == 1) {
            url = soccerRoundDetailUrl;
        } else {
            url = basketballRoundDetailUrl;
        }
        return getApi(HttpRequests.newGet(getBaseUrl() + url))//
                .add("seasonId", sportType)//
                .add("bo", bo)//
                .add("groupId", teamId)//
                .add("round", round)//
                .asClass(ScheduleMatchResponse.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(new Consumer<ScheduleMatchResponse>() {
                    @Override
                    public void accept(ScheduleMatchResponse data) throws Exception {
                        // Before delivery, both Asia rate strings of each match go through
                        // NumberFormatter.toggleSign in place. The response must include a matches
                        // list.
                        for (int i = 0; i < data.getMatches().size(); i++) {
                            ScheduleMatch item = data.getMatches().get(i);
                            item.setAsiaRateStr(NumberFormatter.toggleSign(item.getAsiaRateStr()));
                            item.setAsiaRate2ndStr(NumberFormatter.toggleSign(item.getAsiaRate2ndStr()));

                        }
                        callback.onSuccess(data);
                    }
                }, (ErrorConsumer) error -> failScheduleMatches(callback, error));

    }

    /**
     * matchId is sent as seasonIdArray. isBasketball picks the endpoint.
     */
    public Disposable fetchPlayerMatches(String playerId, String matchId, boolean isBasketball, final ApiCallback<List<BasketBallPlayerMatch>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + (isBasketball ? basketballPlayerRecentMatchUrl : soccerPlayerRecentMatchUrl)))//
                .add("playerId", playerId)//
                .add("seasonIdArray", matchId)//
                .asList(BasketBallPlayerMatch.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failPlayerMatches(callback, error));

    }

    /**
     * Goes to the live service through getLiveBaseUrl(), not the score service. listType is read
     * from GreenLiveManager when the request is built.
     */
    public Disposable fetchAnchorMatch(String sportType, final ApiCallback<MatchAnchorGroup> callback) {
        return getApi(HttpRequests.newGet(getLiveBaseUrl() + "/anonymous/app/match/live"))//
                .add("matchId", sportType)//
                .add("listType", GreenLiveManager.INSTANCE.getListType())//
                .asClass(MatchAnchorGroup.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitMatchAnchor(callback, args), (ErrorConsumer) error -> failMatchAnchor(callback, error));

    }

    /**
     * Seasons of the league whose id is passed in sportType.
     */
    public Disposable fetchSeasons(String sportType, final ApiCallback<MatchLibSeasonResponse> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + seasonsUrl))//
                .add("leagueId", sportType)//
                .asClass(MatchLibSeasonResponse.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failSeasons(callback, error));

    }

    /**
     * Basketball integral rank. sportType is sent as leagueId.
     */
    public Disposable fetchBasketballIntegralRank(String sportType, final ApiCallback<BasketBallRankBean> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballWebIntegralRankUrl))//
                .add("leagueId", sportType)//
                .asClass(BasketBallRankBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballRank(callback, args), (ErrorConsumer) error -> failBasketballRank(callback, error));

    }

    /**
     * Basketball half/full statistics. Delivery goes through emitHalfFullInfos.
     */
    public Disposable fetchBasketballHalfFull(Map<String, String> paramsMap, final ApiCallback<List<MatchHalfFullInfoBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballHalfFullStatUrl))//
                .addAll(paramsMap)//
                .asList(MatchHalfFullInfoBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitHalfFullInfos(callback, args), (ErrorConsumer) error -> failBasketballHalfFull(callback, error));

    }

    /**
     * Results go into a LiveDataWrap, not a callback, and the request is not bound to a lifecycle.
     * Parsing runs on the main thread after observeOn. Errors set a fixed message together with
     * the error code.
     */
    public Disposable fetchTennisStatics(Map<String, Object> paramsMap, final LiveDataWrap<List<TennisMatchStatisticsBean>> liveData) {
        return getApi(HttpRequests.newGet(getBaseUrl() + contrastTennisStaticsUrl))//
                .addAll(paramsMap)//
                .asClass(String.class)//
                .subscribeOn(IoScheduler.getScheduler())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(args -> parseTennisStatistics(liveData, args), (ErrorConsumer) error -> setTennisNetworkError(liveData, error));

    }

    /**
     * Reads keys "0" through "6" of the JSON object in that order and parses each present value as
     * a TennisMatchStatisticsBean. Missing keys are skipped without leaving gaps, so a body with
     * keys "0" and "2" yields a two-element list. Keys after "6" are ignored. The list is set on
     * the LiveDataWrap even when it is empty.
     */
    private void parseTennisStatistics(LiveDataWrap liveData, String jsonString) throws Exception {
        org.json.JSONObject jsonObject = new org.json.JSONObject(jsonString);
        List<TennisMatchStatisticsBean> tennisStatisticsList = new LinkedList<TennisMatchStatisticsBean>();
        if (jsonObject.has("0")) {
            TennisMatchStatisticsBean match_statistics = gson.fromJson(jsonObject.getString("0"), TennisMatchStatisticsBean.class);
            tennisStatisticsList.add(match_statistics);
        }
        if (jsonObject.has("1")) {
            TennisMatchStatisticsBean match_statistics = gson.fromJson(jsonObject.getString("1"), TennisMatchStatisticsBean.class);
            tennisStatisticsList.add(match_statistics);
        }
        if (jsonObject.has("2")) {
            TennisMatchStatisticsBean match_statistics = gson.fromJson(jsonObject.getString("2"), TennisMatchStatisticsBean.class);
            tennisStatisticsList.add(match_statistics);
        }
        if (jsonObject.has("3")) {
            TennisMatchStatisticsBean match_statistics = gson.fromJson(jsonObject.getString("3"), TennisMatchStatisticsBean.class);
            tennisStatisticsList.add(match_statistics);
        }
        if (jsonObject.has("4")) {
            TennisMatchStatisticsBean match_statistics = gson.fromJson(jsonObject.getString("4"), TennisMatchStatisticsBean.class);
            tennisStatisticsList.add(match_statistics);
        }
        if (jsonObject.has("5")) {
            TennisMatchStatisticsBean match_statistics = gson.fromJson(jsonObject.getString("5"), TennisMatchStatisticsBean.class);
            tennisStatisticsList.add(match_statistics);
        }
        if (jsonObject.has("6")) {
            TennisMatchStatisticsBean match_statistics = gson.fromJson(jsonObject.getString("6"), TennisMatchStatisticsBean.class);
            tennisStatisticsList.add(match_statistics);
        }
        liveData.setData(tennisStatisticsList);
    }

    /**
     * Basketball gap statistics, built from whatever keys paramsMap carries.
     */
    public Disposable fetchGapStats(Map<String, String> paramsMap, final ApiCallback<List<BasketFenChaBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + gapStatUrl))//
                .addAll(paramsMap)//
                .asList(BasketFenChaBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitGapStats(callback, args), (ErrorConsumer) error -> failGapStats(callback, error));

    }

    /**
     * Baseball score for one match id.
     */
    public Disposable fetchBaseballScore(int id, final ApiCallback<BaseballAllScore> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + baseballScoreUrl))//
                .add("matchId", id)//
                .asClass(BaseballAllScore.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBaseballScore(callback, args), (ErrorConsumer) error -> failBaseballScore(callback, error));

    }

    /**
     * Formats the match id into aiMatchesUrl and takes the body as a raw string, so emitPtMatch
     * can treat an empty body as no data.
     */
    public <T> Disposable fetchAiMatch(String id, final ApiCallback<PtMatchBean> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + String.format(aiMatchesUrl, id)))//
                .asClass(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitPtMatch(callback, args), (ErrorConsumer) error -> failPtMatch(callback, error));

    }

    /**
     * An empty or null body is delivered as null. Otherwise GsonUtil parses it into a PtMatchBean.
     */
    private static void emitPtMatch(final ApiCallback callback, String s) throws Exception {
        if (!TextUtils.isEmpty(s)) {
            PtMatchBean ptMatchBean = GsonUtil.fromJson(s, PtMatchBean.class);
            callback.onSuccess(ptMatchBean);
        } else {
            callback.onSuccess(null);
        }
    }

    /**
     * Quarter statistics parsed as a list of SingleScoreBean.
     */
    public Disposable fetchQuarterStats(Map<String, String> paramsMap, final ApiCallback<List<SingleScoreBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + quarterStatUrl))//
                .addAll(paramsMap)//
                .asList(SingleScoreBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitQuarterStats(callback, args), (ErrorConsumer) error -> failQuarterStats(callback, error));

    }

    /**
     * Soccer match comparison statistics for one match id.
     */
    public Disposable fetchSoccerStatistics(int id, final ApiCallback<FootballStatisticsSoccer> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + contrastSoccerUrl))//
                .add("matchId", id)//
                .asClass(FootballStatisticsSoccer.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSoccerStatistics(callback, args), (ErrorConsumer) error -> failSoccerStatistics(callback, error));

    }

    /**
     * Basketball best-stat categories, selected by the type parameter.
     */
    public Disposable fetchBasketballBestTypes(int id, final ApiCallback<List<TeamArchive>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballBestTypeUrl))//
                .add("type", id)
                .asList(TeamArchive.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballBestTypes(callback, args), (ErrorConsumer) error -> failBasketballBestTypes(callback, error));

    }

    /**
     * Soccer survey digest. sportType is sent as seasonId.
     */
    public Disposable fetchSoccerSurveyDigital(String sportType, final ApiCallback<SoccerSurveyDigital> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerSurveyDigitalUrl))//
                .add("seasonId", sportType)//
                .asClass(SoccerSurveyDigital.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSoccerSurveyDigital(callback, args), (ErrorConsumer) error -> failSoccerSurveyDigital(callback, error));

    }

    /**
     * sportType is sent as groupId, next to seasonId.
     */
    public Disposable fetchBasketballPromotionChart(String sportType, String seasonId, final ApiCallback<List<BasketballPromotionChart>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballPromotionChartUrl))//
                .add("groupId", sportType)//
                .add("seasonId", seasonId)//
                .asList(BasketballPromotionChart.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballPromotionChart(callback, args), (ErrorConsumer) error -> failBasketballPromotionChart(callback, error));

    }

    /**
     * statType is sent as text together with paramsMap. When a non-empty list comes back, the
     * mapper records statType in MatchLibDataCache before delivery, and the result passes through
     * ValueUtils.nonNullList.
     */
    public Disposable fetchSoccerDataStat(Map<String, String> paramsMap, final int statType, final ApiCallback<List<MatchLibData>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerDataStatUrl))//
                .addAll(paramsMap)//
                .add("statType", "" + statType)//
                .asList(MatchLibData.class)//
                .map(new Function<List<MatchLibData>, List<MatchLibData>>() {
                    @Override
                    public List<MatchLibData> apply(List<MatchLibData> matchLibDatas) {
                        // A null or empty result leaves the stored stat type as it was.
                        if (matchLibDatas != null && !matchLibDatas.isEmpty()) {
                            MatchLibDataCache.setStatType(statType);
                        }
                        return ValueUtils.nonNullList(matchLibDatas);
                    }
                })
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failSoccerDataStat(callback, error));

    }

    /**
     * Basketball season stage groups. sportType is sent as seasonId.
     */
    public Disposable fetchBasketballSeasonStages(String sportType, final ApiCallback<List<SeasonStageGroup>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballSeasonStageUrl))//
                .add("seasonId", sportType)//
                .asList(SeasonStageGroup.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballSeasonStages(callback, args), (ErrorConsumer) error -> failBasketballSeasonStages(callback, error));

    }

    /**
     * The id argument is sent as sportType.
     */
    public Disposable fetchSoccerDataTypes(int id, final ApiCallback<List<MatchLibDataTab>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerDataTypeUrl))//
                .add("sportType", id)//
                .asList(MatchLibDataTab.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failSoccerDataTypes(callback, error));

    }

    /**
     * Basketball comparison score for one match id.
     */
    public Disposable fetchBasketballContrast(int id, final ApiCallback<BasketballScore> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballContrastUrl))//
                .add("matchId", id)//
                .asClass(BasketballScore.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballScore(callback, args), (ErrorConsumer) error -> failBasketballContrast(callback, error));

    }

    /**
     * Soccer match events, parsed as EventPhraseBean.
     */
    public Disposable fetchSoccerEvents(int id, final ApiCallback<List<EventPhraseBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerMatchEventsUrl))//
                .add("matchId", id)//
                .asList(EventPhraseBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitMatchEvents(callback, args), (ErrorConsumer) error -> failMatchEvents(callback, error));

    }

    /**
     * Basketball player statistics for one match id.
     */
    public Disposable fetchBasketballPlayerStat(int id, final ApiCallback<BasketballPlayerStatBean> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballPlayerStatUrl))//
                .add("matchId", id)//
                .asClass(BasketballPlayerStatBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballPlayerStat(callback, args), (ErrorConsumer) error -> failBasketballPlayerStat(callback, error));

    }

    /**
     * The response is delivered as parsed. failCountryLeft turns error code 200 into a null
     * success.
     */
    public Disposable fetchCountryLeft(HashMap<String, String> map, final ApiCallback<MatchCountryResponse> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + countryLeftUrl))//
                .addAll(map)//
                .asClass(MatchCountryResponse.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitCountryLeft(callback, args), (ErrorConsumer) error -> failCountryLeft(callback, error));

    }

    /**
     * status is sent as type, sportType as seasonId and nDays as statType.
     */
    public Disposable fetchBasketballBestStats(String sportType, int nDays, int status, final ApiCallback<List<MatchLibBest>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballBestStatUrl))//
                .add("type", status)//
                .add("seasonId", sportType)//
                .add("statType", nDays)//
                .asList(MatchLibBest.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballBestStats(callback, args), (ErrorConsumer) error -> failBasketballBestStats(callback, error));

    }

    /**
     * Filter configuration list. status is sent as type.
     */
    public Disposable fetchFilters(int status, final ApiCallback<List<FilterConfig>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + filterUrl))//
                .add("type", status)//
                .asList(FilterConfig.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitFilters(callback, args), (ErrorConsumer) error -> failFilters(callback, error));

    }

    /**
     * The basketball survey digest reuses the SoccerSurveyDigital type.
     */
    public Disposable fetchBasketballSurveyDigital(String sportType, final ApiCallback<SoccerSurveyDigital> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballSurveyDigitalUrl))//
                .add("seasonId", sportType)//
                .asClass(SoccerSurveyDigital.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSoccerDigitalAlt(callback, args), (ErrorConsumer) error -> failSoccerDigitalAlt(callback, error));

    }

    /**
     * Errors with code 200 reach the caller as onSuccess(null), through emitEventFilterOk.
     */
    public Disposable fetchTournamentMatches(HashMap<String, String> paramsMap, final ApiCallback<MatchEventFilterResponse> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + tournamentMatchGetAllUrl))//
                .addAll(paramsMap)//
                .asClass(MatchEventFilterResponse.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitMatchEventFilterResponse(callback, args), (ErrorConsumer) error -> emitEventFilterOk(callback, error));

    }

    /**
     * The basketball survey info reuses the SoccerSurveyInfo type.
     */
    public Disposable fetchBasketballSurveyInfo(String sportType, final ApiCallback<SoccerSurveyInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballSurveyInfoUrl))//
                .add("seasonId", sportType)//
                .asClass(SoccerSurveyInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballInfo(callback, args), (ErrorConsumer) error -> failBasketballInfo(callback, error));

    }

    /**
     * Event progress bar for one match, parsed as a list.
     */
    public Disposable fetchEventProgressBar(int matchId, final ApiCallback<List<FootballMatchEventProgressBarBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + eventProgressBarV8Url))//
                .add("matchId", matchId)//
                .asList(FootballMatchEventProgressBarBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitEventProgressBar(callback, args), (ErrorConsumer) error -> failEventProgressBarAlt(callback, error));

    }

    /**
     * Success goes through markAppointments, so booked matches arrive already flagged.
     */
    public Disposable fetchBasketballSurveySchedule(String sportType, final ApiCallback<List<MatchPlanBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballSurveyScheduleUrl))//
                .add("seasonId", sportType)
                .asList(MatchPlanBean.class)
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> markAppointments(callback, args), (ErrorConsumer) error -> failMatchAppointments(callback, error));

    }

    /**
     * Trend chart for one match, parsed into FootballMatchEventProgress.
     */
    public Disposable fetchTrendProgress(int matchId, final ApiCallback<FootballMatchEventProgress> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + trendChartUrl))//
                .add("matchId", matchId)//
                .asClass(FootballMatchEventProgress.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitEventProgress(callback, args), (ErrorConsumer) error -> failEventProgress(callback, error));

    }

    /**
     * sportType is sent as groupId, next to seasonId, and status as type.
     */
    public Disposable fetchBasketballTeamRank(String sportType, String seasonId, int status, final ApiCallback<List<ScoreBasketballData>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballTeamRankUrl))//
                .add("groupId", sportType)//
                .add("seasonId", seasonId)//
                .add("type", status)//
                .asList(ScoreBasketballData.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballTeamRank(callback, args), (ErrorConsumer) error -> failBasketballTeamRank(callback, error));

    }

    /**
     * Soccer half/full analysis. It reads the mutable soccerHalfFullUrl each time it runs.
     */
    public Disposable fetchMatchHalfFullInfo(Map<String, String> paramsMap, final ApiCallback<List<MatchHalfFullInfoBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerHalfFullUrl))//
                .addAll(paramsMap)//
                .asList(MatchHalfFullInfoBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitHalfFullList(callback, args), (ErrorConsumer) error -> failHalfFullList(callback, error));

    }

    /**
     * Basketball team statistics for one period. fetchBasketballStaticByMatch sends the same
     * request without the period.
     */
    public Disposable fetchBasketballStatic(int matchId, int period, final ApiCallback<BasketballStatic> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballTeamStatUrl)).add("matchId", matchId)//
                .add("period", period)//
                .asClass(BasketballStatic.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballStaticAlt(callback, args), (ErrorConsumer) error -> failBasketballStaticAlt(callback, error));

    }

    /**
     * Posts an empty form, then reshapes the tag list on the IO scheduler and delivers it on the
     * main thread. Invalid entries are dropped, entries with unEditableFlag 1 move to the front in
     * their original order, and a synthetic first entry with id "0" is prepended.
     */
    public Disposable fetchHotSchedules(final ResultCallback<List<HotSchedule>> callback) {
        return getApi(HttpRequests.newPostForm(getBaseUrl() + hotTagUrl))//
                .asList(HotSchedule.class)
                .map(new Function<List<HotSchedule>, List<HotSchedule>>() {
                    @Override
                    public List<HotSchedule> apply(List<HotSchedule> data) throws Exception {
                        // A null body becomes an empty list, and in that case the synthetic entry
                        // below is not added.
                        if (data == null) {
                            return new ArrayList<HotSchedule>();
                        }

                        List<HotSchedule> fixSchedules = new ArrayList<HotSchedule>();
                        // Walks backwards so that remove(i) does not shift indices still to be
                        // visited. Example: [A, B(flag 1), C(flag 1)] leaves data = [A] and
                        // fixSchedules = [C, B].
                        for (int i = data.size() - 1; i >= 0; i--) {
                            HotSchedule item = data.get(i);
                            // Entries with an empty id or name are dropped.
                            if (TextUtils.isEmpty(item.getId()) || TextUtils.isEmpty(item.getName())) {
                                data.remove(i);
                                continue;
                            }
                            if (item.getUnEditableFlag() == 1) {
                                fixSchedules.add(item);
                                data.remove(i);
                            }
                        }

                        // Reversing restores response order, turning [C, B] back into [B, C].
                        // These entries then go ahead of the rest, giving [B, C, A].
                        Collections.reverse(fixSchedules);
                        data.addAll(0, fixSchedules);

                        // Prepends a fixed entry with id "0", the literal label and the
                        // constructor values as written. The example ends as [that entry, B, C,
                        // A].
                        data.add(0, new HotSchedule("0", "全部热门", -1, 1, 1));
                        return data;
                    }
                })//
                .subscribeOn(IoScheduler.getScheduler())//
                .observeOn(AndroidSchedulers.mainThread())//

                .subscribe(args -> emitHotSchedules(callback, args), (ErrorConsumer) error -> failHotSchedules(callback, error));

    }

    /**
     * Same endpoint as fetchBasketballStatic, without the period parameter.
     */
    public Disposable fetchBasketballStaticByMatch(int matchId, final ApiCallback<BasketballStatic> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + basketballTeamStatUrl)).add("matchId", matchId)//
                .asClass(BasketballStatic.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitBasketballStatic(callback, args), (ErrorConsumer) error -> failBasketballStatic(callback, error));

    }

    /**
     * Returns nothing and has no RxLife binding, so the request cannot be cancelled through this
     * method and is not tied to a lifecycle.
     */
    public void fetchWorldCup(int id, final ResultCallback<List<WorldCupBean>> callback) {
        getApi(HttpRequests.newGet(getBaseUrl() + matchLabelListUrl))//
                .add("type", id)//
                .asList(WorldCupBean.class)//
                .subscribe(args -> emitWorldCup(callback, args), (ErrorConsumer) error -> failWorldCup(callback, error));

    }

    /**
     * playerId is sent as teamId and isBasketball as aggr. asResponse reads the body as a String.
     */
    public Disposable fetchPlayerStatDetail(int matchId, String playerId, boolean isBasketball, final ApiCallback<String> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + playerStatDetailUrl))//
                .add("matchId", matchId)//
                .add("teamId", playerId)//
                .add("aggr", isBasketball)//
                .asResponse(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitPlayerStatText(callback, args), (ErrorConsumer) error -> failPlayerStatText(callback, error));

    }

    /**
     * seasonId is sent as continent and leagueId as sportId.
     */
    public Disposable fetchAllTournaments(String seasonId, String leagueId, final ApiCallback<List<MatchLibGroup>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + followTournamentAllUrl))//
                .add("continent", seasonId)//
                .add("sportId", leagueId)//
                .asList(MatchLibGroup.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failAllTournaments(callback, error));

    }

    /**
     * sportType is sent as matchId and nDays as bookId.
     */
    public Disposable fetchCompanyOdds(String sportType, String nDays, final ApiCallback<CompanyMatchOdd> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + matchBookUrl))//
                .add("bookId", nDays)//
                .add("matchId", sportType)//
                .asClass(CompanyMatchOdd.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitCompanyOdds(callback, args), (ErrorConsumer) error -> failCompanyOdds(callback, error));

    }

    /**
     * Survey info of the season passed in sportType, delivered as parsed.
     */
    public Disposable fetchSurveyInfo(String sportType, final ApiCallback<MatchLibInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + surveyInfoUrl))//
                .add("seasonId", sportType)//
                .asClass(MatchLibInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failSurveyInfo(callback, error));

    }

    /**
     * matchId is sent as coachId, sportType as matchId and nDays as teamId.
     */
    public Disposable fetchCoachInfo(int matchId, int sportType, int nDays, final ApiCallback<FootballCoachInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + MatchApiPaths.getCoachInfoPath))//
                .add("coachId", matchId)//
                .add("matchId", sportType)//
                .add("teamId", nDays)//
                .asClass(FootballCoachInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitCoachInfo(callback, args), (ErrorConsumer) error -> failCoachInfo(callback, error));

    }

    /**
     * The converter turns the bar-stat bean into rows of BarInfo. With no converter or no body,
     * the callback gets an empty list.
     */
    public Disposable fetchSurveyStat(String sportType, final BaseMatchLibInfoVM.BarStatConverter converter, final ApiCallback<List<List<BarInfo>>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + surveyStatUrl))//
                .add("seasonId", sportType)//
                .asClass(MatchLibInfoBarStat.class)//
                .map(new Function<MatchLibInfoBarStat, List<List<BarInfo>>>() {
                    @Override
                    public List<List<BarInfo>> apply(MatchLibInfoBarStat s) throws Exception {
                        List<List<BarInfo>> listList = new ArrayList<List<BarInfo>>();
                        if (converter != null && s != null) {
                            listList = converter.convert(s);
                        }
                        return listList;
                    }
                })//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failSurveyStat(callback, error));

    }

    /**
     * Same key mapping as fetchFootballPlayerInfo, sent to the match-detail path.
     */
    public Disposable fetchPlayerDetail(int matchId, int sportType, int nDays, int userId, final ApiCallback<FootballPlayerInfoDetail> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + MatchApiPaths.getMatchInfoDetailsPath))//
                .add("matchId", matchId)//
                .add("playerId", sportType)//
                .add("teamId", nDays)//
                .add("position", userId)//
                .asClass(FootballPlayerInfoDetail.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitPlayerDetail(callback, args), (ErrorConsumer) error -> failPlayerDetail(callback, error));

    }

    /**
     * Season best team statistics for the season passed in sportType.
     */
    public Disposable fetchSurveyBest(String sportType, final ApiCallback<MatchLibInfoSeasonTeamStat> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + surveyBestUrl))//
                .add("seasonId", sportType)//
                .asClass(MatchLibInfoSeasonTeamStat.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failSurveyBest(callback, error));

    }

    /**
     * Esport version of fetchAnchorMatch. It uses the same live service and listType.
     */
    public Disposable fetchEsportAnchorMatch(String sportType, final ApiCallback<MatchAnchorGroup> callback) {
        return getApi(HttpRequests.newGet(getLiveBaseUrl() + "/anonymous/app/esport/match/live"))//
                .add("matchId", sportType)//
                .add("listType", GreenLiveManager.INSTANCE.getListType())//
                .asClass(MatchAnchorGroup.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitEsportAnchor(callback, args), (ErrorConsumer) error -> failEsportAnchor(callback, error));

    }

    /**
     * The id argument is sent as userId.
     */
    public Disposable fetchMyHotTournaments(String id, final ApiCallback<List<MatchLib>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + followTournamentListUrl))//
                .add("userId", id)//
                .asList(MatchLib.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failFollowList(callback, error));

    }

    /**
     * All recent records of a team, built from whatever keys paramsMap carries.
     */
    public Disposable fetchTeamRecentRecords(Map<String, String> paramsMap, final ApiCallback<TeamRecentRecord> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + allRecentRecordsUrl))//
                .addAll(paramsMap)//
                .asClass(TeamRecentRecord.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitTeamRecentRecords(callback, args), (ErrorConsumer) error -> failTeamRecentRecords(callback, error));

    }

    /**
     * sportType is sent as sportId.
     */
    public Disposable fetchRecentTournaments(String sportType, final ApiCallback<List<MatchLib>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + recentTournamentListUrl))//
                .add("sportId", sportType)//
                .asList(MatchLib.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failRecentTournaments(callback, error));

    }

    /**
     * Posts a form to the /read variant for the formatted match id and delivers the raw text.
     */
    public <T> Disposable fetchOpenAiMatch(String id, final ApiCallback<String> callback) {
        return getApi(HttpRequests.newPostForm(getBaseUrl() + String.format(openAiMatchReadUrl, id)))//
                .asClass(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitOpenAiText(callback, args), (ErrorConsumer) error -> failOpenAiText(callback, error));

    }

    /**
     * Goal statistics parsed as a list of Distribution.
     */
    public Disposable fetchGoalStats(Map<String, String> paramsMap, final ApiCallback<List<Distribution>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + goalStatUrl))//
                .addAll(paramsMap)//
                .asList(Distribution.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitGoalStats(callback, args), (ErrorConsumer) error -> failGoalStats(callback, error));

    }

    /**
     * Soccer lineup for one match, read from the new lineup path.
     */
    public Disposable fetchMatchLineup(int matchId, final ApiCallback<MatchLineup> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerLineupUrl))//
                .add("matchId", matchId)//
                .asClass(MatchLineup.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitLineup(callback, args), (ErrorConsumer) error -> failLineup(callback, error));

    }

    /**
     * RxLife.asOnMain binds the request to the lifecycle and delivers on the main thread. userId
     * comes from getUid().
     */
    public Disposable addAppointment(String matchId, final HttpCallback<String> callback) {
        return getApi(HttpRequests.newPost(getBaseUrl() + appointmentAddUrl))//
                .add("userId", getUid())//
                .add("matchId", matchId)//
                .asClass(String.class)//
                .as(RxLife.asOnMain(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failAddAppointment(callback, error));

    }

    /**
     * Upcoming matches, rewritten by normalizeUpcomingRates before delivery.
     */
    public Disposable fetchUncoming3(Map<String, String> paramsMap, final ApiCallback<AnalysisHistory> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + uncoming3Url))//
                .addAll(paramsMap)//
                .asClass(AnalysisHistory.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> normalizeUpcomingRates(callback, args), (ErrorConsumer) error -> failUpcomingHistory(callback, error));

    }

    /**
     * Requests phrases by match id. A null or empty list falls back to fetchPhrasesWithRetry with
     * a retry budget of 2, instead of delivering nothing.
     */
    public Disposable fetchMatchPhrases(final int matchId, int offset, final int phraseId, final ApiCallback<List<MatchPhraseBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + matchPhraseUrl))//
                .add("matchId", matchId)//
                .asList(MatchPhraseBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitPhrasesOrFallback(matchId, callback, args), (ErrorConsumer) error -> failMatchPhrases(callback, error));

    }

    /**
     * On fallback, the event-phrase request answers the same callback. A non-empty list is
     * delivered as is.
     */
    private void emitPhrasesOrFallback(int matchId, ApiCallback<List<MatchPhraseBean>> callback, List args) throws Exception {
        if (args == null || args.size() == 0) {
            fetchPhrasesWithRetry(matchId, callback, 2);
        } else {
            callback.onSuccess(args);
        }
    }

    /**
     * Not lifecycle-bound. The request runs on the IO scheduler, and the ResultCallback is called
     * on the main thread.
     */
    public Disposable cancelAppointment(String matchId, final ResultCallback<String> callback) {
        return getApi(HttpRequests.newPost(getBaseUrl() + appointmentCancelUrl))//
                .add("userId", getUid())//
                .add("matchId", matchId)//
                .asClass(String.class)//
                .subscribeOn(IoScheduler.getScheduler())//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failCancelAppointment(callback, error));

    }

    /**
     * Goal statistic rates parsed into BaseGoalInfo.
     */
    public Disposable fetchGoalStatRate(Map<String, String> paramsMap, final ApiCallback<BaseGoalInfo> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + goalStatRateUrl))//
                .addAll(paramsMap)//
                .asClass(BaseGoalInfo.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitGoalStatRate(callback, args), (ErrorConsumer) error -> failGoalStatRate(callback, error));

    }

    /**
     * Fetches the event-phrase endpoint as raw text and passes it, with maxRetries, to
     * loadPhrasesAsync. What reaches the callback on success is decided by the MatchPhraseParser
     * built there.
     */
    public Disposable fetchPhrasesWithRetry(final int matchId, final ApiCallback<List<MatchPhraseBean>> callback, final int maxRetries) {
        return getApi(HttpRequests.newGet(getBaseUrl() + matchEventPhraseUrl))//
                .add("matchId", matchId)//
                .asClass(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> loadPhrasesAsync(callback, maxRetries, args), (ErrorConsumer) error -> failPhrasesRetry(callback, error));

    }

    /**
     * Wraps this MatchApi, the raw body, the callback and the retry budget in a MatchPhraseParser
     * and subscribes it through RxJavaUtils. The callback is called from there, not here.
     */
    private void loadPhrasesAsync(final ApiCallback<List<MatchPhraseBean>> callback, final int maxRetries, String s) throws Exception {
        MatchPhraseParser matchPhraseParser = new MatchPhraseParser(this, s, callback, maxRetries);
        RxJavaUtils.subscribe(matchPhraseParser);
    }

    /**
     * Posts to the live service's search. When a NewsFilter is given, the news list is replaced by
     * newsFilter.getFilteredNews before delivery.
     */
    public Disposable searchLive(String keyword, String searchType, final NewsFilter newsFilter, final ApiCallback<LiveSearch> callback) {
        return getApi(HttpRequests.newPost(getLiveBaseUrl() + "/anonymous/v1/search"))//
                .add("keyword", keyword)//
                .add("searchType", searchType)//
                .asClass(LiveSearch.class)//
                .map(new Function<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(LiveSearch search) throws Exception {
                        if (search != null && newsFilter != null) {
                            search.setNewsList(newsFilter.getFilteredNews(search));
                        }
                        return search;
                    }
                })//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitLiveSearch(callback, args), (ErrorConsumer) error -> failLiveSearch(callback, error));

    }

    /**
     * Same endpoint as fetchAnalysisHistory, parsed into AnalysisFbHistory and rewritten by
     * normalizeFbTeamRates.
     */
    public Disposable fetchFbHistory(Map<String, String> paramsMap, final ApiCallback<AnalysisFbHistory> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + hostAndGuestUrl))//
                .addAll(paramsMap)//
                .asClass(AnalysisFbHistory.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> normalizeFbTeamRates(callback, args), (ErrorConsumer) error -> failFbAnalysisHistory(callback, error));

    }

    /**
     * Phrases since a given phrase id, delivered as parsed.
     */
    public Disposable fetchIncrementPhrases(int matchId, int id, final ApiCallback<List<MatchPhraseBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + incrementMatchPhraseUrl))//
                .add("matchId", matchId)//
                .add("id", id)//
                .asList(MatchPhraseBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitIncrementPhrases(callback, args), (ErrorConsumer) error -> failIncrementPhrases(callback, error));

    }

    /**
     * Requests the full company list from v9PlayerBaseUrl as given, without getBaseUrl(), and is
     * not lifecycle-bound. Before delivery it stores the list's JSON in MmkvStore under
     * "f_all_company_name", which loadCompanyNamesCached reads back. A failed write is printed,
     * and the list is still delivered.
     */
    public <T> Disposable fetchCompanyNames(final HttpCallback<List<QueryOdsBookBeen>> callback) {
        return getApi(HttpRequests.newGet(String.format(v9PlayerBaseUrl)))//
                .asList(QueryOdsBookBeen.class)//
                .map(new Function<List<QueryOdsBookBeen>, List<QueryOdsBookBeen>>() {
                    @Override
                    public List<QueryOdsBookBeen> apply(List<QueryOdsBookBeen> list) throws Exception {
                        try {
                            MmkvStore.putString("f_all_company_name", new Gson().toJson(list));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return list;
                    }
                })//
                .subscribe(args -> emitCompanyNames(callback, args), (ErrorConsumer) error -> failCompanyNames(callback, error));

    }

    /**
     * The raw body goes through the caller's transformer into the nested Bdan lists.
     */
    public Disposable fetchCorrectScores(Map<String, String> paramsMap, Function<String, List<List<Bdan>>> transformer, final ApiCallback<List<List<Bdan>>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + correctScoreStatUrl))//
                .addAll(paramsMap)//
                .asClass(String.class)//
                .map(transformer)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitCorrectScoreStats(callback, args), (ErrorConsumer) error -> failCorrectScoreStats(callback, error));

    }

    /**
     * v8 variant of fetchMatchPhrases. An empty result falls back with a retry budget of 1.
     */
    public Disposable fetchMatchPhrasesV8(final int matchId, int offset, final int phraseId, final ApiCallback<List<MatchPhraseBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + matchPhraseV8Url))//
                .add("matchId", matchId)//
                .asList(MatchPhraseBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitPhrasesV8OrFallback(matchId, callback, args), (ErrorConsumer) error -> failMatchPhrasesV8(callback, error));

    }

    /**
     * A non-empty list goes straight to the callback. Otherwise fetchPhrasesWithRetry is called
     * with maxRetries 1.
     */
    private void emitPhrasesV8OrFallback(int matchId, ApiCallback<List<MatchPhraseBean>> callback, List args) throws Exception {
        if (args == null || args.size() == 0) {
            fetchPhrasesWithRetry(matchId, callback, 1);
        } else {
            callback.onSuccess(args);
        }
    }

    // uses the cached company list when present, otherwise requests it
    public <T> void loadCompanyNamesCached(CompositeDisposable disposables, HttpCallback<List<QueryOdsBookBeen>> callback, DataAction<List<QueryOdsBookBeen>> action) {
        // A cache hit is passed only to action, and callback is never called. A miss goes to the
        // network, and only callback sees the result. Unparsable JSON, a null parse result or an
        // empty stored list all count as a miss.
        String json = MmkvStore.getString("f_all_company_name");
        List list;
        try {
            list = new Gson().fromJson(json, new TypeToken<List<QueryOdsBookBeen>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        if (list != null && list.size() > 0) {
            if (action != null) {
                action.call(list);
            }
        } else {
            // The request's Disposable is added to the caller's CompositeDisposable, so clearing
            // that container cancels it.
            disposables.add(fetchCompanyNames(callback));
        }
    }

    /**
     * League points table. Delivery goes through emitMatchLeagueRank.
     */
    public Disposable fetchLeaguePoints(Map<String, String> paramsMap, final ApiCallback<LeaguePointGroup> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + matchLeagueRankUrl))//
                .addAll(paramsMap)//
                .asClass(LeaguePointGroup.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitMatchLeagueRank(callback, args), (ErrorConsumer) error -> failMatchLeagueRank(callback, error));

    }

    /**
     * Delivers the plan list as parsed, without the appointment marking that
     * fetchBasketballSurveySchedule applies.
     */
    public Disposable fetchSoccerSurveySchedule(String seasonId, final ApiCallback<List<MatchPlanBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerScheduleSurveyUrl))//
                .add("seasonId", seasonId)//
                .asList(MatchPlanBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSoccerSchedule(callback, args), (ErrorConsumer) error -> failSoccerSchedule(callback, error));

    }

    /**
     * Posts tournamentId, userId and sportType under their own names.
     */
    public Disposable removeFollowTournament(String tournamentId, String userId, int sportType, final ApiCallback<AttentionResultBean> callback) {
        return getApi(HttpRequests.newPost(getBaseUrl() + removeFollowHotTournamentUrl))//
                .add("tournamentId", tournamentId)//
                .add("userId", userId)//
                .add("sportType", sportType)//
                .asClass(AttentionResultBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failRemoveFollowTournament(callback, error));

    }

    /**
     * Recent records, rewritten by normalizeRecentHistoryRates before delivery.
     */
    public Disposable fetchRecentHistory(Map<String, String> paramsMap, final ApiCallback<RecentHistory> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + recentRecordsUrl))//
                .addAll(paramsMap)//
                .asClass(RecentHistory.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> normalizeRecentHistoryRates(callback, args), (ErrorConsumer) error -> failRecentRecords(callback, error));

    }

    /**
     * Returns an Observable that has not been subscribed, rather than a Disposable;
     * fetchMatchItemDetail subscribes to it. The first mapper sets focus from FollowCache, keyed
     * by the uid when logged in and by the device id otherwise, and sets the static
     * LiveApi.sportId. The second mapper logs the bean as JSON.
     */
    public Observable<MatchItemBean> fetchMatchItem(int id) {
        // The tag is the start time in milliseconds. It pairs the start log with the result log
        // below.
        final String tag = "" + System.currentTimeMillis();
        LogUtils.logWarn("[" + tag + "],start: --------------------------\n");
        return getApi(HttpRequests.newGet(getBaseUrl() + matchUrl))//
                .add("id", id)//
                .add("userId", loadUserId())//
                .asClass(MatchItemBean.class)//
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Both callbacks count down, so a failed lookup ends the wait without
                        // changing focus.
                        final CountDownLatch latch = new CountDownLatch(1);
                        UserInfo userInfo = UserSession.getUserInfo();
                        if (userInfo != null) {
                            FollowCache.queryFollowedEntity(matchItemBean.getMatchId(),
                                    matchItemBean.sportId,
                                    String.valueOf(userInfo.getUid()),
                                    new SportsDataRepository.LoadCallback<FollowedEntity>() {
                                        @Override
                                        public void onSuccess(FollowedEntity entity) {
                                            matchItemBean.setFocus(entity != null ? 1 : 0);
                                            latch.countDown();
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            latch.countDown();
                                        }
                                    });
                        } else {
                            FollowCache.queryFollowedEntity(matchItemBean.getMatchId(),
                                    matchItemBean.sportId,
                                    getDeviceId(),
                                    new SportsDataRepository.LoadCallback<FollowedEntity>() {
                                        @Override
                                        public void onSuccess(FollowedEntity entity) {
                                            matchItemBean.setFocus(entity != null ? 1 : 0);
                                            latch.countDown();
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                            latch.countDown();
                                        }
                                    });
                        }
                        try {
                            // Waits at most 2 seconds. On timeout, focus keeps the value parsed
                            // from the response; an interrupt is logged and handled the same way.
                            latch.await(2L, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            Log.e("MatchHttpApi", "Error waiting for follow status", e);
                        }
                        // Shared static state: every loaded match overwrites LiveApi.sportId, so
                        // the response that arrives last decides its value.
                        LiveApi.sportId = matchItemBean.getSportId();
                        return matchItemBean;
                    }
                })//
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        if (matchItemBean == null) {
                            LogUtils.logWarn("[" + tag + "],matchItemBean: is null\n");
                        } else {
                            LogUtils.logWarn("[" + tag + "],matchItemBean: " + new Gson().toJson(matchItemBean) + "\n");
                        }
                        return matchItemBean;
                    }
                });

    }

    /**
     * Posts with no parameters and delivers the returned list of books.
     */
    public Disposable resetUserBooks(final ApiCallback<List<CusDataBean>> callback) {
        return getApi(HttpRequests.newPost(getBaseUrl() + resetUserBookUrl))//
                .asList(CusDataBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failResetUserBooks(callback, error));

    }

    /**
     * Team integral rank record, built from whatever keys paramsMap carries.
     */
    public Disposable fetchTeamIntegralRank(Map<String, String> paramsMap, final ApiCallback<TeamIntegralRecord> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + teamIntegralRankUrl))//
                .addAll(paramsMap)//
                .asClass(TeamIntegralRecord.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitTeamIntegralRecord(callback, args), (ErrorConsumer) error -> failTeamIntegralRecord(callback, error));

    }

    /**
     * Subscribes to fetchMatchItem, bound to the lifecycle. emitMatchItem starts the emulator
     * report before delivering.
     */
    public Disposable fetchMatchItemDetail(int id, final ApiCallback<MatchItemBean> callback) {
        return fetchMatchItem(id)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitMatchItem(callback, args), (ErrorConsumer) error -> failMatchItemById(callback, error));

    }

    /**
     * Posts the userId and the JSON array under the key list.
     */
    public Disposable setFollowTournaments(String userId, org.json.JSONArray array, final ApiCallback<String> callback) {
        return getApi(HttpRequests.newPost(getBaseUrl() + setFollowTournamentUrl))//
                .add("userId", userId)//
                .add("list", array)//
                .asClass(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failSetFollowTournaments(callback, error));

    }

    /**
     * Same endpoint as fetchMatchOTrend. The caller's transformer turns the raw body into Trend
     * items.
     */
    public Disposable fetchTrends(Map<String, String> paramsMap, Function<String, List<Trend>> transformer, final ApiCallback<List<Trend>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + matchOTrendUrl))//
                .addAll(paramsMap)//
                .asClass(String.class)//
                .map(transformer)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitTrends(callback, args), (ErrorConsumer) error -> failTrends(callback, error));

    }

    /**
     * Same request as fetchMatchItem(int), but focus comes from a direct FollowCache.hasFollowed call
     * with both the user id and the device id, with no latch or timeout. The URL is matchUrl as
     * declared, with no getBaseUrl() prefix.
     */
    public Disposable fetchMatchItemWithFocus(String matchId, final ApiCallback<MatchItemBean> callback) {
        final String tag = System.currentTimeMillis() + "";
        return getApi(HttpRequests.newGet(matchUrl))//
                .add("id", matchId)//
                .add("userId", loadUserId())//
                .asClass(MatchItemBean.class)//
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // hasFollowed is called synchronously with both the user id and the device
                        // id, and loadUserId() is read again here. No timeout applies.
                        boolean result = FollowCache.hasFollowed(matchItemBean.getMatchId(),
                                matchItemBean.sportId,
                                loadUserId(),
                                getDeviceId());
                        if (result) {
                            matchItemBean.setFocus(1);
                        } else {
                            matchItemBean.setFocus(0);
                        }

                        // Overwrites the same static sport id that fetchMatchItem sets.
                        LiveApi.sportId = matchItemBean.getSportId();
                        return matchItemBean;
                    }
                })//
                .map(new Function<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {

                        // Logging happens only when LogUtils.isDebug is set. fetchMatchItem
                        // serialises the bean on every call.
                        if (LogUtils.isDebug){
                            if (matchItemBean == null) {
                                LogUtils.logWarn(tag + ", end matchItemBean: is null" + "\n");
                            } else {
                                LogUtils.logWarn(tag + ", end matchItemBean:" + new Gson().toJson(matchItemBean) + "\n");
                            }
                        }


                        return matchItemBean;
                    }
                })
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitFocusedMatchItem(callback, args), (ErrorConsumer) error -> failMatchItem(callback, error));

    }


    /**
     * Searches tournaments by key. Each name is tinted to show the typed characters before
     * delivery.
     */
    public Disposable searchTournamentKeys(String keys, final ApiCallback<List<MatchSearch>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + followTournamentKeyUrl))//
                .add("key", keys)//
                .asList(MatchSearch.class)//
                .map(new Function<List<MatchSearch>, List<MatchSearch>>() {
                    @Override
                    public List<MatchSearch> apply(List<MatchSearch> data) throws Exception {

                        if (data == null) {
                            return data;
                        }
                        // With an empty key, no names are tinted. Otherwise the getCnName() value
                        // of each non-null item goes through highlightMatches, and the plain name
                        // is used if that throws.
                        if (!TextUtils.isEmpty(keys)) {
                            for (MatchSearch item: data) {
                                if (item == null) {
                                    continue;
                                }
                                String name = item.getCnName();
                                try {
                                    item.setTintName(highlightMatches(name, keys));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    item.setTintName(name);
                                }
                            }
                        }

                        return data;
                    }
                })//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failTournamentSearch(callback, error));

    }

    /**
     * Soccer best-stat categories from the new path, selected by type.
     */
    public Disposable fetchSoccerBestTypes(int id, final ApiCallback<List<TeamArchive>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerBestTypeNewUrl))//
                .add("type", id)//
                .asList(TeamArchive.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSoccerBestTypes(callback, args), (ErrorConsumer) error -> failSoccerBestTypes(callback, error));

    }

    /**
     * Parses PtMatchBean directly. fetchAiMatch, by contrast, reads raw text and turns an empty
     * body into null.
     */
    public <T> Disposable fetchOpenAiMatchDetail(String id, final ApiCallback<PtMatchBean> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + String.format(openAiMatchUrl, id)))//
                .asClass(PtMatchBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitOpenAiPtMatch(callback, args), (ErrorConsumer) error -> failOpenAiPtMatch(callback, error));

    }

    /**
     * When favoriteOnly is false, the POST carries no parameters. Otherwise it sends
     * favoriteMatchIds and all=false. Each branch has its own emit and fail helpers.
     */
    public Disposable fetchTeamDataTracking(boolean favoriteOnly, List<Integer> favoriteMatchIds, final ApiCallback<TeamDataTracking> callback) {
        if (!favoriteOnly) {
            return getApi(HttpRequests.newPost(getBaseUrl() + continuousStaticsGroupUrl))//
                    .asClass(TeamDataTracking.class)//
                    .as(RxLife.as(callback.getLifecycleOwner()))//
                    .subscribe(args -> emitTeamDataTrackingAll(callback, args), (ErrorConsumer) error -> failTeamDataTrackingAll(callback, error));
        }
        return getApi(HttpRequests.newPost(getBaseUrl() + continuousStaticsGroupUrl))//
                .add("favoriteMatchIds", favoriteMatchIds)//
                .add("all", Boolean.FALSE)//
                .asClass(TeamDataTracking.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitTeamDataTracking(callback, args), (ErrorConsumer) error -> failTeamDataTracking(callback, error));

    }

    /**
     * Tennis statistics for one match, read from the v6 path.
     */
    public Disposable fetchTennisStat(int matchId, final ApiCallback<TennisStat> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + contrastTennisStatV6Url))//
                .add("matchId", matchId)//
                .asClass(TennisStat.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitTennisStat(callback, args), (ErrorConsumer) error -> failTennisStat(callback, error));

    }

    /**
     * Posts push settings as JSON {"sets":[{eventType,isSelect}], sportId, userId}. userId is the
     * numeric uid when logged in and the device uuid otherwise.
     */
    public Disposable setBraleRia(int sportId, SimpleArrayMap<String, SettingData> settings, final ApiCallback<String> callback) {
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            org.json.JSONArray jsonArray = new org.json.JSONArray();
            for (int i = 0; i < settings.size(); i++) {
                // keyAt(i) followed by get(key) gives the i-th value, so entries follow the map's
                // index order. Every value must be non-null.
                SettingData data = settings.get(settings.keyAt(i));
                org.json.JSONObject item = new org.json.JSONObject();
                item.put("eventType", data.getEventType());
                item.put("isSelect", data.getIsSelect());
                jsonArray.put(item);
            }
            jsonObject.put("sets", jsonArray);
            jsonObject.put("sportId", sportId);
            jsonObject.put("userId", UserSession.isLoggedIn() ? Long.valueOf(UserSession.getUid2()) : AppUtils.getDeviceUuid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String respParams = jsonObject.toString();
        return getApi(HttpRequests.newPost(getBaseUrl() + setBraleRiaUrl))//
                .setJsonBody(respParams)//
                .asClass(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitPushSettingResult(callback, args), (ErrorConsumer) error -> failPushSettings(callback, error));

    }

    /**
     * Transfer record of one player, delivered as parsed.
     */
    public Disposable fetchPlayerTransfers(String playerId, final ApiCallback<FootballPlayerTransferRecord> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerPlayerTransferUrl))//
                .add("playerId", playerId)//
                .asClass(FootballPlayerTransferRecord.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failPlayerTransfers(callback, error));

    }

    /**
     * Reads the body as raw text so parseTennisEvents can read its numbered keys.
     */
    public Disposable fetchTennisEvents(int matchId, final ApiCallback<Map<String, List<TennisMatchEventBean>>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + tennisEventUrl))//
                .add("matchId", matchId)//
                .asClass(String.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> parseTennisEvents(callback, args), (ErrorConsumer) error -> failTennisEvents(callback, error));

    }

    /**
     * Collects keys "1" to "99" into a gson LinkedTreeMap in ascending numeric order. That map
     * iterates in insertion order, so "2" comes before "10" even though a plain string sort would
     * put "10" first. A key "0" or any key of 100 or more is ignored.
     */
    private void parseTennisEvents(final ApiCallback callback, String jsonString) throws Exception {
        org.json.JSONObject jsonObject = new org.json.JSONObject(jsonString);
        Map<String, List<TennisMatchEventBean>> eventMap = new LinkedTreeMap<>();
        for (int i = 1; i < 100; i++) {
            if (jsonObject.has("" + i)) {
                List<TennisMatchEventBean> events = gson.fromJson(jsonObject.getString("" + i), new TypeToken<List<TennisMatchEventBean>>() {}.getType());
                eventMap.put("" + i, events);
            }
        }
        callback.onSuccess(eventMap);
    }

    /**
     * Ability data of one soccer player.
     */
    public Disposable fetchPlayerAbility(String playerId, final ApiCallback<FootballPlayerAbility> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerPlayerAbilityUrl))//
                .add("playerId", playerId)//
                .asClass(FootballPlayerAbility.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> callback.onSuccess(args), (ErrorConsumer) error -> failPlayerAbility(callback, error));

    }

    /**
     * Tennis comparison score for one match id.
     */
    public Disposable fetchTennisScore(int matchId, final ApiCallback<TennisMatchScore> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + contrastTennisUrl))//
                .add("matchId", matchId)//
                .asClass(TennisMatchScore.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitTennisScore(callback, args), (ErrorConsumer) error -> failTennisScore(callback, error));

    }

    /**
     * Soccer integral rank. leagueId is sent under its own name.
     */
    public Disposable fetchSoccerIntegralRank(String leagueId, final ApiCallback<FootBallRankBean> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + soccerWebIntegralRankUrl))//
                .add("leagueId", leagueId)//
                .asClass(FootBallRankBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitSoccerIntegralRank(callback, args), (ErrorConsumer) error -> failSoccerIntegralRank(callback, error));

    }

    /**
     * The boxed id is formatted into tipsListUrl through its %S conversion.
     */
    public <T> Disposable fetchMatchTips(int id, final ApiCallback<List<MatchTipsBean>> callback) {
        return getApi(HttpRequests.newGet(getBaseUrl() + String.format(tipsListUrl, Integer.valueOf(id))))//
                .asList(MatchTipsBean.class)//
                .as(RxLife.as(callback.getLifecycleOwner()))//
                .subscribe(args -> emitMatchTips(callback, args), (ErrorConsumer) error -> failMatchTips(callback, error));

    }

    /**
     * Does nothing unless EnvUtils.forceDebug is set. Otherwise it posts the room id as anchorId,
     * liveType "1", AppUtils.getDeviceId32(), the nickname (empty without user info) and the uid.
     * The outcome is only logged, and the request is not bound to any lifecycle.
     */
    private void reportEmulatorDevice(String fullName) {
        if (EnvUtils.forceDebug) {
            Map<String, String> params = new HashMap<>();
            params.put("anchorId", fullName);
            params.put("liveType", "1");
            params.put("deviceId", AppUtils.getDeviceId32());
            params.put("nickname", UserSession.getUserInfo() != null ? UserSession.getUserInfo().getNickName() : "");
            params.put("userId", String.valueOf(UserSession.getUid2()));
            Log.d("EmulatorReport", "开始上报模拟器设备");
            getApi(HttpRequests.newPost(getBaseUrl() + emulatorLiveReportUrl))
                    .addAll(params)
                    .asList(CommonBannerInfo.class)
                    .subscribeOn(IoScheduler.getScheduler())//
                    .observeOn(AndroidSchedulers.mainThread())//

                    .subscribe(list -> {
                                Log.d("EmulatorReport", "进入直播间时开始上报模拟器设备");
                            },
                            (ErrorConsumer) error -> Log.d("EmulatorReport", "进入直播间上报模拟器信息失败" + error.getErrorMsg()));
        }
    }

    /**
     * The emulator report is started before the callback sees the match, and only through
     * fetchMatchItemDetail.
     */
    private void emitMatchItem(final ApiCallback<MatchItemBean> callback, MatchItemBean args) throws Exception {
        reportEmulatorDevice(args.getRoomId());
        callback.onSuccess(args);
    }

    /**
     * Delivery step of fetchMatchItemWithFocus. Unlike emitMatchItem, it sends no emulator report.
     */
    private static void emitFocusedMatchItem(final ApiCallback<MatchItemBean> callback, MatchItemBean args) throws Exception {
        callback.onSuccess(args);
    }

    /**
     * Passes the increment phrase list from fetchIncrementPhrases through unchanged.
     */
    private static void emitIncrementPhrases(final ApiCallback<List<MatchPhraseBean>> callback, List<MatchPhraseBean> phraseBeans) throws Exception {
        callback.onSuccess(phraseBeans);
    }

    private static void emitLineup(final ApiCallback<MatchLineup> callback, MatchLineup matchLineup) throws Exception {
        callback.onSuccess(matchLineup);
    }

    private static void emitTrends(final ApiCallback<List<Trend>> callback, List<Trend> trend) throws Exception {
        callback.onSuccess(trend);
    }

    private static void emitMatchTips(final ApiCallback<List<MatchTipsBean>> callback, List<MatchTipsBean> ans) throws Exception {
        callback.onSuccess(ans);
    }

    /**
     * Success end of fetchSoccerSurveyDigital.
     */
    private static void emitSoccerSurveyDigital(final ApiCallback<SoccerSurveyDigital> callback, SoccerSurveyDigital digital) throws Exception {
        callback.onSuccess(digital);
    }

    private static void emitIndexHistory(final ApiCallback<IndexHistoryData> callback, IndexHistoryData historyData) throws Exception {
        callback.onSuccess(historyData);
    }

    private static void emitIndexHistoryTotals(final ApiCallback<List<IndexHistoryTotal>> callback, List<IndexHistoryTotal> ans) throws Exception {
        callback.onSuccess(ans);
    }

    /**
     * Success end of fetchSeasonExtend.
     */
    private static void emitSeasonExtend(final ApiCallback<IntegralAppendInfo> callback, IntegralAppendInfo seasonExtend) throws Exception {
        callback.onSuccess(seasonExtend);
    }

    private static void emitValueRanks(final ApiCallback<List<MatchLibRankData.PlayerRank>> callback, List<MatchLibRankData.PlayerRank> ranks) throws Exception {
        callback.onSuccess(ranks);
    }

    private static void emitFifaRanks(final ApiCallback<List<MatchLibRankData.FifaRank>> callback, List<MatchLibRankData.FifaRank> ranks) throws Exception {
        callback.onSuccess(ranks);
    }

    private static void emitSeasonExtendDetail(final ApiCallback<MatchLibRankData.Extend> callback, MatchLibRankData.Extend extend) throws Exception {
        callback.onSuccess(extend);
    }

    private static void emitTeamRecentRecords(final ApiCallback<TeamRecentRecord> callback, TeamRecentRecord teamRecentRecord) throws Exception {
        callback.onSuccess(teamRecentRecord);
    }

    /**
     * Success end of the country-rank branch of fetchClubRanks. The club branch goes through
     * parseFifaRanks instead.
     */
    private static void emitClubRanks(final ApiCallback<List<FifaRankData>> callback, List<FifaRankData> rankData) throws Exception {
        callback.onSuccess(rankData);
    }

    private static void emitGoalDistribution(final ApiCallback<GoalDistributeResult> callback, GoalDistributeResult goalDistributeResult) throws Exception {
        callback.onSuccess(goalDistributeResult);
    }

    /**
     * Success end of fetchBasketballSurveyInfo, which reuses SoccerSurveyInfo.
     */
    private static void emitBasketballInfo(final ApiCallback<SoccerSurveyInfo> callback, SoccerSurveyInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void emitMatchEvents(final ApiCallback<List<EventPhraseBean>> callback, List<EventPhraseBean> eventPhraseBeans) throws Exception {
        callback.onSuccess(eventPhraseBeans);
    }

    private static void emitBasketballStatic(final ApiCallback<BasketballStatic> callback, BasketballStatic basketballStatic) throws Exception {
        callback.onSuccess(basketballStatic);
    }

    private static void emitLiveSearch(final ApiCallback<LiveSearch> callback, LiveSearch liveSearch) throws Exception {
        callback.onSuccess(liveSearch);
    }

    private static void emitEventProgressBar(final ApiCallback<List<FootballMatchEventProgressBarBean>> callback, List<FootballMatchEventProgressBarBean> progressBarBeans) throws Exception {
        callback.onSuccess(progressBarBeans);
    }

    private static void emitEventProgress(final ApiCallback<FootballMatchEventProgress> callback, FootballMatchEventProgress eventProgress) throws Exception {
        callback.onSuccess(eventProgress);
    }

    /**
     * Success end of the favourites branch of fetchTeamDataTracking.
     */
    private static void emitTeamDataTracking(final ApiCallback<TeamDataTracking> callback, TeamDataTracking dataTracking) throws Exception {
        callback.onSuccess(dataTracking);
    }

    /**
     * Success end of the all-teams branch of fetchTeamDataTracking.
     */
    private static void emitTeamDataTrackingAll(final ApiCallback<TeamDataTracking> callback, TeamDataTracking dataTracking) throws Exception {
        callback.onSuccess(dataTracking);
    }

    /**
     * The mapper in searchHotMatches is typed to Object, so the value is cast back to the list
     * here.
     */
    private static void emitSearchHotMatches(final ResultCallback<List<HotMatchScoreBean>> callback, Object o) throws Exception {
        callback.onSuccess((List<HotMatchScoreBean>) o);

    }

    private static void emitCountryLeft(final ApiCallback<MatchCountryResponse> callback, MatchCountryResponse matchCountryResponse) throws Exception {
        callback.onSuccess(matchCountryResponse);
    }

    private static void emitSoccerSchedule(final ApiCallback<List<MatchPlanBean>> callback, List<MatchPlanBean> responses) throws Exception {
        callback.onSuccess(responses);
    }

    /**
     * Success end of fetchBasketballSurveyDigital, which reuses SoccerSurveyDigital.
     */
    private static void emitSoccerDigitalAlt(final ApiCallback<SoccerSurveyDigital> callback, SoccerSurveyDigital digital) throws Exception {
        callback.onSuccess(digital);
    }

    private static void emitBasketballScore(final ApiCallback<BasketballScore> callback, BasketballScore basketballScore) throws Exception {
        callback.onSuccess(basketballScore);
    }

    private static void emitBasketballPlayerStat(final ApiCallback<BasketballPlayerStatBean> callback, BasketballPlayerStatBean playerStatBean) throws Exception {
        callback.onSuccess(playerStatBean);
    }

    private static void emitTennisScore(final ApiCallback<TennisMatchScore> callback, TennisMatchScore score) throws Exception {
        callback.onSuccess(score);
    }

    private static void emitTennisStat(final ApiCallback<TennisStat> callback, TennisStat stat) throws Exception {
        callback.onSuccess(stat);
    }

    private static void emitGapStats(final ApiCallback<List<BasketFenChaBean>> callback, List<BasketFenChaBean> basketFenChaBeans) throws Exception {
        callback.onSuccess(basketFenChaBeans);
    }

    private static void emitQuarterStats(final ApiCallback<List<SingleScoreBean>> callback, List<SingleScoreBean> singleScoreBeans) throws Exception {
        callback.onSuccess(singleScoreBeans);
    }

    private static void emitGoalStats(final ApiCallback<List<Distribution>> callback, List<Distribution> distributions) throws Exception {
        callback.onSuccess(distributions);
    }

    /**
     * The callback may be null here, as loadCompanyNamesCached passes its own callback through.
     */
    private static void emitCompanyNames(final HttpCallback<List<QueryOdsBookBeen>> callback, List<QueryOdsBookBeen> bookBeens) throws Exception {
        if (callback != null) {
            callback.onSuccess(bookBeens);
        }
    }

    private static void emitWorldCup(final ResultCallback<List<WorldCupBean>> callback, List<WorldCupBean> worldCupBeenList) throws Exception {
        callback.onSuccess(worldCupBeenList);
    }

    /**
     * Accepts a null callback, so fetchHotSchedules can run with no listener attached.
     */
    private static void emitHotSchedules(final ResultCallback<List<HotSchedule>> callback, List<HotSchedule> schedules) throws Exception {
        if (callback != null) {
            callback.onSuccess(schedules);
        }
    }

    private static void emitCoachInfo(final ApiCallback<FootballCoachInfo> callback, FootballCoachInfo footballCoachInfo) throws Exception {
        callback.onSuccess(footballCoachInfo);
    }

    private static void emitPlayerStatText(final ApiCallback<String> callback, String s) throws Exception {
        callback.onSuccess(s);
    }

    private static void emitFootballPlayerInfo(final ApiCallback<FootballPlayerInfo> callback, FootballPlayerInfo playerInfo) throws Exception {
        callback.onSuccess(playerInfo);
    }

    private static void emitRefereeInfo(final ApiCallback<FootballJudgeInfo> callback, FootballJudgeInfo judgeInfo) throws Exception {
        callback.onSuccess(judgeInfo);
    }

    private static void emitMatchAnchor(final ApiCallback<MatchAnchorGroup> callback, MatchAnchorGroup matchAnchor) throws Exception {
        callback.onSuccess(matchAnchor);
    }

    private static void emitEsportAnchor(final ApiCallback<MatchAnchorGroup> callback, MatchAnchorGroup matchAnchor) throws Exception {
        callback.onSuccess(matchAnchor);
    }

    private static void emitBaseballScore(final ApiCallback<BaseballAllScore> callback, BaseballAllScore baseballAllScore) throws Exception {
        callback.onSuccess(baseballAllScore);
    }

    private static void emitBasketballBestTypes(final ApiCallback<List<TeamArchive>> callback, List<TeamArchive> bestTypes) throws Exception {
        callback.onSuccess(bestTypes);
    }

    /**
     * Success end of fetchBasketballStatic, the variant that sends a period.
     */
    private static void emitBasketballStaticAlt(final ApiCallback<BasketballStatic> callback, BasketballStatic basketballStatic) throws Exception {
        callback.onSuccess(basketballStatic);
    }

    private static void emitMatchEventFilterResponse(final ApiCallback<MatchEventFilterResponse> callback, MatchEventFilterResponse filterResponse) throws Exception {
        callback.onSuccess(filterResponse);
    }

    /**
     * Success end of fetchSoccerSurveyInfo.
     */
    private static void emitSoccerSurveyInfoSeason(final ApiCallback<SoccerSurveyInfo> callback, SoccerSurveyInfo info) throws Exception {
        callback.onSuccess(info);
    }

    private static void emitSoccerBestTypes(final ApiCallback<List<TeamArchive>> callback, List<TeamArchive> bestTypes) throws Exception {
        callback.onSuccess(bestTypes);
    }

    private static void emitSoccerBestStats(final ApiCallback<List<MatchLibBest>> callback, List<MatchLibBest> bestStats) throws Exception {
        callback.onSuccess(bestStats);
    }

    private static void emitMatchBestStats(final ApiCallback<List<HotScoreBottomData>> callback, List<HotScoreBottomData> bestStats) throws Exception {
        callback.onSuccess(bestStats);
    }

    private static void emitIndexGroups(final ApiCallback<Map<String, List<MatchIndex>>> callback, Map<String, List<MatchIndex>> groups) throws Exception {
        callback.onSuccess(groups);
    }

    private static void emitMatchOTrend(final ApiCallback<String> callback, String s) throws Exception {
        callback.onSuccess(s);
    }

    /**
     * Success end of fetchMatchHalfFullInfo. emitHalfFullInfos below serves the basketball
     * request.
     */
    private static void emitHalfFullList(final ApiCallback<List<MatchHalfFullInfoBean>> callback, List<MatchHalfFullInfoBean> social) throws Exception {
        callback.onSuccess(social);
    }

    private static void emitHalfFullInfos(final ApiCallback<List<MatchHalfFullInfoBean>> callback, List<MatchHalfFullInfoBean> social) throws Exception {
        callback.onSuccess(social);
    }

    private static void emitGoalStatRate(final ApiCallback<BaseGoalInfo> callback, BaseGoalInfo goalInfo) throws Exception {
        callback.onSuccess(goalInfo);
    }

    private static void emitBasketballSeasonStages(final ApiCallback<List<SeasonStageGroup>> callback, List<SeasonStageGroup> stageGroups) throws Exception {
        callback.onSuccess(stageGroups);
    }

    private static void emitBasketballExtend(final ApiCallback<BasketBallExendBean> callback, BasketBallExendBean exendBean) throws Exception {
        callback.onSuccess(exendBean);
    }

    private static void emitIntegralRanks(final ApiCallback<List<ScoreData>> callback, List<ScoreData> scoreData) throws Exception {
        callback.onSuccess(scoreData);
    }

    private static void emitSeasonStages(final ApiCallback<List<IntegralTabBean>> callback, List<IntegralTabBean> tabBeans) throws Exception {
        callback.onSuccess(tabBeans);
    }

    private static void emitSelectItems(final ApiCallback<List<SelectItem>> callback, List<SelectItem> selectItems) throws Exception {
        callback.onSuccess(selectItems);
    }

    private static void emitLeagueTeamRank(final ApiCallback<List<ScoreData>> callback, List<ScoreData> scoreData) throws Exception {
        callback.onSuccess(scoreData);
    }

    /**
     * Success end of fetchBasketballLeagueRank. emitMatchLeagueRank serves fetchLeaguePoints.
     */
    private static void emitBasketballLeagueRank(final ApiCallback<LeaguePointGroup> callback, LeaguePointGroup pointGroup) throws Exception {
        callback.onSuccess(pointGroup);
    }

    private static void emitMatchLeagueRank(final ApiCallback<LeaguePointGroup> callback, LeaguePointGroup pointGroup) throws Exception {
        callback.onSuccess(pointGroup);
    }

    private static void emitBasketballRank(final ApiCallback<BasketBallRankBean> callback, BasketBallRankBean basketBallRankBean) throws Exception {
        callback.onSuccess(basketBallRankBean);
    }

    private static void emitBasketballTeamRank(final ApiCallback<List<ScoreBasketballData>> callback, List<ScoreBasketballData> basketballData) throws Exception {
        callback.onSuccess(basketballData);
    }

    private static void emitSoccerIntegralRank(final ApiCallback<FootBallRankBean> callback, FootBallRankBean rankBean) throws Exception {
        callback.onSuccess(rankBean);
    }

    private static void emitPromotionChart(final ApiCallback<List<FootballPromotionChart>> callback, List<FootballPromotionChart> promotionCharts) throws Exception {
        callback.onSuccess(promotionCharts);
    }

    private static void emitBasketballPromotionChart(final ApiCallback<List<BasketballPromotionChart>> callback, List<BasketballPromotionChart> promotionCharts) throws Exception {
        callback.onSuccess(promotionCharts);
    }

    private static void emitSoccerStatistics(final ApiCallback<FootballStatisticsSoccer> callback, FootballStatisticsSoccer statistics) throws Exception {
        callback.onSuccess(statistics);
    }

    private static void emitFilters(final ApiCallback<List<FilterConfig>> callback, List<FilterConfig> filters) throws Exception {
        callback.onSuccess(filters);
    }

    private static void emitBasketballBestStats(final ApiCallback<List<MatchLibBest>> callback, List<MatchLibBest> bestStats) throws Exception {
        callback.onSuccess(bestStats);
    }

    private static void emitCompanyOdds(final ApiCallback<CompanyMatchOdd> callback, CompanyMatchOdd odd) throws Exception {
        callback.onSuccess(odd);
    }

    private static void emitPlayerDetail(final ApiCallback<FootballPlayerInfoDetail> callback, FootballPlayerInfoDetail detail) throws Exception {
        callback.onSuccess(detail);
    }

    private static void emitOpenAiText(final ApiCallback<String> callback, String s) throws Exception {
        callback.onSuccess(s);
    }

    private static void emitOpenAiPtMatch(final ApiCallback<PtMatchBean> callback, PtMatchBean bean) throws Exception {
        callback.onSuccess(bean);
    }

    /**
     * Success end of fetchCorrectScores, after the caller's transformer has run.
     */
    private static void emitCorrectScoreStats(final ApiCallback<List<List<Bdan>>> callback, List<List<Bdan>> stats) throws Exception {
        callback.onSuccess(stats);
    }

    /**
     * Success end of setBraleRia. The server's raw reply text is passed on.
     */
    private static void emitPushSettingResult(final ApiCallback<String> callback, String s) throws Exception {
        callback.onSuccess(s);
    }

    private static void emitTeamIntegralRecord(final ApiCallback<TeamIntegralRecord> callback, TeamIntegralRecord record) throws Exception {
        callback.onSuccess(record);
    }

    /**
     * Error end of fetchTennisStatics. The server message is replaced by a fixed user-facing
     * string, and only the error code is kept.
     */
    private static void setTennisNetworkError(LiveDataWrap liveData, ErrorInfo error) throws Exception {
        liveData.setError(error.getErrorCode(), "网络异常，请重试！");
    }

    /**
     * Error end of searchHotMatches. Code and message are forwarded unchanged.
     */
    private static void failSearchHotCallback(final ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Accepts a null callback, matching emitHotSchedules.
     */
    private static void failHotSchedules(final ResultCallback callback, ErrorInfo error) throws Exception {
        if (callback != null) {
            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
        }
    }

    /**
     * Error end of fetchWorldCup.
     */
    private static void failWorldCup(final ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of cancelAppointment.
     */
    private static void failCancelAppointment(final ResultCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of addAppointment, using the HttpCallback type.
     */
    private static void failAddAppointment(final HttpCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Accepts a null callback, matching emitCompanyNames, because loadCompanyNamesCached passes
     * its own callback through.
     */
    private static void failCompanyNames(final HttpCallback callback, ErrorInfo error) throws Exception {
        if (callback != null) {
            callback.onFailed(error.getErrorCode(), error.getErrorMsg());
        }
    }

    /**
     * Error end of fetchBasketballSurveyDigital.
     */
    private static void failSoccerDigitalAlt(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchSoccerBestStat.
     */
    private static void failSoccerBestStats(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failTeamPlayerList(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchTrendProgress.
     */
    private static void failEventProgress(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchBasketballSurveyInfo.
     */
    private static void failBasketballInfo(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failGoalDistribution(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of the club-rank branch of fetchClubRanks (sportType 1).
     */
    private static void failClubRankCountry(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failHalfFullList(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchBasketballSurveySchedule. The list is never marked on this path.
     */
    private static void failMatchAppointments(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failMatchBestStats(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of the country-rank branch of fetchClubRanks (sportType 2, 3 or other).
     */
    private static void failClubRankByYear(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballTeamRank(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchClubRankSelect.
     */
    private static void failSelectItems(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failHotFollowTournaments(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchBasketballStaticByMatch.
     */
    private static void failBasketballStatic(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failAllTournaments(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSeasonExtendDetail(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchIndexGroups. This also covers exceptions thrown by the caller's
     * transformer.
     */
    private static void failIndexGroups(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSurveyInfo(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchBasketballStatic.
     */
    private static void failBasketballStaticAlt(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSurveyStat(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchFifaRanks.
     */
    private static void failFifaRankBySeason(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failMatchIndexes(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSurveyBest(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchPlayerStatDetail.
     */
    private static void failPlayerStatText(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchMyHotTournaments.
     */
    private static void failFollowList(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failValueRanks(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failRecentTournaments(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failRoundSelect(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failCompanyOdds(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchHistorySameOdds, including failures inside normalizeIndexHistory.
     */
    private static void failIndexHistory(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchScheduleMatches.
     */
    private static void failScheduleMatches(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failLineup(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSeasons(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failCoachInfo(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchHistorySameOddInfo.
     */
    private static void failIndexHistoryTotals(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of the first phrase request in fetchMatchPhrases. Errors in the fallback go to
     * failPhrasesRetry.
     */
    private static void failMatchPhrases(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failPlayerDetail(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failIntegralRanks(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchPhrasesWithRetry, reached from both phrase fallbacks.
     */
    private static void failPhrasesRetry(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchAiMatch.
     */
    private static void failPtMatch(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failAddFollowTournament(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failEsportAnchor(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSeasonExtend(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchOpenAiMatch.
     */
    private static void failOpenAiText(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of updateUserBooks.
     */
    private static void failUpdateBooks(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failIncrementPhrases(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failTeamRecentRecords(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failLeagueTeamRank(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failAnalysisHistory(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of the first request in fetchMatchPhrasesV8.
     */
    private static void failMatchPhrasesV8(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failGoalStats(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failPromotionChart(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballLeagueRank(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchSoccerSurveySchedule.
     */
    private static void failSoccerSchedule(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of searchLive.
     */
    private static void failLiveSearch(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchUncoming3.
     */
    private static void failUpcomingHistory(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSeasonStages(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchBasketballRecentRecords.
     */
    private static void failRecentAnalysis(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchMatchItemDetail. The emulator report is not sent on this path.
     */
    private static void failMatchItemById(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failGoalStatRate(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failRefereeInfo(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failRemoveFollowTournament(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballExtend(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failLeagueInfo(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchMatchItemWithFocus.
     */
    private static void failMatchItem(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failResetUserBooks(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failCareerStats(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchFbHistory.
     */
    private static void failFbAnalysisHistory(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSetFollowTournaments(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failPlayerInfo(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchAnchorMatch.
     */
    private static void failMatchAnchor(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchOpenAiMatchDetail.
     */
    private static void failOpenAiPtMatch(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of searchTournamentKeys.
     */
    private static void failTournamentSearch(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failPlayerMatches(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchCorrectScores, including transformer failures.
     */
    private static void failCorrectScoreStats(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballHalfFull(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failTennisStat(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchBasketballIntegralRank.
     */
    private static void failBasketballRank(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchLeaguePoints.
     */
    private static void failMatchLeagueRank(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBaseballScore(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failTennisEvents(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of setBraleRia.
     */
    private static void failPushSettings(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failGapStats(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchRecentHistory.
     */
    private static void failRecentRecords(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSoccerStatistics(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failTennisScore(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failQuarterStats(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchTeamIntegralRank.
     */
    private static void failTeamIntegralRecord(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSoccerSurveyDigital(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failMatchTips(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballBestTypes(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchTrends, including transformer failures.
     */
    private static void failTrends(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchSoccerDataStat. The stored stat type is not touched on this path.
     */
    private static void failSoccerDataStat(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSoccerDataTypes(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchEsportTournaments. Code and message are forwarded unchanged.
     */
    private static void failEsportTournamentsFallback(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballPromotionChart(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSoccerBestTypes(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchSoccerEvents.
     */
    private static void failMatchEvents(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchSoccerSurveyInfo.
     */
    private static void failSoccerSurveyInfoSeason(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballSeasonStages(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of the all-teams branch of fetchTeamDataTracking.
     */
    private static void failTeamDataTrackingAll(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchMyBooks.
     */
    private static void failUserBooks(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchUserBooks.
     */
    private static void failUserBooksList(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballContrast(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of the favourites branch of fetchTeamDataTracking.
     */
    private static void failTeamDataTracking(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchFilteredOdds.
     */
    private static void failFilteredOdds(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failPlayerTransfers(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failFilters(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballPlayerStat(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failPlayerAbility(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failMatchOTrend(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchPlayerRecentMatchSeasons.
     */
    private static void failPlayerRecentMatchSeasons(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failBasketballBestStats(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    private static void failSoccerIntegralRank(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchEventProgressBar.
     */
    private static void failEventProgressBarAlt(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

    /**
     * Error end of fetchFootballPlayerInfo. Code and message reach the callback unchanged.
     */
    private static void failFootballPlayerInfo(final ApiCallback callback, ErrorInfo error) throws Exception {
        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
    }

}
