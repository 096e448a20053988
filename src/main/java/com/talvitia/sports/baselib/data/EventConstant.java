/*
 * Holds the String keys that name app-wide events, as public static fields of one class with no
 * methods. Most are final compile-time constants whose text equals the field name, some with the
 * APP_FLAG value ESPORT written directly in front. The compiler copies such constants into the
 * classes that use them, so editing a value means recompiling those classes too. Two keys are
 * non-final and can be reassigned at run time.
 */
package com.talvitia.sports.baselib.data;

/**
 * App全局统一常量
 */
public class EventConstant {
    /**
     * 使用 事件定义的key
     */
    // 事件key前缀
    public static final String APP_FLAG = "ESPORT";


    /**
     * **************************** 事件遵循方法实现*******************************
     */
    // 主页切换天
    public static final String MATCH_LIST_SELECT_DATE = "MATCH_LIST_SELECT_DATE";
    // 主页请求列表
    public static final String MATCH_LIST_CHANGE = "MATCH_LIST_CHANGE";
    // 主界面列表滚动
    public static final String MATCH_LIST_SCROLL = "MATCH_LIST_SCROLL";

    // 赛程 列表 过滤
    public static final String MATCH_MATCH_FILTER = "MATCH_MATCH_FILTER";

    // 赛事 - Schedule 刷新过滤
    public static final String MATCH_FILTER_CHANGE = "MATCH_FILTER_CHANGE";
    // 赛事 - Schedule 赛程数量变化
    public static final String MATCH_COLLECTION_NUM_CHANGE = "MATCH_COLLECTION_NUM_CHANGE";
    // 赛事 - Schedule 赛程添加变化
    public static final String MATCH_COLLECTION_ADD_CHANGE = "MATCH_COLLECTION_ADD_CHANGE";
    // 赛事 - Schedule 赛程切换到关注
    public static final String MATCH_TAB_COLLECTION = "MATCH_TAB_COLLECTION";
    // 当前比赛时间通知
    public static final String MATCH_TIME_REFRESH = "MATCH_TIME_REFRESH";

    // 消息提示
    public static final String MAIN_TOAST_TIP = "MAIN_TOAST_TIP";

    //收到推送后提示--比分
    public static final String MATCH_PUSH_SCORE = "MATCH_PUSH_SCORE";
    //更新推送通知配置
    public static final String MATCH_NOTICE_CONFIG = "MATCH_NOTICE_CONFIG";
    // 主页 点击切换指定Tab
    public static final String CHANGE_MAIN_TAB = "ESPORTCHANGE_MAIN_TAB";

    //比赛详情页面切换
    public static final String MATCH_DETAIL_PAGE_SELECT = "MATCH_DETAIL_PAGE_SELECT";
    //比赛详情页启动
    public static final String MATCH_DETAIL_ACTIVITY_LAUNCH = "MATCH_DETAIL_ACTIVITY_LAUNCH";

    //定时器 post
    public static final String COMMON_TIMER_POST_20 = "COMMON_TIMER_POST_20";

    //定时器 post
    public static final String COMMON_TIMER_POST_30 = "COMMON_TIMER_POST_30";

    //推送删除消息
    public static final String COMMON_PUSH_DELETE_MSG = "COMMON_PUSH_DELETE_MSG";

    //push 账号被踢
    public static final String COMMON_PUSH_KICK_OUT = "COMMON_PUSH_KICK_OUT";

    // 主页跳转电竞界面
    public static final String COMMON_JUMP_BATTLE_HOME = "COMMON_JUMP_BATTLE_HOME";
    // 主页跳转比分界面
    public static final String COMMON_JUMP_SCORE_HOME = "COMMON_JUMP_SCORE_HOME";
    // 主页跳转积分界面
    public static final String COMMON_JUMP_INTEGRAL_HOME = "COMMON_JUMP_INTEGRAL_HOME";
    // 主页跳转直播界面
    public static final String COMMON_JUMP_LIVE_HOME = "COMMON_JUMP_LIVE_HOME";
    // 主页跳转KOG专区
    public static final String COMMON_JUMP_KOG = "COMMON_JUMP_KOG";
    // 主页跳转LOL专区
    public static final String COMMON_JUMP_LOL = "COMMON_JUMP_LOL";
    // 主页跳转DOTA专区
    public static final String COMMON_JUMP_DOTA = "COMMON_JUMP_DOTA";
    // 主页跳转CS专区
    public static final String COMMON_JUMP_CS = "COMMON_JUMP_CS";
    // 主页跳转广告详情
    public static final String COMMON_JUMP_ADV = "COMMON_JUMP_ADV";

