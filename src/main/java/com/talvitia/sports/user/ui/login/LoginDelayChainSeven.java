/*
 * Routes latency, group-building, draft and feedback calls through nested run* methods; most spin
 * an empty counted loop, call a local run* or idle* method, then a method on a newly built helper,
 * often twice. runBuildStep is the common leaf. runSnapshotStep reaches
 * LoginDelayChainOne.runFooterLoad, so runIntroStep fans out widely. The public methods after
 * idleF only touch the passes and lastPass pair, recording a name or clearing both.
 */
package com.talvitia.sports.user.ui.login;

/**
 * Chain of call hops between login helpers; the counted loops are empty.
 */
public class LoginDelayChainSeven {
    int baseDelay = 33;
    int stepDelay = 39;
    int retryCount = 15;
    int frameCount = 35;
    int tickCount = 39;
    int pollCount = 90;
    int spinCount = 3;
    int waitCount = 9;
    int hopCount = 59;
    int loopCount = 36;
    int passCount = 48;
    int cycleCount = 47;
    int batchSize = 24;
    int queueSize = 37;
    int bufferSize = 88;
    int poolSize = 84;
    int pageSize = 19;
    int chunkSize = 97;
    int blockSize = 40;

    /**
     * 2 runLatencyStep with 2 runBuildStep each give 4 buildGroup, 4 recordLatency and 2
     * pingDialog; LoginDelayChainSix.runKeyHandoff calls this on a new instance.
     */
    public void runDialogPing() {
        for (int i = 0; i < 5; i++) { }
        runLatencyStep();
        new MessageQueue().pingDialog();
        runLatencyStep();
        new MessageQueue().pingDialog();
    }

    /**
     * runNetCheck doubles runDraftStep, which runs runSnapshotStep, which doubles runLatencyStep,
     * so one call reaches buildGroup 8 times and runFooterLoad 4 times before trackIntro.
     */
    public void runIntroStep() {
        for (int i = 0; i < 1; i++) { }
        runNetCheck();
        new EventTracker().trackIntro();
    }

    public void runMixStep() {
        for (int i = 0; i < 5; i++) { }
        runBuildStep();
        new MixController().mixAudio();
    }

    /**
     * Reached from LoginDelayChainFour.runOrderStep; fetchUserInfo always comes before postEvent.
     */
    public void runDataPost() {
        for (int i = 0; i < 5; i++) { }
        runProfileStep();
        new EventTracker().postEvent();
    }

    public void runLayoutCheck2() {
        for (int i = 0; i < 2; i++) { }
        idleB();
        new LoginDelayChainThree().runLayoutStep();
    }

    /**
     * Each runLayoutCheck2 runs LoginDelayChainThree.runLayoutStep on a new instance, so each
     * submitFeedback follows a full layout pass.
     */
    public void runFeedbackStep() {
        for (int i = 0; i < 2; i++) { }
        runLayoutCheck2();
        new FeedbackSender().submitFeedback();
        runLayoutCheck2();
        new FeedbackSender().submitFeedback();
    }

    public void idleB() {
        for (int i = 0; i < 1; i++) { }
    }

    public void idleA() { }

    public void runBuildStep() {
        for (int i = 0; i < 4; i++) { }
        idleE();
        new GroupStub().buildGroup();
    }

    /**
     * Order per call: build, record, build, record.
     */
    public void runLatencyStep() {
        for (int i = 0; i < 1; i++) { }
        runBuildStep();
        new RequestQueue().recordLatency();
        runBuildStep();
        new RequestQueue().recordLatency();
    }

    public void idleC() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * 4 buildGroup and 4 recordLatency, with a LoginDelayChainOne.runFooterLoad after each latency
     * pair.
     */
    public void runSnapshotStep() {
        for (int i = 0; i < 5; i++) { }
        runLatencyStep();
        new LoginDelayChainOne().runFooterLoad();
        runLatencyStep();
        new LoginDelayChainOne().runFooterLoad();
    }

