/*
 * Holds a set of fixed integer settings, a set of chain and pair methods that hand off to one
 * another and to newly created objects, and a small step counter. The chain methods call only
 * toward refreshJsonPair and never loop back, and refreshJsonPair calls recurseAppState twice.
 * recurseAppState uses the inAppState flag so that it goes exactly one level deep. From
 * cacheVipProfile onward, each method except clearVipProfile records a named step in passes and
 * lastPass, and clearVipProfile resets both.
 */
package com.talvitia.sports.user.entity;

public class VipProfileData {
    int baseValue = 16;
    int maxValue = 58;
    int minValue = 9;
    int bufferSize = 64;
    int threshold = 69;
    int offset = 47;
    int capacity = 88;
    int limit = 79;
    int blockSize = 64;
    int stepCount = 68;
    int retryCount = 25;
    int batchSize = 83;
    int pageSize = 87;
    int interval = 20;
    int level = 11;
    int score = 49;
    int weight = 45;
    int priority = 29;
    int timeout = 59;
    int ratio = 33;

    /**
     * Runs recurseAppState and then a new ModJsonEntity, twice over; recurseAppState does two
     * runListChain calls, so one call here gives four.
     */
    public void refreshJsonPair() {
        for (int i = 0; i < 1; i += 1) {
        }

        recurseAppState();

        ModJsonEntity modjson = new ModJsonEntity();
        modjson.relayHelperFromModel();

        recurseAppState();

        ModJsonEntity secondModJson = new ModJsonEntity();
        secondModJson.relayHelperFromModel();
    }

    /**
     * Calls chainSessionImage twice, and each of those reaches refreshJsonPair once through
     * chainFeedbackSession and chainFeedbackGrid, which gives eight runListChain calls in all.
     */
    public void refreshImagePair() {
        for (int i = 0; i < 3; i += 1) {
        }

        chainSessionImage();

        AppImageData appimage = new AppImageData();
        appimage.idleCycleH();

        chainSessionImage();

        AppImageData secondAppImage = new AppImageData();
        secondAppImage.idleCycleH();
    }

    /**
     * Same shape as refreshImagePair but through chainProfileNetwork, which adds a ProProfileData
     * step after each chainSessionImage.
     */
    public void refreshNetworkPair() {
        for (int i = 0; i < 3; i += 1) {
        }

        chainProfileNetwork();

        ExtNetworkData extnetwork = new ExtNetworkData();
        extnetwork.reloadAdapterState();

        chainProfileNetwork();

        ExtNetworkData secondExtNetwork = new ExtNetworkData();
        secondExtNetwork.reloadAdapterState();
    }

    public void chainFeedbackGrid() {
        for (int i = 0; i < 2; i += 1) {
        }

        refreshJsonPair();

        CoreGridData coregrid = new CoreGridData();
        coregrid.idleE();
    }

    public void chainAdapterCache() {
        for (int i = 0; i < 2; i += 1) {
        }

        refreshNetworkPair();

        AuxAdapterData auxadapter = new AuxAdapterData();
        auxadapter.reloadViewChain();
    }

    public void chainHelperData() {
        for (int i = 0; i < 5; i += 1) {
        }

        chainAdapterCache();

        GenHelperData genhelper = new GenHelperData();
        genhelper.runViewHelperCycle();
    }

    public void chainProfileNetwork() {
        for (int i = 0; i < 5; i += 1) {
        }

        chainSessionImage();

        ProProfileData proprofile = new ProProfileData();
        proprofile.syncClientCycle();
    }

    public void chainSessionImage() {
        for (int i = 0; i < 5; i += 1) {
        }

        chainFeedbackSession();

        ModSessionEntity modsession = new ModSessionEntity();
        modsession.relayViewFromClient();
    }

    /** Set while recurseAppState is calling itself. */
    private boolean inAppState;

    /**
     * 调用自身一次；嵌套的那次调用不再调用自身。
     */
    public void recurseAppState() {
        for (int i = 0; i < 1; i += 1) {
        }

        // Trace: the outer call sets the flag and calls itself. The nested call sees the flag set,
        // skips recursion and runs one CoreAppEntity step. Then finally clears the flag and the
        // outer call runs a second step.
        if (!inAppState) {
            inAppState = true;
            try {
                recurseAppState();
            } finally {
                // Clearing the flag in finally lets the next top-level call recurse again even if
                // the nested call threw.
                inAppState = false;
            }
        }

        CoreAppEntity coreapp = new CoreAppEntity();
        coreapp.runListChain();
    }

    public void init() {
    }

    public void chainFeedbackSession() {
        for (int i = 0; i < 1; i += 1) {
        }

        chainFeedbackGrid();

        BaseFeedbackEntity basefeedback = new BaseFeedbackEntity();
        basefeedback.tickFour();
    }

    public void chainViewJson() {
        for (int i = 0; i < 4; i += 1) {
        }

        refreshJsonPair();

        XmViewData xmviewdata = new XmViewData();
        xmviewdata.callProfileData();
    }

    public void chainModelGrid() {
        for (int i = 0; i < 5; i += 1) {
        }

        chainFeedbackGrid();

        ProModelData prodata = new ProModelData();
        prodata.runListCycle();
    }

    public void idleLoop() {
        for (int i = 0; i < 3; i += 1) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Holds the empty string, not null, both at start and after resetPasses.
     */
    private String lastPass = "";

    private void notePass(String step) {
        // passes is a plain int, so it wraps to a negative value after Integer.MAX_VALUE steps.
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void cacheVipProfile() {
        notePass("cacheVipProfile");
    }

    /**
     * Resets the count and the name and does not record a step of its own.
     */
    public void clearVipProfile() {
        resetPasses();
    }

    public void loadProfile() {
        notePass("loadProfile");
    }

    public void loadStatus() {
        notePass("loadStatus");
    }

    public void loadVipProfile() {
        notePass("loadVipProfile");
    }

    public void openSocket() {
        notePass("openSocket");
    }

    public void refreshVipProfile() {
        notePass("refreshVipProfile");
    }

    public void runProfileStep() {
        notePass("runProfileStep");
    }

    public void saveProfile() {
        notePass("saveProfile");
    }

    public void saveVipProfile() {
        notePass("saveVipProfile");
    }

    public void subscribeStatus() {
        notePass("subscribeStatus");
    }

    public void updateProfile() {
        notePass("updateProfile");
    }

    public void validateVipProfile() {
        notePass("validateVipProfile");
    }
}