    // 主界面 - 电竞 Tab list
    public static final String COMMON_MAIN_TAB_BATTLE = "COMMON_MAIN_TAB_BATTLE";
    //  主界面 - 直播 Tab list
    public static final String COMMON_MAIN_TAB_LIVE = "COMMON_MAIN_TAB_LIVE";
    //  主界面 - 积分 Tab list
    public static final String COMMON_MAIN_TAB_INTEGRAL = "COMMON_MAIN_TAB_INTEGRAL";
    //  主界面 - 切换为积分兑换
    public static final String INTEGRAL_COMMODITY_PAGE = "INTEGRAL_COMMODITY_PAGE";
    // 积分兑换完成
    public static final String INTEGRAL_EXCHANGE_SUCCESS = "INTEGRAL_EXCHANGE_SUCCESS";
    // 积分商品详情积分刷新
    public static final String INTEGRAL_COMMODITY_DETAIL_REFRESH = "INTEGRAL_COMMODITY_DETAIL_REFRESH";
    /**
     * ******************* 比赛详情 - 竞猜使用 ***************************
     */
    public static final String KEY_COMPETE_INFO_REFRESH = "ESPORTKEY_COMPETE_INFO_REFRESH";
    /**
     * These keys carry the ESPORT prefix inside the literal rather than building it from APP_FLAG,
     * so changing APP_FLAG would not change them.
     */
    public static final String KEY_COMPETE_APPEAL_POST_SUCCESS = "ESPORTKEY_COMPETE_APPEAL_POST_SUCCESS";
    public static final String KEY_COMPETE_FIGHT_ROOM_FINISH = "ESPORTKEY_COMPETE_FIGHT_ROOM_FINISH";
    public static final String KEY_COMPETE_MATCH_SET_CHANGE = "ESPORTKEY_COMPETE_MATCH_SET_CHANGE";

    /**
     * The value repeats the field name after the ESPORT prefix, the form most keys in this block
     * follow.
     */
    public static final String KEY_USER_BANK_BIND_SUCCESS = "ESPORTKEY_USER_BANK_BIND_SUCCESS";
    /**
     * Not final: the field can be reassigned at run time, its value is read from the field rather
     * than copied into callers at compile time, and it cannot serve as a switch case label. The
     * tail of the value is lowercase, unlike the field name.
     */
    public static String KEY_SMARTREFRESHLAYOUT_FINISHREFRSH = "ESPORTKEY_SMARTREFRESHLAYOUT_finishRefrsh";

    /**
     * Also non-final, with the same consequences; here the value keeps the mixed case of the field
     * name.
     */
    public static String KEY_SmartRefreshLayout_Refresh = "ESPORTKEY_SmartRefreshLayout_Refresh";
    /**
     * Name and value keep the same mixed case and spelling; the value is what identifies the
     * event, so editing the literal makes it a different key.
     */
    public static final String KEY_Update_PersanalInfo = "ESPORTKEY_Update_PersanalInfo";
    public static final String KEY_Update_Attention = "ESPORTKEY_Update_Attention";
    public static final String KEY_BIND_PHONE_Success = "ESPORTKEY_BIND_PHONE_Success";
    public static final String KEY_BIND_PHONE_EMAIL_RESULT = "ESPORTKEY_BIND_PHONE_EMAIL_RESULT";
    public static final String KEY_FOLLOW_RESULT = "ESPORTKEY_FOLLOW_RESULT";
    public static final String KEY_SWITCH_SELECT_BT_PLAN_TYPE = "ESPORTKEY_SWITCH_SELECT_BT_PLAN_TYPE";
    public static final String KEY_SWITCH_SELECT_PLAZA_TYPE = "ESPORTKEY_SWITCH_SELECT_PLAZA_TYPE";
    public static final String KEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE = "ESPORTKEY_SWITCH_SELECT_PLAZA_SPORTS_TYPE";

    /**
     * No ESPORT prefix here, unlike the KEY_ entries around it; the value equals the field name.
     */
    public static final String COMPETE_JPUSH_EVENT_KOG = "COMPETE_JPUSH_EVENT_KOG";

    public static final String KEY_GS_LIVE_BT_QUIZ_START = "ESPORTKEY_GS_LIVE_BT_QUIZ_START";
    public static final String KEY_GS_LIVE_BT_QUIZ_END = "ESPORTKEY_GS_LIVE_BT_QUIZ_END";
    public static final String KEY_GS_LIVE_BT_QUIZ_STATUS = "ESPORTKEY_GS_LIVE_BT_QUIZ_STATUS";
    public static final String KEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED = "ESPORTKEY_GS_LIVE_CHAT_INPUT_STATUS_CHANGED";
    //发布帖子刷新数据
    public static final String KEY_PUBLISH_POST_DATA = "ESPORTKEY_PUBLISH_POST_DATA";
    public static final String KEY_COMMENT_DETAIL_EVENT_LIKE = "ESPORTKEY_COMMENT_DETAIL_EVENT_LIKE";
    /**
     * The USER_ keys through USER_FINISH_INTEGRAL_TASK have no prefix; their values equal their
     * field names.
     */
    public static final String USER_REGISTER_SUCCESS = "USER_REGISTER_SUCCESS";
    public static final String USER_LOGIN_SUCCESS = "USER_LOGIN_SUCCESS";
    public static final String USER_LOGOUT = "USER_LOGOUT";
    public static final String USER_TOKEN_INVALID = "USER_TOKEN_INVALID";
    public static final String USER_MODIFY_SIGN = "USER_MODIFY_SIGN";
    public static final String USER_MODIFY_NICKNAME = "USER_MODIFY_NICKNAME";
    public static final String USER_FINISH_INTEGRAL_TASK = "USER_FINISH_INTEGRAL_TASK";

