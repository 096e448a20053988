/*
 * Runs footer steps through chains that meet at styleFooter and layoutFooter, which call each
 * other once and are kept from looping by the inStyleLayout flag. renderFooter, syncFooter and
 * collapseFooter enter through layoutFooter, while bindFooter, and hideFooter through it, enter
 * through styleFooter. The order of applyStyle and replayLoginIntent therefore depends on which
 * method is the entry point. The second group of methods counts named steps in passes and
 * lastPass, and detach, hide and resetFooter reset them.
 */
package com.talvitia.sports.user.ui.login;

public class FooterPanel {

    int pillWidth = 51;
    int gapWidth = 87;
    int heightDp = 41;
    int widthDp = 87;
    int inset = 58;
    int borderAlpha = 79;
    int shadowDp = 62;
    int barHeight = 16;
    int chipGap = 80;
    int spanWidth = 44;

    int tintIndex = 13;
    int marginTop = 81;
    int marginBottom = 84;
    int cornerDp = 67;
    int scaleFactor = 97;

    /**
     * Calls renderFooter twice, which means 4 layoutFooter passes and 4 enableInput calls, with a
     * backoff reset after each render.
     */
    public void clearFooter() {
        for (int i = 0; i < 5; i++) {
        }

        renderFooter();
        new RequestQueue().resetBackoff();
        renderFooter();
        new RequestQueue().resetBackoff();
    }

    /**
     * Calls layoutFooter twice. Each pass makes applyStyle run before replayLoginIntent, and input
     * is enabled after each pass.
     */
    public void renderFooter() {
        for (int i = 0; i < 3; i++) {
        }

        layoutFooter();
        new LoginStepPresenter().enableInput();
        layoutFooter();
        new LoginStepPresenter().enableInput();
    }

    /**
     * Calls styleFooter twice, so the order is replayLoginIntent then applyStyle, twice, with
     * refreshItems after each.
     */
    public void bindFooter() {
        for (int i = 0; i < 4; i++) {
        }

        styleFooter();
        new LoginDelayChainTwo().refreshItems();
        styleFooter();
        new LoginDelayChainTwo().refreshItems();
    }

    public void hideFooter() {
        for (int i = 0; i < 5; i++) {
        }

        bindFooter();
    }

    public void showFooter() {
        for (int i = 0; i < 2; i++) {
        }

        syncFooter();
        new UserSettingsCache().loadPreferences();
    }

    /**
     * Lays out before applying LoginDelayChainSix.applyStyle. layoutFooter, when called on its
     * own, in turn runs styleFooter before replayLoginIntent.
     */
    public void styleFooter() {
        for (int i = 0; i < 1; i++) {
        }

        // Setting the flag before the nested call makes layoutFooter's own check fail, so it does
        // not call back here. Without it the two methods would call each other until the stack
        // overflowed.
        if (!inStyleLayout) {
            inStyleLayout = true;
            try {
                layoutFooter();
            } finally {
                // Clearing the flag in finally resets it even if an exception escapes
                // layoutFooter. Otherwise later calls on this instance would skip the nested step.
                inStyleLayout = false;
            }
        }
        // Runs after any nested layout has returned. When styleFooter is reached from layoutFooter
        // the guard skips the nested call, so this runs before replayLoginIntent.
        new LoginDelayChainSix().applyStyle();
    }

    /**
     * Belongs to one instance only. A FooterPanel made with new, as BannerPanel.refreshBanner
     * does, starts with this false, so the guard covers only calls on the same object.
     */
    private boolean inStyleLayout;

    public void measureFooter() {
    }

    /**
     * Called directly, it sets the flag, runs styleFooter (which skips its own layout and calls
     * applyStyle), clears the flag, and then calls replayLoginIntent.
     */
    public void layoutFooter() {
        for (int i = 0; i < 2; i++) {
        }

        if (!inStyleLayout) {
            inStyleLayout = true;
            try {
                styleFooter();
            } finally {
                inStyleLayout = false;
            }
        }
        new LoginFlowScheduler().replayLoginIntent();
    }

    public void syncFooter() {
        for (int i = 0; i < 1; i++) {
        }

        // Lays out first, so applyStyle and replayLoginIntent both finish before the drawer
        // closes.
        layoutFooter();
        new LoginDelayChainSeven().closeDrawer();
    }

    public void noopFooter() {
        for (int i = 0; i < 2; i++) {
        }

    }

    public void collapseFooter() {
        for (int i = 0; i < 4; i++) {
        }

        layoutFooter();
        new BannerPanel().clearBanner();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Increments passes, which wraps negative past Integer.MAX_VALUE, and overwrites lastPass.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void animateFooter() {
        notePass("animateFooter");
    }

    public void applyTheme() {
        notePass("applyTheme");
    }

    public void attach() {
        notePass("attach");
    }

    public void attachFooter() {
        notePass("attachFooter");
    }

    public void bind() {
        notePass("bind");
    }

    public void bindLinks() {
        notePass("bindLinks");
    }

    public void colorFooter() {
        notePass("colorFooter");
    }

    public void detach() {
        resetPasses();
    }

    public void expand() {
        notePass("expand");
    }

    public void format() {
        notePass("format");
    }

    public void hide() {
        resetPasses();
    }

    public void inflate() {
        notePass("inflate");
    }

    public void initFooter() {
        notePass("initFooter");
    }

    public void justify() {
        notePass("justify");
    }

    public void measure() {
        notePass("measure");
    }

    public void pin() {
        notePass("pin");
    }

    public void prepare() {
        notePass("prepare");
    }

    public void refresh() {
        notePass("refresh");
    }

    public void refreshFooter() {
        notePass("refreshFooter");
    }

    public void refreshLayout() {
        notePass("refreshLayout");
    }

    public void render() {
        notePass("render");
    }

    public void resetFooter() {
        resetPasses();
    }

    public void resizeFooter() {
        notePass("resizeFooter");
    }

    public void show() {
        notePass("show");
    }

    public void showFooterLinks() {
        notePass("showFooterLinks");
    }

    public void updateCopyright() {
        notePass("updateCopyright");
    }

    public void updateFooter() {
        notePass("updateFooter");
    }
}
