package app.constants;

import app.config.AppConstants;

/**
 * Fixed texts, formats, keys and names used across the app. The server hosts are not kept here:
 * the host names below are empty, and the base url comes from the domain settings.
 */
public final class Constants {

    private Constants() {
    }

    // ---- hosts (none are built in; the domain settings supply the base url) ----
    public static final String h5Host = "";
    public static final String devMobileHost = "";
    public static final String testMobileHost = "";
    public static final String betaMobileHost = "";
    public static final String supportHost = "";
    public static final String devSupportHost = "";
    public static final String testSupportHost = "";
    public static final String betaSupportHost = "";
    public static final String picHostUrl = "";
    /** Path of the upload service on the current domain. */
    public static final String userAgentPrefix = AppConstants.apiHost + "-support/upload";

    // ---- schemes and url parts ----
    public static final String httpPrefix = "http://";
    public static final String httpsPrefix = "https://";
    public static final String httpScheme = "http";
    public static final String rtmpPrefix = "rtmp://";
    public static final String weixinPayPrefix = "weixin://";
    public static final String m3u8Suffix = ".m3u8";

    // ---- request errors ----
    public static final String errorMsg416 = "请求的文件范围无效";
    public static final String parseErrorMsg = "数据解析失败";
    public static final String networkErrorMsg = "网络连接失败，请检查网络";
    public static final String timeoutErrorMsg = "请求超时，请稍后重试";
    public static final String requestFailedMsg = "请求失败";
    public static final String requestFailedText = "请求失败，请稍后重试";
    public static final String DEFAULT_ERROR_MESSAGE = "操作失败，请稍后重试";
    public static final String emptyDataMsg = "暂无数据";
    public static final String noMoreDataMsg = "没有更多数据了";

    // ---- API names for the request log ----
    public static final String APP_TIME_API_NAME = "app使用时长上报";
    public static final String INTEGRAL_LOOK_API_NAME = "看视频积分上报";
    public static final String SIGN_KEY_API_NAME = "获取签名公钥";
    public static final String DOMAIN_CONFIG_API_NAME = "获取域名配置";
    public static final String CURRENT_TIME_API_NAME = "获取服务器时间";

    // ---- dates ----
    public static final String compactDatePattern = "yyyyMMdd";
    public static final String dateTimeFullPattern = "yyyy-MM-dd HH:mm:ss";
    public static final String dateTimeFormat = "yyyy-MM-dd HH:mm";
    public static final String isoDatePattern = "yyyy-MM-dd";

    // ---- update and download ----
    public static final String downloadingText = "正在下载";
    public static final String downloadCompleteText = "下载完成";
    public static final String downloadFailedText = "下载失败";
    public static final String fileCheckFailedText = "文件校验失败";
    public static final String checkUpdateFailedText = "检查更新失败";
    public static final String apkMimeType = "application/vnd.android.package-archive";
    public static final String svgaCacheDirName = "svga";
    public static final String pkgInfoField = "pkgInfo";

    // ---- refresh header and footer ----
    public static final String textPulling = "下拉可以刷新";
    public static final String textFooterPulling = "上拉加载更多";
    public static final String textRelease = "释放立即刷新";
    public static final String textLoading = "正在加载...";
    public static final String textUpdate = "上次更新 M-d HH:mm";
    public static final String textFinish = "刷新完成";
    public static final String textFailed = "刷新失败";
    public static final String textSecondFloor = "释放进入二楼";

    // ---- share and item menus ----
    public static final String LABEL_CANCEL = "取消";
    public static final String LABEL_COPY = "复制";
    public static final String LABEL_COPY_LINK = "复制链接";
    public static final String LABEL_DOU_WORD = "口令";
    public static final String LABEL_QR_CODE = "二维码";
    public static final String LABEL_REPORT = "举报";
    public static final String LABEL_REPORT_SELECT_STYLE = "举报";
    public static final String LABEL_WECHAT_FRIEND = "微信好友";
    public static final String LABEL_WECHAT_MOMENTS = "朋友圈";
    public static final String LABEL_WEIBO = "微博";
    public static final String cancelLabel = "取消";
    public static final String copyLinkLabel = "复制链接";
    public static final String douWordLabel = "口令";
    public static final String qrCodeLabel = "二维码";
    public static final String editLabel = "编辑";
    public static final String defaultActionLabel = "删除";
    public static final String simpleDefaultActionLabel = "删除";
    public static final String textShareLabel = "分享";
    public static final String wechatFriendLabel = "微信好友";
    public static final String wechatMomentsLabel = "朋友圈";
    public static final String shareSdkName = "系统分享";
    public static final String shareItem6Name = "微信好友";
    public static final String shareItem7Name = "复制链接";
    public static final String shareItem11Name = "系统分享";
    public static final String uiTextS1b = "分享";
    public static final String uiTextV2b = "置顶";
    public static final String TIP_COPY_SUCCESS = "复制成功";
    public static final String TIP_SHARE_NOT_READY = "分享内容准备中，请稍后";
    public static final String copiedTip = "已复制";
    public static final String linkCopiedTip = "链接已复制";
    public static final String wechatNotInstalledTip = "未安装微信";
    public static final String qqNotInstalledTip = "未安装QQ";
    public static final String systemShareNotInstalledTip = "没有可分享的应用";

    // ---- follow button (the rank rows' states 0, 1, 2; state 2 is an anchor not followed, whose click follows) ----
    public static final String ATTENTION_TEXT_FOLLOW = "关注";
    public static final String ATTENTION_TEXT_FOLLOWED = "已关注";
    public static final String ATTENTION_TEXT_MUTUAL = "关注";

    // ---- selection texts ----
    public static final String selectedText = "已选";
    public static final String altSelectedText = "已预约";
    public static final String unselectedText = "未选";

    // ---- Umeng app key and channel name per environment (keys are not built in) ----
    public static final String devAppKey = "";
    public static final String devAppName = "dev";
    public static final String testAppKey = "";
    public static final String testAppName = "test";
    public static final String preAppKey = "";
    public static final String preAppName = "pre";
    public static final String releaseAppKey = "";
    public static final String releaseAppName = "release";

    // ---- platform names ----
    public static final String androidPackage = "android";
    public static final String androidSystemPackage = "android";
    public static final String dimenResourceType = "dimen";
    public static final String boolResourceType = "bool";
    public static final String heightResourceName = "status_bar_height";
    public static final String dimenResourceName = "navigation_bar_height";
    public static final String showNavigationBarResource = "config_showNavigationBar";
    public static final String RES_NAME = "status_bar_height";
    public static final String RES_TYPE = "dimen";
    public static final String RES_PACKAGE = "android";
    public static final String systemPropertiesClass = "android.os.SystemProperties";
    public static final String getPrefix = "get";
    public static final String mainKeysProperty = "qemu.hw.mainkeys";
    public static final String lastBottomInsetField = "mLastBottomInset";
    public static final String secondaryInsetField = "mLastRightInset";
    public static final String tertiaryInsetField = "mLastLeftInset";
    public static final String proxyHostProperty = "http.proxyHost";
    public static final String proxyPortProperty = "http.proxyPort";
    public static final String minusOne = "-1";
    public static final String viewAction = "android.intent.action.VIEW";
    public static final String defaultCategory = "android.intent.category.DEFAULT";
    public static final String browsableCategory = "android.intent.category.BROWSABLE";
    public static final String alphaProperty = "alpha";
    public static final String translationYProperty = "translationY";
}