    /**
     * Its value differs from COMMON_PUSH_KICK_OUT, so the two name different events.
     */
    public static final String COMPETE_KICK_OUT = "COMPETE_KICK_OUT";

    /**
     * Two constants with the same value could not be told apart, so a new key needs a value not
     * already used in this class.
     */
    public static final String KEY_REQUEST_WN_INFO = "ESPORTKEY_REQUEST_WN_INFO";
    public static final String KEY_REFRESH_GAME_BALANCE = "ESPORTKEY_REFRESH_GAME_BALANCE";
    public static final String KEY_REFRESH_USERINFO = "ESPORTKEY_REFRESH_USERINFO";
    public static final String KEY_SWITCH_SELECT_DYNAMIC_TYPE = "ESPORTKEY_SWITCH_SELECT_DYNAMIC_TYPE";
    public static final String KEY_SUCCESS_RESET_PWD = "ESPORTKEY_SUCCESS_RESET_PWD";

    /**
     * The value ends in FOLLOWING_REFRESH, not TAB_REFRESH, so the field name and the string
     * differ; code using the literal must match the value.
     */
    public static final String KEY_PLAZA_MINE_TAB_REFRESH = "ESPORTKEY_PLAZA_MINE_FOLLOWING_REFRESH";
    /**
     * The homepage keys give the dynamic and AV sections separate title and content refresh
     * values.
     */
    public static final String KEY_HOMEPAGE_FINISH_REFRESH = "ESPORTKEY_HOMEPAGE_FINISH_REFRESH";
    public static final String KEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH = "ESPORTKEY_HOMEPAGE_DYNAMIC_TITLE_REFRESH";
    public static final String KEY_HOMEPAGE_DYNAMIC_REFRESH = "ESPORTKEY_HOMEPAGE_DYNAMIC_REFRESH";
    public static final String KEY_HOMEPAGE_AV_TITLE_REFRESH = "ESPORTKEY_HOMEPAGE_AV_TITLE_REFRESH";
    public static final String KEY_HOMEPAGE_AV_REFRESH = "ESPORTKEY_HOMEPAGE_AV_REFRESH";
    public static final String KEY_HOMEPAGE_TOP_REFRESH = "ESPORTKEY_HOMEPAGE_TOP_REFRESH";
    public static final String KEY_HOMEPAGE_TOP = "ESPORTKEY_HOMEPAGE_TOP";
    public static final String KEY_SWITCH_SELECT_AV_TYPE = "ESPORTKEY_SWITCH_SELECT_AV_TYPE";
    public static final String KEY_SHOW_HOME_AVOD = "ESPORTKEY_SHOW_HOME_AVOD";
    /**
     * Unprefixed, unlike the ESPORTKEY_ values on either side of it.
     */
    public static final String KEY_UPDATE_LOG = "KEY_UPDATE_LOG";
    public static final String KEY_MESSAGE_CENTER_HIDE_DOT = "ESPORTKEY_MESSAGE_CENTER_HIDE_DOT";
    public static final String KEY_MESSAGE_CENTER_SHOW_DOT = "ESPORTKEY_MESSAGE_CENTER_SHOW_DOT";

    /**
     * The IM and NIM keys through KEY_IMStatusChangeObserver are unprefixed and equal their field
     * names, mixed case included.
     */
    public static final String KEY_IMReceiveChatMessageObserver = "KEY_IMReceiveChatMessageObserver";
    public static final String KEY_NIM_PUSH_MSG_COMPETE_APPEAL = "KEY_NIM_PUSH_MSG_COMPETE_APPEAL";
    public static final String KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED = "KEY_NIM_PUSH_MSG_IM_CHAT_TYPE_CHANGED";
    public static final String KEY_IMDeleteMqttMessageObserver = "KEY_IMDeleteMqttMessageObserver";
    public static final String KEY_IMLoginCompleteObserver = "KEY_IMLoginCompleteObserver";
    public static final String KEY_IMRejoinChatRoomObserver = "KEY_IMRejoinChatRoomObserver";
    public static final String KEY_IMStatusChangeObserver = "KEY_IMStatusChangeObserver";
    /**
     * Back to ESPORTKEY_ values for the post comment-count, favorite and like events.
     */
    public static final String KEY_POST_EVENT_COMMENT_COUNT = "ESPORTKEY_POST_EVENT_COMMENT_COUNT";
    public static final String KEY_POST_EVENT_FAVORITE = "ESPORTKEY_POST_EVENT_FAVORITE";
    public static final String KEY_POST_EVENT_LIKE = "ESPORTKEY_POST_EVENT_LIKE";
    /**
     * The value is neither the field name nor ESPORT-prefixed and contains a hyphen; refer to the
     * constant instead of rebuilding the text from the name.
     */
    public static final String KEY_SEND_ANCHOR_MSG = "KEY_LogoKEY_SEND_ANCHOR_MSG-utEvent";
}
