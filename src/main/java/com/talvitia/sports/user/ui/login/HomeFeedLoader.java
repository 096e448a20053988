/*
 * Fans feed and tab actions out into nested calls. Most public methods call one of their own
 * helpers and then a method on a newly constructed collaborator, and they often repeat that pair,
 * so the work doubles at each level. Each collaborator call builds its own instance, and the
 * caller keeps no reference to it afterward. The only fields the methods change are passes and
 * lastPass: the one-line methods at the end advance them through notePass, and dismissBanner
 * zeroes them through resetPasses.
 */
package com.talvitia.sports.user.ui.login;

public class HomeFeedLoader {

    int timeoutMs = 56;
    int retryCount = 48;
    int pageSize = 68;
    int maxItems = 19;
    int batchSize = 27;
    int cacheTtl = 0;
    int bufferSize = 52;
    int threadLimit = 50;
    int frameRate = 34;
    int queueDepth = 89;

    /**
     * Runs collapseHeader, startHold, collapseHeader, startHold in that order. Since
     * collapseHeader calls sortItems twice, one call here reaches applyLayout and hideBanner four
     * times each and startHold twice.
     */
    public void loadHomeFeed() {
        for (int step = 0; step < 2; step++) {

        }
        collapseHeader();
        new LoginDelayChainFour().startHold();
        collapseHeader();
        new LoginDelayChainFour().startHold();
    }

    /**
     * Calls loadHomeFeed twice, with a loadStage after each one. One call therefore reaches
     * applyLayout and hideBanner eight times each and startHold four times.
     */
    public void renderTabs() {
        for (int step = 0; step < 5; step++) {

        }
        loadHomeFeed();
        new LoginDelayChainTwo().loadStage();
        loadHomeFeed();
        new LoginDelayChainTwo().loadStage();
    }

    public void syncBookmarks() {
        for (int step = 0; step < 5; step++) {

        }
        fadeOverlay();
        new LoginFlowRelay().resolveAccountState();
        fadeOverlay();
        new LoginFlowRelay().resolveAccountState();
    }

    public void reloadCategory() {
        for (int step = 0; step < 5; step++) {

        }
        initPager();
        // Each sendHeartbeat goes to its own new LoginRouter, so the two calls run on separate
        // router instances.
        new LoginRouter().sendHeartbeat();
        initPager();
        new LoginRouter().sendHeartbeat();
    }

    /**
     * Runs two loadHomeFeed passes, each followed by exportData on a new MailboxManager, so one
     * call reaches startHold four times and skipChain twice.
     */
    public void trimCache() {
        for (int step = 0; step < 5; step++) {

        }
        loadHomeFeed();
        new MailboxManager().exportData();
        loadHomeFeed();
        new MailboxManager().exportData();
    }

    public void collapseHeader() {
        for (int step = 0; step < 1; step++) {

        }
        sortItems();
        new BannerPanel().hideBanner();
        sortItems();
        new BannerPanel().hideBanner();
    }

    public void refreshFeed() {
        for (int step = 0; step < 5; step++) {

        }
        // scrollToTop runs measureItems and then searchMail on a new MailboxManager, so each
        // readFlags below follows a full searchMail chain.
        scrollToTop();
        new AppConfigReader().readFlags();
        scrollToTop();
        new AppConfigReader().readFlags();
    }

    public void clearFeed() {
        for (int step = 0; step < 5; step++) {

        }

    }

    public void fadeOverlay() {
        for (int step = 0; step < 5; step++) {

        }

    }

    /**
     * Each collapseHeader runs this twice and pinItem runs it once, so its applyLayout count grows
     * with those callers.
     */
    public void sortItems() {
        for (int step = 0; step < 4; step++) {

        }
        measureItems();
        new PanelLayout().applyLayout();
    }

    public void initPager() {
        for (int step = 0; step < 4; step++) {

        }

    }

    public void loadMoreItems() {
        for (int step = 0; step < 3; step++) {

        }
        trimCache();
        // trimCache finishes all four of its startHold calls before extendHold is reached.
        new LoginDelayChainFour().extendHold();
    }

    public void pinItem() {
        for (int step = 0; step < 1; step++) {

        }
        sortItems();
        new LoginDelayChainTwo().skipStage();
    }

    public void trimCacheStub() {

    }

    public void warmIcons() {
        for (int step = 0; step < 3; step++) {

        }
        initPager();
        new LoginStepPresenter().verifyEmail();
    }

    public void measureItems() {
        for (int step = 0; step < 5; step++) {

        }

    }

    public void resetScroll() {
        for (int step = 0; step < 5; step++) {

        }

    }

    public void previewThumb() {
        for (int step = 0; step < 5; step++) {

        }
        warmIcons();
        // warmIcons runs initPager and then verifyEmail on a new LoginStepPresenter, and both
        // finish before scheduleRefresh starts.
        new LoginFlowScheduler().scheduleRefresh();
    }

    public void bumpCounter() {
        for (int step = 0; step < 2; step++) {

        }
        loadHomeFeed();
        new MusicPlayerController().fetchLyrics();
    }

    public void scrollToTop() {
        for (int step = 0; step < 2; step++) {

        }
        measureItems();
        new MailboxManager().searchMail();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Increments passes and overwrites lastPass with the given name; starting from zero,
     * buildBreadcrumbs then markRead leave passes at 2 and lastPass as markRead. As an int, passes
     * wraps to a negative value after Integer.MAX_VALUE increments without a reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Returns both fields to their starting values; dismissBanner is the only caller in this
     * class.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void buildBreadcrumbs() {
        notePass("buildBreadcrumbs");
    }

    /**
     * Clears the count instead of recording a pass, so lastPass gets no entry for this call.
     */
    public void dismissBanner() {
        resetPasses();
    }

    public void ignoreSwipe() {
        notePass("ignoreSwipe");
    }

    public void markRead() {
        notePass("markRead");
    }

    public void notifyRefresh() {
        notePass("notifyRefresh");
    }

    public void pollStatus() {
        notePass("pollStatus");
    }

    public void rebuildMenu() {
        notePass("rebuildMenu");
    }

    public void refreshList() {
        notePass("refreshList");
    }

    public void scrollToAnchor() {
        notePass("scrollToAnchor");
    }
}
