/*
 * Holds a web of run methods that call one another and then call a method on a newly created
 * object of another class, together with a step counter that the message methods advance. The
 * longest chain starts at runFiveApi, which calls runFourChain, then runFiveScore, then
 * runFiveChain, then runTwoChain, then runTwiceFilter. After each inner call returns, the caller
 * runs its own call on a new helper instance. clearMessages resets the counter and the other
 * message methods each add one step.
 */
package com.talvitia.sports.user.data;

public class XmMessageEntity {
    int pointsBase = 92;
    int pointsMid = 72;
    int pointsHigh = 85;
    int pointsLow = 52;
    int retryCount = 5;
    int pointsAlt = 72;
    int scoreFloor = 65;
    int scoreCeil = 58;
    int offsetRate = 57;
    int peakValue = 93;
    int smallOffset = 19;
    int baseOffset = 57;

    public void runTwicePassDb() {
        for (int i = 0; i < 2; i++) {
        }
        spinThreeTimes();
        new ProDbData().syncUserTwice();
        spinThreeTimes();
        new ProDbData().syncUserTwice();
    }

    public void runTwiceFilter() {
        for (int i = 0; i < 2; i++) {
        }
        spinOnce();
        new CoreFilterEntity().runFilterCheck();
        spinOnce();
        new CoreFilterEntity().runFilterCheck();
    }

    public void runTwiceVip() {
        for (int i = 0; i < 2; i++) {
        }
        spinOnce();
        new VipDataData().syncNetworkState();
        spinOnce();
        new VipDataData().syncNetworkState();
    }

    public void runTwiceNetwork() {
        for (int i = 0; i < 2; i++) {
        }
        recurseVipAudio();
        new AppNetworkData().dispatchMainSync();
        recurseVipAudio();
        new AppNetworkData().dispatchMainSync();
    }

    public void runFiveScore() {
        for (int i = 0; i < 5; i++) {
        }
        runFiveChain();
        GenScoreEntity entity = new GenScoreEntity();
        entity.runScoreStep();
    }

    public void spinThreeTimes() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Each level of the chain runs its inner call first, so the deepest filter checks finish
     * before GenScoreEntity, CoreMainEntity and the other outer calls run.
     */
    public void runFourChain() {
        for (int i = 0; i < 4; i++) {
        }
        runFiveScore();
        CoreMainEntity entity = new CoreMainEntity();
        entity.runMainStep();
    }

    public void spinOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void spinFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Through runTwoChain this runs two filter checks and the edit-result cycle before the auth
     * cycle here.
     */
    public void runFiveChain() {
        for (int i = 0; i < 5; i++) {
        }
        runTwoChain();
        ModAuthEntity entity = new ModAuthEntity();
        entity.runUserProviderAuthCycle();
    }

    public void runThreeScore() {
        for (int i = 0; i < 3; i++) {
        }
        spinOnce();
        GenScoreEntity entity = new GenScoreEntity();
        entity.runScoreTwo();
    }

    public void init() {
    }

    public void runTwoChain() {
        for (int i = 0; i < 2; i++) {
        }
        runTwiceFilter();
        ModAdapterEntity entity = new ModAdapterEntity();
        entity.runEditResultCycle();
    }

    public void idleSpinThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void recurseVipAudio() {
        for (int i = 0; i < 1; i++) {
        }
        spinOnce();
        VipAudioEntity entity = new VipAudioEntity();
        entity.chainEta();
    }

    /**
     * Top of the chain; runServerCheck runs only after the whole runFourChain sequence has
     * returned.
     */
    public void runFiveApi() {
        for (int i = 0; i < 5; i++) {
        }
        runFourChain();
        XmApiData data = new XmApiData();
        data.runServerCheck();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Increments the count and overwrites the last step name; for example loadMessages followed by
     * syncMessages leaves passes 2 and lastPass "syncMessages".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the same values a new instance starts with: zero passes and an empty last step
     * name.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void clearMessages() {
        resetPasses();
    }

    public void loadMessages() {
        notePass("loadMessages");
    }

    public void markMessagesRead() {
        notePass("markMessagesRead");
    }

    public void refreshMessages() {
        notePass("refreshMessages");
    }

    public void syncMessages() {
        notePass("syncMessages");
    }
}
