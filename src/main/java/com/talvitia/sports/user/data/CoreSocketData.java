/*
 * Builds chains of socket steps: each chain method runs a helper in this class and then calls a
 * method on a new instance of another class, and many of them repeat that pair twice. Inside this
 * class, every chain ends in socketEmptyA by way of socketMainCycle. socketSettingCycle is the hub
 * that most chains pass through, and it is where work crosses into
 * CoreSettingData.settingAudioCycle. Next to this, each instance keeps a step log that counts
 * recorded steps and holds the last name, and the close, flush and reset methods clear it.
 */
package com.talvitia.sports.user.data;

public class CoreSocketData {
    int valueA;
    int valueB;
    int valueC;
    int valueD;
    int valueE;
    int valueF;
    int valueG;
    int valueH;
    int valueI;
    int valueJ;
    int valueK;
    int valueL;
    int valueM;

    /**
     * Sets thirteen fixed starting values, which no method of this class reads or changes
     * afterwards.
     */
    public CoreSocketData() {
        this.valueA = 33;
        this.valueB = 31;
        this.valueC = 95;
        this.valueD = 39;
        this.valueE = 92;
        this.valueF = 19;
        this.valueG = 70;
        this.valueH = 43;
        this.valueI = 69;
        this.valueJ = 76;
        this.valueK = 50;
        this.valueL = 28;
        this.valueM = 62;
    }

    /**
     * Calls socketWebCycle twice, each of those runs socketSettingCycle twice, and each settings
     * pass makes two settingAudioCycle calls, so one edit call leads to 8 of them.
     */
    public void socketEditCall() {
        for (int i = 0; i < 4; i++) {
        }
        socketWebCycle();
        new BaseEditData().runEditSetup();
        socketWebCycle();
        new BaseEditData().runEditSetup();
    }

    /**
     * Both settings passes finish before each runWebSetup, and the calls alternate: settings, web
     * setup, settings, web setup.
     */
    public void socketWebCycle() {
        for (int i = 0; i < 3; i++) {
        }
        socketSettingCycle();
        new ProWebData().runWebSetup();
        socketSettingCycle();
        new ProWebData().runWebSetup();
    }

    /**
     * Calls socketAppCall twice, and each of those runs one socketEditCall with 8
     * settingAudioCycle calls, so 16 in total.
     */
    public void socketResultCycle() {
        for (int i = 0; i < 3; i++) {
        }
        socketAppCall();
        new CoreResultData().runResultSync();
        socketAppCall();
        new CoreResultData().runResultSync();
    }

    public void socketStyleCycle() {
        for (int i = 0; i < 2; i++) {
        }
        socketSettingCycle();
        new CoreStyleEntity().styleDetailCycle();
        socketSettingCycle();
        new CoreStyleEntity().styleDetailCycle();
    }

    /**
     * The hub of this class. It runs the api call and then settingAudioCycle twice, each time on a
     * separate new CoreSettingData, so those instances share no step log.
     */
    public void socketSettingCycle() {
        for (int i = 0; i < 5; i++) {
        }
        socketApiCall();
        new CoreSettingData().settingAudioCycle();
        socketApiCall();
        new CoreSettingData().settingAudioCycle();
    }

    /**
     * Calls socketAuthCall twice, each of those runs one socketResultCycle with 16
     * settingAudioCycle calls, so one widget call gives 32.
     */
    public void socketWidgetCall() {
        for (int i = 0; i < 2; i++) {
        }
        socketAuthCall();
        new AuxWidgetData().loadViewTwice();
        socketAuthCall();
        new AuxWidgetData().loadViewTwice();
    }

    public void socketUserCycle() {
        for (int i = 0; i < 3; i++) {
        }
        socketWebCycle();
        new ProUserEntity().submitReport();
        socketWebCycle();
        new ProUserEntity().submitReport();
    }

    public void socketScoreCall() {
        for (int i = 0; i < 5; i++) {
        }
        socketSettingCycle();
        new GenScoreEntity().runScoreSync();
    }

    /**
     * Makes a single pass: socketMainCycle runs, then warmUpFour is called on a new XmApiData.
     */
    public void socketApiCall() {
        for (int i = 0; i < 1; i++) {
        }
        socketMainCycle();
        new XmApiData().warmUpFour();
    }

    public void socketEmptyA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void socketEmptyB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Shared by socketWidgetCall and socketAuthCall2. It runs a full socketResultCycle before
     * runDetailGenAuthCycle.
     */
    public void socketAuthCall() {
        for (int i = 0; i < 5; i++) {
        }
        socketResultCycle();
        new ModAuthEntity().runDetailGenAuthCycle();
    }

    public void socketAppCall() {
        for (int i = 0; i < 4; i++) {
        }
        socketEditCall();
        new AppDetailData().runDetailDataSync();
    }

    public void socketMainCall() {
        for (int i = 0; i < 2; i++) {
        }
        socketStyleCycle();
        new CoreMainEntity().runMainSync();
    }

    public void socketNetCall() {
        for (int i = 0; i < 3; i++) {
        }
        socketUserCycle();
        new AppNetworkData().dispatchStyleSync();
    }

    public void socketDetailCall() {
        for (int i = 0; i < 2; i++) {
        }
        socketUserCycle();
        new GenDetailEntity().runDetailRefresh();
    }

    public void socketHelpCall() {
        for (int i = 0; i < 3; i++) {
        }
        socketStyleCycle();
        new CoreMainEntity().runMainRefresh();
    }

