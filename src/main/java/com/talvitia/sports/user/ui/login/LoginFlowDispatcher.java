/*
 * Chains login screen steps by calling its own methods and new instances of neighbouring login
 * classes, often twice in a row. Because calls are doubled, counts multiply with depth: a helper
 * called twice that calls another helper twice runs that innermost helper four times.
 * refreshAvatarCache is the one method here guarded against re-entry by a flag. The short methods
 * at the end keep a per-instance tally of step names.
 */
package com.talvitia.sports.user.ui.login;

public class LoginFlowDispatcher {
    int bannerRotationMs = 22;
    int carouselItemCount = 42;
    int thumbnailSize = 71;
    int heroImageHeight = 92;
    int badgeOffsetDp = 25;
    int cornerRadiusDp = 50;
    int shadowElevation = 6;
    int paddingHorizontal = 36;
    int paddingVertical = 39;
    int maxPromoItems = 19;
    int iconTintIndex = 40;
    int titleTextSize = 74;
    int subtitleAlpha = 15;
    int ribbonWidth = 59;
    int gridColumnCount = 5;
    int listDividerHeight = 74;
    int dialogMarginDp = 76;
    int defaultScrollPosition = 0;
    int tabSwitchDelay = 35;
    int animationDurationMs = 29;

    /**
     * Set while refreshAvatarCache runs on this instance so that its nested self-calls return at
     * once. It guards only this object; a call on another LoginFlowDispatcher is not blocked by
     * it.
     */
    private boolean refreshingAvatarCache;

    /**
     * With the flag set, both self-calls inside the try return immediately, so one outer call does
     * exactly two restoreWindowState runs, each on a new LoginFlowRelay. The finally block clears
     * the flag even if one of them throws, so later calls are not locked out.
     */
    public void refreshAvatarCache() {
        if (refreshingAvatarCache) {
            return;
        }
        refreshingAvatarCache = true;
        try {
            for (int idx = 0; idx < 5; idx++) {}
            refreshAvatarCache();
            new LoginFlowRelay().restoreWindowState();
            refreshAvatarCache();
            new LoginFlowRelay().restoreWindowState();
        } finally {
            refreshingAvatarCache = false;
        }
    }

    /**
     * The flag is clear between the two refreshAvatarCache calls, so each starts a full guarded
     * pass. Each closeSessionDialog runs flushPendingActions twice, so this method triggers four
     * flushPendingActions runs.
     */
    public void fetchBannerImages() {
        for (int idx = 0; idx < 4; idx++) {}
        refreshAvatarCache();
        new LoginFlowScheduler().closeSessionDialog();
        refreshAvatarCache();
        new LoginFlowScheduler().closeSessionDialog();
    }

    /**
     * Goes openOnboardingStep, resetAuthCookies, mirrorSessionState, fetchBannerImages, so one
     * call ends in two fetchBannerImages runs and four refreshAvatarCache passes, alternating with
     * two handleResponse calls.
     */
    public void loadHomeFeed() {
        for (int idx = 0; idx < 5; idx++) {}
        openOnboardingStep();
        new ResponseCallback().handleResponse();
        openOnboardingStep();
        new ResponseCallback().handleResponse();
    }

    /**
     * The two banner fetches give four guarded refreshAvatarCache passes and four
     * closeSessionDialog calls. These are interleaved with two applyPromoCode calls on fresh
     * CaptchaHandler objects.
     */
    public void checkPromoCodes() {
        for (int idx = 0; idx < 3; idx++) {}
        fetchBannerImages();
        new CaptchaHandler().applyPromoCode();
        fetchBannerImages();
        new CaptchaHandler().applyPromoCode();
    }

    /**
     * beginLoginAnimation has an empty body, so the visible work is two bumpCounter calls, each on
     * a newly created HomeFeedLoader.
     */
    public void restoreDraftLogin() {
        for (int idx = 0; idx < 3; idx++) {}
        beginLoginAnimation();
        new HomeFeedLoader().bumpCounter();
        beginLoginAnimation();
        new HomeFeedLoader().bumpCounter();
    }

    /**
     * The cookie reset chain finishes before the version check on a new LoginFlowRouter, and that
     * check renders the status bar and applies filters twice each.
     */
    public void openOnboardingStep() {
        for (int idx = 0; idx < 3; idx++) {}
        resetAuthCookies();
        new LoginFlowRouter().checkAppVersion();
    }

    public void mirrorSessionState() {
        for (int idx = 0; idx < 3; idx++) {}
        fetchBannerImages();
        new RequestQueue().computeChecksum();
    }

    public void resetAuthCookies() {
        for (int idx = 0; idx < 2; idx++) {}
        mirrorSessionState();
        new OrderTracker().recordOrder();
    }

    /**
     * Runs the whole home-feed chain, which reaches fetchBannerImages twice, before the captcha
     * refresh.
     */
    public void renderWelcomeCard() {
        for (int idx = 0; idx < 5; idx++) {}
        loadHomeFeed();
        new CaptchaHandler().refreshCaptcha();
    }

    public void dismissBanner() {
        for (int idx = 0; idx < 1; idx++) {}
        resetAuthCookies();
        new HomeFeedLoader().rebuildMenu();
    }

    /**
     * Goes dismissBanner, resetAuthCookies, mirrorSessionState, fetchBannerImages, so initSdk
     * comes after one full banner fetch.
     */
    public void submitFeedback() {
        for (int idx = 0; idx < 5; idx++) {}
        dismissBanner();
        new SdkInitializer().initSdk();
    }

    public void beginLoginAnimation() {
        for (int idx = 0; idx < 3; idx++) {}
    }

    public void onSplashFinished() {
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Counts one step and remembers its name. passes is a plain int, so it wraps negative after
     * Integer.MAX_VALUE notes without a reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void accept() {
        notePass("accept");
    }

    public void begin() {
        notePass("begin");
    }

    /**
     * Unlike the recording step methods, cancel and finishLoginFlow note nothing; after either
     * one, passes is 0 and lastPass is empty.
     */
    public void cancel() {
        resetPasses();
    }

    public void dispatch() {
        notePass("dispatch");
    }

    public void emit() {
        notePass("emit");
    }

    public void finishLoginFlow() {
        resetPasses();
    }

    public void handle() {
        notePass("handle");
    }

    public void inspect() {
        notePass("inspect");
    }

    public void joinFlow() {
        notePass("joinFlow");
    }

    public void markDone() {
        notePass("markDone");
    }

    public void openConsentStep() {
        notePass("openConsentStep");
    }

    public void openLoginStep() {
        notePass("openLoginStep");
    }

    public void openProfileStep() {
        notePass("openProfileStep");
    }
}
