/*
 * Applies filter steps through call chains that end at rankFilter, dimFilter, idleFilter,
 * emptyFilter and noopFilter, which make no calls of their own. The deepest chain runs pickFilter,
 * pinFilter, readFilter, snapFilter and lockFilter into rankFilter, and both mapFilter and
 * sweepFilter enter it through pickFilter. At each level a sibling call is paired with a call on a
 * newly created collaborator, so one entry call can fan out into many collaborator calls. The
 * second group only counts named steps, and clear, clearFilter, close, hideFilters and
 * resetFilters reset the count.
 */
package com.talvitia.sports.user.ui.login;

public class FilterPanel {

    int tagLimit = 52;
    int chipWidth = 79;
    int offsetX = 0;
    int rowGap = 52;
    int columnGap = 23;
    int padX = 12;
    int padY = 85;
    int iconSize = 57;
    int strokeW = 12;
    int shadowDp = 47;
    int tintAlpha = 12;
    int dimAmount = 61;
    int inset = 43;
    int radiusDp = 46;
    int elevation = 93;
    int lineSpacing = 23;
    int zOrder = 41;
    int blurDp = 43;

    /**
     * Calls noteFilter twice, and each one binds the adapter twice, so one apply gives 4
     * bindAdapter and 2 dispatchEvent calls.
     */
    public void applyFilter() {
        for (int i = 0; i < 3; i++) {
        }

        noteFilter();
        new LoginRouter().dispatchEvent();
        noteFilter();
        new LoginRouter().dispatchEvent();
    }

    /**
     * Calls scanFilter twice. dimFilter calls nothing, so each scan makes one openCaptchaDialog
     * call, followed here by one clearSessionCache call.
     */
    public void resetFilter() {
        for (int i = 0; i < 5; i++) {
        }

        scanFilter();
        new LoginFlowHub().clearSessionCache();
        scanFilter();
        new LoginFlowHub().clearSessionCache();
    }

    /**
     * Calls hideFilter twice, which drains the queue twice, with an avatar loaded after each hide.
     */
    public void toggleFilter() {
        for (int i = 0; i < 2; i++) {
        }

        hideFilter();
        new LoginRouter().loadAvatar();
        hideFilter();
        new LoginRouter().loadAvatar();
    }

    public void sortFilter() {
        for (int i = 0; i < 1; i++) {
        }

        hideFilter();
        new HomeFeedLoader().renderTabs();
        hideFilter();
        new HomeFeedLoader().renderTabs();
    }

    /**
     * Calls pinFilter twice, and each pin goes down to lockFilter. Per pick that makes 2 each of
     * escapeHtml, notifyRefresh, prepareDrawerContent and syncDeviceClock, and 2 clearFilters
     * calls.
     */
    public void pickFilter() {
        for (int i = 0; i < 4; i++) {
        }

        pinFilter();
        new LoginDelayChainSix().clearFilters();
        pinFilter();
        new LoginDelayChainSix().clearFilters();
    }

    /**
     * Runs the snap and lock levels before preparing drawer content on a new LoginFlowRouter.
     */
    public void readFilter() {
        for (int i = 0; i < 5; i++) {
        }

        snapFilter();
        new LoginFlowRouter().prepareDrawerContent();
    }

    /**
     * emptyFilter calls nothing, so only countMatches does any work.
     */
    public void countFilter() {
        for (int i = 0; i < 5; i++) {
        }

        emptyFilter();
        new LoginDelayChainThree().countMatches();
    }

    public void emptyFilter() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void scanFilter() {
        for (int i = 0; i < 2; i++) {
        }

        dimFilter();
        new LoginStepPresenter().openCaptchaDialog();
    }

    public void mapFilter() {
        for (int i = 0; i < 3; i++) {
        }

        pickFilter();
        new CaptchaClient().noopChallenge();
    }

    public void hideFilter() {
        for (int i = 0; i < 3; i++) {
        }

        rankFilter();
        new RequestQueue().drainQueue();
    }

