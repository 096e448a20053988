package app.config;

/**
 * App-wide constants: the path prefix of the backend services, request keys and the UI labels
 * the screens build their texts from.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /**
     * Path prefix of every backend service: a service path is this prefix, "-" and the service name
     * ("/api-support/...", "/api-score/..."), joined onto the base url of the current domain. The
     * other names below are the same prefix under the names the API classes use.
     */
    public static final String apiHost = "/api";
    public static final String API_PREFIX = apiHost;
    public static final String BASE_URL = apiHost;
    public static final String SERVICE_PREFIX = apiHost;
    public static final String servicePrefix = apiHost;
    public static final String baseUrl = apiHost;
    public static final String BASE_ID = apiHost;
    public static final String supportBaseUrl = apiHost;
    public static final String apiPrefix = apiHost;
    public static final String esportHost = apiHost;
    public static final String scoreBaseUrl = apiHost;
    public static final String apiPathPrefix = apiHost;
    public static final String API_HOST = apiHost;
    public static final String ROOM_API_PREFIX = apiHost;

    public static final String host = "domain/config";
    public static final String supportPath = "get/sign/public/key";
    public static final String H5_HOST_NAME = "";
    public static final String DOMAIN = "";
    public static final String CHANNEL = "GSB01";
    public static final String APP_NAME = "体育直播";
    public static final String LOG_TAG = "MatchOdsFilter";
    public static final String EXCLUDED_PATH_KEYWORD = "upload";
    public static final String FIRST_EXEMPT_PACKAGE = "";
    public static final String SECOND_EXEMPT_PACKAGE = "";
    public static final String THIRD_EXEMPT_PACKAGE = "";
    public static final String FOURTH_EXEMPT_PACKAGE = "";
    public static final String FIFTH_EXEMPT_PACKAGE = "";
    public static final String matchId = "odds";
    public static final String detailSegment = "/player/detail";
    public static final String timeSegment = "/player/recent/match";
    public static final String matchSegment = "player";
    public static final String sportSegment = "football";
    public static final String openAiSegment = "football";
    public static final String openAiSportCode = "football";
    public static final String sportCode = "football";
    public static final String roomPathKey = "room";
    public static final String defaultSportPrefix = "football";
    public static final String userIdKey = "userId";
    public static final String PASSWORD_EXTRA_KEY = "code";
    public static final String REGISTER_EXTRA_KEY = "inviteCode";
    public static final String UPLOAD_ID_KEY = "uploadId";
    public static final String UPLOAD_NAME = "Upload";
    public static final String SCAN_NAME = "login";
    public static final String basketballPlayerRecentMatchUrl = "adCoOResList";
    public static final String lableListLetterUrl = "bet365";
    public static final String DEFAULT_ORDER_PARAM = "";
    public static final String COIN_UNIT = "红包";
    public static final String COIN_NAME = "提现";
    public static final String COIN_SUFFIX = "兑换";
    public static final String WITHDRAWAL = "提现";
    public static final String WITHDRAW_TEXT = "提现";
    public static final String WITHDRAW_LABEL = "提现";
    public static final String WITHDRAWAL_WAY_HINT = "请选择提现方式";
    public static final String CURRENCY_NAME = "提现";
    public static final String RECORD_PREFIX = "提现";
    public static final String RECORD_TITLE_PREFIX = "提现";
    public static final String RECORD_TIP_LABEL = "提现记录";
    public static final String RECHARGE_UNIT = "元";
    public static final String COMMISSION_LABEL = "佣金";
    public static final String AMOUNT_HINT_PREFIX = "请输入金额";
    public static final String AMOUNT_INVALID_MSG = "请输入正确的金额";
    public static final String ZERO_AMOUNT_MSG = "金额不能为0";
    public static final String MONEY_HINT = "请输入金额";
    public static final String BONUS_TEXT = "奖励";
    public static final String REWARD_TEXT = "红包";
    public static final String ACTION_TEXT = "活动";
    public static final String COMPLETED_TEXT = "完成";
    public static final String SHARE_TEXT = "分享";
    public static final String SHARE_TITLE_PART = "红包";
    public static final String GIFT_ACTION_TEXT = "免费";
    public static final String TAG_SUFFIX = "标签";
    public static final String GS_DESC = "竞猜";
    public static final String DISCLAIMER_TOPIC = "投注";
    public static final String ODS_DESC = "指数";
    public static final String WIN_RATE = "胜率";
    public static final String WIN_RATE_TITLE = "胜率";
    public static final String WIN_RATE_HEADER = "胜率";
    public static final String WIN_RATE_LABEL = "胜率";
    public static final String WIN_RATE_TEXT = "胜率";
    public static final String WIN_RATE_PREFIX = "胜率";
    public static final String winRateLabel = "胜率";
    public static final String WIN_RANK_LABEL = "胜率";
    public static final String RESPONSE_RANK_LABEL = "回报率";
    public static final String RESPONSE_RATE_TEXT = "回报率";
    public static final String STREAK_RANK_LABEL = "连红";
    public static final String HIT_ROW_TEXT = "连红";
    public static final String STREAK_SUFFIX = "连红";
    public static final String CONTINUOUS_RED_SUFFIX = "连红";
    public static final String CONTINUOUS_RED_UNIT = "连红";
    public static final String redSuffix = "连红";
    public static final String rankTitle1 = "胜率";
    public static final String rankTitle2 = "回报率";
    public static final String rankTitle3 = "连红";
    public static final String FIRST_RANK_TEXT = "胜率";
    public static final String THIRD_RANK_TEXT = "回报率";
    public static final String HONOR_HEADER_TITLE = "荣誉榜";
    public static final String ODDS_LABEL = "指数";
    public static final String ODDS_SUFFIX = "指数";
    public static final String ODDS_NAME = "赔率";
    public static final String ODDS_TITLE = "指数";
    public static final String ODDS_LABEL_SUFFIX = "指数";
    public static final String SETTING_HINT_PREFIX = "指数";
    public static final String SETTING_HINT_SUFFIX = "指数";
    public static final String INDEX_WORD = "指数";
    public static final String INDEX_SUFFIX = "指数";
    public static final String INDEX_TAB_TITLE = "指数";
    public static final String INDEX_TITLE = "指数";
    public static final String INDEX_TITLE_TEXT = "指数说明";
    public static final String INDEX_TYPE_TEXT = "指数类型";
    public static final String FIRST_INDEX_NAME = "全部";
    public static final String FIRST_INDEX_LABEL = "欧指";
    public static final String SECOND_INDEX_LABEL = "亚指";
    public static final String THIRD_INDEX_LABEL = "大小";
    public static final String DEFAULT_INDEX_PREFIX = "欧洲";
    public static final String THIRD_INDEX_PREFIX = "大小";
    public static final String DEFAULT_ODDS_PREFIX = "亚盘";
    public static final String DEFAULT_ODDS_TEXT = "-";
    public static final String DEFAULT_ODDS_COMPANY = "初盘";
    public static final String DEFAULT_COMPANY_NAME = "初盘";
    public static final String DEFAULT_COMPANY_TEXT = "公司";
    public static final String COMPANY_COUNT = "多";
    public static final String EUROPEAN_INDEX_TITLE = "欧指";
    public static final String EUROPEAN_INDEX_TEXT = "欧指";
    public static final String EUROPE_ODDS_LABEL = "欧指";
    public static final String ASIA_ODDS_TITLE = "亚盘";
    public static final String DX_ODDS_TITLE = "大小球";
    public static final String YPAN_TITLE = "亚盘";
    public static final String YP = "亚盘";
    public static final String DX_NAME = "大小球";
    public static final String DX_TITLE = "大小球";
    public static final String TAB_RQ = "让球";
    public static final String TAB_DX = "大小球";
    public static final String HANDICAP_TITLE = "让球";
    public static final String HANDICAP_LABEL = "让分";
    public static final String HANDICAP_LABEL_FIRST = "让球";
    public static final String HANDICAP_LABEL_SECOND = "盘口";
    public static final String HANDICAP_TERM = "盘口";
    public static final String HANDICAP_WIN_RATE = "赢盘率";
    public static final String HANDICAP_LOSE_RATE = "输盘率";
    public static final String FOOTBALL_HANDICAP_TITLE = "让球";
    public static final String OVER_UNDER_TITLE = "大小球";
    public static final String OVER_UNDER_LABEL = "大小球";
    public static final String OVER_ASIA_LABEL = "赢盘";
    public static final String UNDER_ASIA_LABEL = "输盘";
    public static final String OVER_ASIA_NUM_LABEL = "赢盘数";
    public static final String UNDER_ASIA_NUM_LABEL = "输盘数";
    public static final String RECENT_TYPE_THREE_LABEL = "大球数";
    public static final String RECENT_TYPE_FOUR_LABEL = "小球数";
    public static final String RECENT_OTHER_TYPE_LABEL = "胜场数";
    public static final String HP_UPPER_LABEL = "赢盘";
    public static final String HP_DOWN_LABEL = "输盘";
    public static final String TOTAL_BIG_LABEL = "大球";
    public static final String TOTAL_SMALL_LABEL = "小球";
    public static final String TOTAL_LABEL = "计";
    public static final String PAN_LU_TITLE = "盘路";
    public static final String ASIA_UPPER = "赢";
    public static final String ASIA_LOWER = "输";
    public static final String ASIA_RESULT_WIN = "赢";
    public static final String ASIA_RESULT_LOSE = "输";
    public static final String ASIA_WIN_PREFIX = "赢";
    public static final String ASIA_LOSE_PREFIX = "输";
    public static final String ASIA_RATE_SUFFIX = "赢盘率";
    public static final String asiaLabel = "亚盘";
    public static final String asiaWinText = "赢";
    public static final String asiaLoseText = "输";
    public static final String asiaWinSuffix = "赢";
    public static final String asiaLossSuffix = "输";
    public static final String asiaWinRateLabel = "赢盘率";
    public static final String xdWinRateLabel = "大球率";
    public static final String xdWinSuffix = "大";
    public static final String xdLossSuffix = "小";
    public static final String DX_WIN_PREFIX = "大";
    public static final String DX_LOSE_PREFIX = "小";
    public static final String BIG = "大";
    public static final String SMALL = "小";
    public static final String BIG_TEXT = "大";
    public static final String SMALL_TEXT = "小";
    public static final String WIN = "胜";
    public static final String DRAW = "平";
    public static final String LOSE = "负";
    public static final String WIN_HALF = "赢半";
    public static final String LOSE_HALF = "输半";
    public static final String RUN = "走";
    public static final String PRE_WIN = "胜";
    public static final String PRE_DRAW = "平";
    public static final String PRE_LOSE = "负";
    public static final String SPF = "胜平负";
    public static final String WIN_TEXT = "胜";
    public static final String DRAW_TEXT = "平";
    public static final String LOSE_TEXT = "负";
    public static final String WIN_LABEL = "胜";
    public static final String DRAW_LABEL = "平";
    public static final String LOSE_LABEL = "负";
    public static final String WIN_PREFIX = "胜";
    public static final String WIN_PREFIX_2 = "赢";
    public static final String WIN_PREFIX_3 = "大";
    public static final String DRAW_PREFIX = "平";
    public static final String DRAW_PREFIX_2 = "走";
    public static final String LOSE_PREFIX = "负";
    public static final String LOSE_PREFIX_2 = "输";
    public static final String LOSE_PREFIX_3 = "小";
    public static final String WIN_SUFFIX = "胜";
    public static final String DRAW_SUFFIX = "平";
    public static final String LOSE_SUFFIX = "负";
    public static final String winSuffix = "胜";
    public static final String drawSuffix = "平";
    public static final String lossSuffix = "负";
    public static final String winLabel = "胜";
    public static final String drawLabel = "平";
    public static final String loseLabel = "负";
    public static final String drawText = "平";
    public static final String homeWinLabel = "赢盘";
    public static final String handicapDrawLabel = "走盘";
    public static final String handicapLoseLabel = "输盘";
    public static final String TITLE_TYPE_1 = "主胜";
    public static final String TITLE_TYPE_X = "平局";
    public static final String TITLE_TYPE_2 = "客胜";
    public static final String TRACKING_TITLE_WIN = "赢盘";
    public static final String TRACKING_TITLE_LOSS = "输盘";
    public static final String TRACKING_TITLE_BIG = "大球";
    public static final String TRACKING_TITLE_SMALL = "小球";
    public static final String TRACKING_TITLE_AD_WIN = "主胜";
    public static final String TRACKING_TITLE_AD_LOSE = "客胜";
    public static final String TYPE_DES_1 = "胜";
    public static final String TYPE_DES_2 = "平";
    public static final String TYPE_DES_3 = "负";
    public static final String TYPE_DES_4 = "赢";
    public static final String TYPE_DES_5 = "走";
    public static final String TYPE_DES_6 = "输";
    public static final String TYPE_DESC_KEYWORD = "赢";
    public static final String HIGHLIGHT_TEXT = "赢";
    public static final String HIGHLIGHT_KEYWORD = "赢";
    public static final String RED_RESULT = "红";
    public static final String RED_RESULT_ALT = "赢";
    public static final String BLUE_RESULT = "黑";
    public static final String BLUE_RESULT_ALT = "输";
    public static final String GREEN_RESULT = "走";
    public static final String RESULT_RED = "红";
    public static final String RESULT_BLUE = "黑";
    public static final String HALF = "半";
    public static final String HIT_LABEL = "命中";
    public static final String MISS_LABEL = "未中";
    public static final String HALF_HIT_LABEL = "半中";
    public static final String HALF_MISS_LABEL = "半未中";
    public static final String NO_SUFFIX_ODDS_VALUE = "-";
    public static final String RISE_SUFFIX = "升";
    public static final String DOWN_SUFFIX = "降";
    public static final String SHOCK_SUFFIX = "平";
    public static final String SEPARATOR = "-";
    public static final String FIRST_LABEL = "让球";
    public static final String SECOND_LABEL = "欧指";
    public static final String THIRD_LABEL = "大小球";
    public static final String PLAY_TYPE_TITLE = "玩法";
    public static final String PLAY_TYPE_2 = "让球";
    public static final String PLAY_TYPE_4 = "比分";
    public static final String PAY_TYPE_3 = "免费";
    public static final String PLAY_TYPE_LABEL_1 = "胜平负";
    public static final String PLAY_TYPE_LABEL_2 = "让球胜平负";
    public static final String PLAY_TYPE_LABEL_3 = "大小球";
    public static final String PLAY_TYPE_LABEL_4 = "比分";
    public static final String FOOTBALL_PLAY_TYPE_1 = "让球";
    public static final String FOOTBALL_PLAY_TYPE_3 = "大小球";
    public static final String BASKETBALL_PLAY_TYPE_1 = "让分";
    public static final String SINGLE_PLAY_NAME = "单关";
    public static final String SECOND_PLAY_NAME = "串关";
    public static final String DOUBLE_PLAY_NAME = "二串一";
    public static final String spfPlayTypeName = "胜平负";
    public static final String tc1PlayTypeName = "让球胜平负";
    public static final String handicapPlayTypeName = "让球";
    public static final String basketballHandicapPlayTypeName = "让分";
    public static final String prophecyResult5Label = "走水";
    public static final String TIP_NOTE = "注：赔率以发布时为准";
    public static final String TIP_TEXT = "暂无数据";
    public static final String TIP_JOIN_TEXT = "立即参与";
    public static final String MSG_SELECT_ODD = "请选择赔率";
    public static final String MSG_MATCH_CHANGED = "比赛信息已变更，请重新选择";
    public static final String ORDER_BY_1 = "胜率排序";
    public static final String ORDER_BY_2 = "回报率排序";
    public static final String FILTER_LABEL = "赛事";
    public static final String FILTER_NAME_GATED = "付费";
    public static final String FILTER_NAME_HIDDEN = "隐藏";
    public static final String ALL_LABEL = "全部";
    public static final String SEARCH_LABEL = "搜索";
    public static final String searchKeyword = "搜索";
    public static final String matchTabName = "赛程";
    public static final String AI_TAB_TITLE = "AI";
    public static final String SECOND_TAB_TITLE = "赛况";
    public static final String FOURTH_TAB_TITLE = "数据";
    public static final String TAB_INFO = "情报";
    public static final String BATTLE_TITLE = "战绩";
    public static final String HEADER_TEXT = "对战";
    public static final String HERO_HEADER_TEXT = "英雄";
    public static final String HEADER_TITLE = "球队";
    public static final String HEADER_LABEL = "足球";
    public static final String HEADER_LABEL_BASKETBALL = "篮球";
    public static final String HEADER_LEFT = "盘口";
    public static final String HEADER_RIGHT = "结果";
    public static final String HEAD_TITLE = "角球";
    public static final String TITLE_LABEL = "标题";
    public static final String TITLE_LEFT_TEXT = "赛事";
    public static final String TITLE_TEXT = "比分";
    public static final String TITLE_RATE = "比率";
    public static final String TITLE_SUFFIX = "信息";
    public static final String TITLE_COLUMN_FIRST = "盘口";
    public static final String TITLE_COLUMN_SECOND = "结果";
    public static final String TEAM_LABEL_SUFFIX = "名称";
    public static final String SIDE_LABEL_SUFFIX = "方";
    public static final String LABEL_SUFFIX = "认证";
    public static final String PROFESSIONAL_SUFFIX = "认证";
    public static final String platformLabelSuffix = "认证";
    public static final String labelSuffix = "指数";
    public static final String TYPE_NAME_SUFFIX = "指数";
    public static final String columnTitle = "赛事";
    public static final String dxColumnTitle = "大小球";
    public static final String MIDDLE_COLUMN_TITLE = "盘口";
    public static final String RATE_COLUMN_TITLE = "胜率";
    public static final String RATE_LABEL = "胜率";
    public static final String RATE_TITLE = "返还率";
    public static final String HISTORY_NAME = "让球";
    public static final String HISTORY_COLUMN_FIRST_TITLE = "盘口";
    public static final String HISTORY_COLUMN_SECOND_TITLE = "结果";
    public static final String BASKETBALL_FIRST_COLUMN_TITLE = "让分";
    public static final String FOOTBALL_FIRST_COLUMN_TITLE = "让球";
    public static final String FOOTBALL_SECOND_COLUMN_TITLE = "大小";
    public static final String MATCH_DATE_TITLE = "日期";
    public static final String MATCH_DATE_SECOND_TITLE = "赛事";
    public static final String FT_SCORE_TITLE = "全场";
    public static final String BK_SCORE_TITLE = "全场";
    public static final String HALF_SCORE_TITLE = "大小";
    public static final String SCORE_LABEL_FIRST = "主队";
    public static final String SCORE_LABEL_SECOND = "客队";
    public static final String STANDINGS_LABEL_FIRST = "排名";
    public static final String STANDINGS_LABEL_SECOND = "球队";
    public static final String STANDINGS_LABEL_THIRD = "场次";
    public static final String STANDINGS_LABEL_FOURTH = "胜/平/负";
    public static final String STANDINGS_LABEL_FIFTH = "积分";
    public static final String leaguePointsHeadTitle = "积分";
    public static final String RANK_TYPE_SECOND = "助攻";
    public static final String RANK_TYPE_THIRD = "篮板";
    public static final String RANK_TYPE_FOURTH = "抢断";
    public static final String restrictedStatPrefix = "投注";
    public static final String secondaryRestrictedStatPrefix = "赔率";
    public static final String STAT_SOURCE = "官方";
    public static final String STAT_TYPE = "数据";
    public static final String TREND_TITLE = "走势";
    public static final String trendLeftTitle = "主队";
    public static final String trendRightTitle = "客队";
    public static final String trendTitleFirst = "近期走势";
    public static final String trendTitleSecond = "盘路走势";
    public static final String countSuffix = "场";
    public static final String PT_TITLE = "AI预测";
    public static final String PT_SUB_TITLE = "AI分析";
    public static final String PT_THIRD_LABEL = "大小球";
    public static final String PT_THIRD_LABEL_OTHER = "让分";
    public static final String PT_RESULT_FIRST = "主胜";
    public static final String PT_RESULT_SECOND = "平局";
    public static final String PT_RESULT_THIRD = "客胜";
    public static final String BOTTOM_WORD_0 = "热门";
    public static final String BOTTOM_WORD_1 = "足球";
    public static final String BOTTOM_WORD_2 = "篮球";
    public static final String BOTTOM_WORD_3 = "网球";
    public static final String BOTTOM_WORD_4 = "电竞";
    public static final String BOTTOM_WORD_5 = "排球";
    public static final String BOTTOM_WORD_6 = "其他";
    public static final String BANNED_BOOK_1 = "";
    public static final String BANNED_BOOK_2 = "";
    public static final String BANNED_BOOK_3 = "";
    public static final String BANNED_BOOK_4 = "";
    public static final String BANNED_BOOK_5 = "";
    public static final String CREATOR_CENTER_HEADER = "创作中心";
    public static final String CREATOR_CENTER_INTRO = "发布原创内容，获得更多曝光";
    public static final String CREATOR_CENTER_NOTICE = "请遵守社区规范";
    public static final String CREATOR_CENTER_TERMS = "创作者服务条款";
    public static final String CREATOR_CENTER_FOOTER = "有问题请联系客服";
    public static final String DIALOG_TIP_TEXT = "温馨提示";
    public static final String LIVE_ACTIVITY_TITLE = "直播活动";
    public static final String MORE_TEXT = "更多";
    public static final String PRICE_TITLE_TEXT = "价格";
    public static final String SECOND_PRICE_HINT_TEXT = "请设置价格";
    public static final String DEFAULT_NAME = "全部";

    public static String getDXQ() {
        return "大小球";
    }

    public static String getOverUnderLabel() {
        return "大小";
    }

    public static String overUnderPlayTypeName() {
        return "大小球";
    }

    public static String jcPlayTypeName() {
        return "竞彩";
    }

    public static String getFirstPlayTypeLabel() {
        return "胜平负";
    }

    public static String getPlayType5() {
        return "半全场";
    }

    public static String secondPlayPrefix() {
        return "2场";
    }

    public static String getLeagueName() {
        return "五大联赛";
    }

    public static String getSuffix() {
        return "竞猜";
    }

    /** Name part of the circles that the circle lists leave out. */
    public static String getFilteredCircleKeyword() {
        return "测试";
    }

    public static String getFilteredCircleName() {
        return getFilteredCircleKeyword();
    }

    public static String getFilterCircleName() {
        return getFilteredCircleKeyword();
    }

    public static String getFilterKeyword() {
        return getFilteredCircleKeyword();
    }
}