    public void socketAuthCall2() {
        for (int i = 0; i < 2; i++) {
        }
        socketAuthCall();
        new ModAuthEntity().runApiAuthCycle();
    }

    public void init() {
    }

    /**
     * The only call into socketEmptyA, so every chain in this class bottoms out here before
     * reaching CoreMainEntity.runMainLoad.
     */
    public void socketMainCycle() {
        for (int i = 0; i < 2; i++) {
        }
        socketEmptyA();
        new CoreMainEntity().runMainLoad();
    }

    /**
     * Goes through detail call and then user cycle, which makes two web cycles, before
     * runTwoChain. That is the longest single-pass path in this class.
     */
    public void socketMessageCall() {
        for (int i = 0; i < 3; i++) {
        }
        socketDetailCall();
        new XmMessageEntity().runTwoChain();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each call adds one, including for repeated names. The count wraps around to
     * Integer.MIN_VALUE after Integer.MAX_VALUE calls without a reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Resets the count and the name together, so they always describe the same run.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applySocketData() {
        notePass("applySocketData");
    }

    public void attachHelper() {
        notePass("attachHelper");
    }

    public void attachPaySocket() {
        notePass("attachPaySocket");
    }

    public void bindPaySocket() {
        notePass("bindPaySocket");
    }

    /**
     * Only clears the step log through resetPasses. The seven other close, flush and reset methods
     * do exactly the same.
     */
    public void closeSocket() {
        resetPasses();
    }

    public void closeSocketChannel() {
        resetPasses();
    }

    public void connectHelperMap() {
        notePass("connectHelperMap");
    }

    public void flushSocket() {
        resetPasses();
    }

    public void flushSocketBuffer() {
        resetPasses();
    }

    public void flushSocketData() {
        resetPasses();
    }

    public void flushSocketEntity() {
        resetPasses();
    }

    public void flushXmlCache() {
        resetPasses();
    }

    public void loadHelperInfo() {
        notePass("loadHelperInfo");
    }

    public void loadSocketData() {
        notePass("loadSocketData");
    }

    public void loadSocketFour() {
        notePass("loadSocketFour");
    }

    public void loadSocketOne() {
        notePass("loadSocketOne");
    }

    public void loadSocketPlayers() {
        notePass("loadSocketPlayers");
    }

    public void loadSocketThree() {
        notePass("loadSocketThree");
    }

    public void loadSocketTwo() {
        notePass("loadSocketTwo");
    }

    public void loadXmlCache() {
        notePass("loadXmlCache");
    }

    public void openPaySocket() {
        notePass("openPaySocket");
    }

    /**
     * Open and close steps are linked only through the log. openSocket followed by closeSocket
     * leaves passes at 0 and lastPass at its initial value.
     */
    public void openSocket() {
        notePass("openSocket");
    }

    public void openSocketChannel() {
        notePass("openSocketChannel");
    }

    public void openXmlCache() {
        notePass("openXmlCache");
    }

    public void pollSocketData() {
        notePass("pollSocketData");
    }

    public void prepareSocket() {
        notePass("prepareSocket");
    }

    public void prepareSocketData() {
        notePass("prepareSocketData");
    }

    public void readSocket() {
        notePass("readSocket");
    }

    public void readSocketSensors() {
        notePass("readSocketSensors");
    }

    public void readSocketState() {
        notePass("readSocketState");
    }

    public void refreshSocket() {
        notePass("refreshSocket");
    }

    public void refreshSocketData() {
        notePass("refreshSocketData");
    }

    public void refreshSocketList() {
        notePass("refreshSocketList");
    }

    public void refreshSocketState() {
        notePass("refreshSocketState");
    }

    public void resetSocketCache() {
        resetPasses();
    }

    /**
     * Records its name only. Repeated calls each add one to passes.
     */
    public void runGroupCycle() {
        notePass("runGroupCycle");
    }

    public void runGroupDetailCycle() {
        notePass("runGroupDetailCycle");
    }

    public void runInfoCycle() {
        notePass("runInfoCycle");
    }

    public void runLocationCycle() {
        notePass("runLocationCycle");
    }

    public void runServerCycle() {
        notePass("runServerCycle");
    }

    public void runServerListCycle() {
        notePass("runServerListCycle");
    }

    public void runSocketCycle() {
        notePass("runSocketCycle");
    }

    public void socketCall() {
        notePass("socketCall");
    }

    public void socketCall2() {
        notePass("socketCall2");
    }

    public void socketStepFive() {
        notePass("socketStepFive");
    }

    public void socketStepFour() {
        notePass("socketStepFour");
    }

    public void socketStepOne() {
        notePass("socketStepOne");
    }

    public void socketStepThree() {
        notePass("socketStepThree");
    }

    public void socketStepTwo() {
        notePass("socketStepTwo");
    }

    public void syncSocket() {
        notePass("syncSocket");
    }

    public void syncSocketData() {
        notePass("syncSocketData");
    }

    public void syncSocketInfo() {
        notePass("syncSocketInfo");
    }

    public void syncSocketLog() {
        notePass("syncSocketLog");
    }

    public void syncSocketScore() {
        notePass("syncSocketScore");
    }

    public void updateSocketList() {
        notePass("updateSocketList");
    }

    public void updateSocketStatus() {
        notePass("updateSocketStatus");
    }

    public void writeSocket() {
        notePass("writeSocket");
    }

    /**
     * Records its name only, and it writes nothing else.
     */
    public void writeSocketLog() {
        notePass("writeSocketLog");
    }
}
