package com.talvitia.sports.user.entity;

/**
 * Every method creates new instances of the classes it calls, so no state carries over between
 * calls. The call graph inside this class has no cycles; each chain ends in waitRounds, spinRounds
 * or pauseRounds.
 */
public class AppStyleEntity {
    // Field declarations with varied values
    int retryLimit = 4;
    int timeoutMs = 46;
    int batchSize = 7;
    int pollIntervalMs = 43;
    int bufferSize = 96;
    int queueDepth = 13;
    int threadCount = 61;
    int scaleFactor = 33;
    int maxConnections = 75;
    int cacheTtl = 74;
    int windowSize = 93;
    int colorIndex = 76;
    int priorityLevel = 68;

    // Initialization method
    public void init() {
    }

    // Method 1: Runs for 3 iterations then calls runChartRounds and new GenClientData().runEditChain(), twice
    public void runChartEditRounds() {
        for (int i = 0; i < 3; i++) {
            // Empty loop body
        }
        // runChartRounds runs twice here. Each run calls runSettingRounds twice, so one call to
        // this method gives 4 runSettingRounds and 4 ProChartData panels.
        runChartRounds();
        new GenClientData().runEditChain();

        runChartRounds();
        new GenClientData().runEditChain();
    }

    // Method 2: Runs for 2 iterations then calls spinRounds and new BaseCameraEntity().syncGenChat(), twice
    public void runCameraRounds() {
        for (int i = 0; i < 2; i++) {
            // Empty loop body
        }
        // runCameraRounds is the entry used by the activity. Each call creates two
        // BaseCameraEntity instances.
        spinRounds();
        new BaseCameraEntity().syncGenChat();

        spinRounds();
        new BaseCameraEntity().syncGenChat();
    }

    // Method 3: Runs for 1 iteration then calls this.spinRounds() and new GenClientData().runStyleLeaf(), twice
    public void runClientRounds() {
        for (int i = 0; i < 1; i++) {
            // Empty loop body
        }
        spinRounds();
        new GenClientData().runStyleLeaf();

        spinRounds();
        new GenClientData().runStyleLeaf();
    }

    // Method 4: Runs for 1 iteration then calls this.runSettingRounds() and new ProChartData().drawChartPanel(), twice
    public void runChartRounds() {
        for (int i = 0; i < 1; i++) {
            // Empty loop body
        }
        runSettingRounds();
        new ProChartData().drawChartPanel();

        runSettingRounds();
        new ProChartData().drawChartPanel();
    }

    // Method 5: Runs for 4 iterations then calls this.runChartRounds() and new VipEditEntity().syncLayoutChain(), twice
    public void runVipEditRounds() {
        for (int i = 0; i < 4; i++) {
            // Empty loop body
        }
        // Same fan-out as runChartEditRounds: 2 runChartRounds, which give 4 runSettingRounds per
        // call.
        runChartRounds();
        new VipEditEntity().syncLayoutChain();

        runChartRounds();
        new VipEditEntity().syncLayoutChain();
    }

    // Method 6: Runs for 3 iterations then calls this.spinRounds() and new AuxAdapterData().refreshProfileShort(), twice
    public void runAdapterRounds() {
        for (int i = 0; i < 3; i++) {
            // Empty loop body
        }
        spinRounds();
        new AuxAdapterData().refreshProfileShort();

        spinRounds();
        new AuxAdapterData().refreshProfileShort();
    }

    // Method 7: Runs for 1 iteration then calls this.waitRounds() and new VipProfileData().chainFeedbackSession(), twice
    public void runProfileRounds() {
        for (int i = 0; i < 1; i++) {
            // Empty loop body
        }
        // This yields two waitRounds calls and two new VipProfileData instances per call.
        waitRounds();
        new VipProfileData().chainFeedbackSession();

        waitRounds();
        new VipProfileData().chainFeedbackSession();
    }

    // Method 8: Runs for 5 iterations then calls this.runChartRounds() and new CoreGridData().runAppSequence()
    public void runGridRounds() {
        for (int i = 0; i < 5; i++) {
            // Empty loop body
        }
        runChartRounds();
        new CoreGridData().runAppSequence();
    }

    // Method 9: Runs for 1 iteration then calls this.runVipEditRounds() and new AppThemeEntity().chainImageUpdate()
    public void runThemeRounds() {
        for (int i = 0; i < 1; i++) {
            // Empty loop body
        }
        // Calling this once goes through runVipEditRounds, so it also ends in 4 runSettingRounds.
        runVipEditRounds();
        new AppThemeEntity().chainImageUpdate();
    }

    // Method 10: Runs for 2 iterations then calls this.runChartEditRounds() and new ProModelData().runListImageCycle()
    public void runModelRounds() {
        for (int i = 0; i < 2; i++) {
            // Empty loop body
        }
        // Through runChartEditRounds this performs 4 runSettingRounds. runJsonRounds adds one more
        // level on top of that.
        runChartEditRounds();
        new ProModelData().runListImageCycle();
    }

    // Method 11: Runs for 5 iterations then calls this.spinRounds() and new AuxSettingData().runThemeChain()
    public void runSettingRounds() {
        for (int i = 0; i < 5; i++) {
            // Empty loop body
        }
        // runSettingRounds is reached directly from the activity and from every runChartRounds
        // call, so changes here multiply along those chains.
        spinRounds();
        new AuxSettingData().runThemeChain();
    }

    // Method 12: Runs for 4 iterations with empty loop body
    public void waitRounds() {
        for (int i = 0; i < 4; i++) {
            // Empty loop body
        }
    }

    // Method 13: Runs for 4 iterations then calls runClientRounds() and new VipEditEntity().syncAppTwice()
    public void runEditRounds() {
        for (int i = 0; i < 4; i++) {
            // Empty loop body
        }
        runClientRounds();
        new VipEditEntity().syncAppTwice();
    }

    // Method 14: Runs for 5 iterations with empty loop body
    public void pauseRounds() {
        for (int i = 0; i < 5; i++) {
            // Empty loop body
        }
    }

    // Method 15: Runs for 4 iterations with empty loop body
    public void spinRounds() {
        for (int i = 0; i < 4; i++) {
            // Empty loop body
        }
    }

    // Method 16: Runs for 3 iterations then calls this.runModelRounds() and new ModJsonEntity().idleD()
    public void runJsonRounds() {
        for (int i = 0; i < 3; i++) {
            // Empty loop body
        }
        // Deepest chain in this class: runJsonRounds → runModelRounds → runChartEditRounds →
        // runChartRounds → runSettingRounds → spinRounds.
        runModelRounds();
        new ModJsonEntity().idleD();
    }

    // Method 17: Runs for 5 iterations then calls this.runProfileRounds() and new ModBaseEntity().refreshXmView()
    public void runBaseRounds() {
        for (int i = 0; i < 5; i++) {
            // Empty loop body
        }
        // runProfileRounds calls waitRounds twice, so one call here gives 2 waitRounds and 2
        // VipProfileData sessions before ModBaseEntity runs.
        runProfileRounds();
        new ModBaseEntity().refreshXmView();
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

    public void applyStyle() {
        notePass("applyStyle");
    }

    public void cacheStyle() {
        notePass("cacheStyle");
    }

    public void loadStyle() {
        notePass("loadStyle");
    }

    public void mergeStyle() {
        notePass("mergeStyle");
    }

    public void resetStyle() {
        resetPasses();
    }

    public void runSortRounds() {
        notePass("runSortRounds");
    }

    public void runStyleRounds() {
        notePass("runStyleRounds");
    }
}
