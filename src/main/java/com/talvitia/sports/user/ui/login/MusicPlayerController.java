/*
 * Runs playback and library actions as chains of calls. Most public methods call one or two player
 * helpers and then a method on a newly built collaborator, often repeating the pair. setVolume
 * sits under startPlayback, rewindTrack and restartPlayback, and through pollStream and clearQueue
 * it loads preferences, so those callers multiply the preference loads. Other chains leave the
 * class for HomeFeedLoader, LoginRouter and MailboxManager, for example through openEqualizer,
 * loadArtwork and lockOrientation. The one-line methods at the end either record a named pass in
 * passes and lastPass or clear both.
 */
package com.talvitia.sports.user.ui.login;

public class MusicPlayerController {

    int timeoutMs = 41;
    int retryCount = 24;
    int pageSize = 20;
    int maxItems = 90;
    int batchSize = 16;
    int cacheTtl = 37;
    int bufferSize = 87;
    int threadLimit = 73;
    int frameRate = 90;
    int queueDepth = 86;
    int flagMode = 36;
    int pollInterval = 89;
    int levelCap = 97;
    int windowSize = 67;

    /**
     * startPlayback reaches loadPreferences eight times, so one call makes sixteen
     * loadPreferences, four renderBanner and two fetchAvatar calls.
     */
    public void openPurchaseStub() {
        for (int step = 0; step < 2; step++) {

        }
        startPlayback();
        new ViewBinder().fetchAvatar();
        startPlayback();
        new ViewBinder().fetchAvatar();
    }

    public void cancelOrder() {
        for (int step = 0; step < 3; step++) {

        }
        bufferTrack();
        new LoginStepPresenter().renewSession();
        bufferTrack();
        new LoginStepPresenter().renewSession();
    }

    /**
     * Each resetQueue runs refreshLibrary and then openEqualizer, which trims the HomeFeedLoader
     * cache twice. One scan therefore makes four trimCache, two warmIcons and two spawnWorker
     * calls.
     */
    public void scanLibrary() {
        for (int step = 0; step < 1; step++) {

        }
        resetQueue();
        new SyncServiceHelper().spawnWorker();
        resetQueue();
        new SyncServiceHelper().spawnWorker();
    }

    /**
     * syncWithCloud goes through buildRoutes, resetChainStub and loadArtwork, so each of the two
     * rounds reaches LoginRouter.fetchCaptcha once before dequeueRequest.
     */
    public void stopPlayback() {
        for (int step = 0; step < 3; step++) {

        }
        syncWithCloud();
        new RequestQueue().dequeueRequest();
        syncWithCloud();
        new RequestQueue().dequeueRequest();
    }

    /**
     * Calls loadArtwork rather than loadArtworkOnce, and logs an open after each of the two calls.
     */
    public void loadArtworkStub() {
        for (int step = 0; step < 1; step++) {

        }
        loadArtwork();
        new AnalyticsHelper().logOpen();
        loadArtwork();
        new AnalyticsHelper().logOpen();
    }

    public void removeTrackStub() {
        for (int step = 0; step < 4; step++) {

        }
        removeTrack();
        new DialogPresenter().showPanel();
        removeTrack();
        new DialogPresenter().showPanel();
    }

    /**
     * Runs setVolume twice, and each run loads preferences four times, so one call makes eight
     * loadPreferences, four dismissDialog and two renderBanner calls.
     */
    public void startPlayback() {
        for (int step = 0; step < 4; step++) {

        }
        setVolume();
        new BannerPanel().renderBanner();
        setVolume();
        new BannerPanel().renderBanner();
    }

    public void rewindTrack() {
        for (int step = 0; step < 2; step++) {

        }
        setVolume();
        new EventTracker().recordPlay();
        setVolume();
        new EventTracker().recordPlay();
    }

    /**
     * transcodeAudio runs verifyLicense, which reaches LoginRouter.verifyPhone, before
     * expireSession; the pair repeats, with openSettings after each.
     */
    public void seekTo() {
        for (int step = 0; step < 1; step++) {

        }
        transcodeAudio();
        new SessionRouter().openSettings();
        transcodeAudio();
        new SessionRouter().openSettings();
    }