    public void idleD() {
        for (int i = 0; i < 3; i++) { }
    }

    public void runProfileStep() {
        for (int i = 0; i < 2; i++) { }
        idleD();
        new LoginStepPresenter().fetchUserInfo();
    }

    public void runNetCheck() {
        for (int i = 0; i < 2; i++) { }
        runDraftStep();
        new AppConfigReader().readNetworkConfig();
        runDraftStep();
        new AppConfigReader().readNetworkConfig();
    }

    public void idleE() {
        for (int i = 0; i < 5; i++) { }
    }

    public void runDraftStep() {
        for (int i = 0; i < 5; i++) { }
        runSnapshotStep();
        new SessionRouter().routeDraft();
    }

    public void idleF() {
        for (int i = 0; i < 3; i++) { }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void add() {
        notePass("add");
    }

    public void advanceChain() {
        notePass("advanceChain");
    }

    public void advanceStep() {
        notePass("advanceStep");
    }

    public void attach() {
        notePass("attach");
    }

    public void backOff() {
        notePass("backOff");
    }

    public void beginStep() {
        notePass("beginStep");
    }

    public void bind() {
        notePass("bind");
    }

    public void bumpChain() {
        notePass("bumpChain");
    }

    public void cancelDelay() {
        resetPasses();
    }

    public void check() {
        notePass("check");
    }

    public void closeDrawer() {
        resetPasses();
    }

    public void collectSamples() {
        notePass("collectSamples");
    }

    public void connect() {
        notePass("connect");
    }

    public void detach() {
        resetPasses();
    }

    /**
     * Records "dispose" rather than clearing, while init, detach and release clear; after start,
     * this leaves passes at 2.
     */
    public void dispose() {
        notePass("dispose");
    }

    public void drainChain() {
        resetPasses();
    }

    public void emit() {
        notePass("emit");
    }

    public void end() {
        notePass("end");
    }

    public void endChain() {
        notePass("endChain");
    }

    public void finishChain() {
        resetPasses();
    }

    public void finishStep() {
        resetPasses();
    }

    public void holdDelay() {
        notePass("holdDelay");
    }

    /**
     * Clears both fields, which on a new instance changes nothing, since that is already the
     * starting state.
     */
    public void init() {
        resetPasses();
    }

    public void interrupt() {
        notePass("interrupt");
    }

    public void lock() {
        notePass("lock");
    }

    public void nextStep() {
        notePass("nextStep");
    }

    public void open() {
        notePass("open");
    }

    public void pauseChain() {
        notePass("pauseChain");
    }

    public void pauseDelay() {
        notePass("pauseDelay");
    }

    public void pauseStep() {
        notePass("pauseStep");
    }

    public void postDelay() {
        notePass("postDelay");
    }

    public void prepareChain() {
        notePass("prepareChain");
    }

    public void pulseChainSeven() {
        notePass("pulseChainSeven");
    }

    public void release() {
        resetPasses();
    }

    public void resetChain() {
        resetPasses();
    }

    public void resetDelay() {
        resetPasses();
    }

    public void resumeChain() {
        notePass("resumeChain");
    }

    public void resumeDelay() {
        notePass("resumeDelay");
    }

    public void rollbackChain() {
        notePass("rollbackChain");
    }

    public void runDelay() {
        notePass("runDelay");
    }

    public void skipStep() {
        notePass("skipStep");
    }

    public void stallChain() {
        notePass("stallChain");
    }

    public void start() {
        notePass("start");
    }

    public void startChain() {
        notePass("startChain");
    }

    public void stepChain() {
        notePass("stepChain");
    }

    /**
     * One of 11 clearing methods here: after start and stepChain give passes 2, this sets it to 0
     * with an empty name.
     */
    public void stopChain() {
        resetPasses();
    }
}
