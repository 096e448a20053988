/*
 * Drives banner steps through nested call chains, where a method calls a sibling and then a method
 * on a newly created object, with some pairs repeated. The chains stop at clearBanner, idleBanner,
 * noopBanner, spinBanner, pauseBanner, stopBanner and settleBanner, which make no calls of their
 * own. fillBanner calls AccountRepository.sealAccount on a new repository object each time, so no
 * repository state is kept here. The second group of methods records a named step in passes and
 * lastPass, and detach, dismiss and dismissBanner reset that record.
 */
package com.talvitia.sports.user.ui.login;

public class BannerPanel {

    int rotationMs = 50;
    int slideCount = 77;
    int dotSize = 11;
    int padding = 59;

    int margin = 91;
    int radius = 60;
    int alpha = 56;
    int tintIndex = 64;
    int elevation = 85;
    int dividerWidth = 1;


    int strokeWidth = 86;
    int lineHeight = 31;
    int gridColumns = 41;
    int cornerSize = 69;
    int offsetY = 46;
    int offsetX = 66;

    public void clearBanner() {
        for (int i = 0; i < 1; i++) {
        }

    }

    /**
     * Runs updateLayout once, which means 2 measureSlides passes and 4 flushBuffer calls, then
     * scans the library on a new MusicPlayerController.
     */
    public void fadeBanner() {
        for (int i = 0; i < 4; i++) {
        }

        updateLayout();
        new MusicPlayerController().scanLibrary();
    }

    /**
     * Calls advanceSlide twice, which gives 2 flushPlaylist calls, and each advance is followed by
     * a renderFooter on a new FooterPanel.
     */
    public void refreshBanner() {
        for (int i = 0; i < 2; i++) {
        }

        advanceSlide();
        new FooterPanel().renderFooter();
        advanceSlide();
        new FooterPanel().renderFooter();
    }

    /**
     * Runs fillBanner, and so one scrollBanner and one sealAccount on a fresh repository, before
     * decoding frames.
     */
    public void cycleSlides() {
        for (int i = 0; i < 3; i++) {
        }

        fillBanner();
        new LoginDelayChainFive().decodeFrames();
    }

    /**
     * Calls measureSlides twice, and each pass flushes the buffer twice, so one layout gives 4
     * flushBuffer and 2 enqueueTrack calls.
     */
    public void updateLayout() {
        for (int i = 0; i < 5; i++) {
        }

        measureSlides();
        new MusicPlayerController().enqueueTrack();
        measureSlides();
        new MusicPlayerController().enqueueTrack();
    }

    /**
     * spinBanner calls nothing, so the only work is two rollbackChanges calls on two separate
     * UserSettingsCache objects.
     */
    public void placeBanner() {
        for (int i = 0; i < 4; i++) {
        }

        spinBanner();
        new UserSettingsCache().rollbackChanges();
        spinBanner();
        new UserSettingsCache().rollbackChanges();
    }

    public void scrollBanner() {
        for (int i = 0; i < 2; i++) {
        }

        idleBanner();
        new RequestQueue().enqueueRequest();
    }

    public void resetBanner() {
        for (int i = 0; i < 3; i++) {
        }

        pauseBanner();
        new ErrorMessageDisplayer().flushMetrics();
    }

    /**
     * noopBanner calls nothing, so each advance comes down to one flushPlaylist on a new player
     * controller.
     */
    public void advanceSlide() {
        for (int i = 0; i < 2; i++) {
        }

        noopBanner();
        new MusicPlayerController().flushPlaylist();
    }

    public void idleBanner() {
        for (int i = 0; i < 3; i++) {
        }

    }

    public void noopBanner() {
        for (int i = 0; i < 1; i++) {
        }

    }

    public void hideBanner() {
        for (int i = 0; i < 1; i++) {
        }

        advanceSlide();
        new MailboxManager().sealEnvelope();
    }

    public void playBanner() {
        for (int i = 0; i < 5; i++) {
        }

        scrollBanner();
        new LoginDelayChainFour().animateFrames();
    }

    public void shrinkBanner() {
        for (int i = 0; i < 2; i++) {
        }

        advanceSlide();
        new MusicPlayerController().resetQueue();
    }