    /**
     * Each openEqualizer trims the feed cache twice, and each trimCache loads the home feed twice.
     * Adding the two bumpCounter calls, one call reaches HomeFeedLoader.loadHomeFeed ten times.
     */
    public void enqueueTrack() {
        for (int step = 0; step < 1; step++) {

        }
        openEqualizer();
        new HomeFeedLoader().bumpCounter();
        openEqualizer();
        new HomeFeedLoader().bumpCounter();
    }

    /**
     * pollStream and dismissDialog alternate twice, and each pollStream makes two loadPreferences
     * calls through clearQueue.
     */
    public void setVolume() {
        for (int step = 0; step < 4; step++) {

        }
        pollStream();
        new SessionRouter().dismissDialog();
        pollStream();
        new SessionRouter().dismissDialog();
    }

    public void clearQueue() {
        for (int step = 0; step < 1; step++) {

        }
        resetEqualizer();
        new UserSettingsCache().loadPreferences();
        resetEqualizer();
        new UserSettingsCache().loadPreferences();
    }

    /**
     * loadPresets runs before each trimCache, so one call makes two loadDefaults and two trimCache
     * calls.
     */
    public void openEqualizer() {
        for (int step = 0; step < 5; step++) {

        }
        loadPresets();
        new HomeFeedLoader().trimCache();
        loadPresets();
        new HomeFeedLoader().trimCache();
    }

    public void removeTrack() {
        for (int step = 0; step < 1; step++) {

        }
        stripMetadata();
        new BannerPanel().animateBanner();
        stripMetadata();
        new BannerPanel().animateBanner();
    }

    public void loadArtworkOnce() {

    }

    public void pollStream() {
        for (int step = 0; step < 5; step++) {

        }
        clearQueue();
        new ViewBinder().rasterizeText();
    }

    public void updateBadgeStub() {
        for (int step = 0; step < 1; step++) {

        }
        rewindTrack();
        new LoginRouter().updateBadge();
    }

    public void pauseQueueStub() {
        for (int step = 0; step < 5; step++) {

        }
        buildRoutes();
        new RequestQueue().pauseQueue();
    }

    /**
     * recordEvent maps the region and resets the stage before openInbox on a new MailboxManager.
     * LoginRouter.rotateKeys and LoginStepPresenter.reloadPage reach this path.
     */
    public void lockOrientation() {
        for (int step = 0; step < 3; step++) {

        }
        recordEvent();
        new MailboxManager().openInbox();
    }

    public void fetchLyricsStub() {
        for (int step = 0; step < 3; step++) {

        }
        fetchLyrics();
        new LoginStepPresenter().traceRequest();
    }

    public void recordEvent() {
        for (int step = 0; step < 5; step++) {

        }
        mapRegion();
        new LoginDelayChainTwo().resetStage();
    }

    /**
     * indexAlbums runs loadPresets and flushStats before queueChain; LoginRouter.retryLogin calls
     * this method directly.
     */
    public void mapRegion() {
        for (int step = 0; step < 3; step++) {

        }
        indexAlbums();
        new LoginDelayChainFive().queueChain();
    }

    public void resetChainStub() {
        for (int step = 0; step < 3; step++) {

        }
        loadArtwork();
        new LoginDelayChainSix().resetChain();
    }

    public void lockStub() {
        for (int step = 0; step < 3; step++) {

        }

    }

    /**
     * The whole mapRegion chain finishes before LoginRouter.fetchCaptcha, which then goes through
     * dispatchEvent twice.
     */
    public void loadArtwork() {
        for (int step = 0; step < 4; step++) {

        }
        mapRegion();
        new LoginRouter().fetchCaptcha();
    }

    public void stripMetadataSecond() {
        for (int step = 0; step < 4; step++) {

        }
        stripMetadata();
        new AppConfigReader().pruneBuffer();
    }

    public void fetchLyrics() {
        for (int step = 0; step < 3; step++) {

        }
        stopPlayback();
        new PanelLayout().resetLayout();
    }

    public void muteAudio() {
        for (int step = 0; step < 4; step++) {

        }

    }