    public void dimFilter() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void reloadFilters() {
        for (int i = 0; i < 3; i++) {
        }

        idleFilter();
        new AppConfigReader().reloadSettings();
    }

    public void idleFilter() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void rankFilter() {
        for (int i = 0; i < 2; i++) {
        }

    }

    public void lockFilter() {
        for (int i = 0; i < 4; i++) {
        }

        rankFilter();
        new LoginDelayChainOne().escapeHtml();
    }

    /**
     * Locks first, which calls rankFilter and escapeHtml, and only then sends the refresh notice.
     */
    public void snapFilter() {
        for (int i = 0; i < 5; i++) {
        }

        lockFilter();
        new HomeFeedLoader().notifyRefresh();
    }

    public void noopFilter() {
    }

    public void pinFilter() {
        for (int i = 0; i < 4; i++) {
        }

        readFilter();
        new LoginFlowScheduler().syncDeviceClock();
    }

    public void sweepFilter() {
        for (int i = 0; i < 1; i++) {
        }

        pickFilter();
        new LoginDelayChainFour().resetSweep();
    }

    /**
     * Runs resetFilter in full, so 2 scan passes and 2 cache clears, before the order is
     * persisted.
     */
    public void reorderFilter() {
        for (int i = 0; i < 2; i++) {
        }

        resetFilter();
        new AnalyticsHelper().persistOrder();
    }

    /**
     * Calls readFilter twice, which gives two full snap and lock passes, and opens the filter menu
     * after each.
     */
    public void dismissFilter() {
        for (int i = 0; i < 5; i++) {
        }

        readFilter();
        new LoginDelayChainFive().openFilterMenu();
        readFilter();
        new LoginDelayChainFive().openFilterMenu();
    }

    public void noteFilter() {
        for (int i = 0; i < 1; i++) {
        }

        idleFilter();
        new ViewBinder().bindAdapter();
        idleFilter();
        new ViewBinder().bindAdapter();
    }

    /**
     * One toggleFilter run, meaning 2 hide passes, then resumeDownload.
     */
    public void renderFilter() {
        for (int i = 0; i < 2; i++) {
        }

        toggleFilter();
        new MusicPlayerController().resumeDownload();
    }

    public void redrawFilter() {
        for (int i = 0; i < 3; i++) {
        }

        rankFilter();
        new LoginDelayChainFour().flushRedraw();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Cleared together with passes by every resetting method.
     */
    private String lastPass = "";

    /**
     * Adds one to passes, which wraps negative past Integer.MAX_VALUE, and records the step name.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void apply() {
        notePass("apply");
    }

    public void applyFilters() {
        notePass("applyFilters");
    }

    public void blurFilter() {
        notePass("blurFilter");
    }

    public void bumpOffsets() {
        notePass("bumpOffsets");
    }

    /**
     * Clears the record instead of adding a clear step.
     */
    public void clear() {
        resetPasses();
    }

    public void clearFilter() {
        resetPasses();
    }

    public void close() {
        resetPasses();
    }

    public void hideFilters() {
        resetPasses();
    }

    public void invertFilter() {
        notePass("invertFilter");
    }

    public void loadFilters() {
        notePass("loadFilters");
    }

    public void open() {
        notePass("open");
    }

    public void pick() {
        notePass("pick");
    }

    public void refreshFilter() {
        notePass("refreshFilter");
    }

    public void renderFilters() {
        notePass("renderFilters");
    }

    public void reorderFilters() {
        notePass("reorderFilters");
    }

    public void resetFilters() {
        resetPasses();
    }

    public void saveFilter() {
        notePass("saveFilter");
    }

    public void saveFilters() {
        notePass("saveFilters");
    }

    public void selectFilter() {
        notePass("selectFilter");
    }

    public void sharpenFilter() {
        notePass("sharpenFilter");
    }

    public void showFilters() {
        notePass("showFilters");
    }

    public void sort() {
        notePass("sort");
    }

    public void toggle() {
        notePass("toggle");
    }
}