    public void tintBanner() {
        for (int i = 0; i < 3; i++) {
        }

        scrollBanner();
        new FilterPanel().dismissFilter();
    }

    /**
     * Order of calls: scrollBanner runs idleBanner and then enqueues a request, and only after
     * that does sealAccount run on a new AccountRepository.
     */
    public void fillBanner() {
        for (int i = 0; i < 4; i++) {
        }

        scrollBanner();
        new AccountRepository().sealAccount();
    }

    public void spinBanner() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void pulseBanner() {
        for (int i = 0; i < 2; i++) {
        }

        measureSlides();
        new LoginFlowHub().hideLoadingIndicator();
    }

    public void pauseBanner() {
        for (int i = 0; i < 3; i++) {
        }

    }

    public void stopBanner() {
    }

    public void settleBanner() {
        for (int i = 0; i < 3; i++) {
        }

    }

    /**
     * Calls fillBanner twice, which gives 2 enqueueRequest and 2 sealAccount calls, and records an
     * impression after each.
     */
    public void recordBanner() {
        for (int i = 0; i < 1; i++) {
        }

        fillBanner();
        new EventTracker().recordImpression();
        fillBanner();
        new EventTracker().recordImpression();
    }

    /**
     * Calls tintBanner twice, and each one scrolls and then dismisses a filter on a new
     * FilterPanel before migrating the schema.
     */
    public void reloadBanner() {
        for (int i = 0; i < 1; i++) {
        }

        tintBanner();
        new UserSettingsCache().migrateSchema();
        tintBanner();
        new UserSettingsCache().migrateSchema();
    }

    public void dimBanner() {
        for (int i = 0; i < 5; i++) {
        }

        idleBanner();
        new LoginRouter().submitCredentials();
    }

    /**
     * pauseBanner calls nothing, so each call makes two flushBuffer calls on two separate
     * LoginDelayChainFive objects.
     */
    public void measureSlides() {
        for (int i = 0; i < 4; i++) {
        }

        pauseBanner();
        new LoginDelayChainFive().flushBuffer();
        pauseBanner();
        new LoginDelayChainFive().flushBuffer();
    }

    /**
     * pulseBanner runs measureSlides once, giving 2 flushBuffer calls, then hides the loading
     * indicator; the slides are rendered last, on a new ImagePanel.
     */
    public void glowBanner() {
        for (int i = 0; i < 5; i++) {
        }

        pulseBanner();
        new ImagePanel().renderSlides();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Empty until the first recorded step, and made empty again by every reset.
     */
    private String lastPass = "";

    /**
     * Each call adds one to passes, which wraps to negative past Integer.MAX_VALUE, and overwrites
     * lastPass with the given name.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void animateBanner() {
        notePass("animateBanner");
    }

    public void animateIn() {
        notePass("animateIn");
    }

    public void attach() {
        notePass("attach");
    }

    public void bind() {
        notePass("bind");
    }

    /**
     * detach, dismiss and dismissBanner all set the count back to zero instead of recording their
     * own names.
     */
    public void detach() {
        resetPasses();
    }

    public void dismiss() {
        resetPasses();
    }

    public void dismissBanner() {
        resetPasses();
    }

    public void display() {
        notePass("display");
    }

    public void drawBanner() {
        notePass("drawBanner");
    }

    public void load() {
        notePass("load");
    }

    public void loadBanner() {
        notePass("loadBanner");
    }

    public void loadBannerItems() {
        notePass("loadBannerItems");
    }

    public void log() {
        notePass("log");
    }

    public void measure() {
        notePass("measure");
    }

    public void pauseRotation() {
        notePass("pauseRotation");
    }

    public void recycleBanner() {
        notePass("recycleBanner");
    }

    public void refresh() {
        notePass("refresh");
    }

    public void render() {
        notePass("render");
    }

    public void renderBanner() {
        notePass("renderBanner");
    }

    public void resizeBanner() {
        notePass("resizeBanner");
    }

    public void rotateBanner() {
        notePass("rotateBanner");
    }

    public void showBanner() {
        notePass("showBanner");
    }

    public void start() {
        notePass("start");
    }

    public void startRotation() {
        notePass("startRotation");
    }
}