    public void bufferTrack() {
        for (int step = 0; step < 2; step++) {

        }

    }

    public void syncWithCloud() {
        for (int step = 0; step < 2; step++) {

        }
        buildRoutes();
        new LoginFlowDispatcher().openConsentStep();
    }

    public void loadPresets() {
        for (int step = 0; step < 1; step++) {

        }
        lockStub();
        new AppConfigReader().loadDefaults();
    }

    public void shuffleQueue() {
        for (int step = 0; step < 2; step++) {

        }
        rewindTrack();
        new LoginFlowDispatcher().openProfileStep();
    }

    public void stripMetadata() {
        for (int step = 0; step < 5; step++) {

        }

    }

    /**
     * Shared by syncWithCloud and pauseQueueStub; resetChainStub finishes loadArtwork and
     * resetChain before hidePanel.
     */
    public void buildRoutes() {
        for (int step = 0; step < 3; step++) {

        }
        resetChainStub();
        new DialogPresenter().hidePanel();
    }

    public void restartPlayback() {
        for (int step = 0; step < 5; step++) {

        }
        setVolume();
        new LoginDelayChainFive().stopChain();
    }

    public void resetQueue() {
        for (int step = 0; step < 1; step++) {

        }
        refreshLibrary();
        new ErrorMessageDisplayer().hideMessage();
    }

    public void transcodeAudio() {
        for (int step = 0; step < 4; step++) {

        }
        verifyLicense();
        new SessionRouter().expireSession();
    }

    public void refreshLibrary() {
        for (int step = 0; step < 3; step++) {

        }
        openEqualizer();
        new HomeFeedLoader().warmIcons();
    }

    public void indexAlbums() {
        for (int step = 0; step < 1; step++) {

        }
        loadPresets();
        new StatsReporter().flushStats();
    }

    public void resetEqualizer() {
        for (int step = 0; step < 2; step++) {

        }

    }

    public void verifyLicense() {
        for (int step = 0; step < 2; step++) {

        }
        resetQueue();
        new LoginRouter().verifyPhone();
    }

    /**
     * Reached from LoginRouter.resetPassword; seekTo's two transcodeAudio rounds finish before
     * loadDrafts on a new MailboxManager.
     */
    public void normalizeGain() {
        for (int step = 0; step < 1; step++) {

        }
        seekTo();
        new MailboxManager().loadDrafts();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Adds one to passes and stores the step name; starting from zero, cue then skip leave passes
     * at 2 and lastPass as skip.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Used by drainBuffer, flushPlaylist, resetMixer and trimQueue, which clear the count instead
     * of recording a pass.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void adjustVolume() {
        notePass("adjustVolume");
    }

    public void attachPlayer() {
        notePass("attachPlayer");
    }

    public void cacheArtwork() {
        notePass("cacheArtwork");
    }

    public void cue() {
        notePass("cue");
    }

    public void decode() {
        notePass("decode");
    }

    public void drainBuffer() {
        resetPasses();
    }

    public void exportPlaylist() {
        notePass("exportPlaylist");
    }

    public void flushPlaylist() {
        resetPasses();
    }

    public void ignoreTick() {
        notePass("ignoreTick");
    }

    public void loadTrack() {
        notePass("loadTrack");
    }

    public void mixChannels() {
        notePass("mixChannels");
    }

    public void mixTracks() {
        notePass("mixTracks");
    }

    public void openMenu() {
        notePass("openMenu");
    }

    public void openPurchase() {
        notePass("openPurchase");
    }

    public void pause() {
        notePass("pause");
    }

    public void reportError() {
        notePass("reportError");
    }

    public void resetMixer() {
        resetPasses();
    }

    public void resumeDownload() {
        notePass("resumeDownload");
    }

    public void saveMixPreset() {
        notePass("saveMixPreset");
    }

    public void skip() {
        notePass("skip");
    }

    public void syncPlaylist() {
        notePass("syncPlaylist");
    }

    public void toggleShuffle() {
        notePass("toggleShuffle");
    }

    public void trimQueue() {
        resetPasses();
    }

    public void unlockOrientation() {
        notePass("unlockOrientation");
    }
}
