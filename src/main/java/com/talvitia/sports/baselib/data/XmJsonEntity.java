/*
 * Drives deep fan-out chains: each run method does an empty loop, then calls a local helper and a
 * method on a new instance of another class in this package, and some repeat that pair twice.
 * Local helpers nest heavily, so counts multiply; runCoreSearchFive reaches runGenCommonThree
 * eight times and runStyleFour sixty-four times. Paths leave for VipWebData through runCacheOnce
 * in runMainThenCacheFour, and for XmDeviceData through idleFourD. Each new instance is dropped
 * after one call, so no state passes between steps.
 */
package com.talvitia.sports.baselib.data;

public class XmJsonEntity {
    /**
     * Eleven per-instance ints, valueA to valueK, are fixed at construction and visible within
     * this package.
     */
    int valueA = 21;
    int valueB = 74;
    int valueC = 8;
    int valueD = 3;
    int valueE = 92;
    int valueF = 89;
    int valueG = 96;
    int valueH = 64;
    int valueI = 9;
    int valueJ = 11;
    int valueK = 69;

    /**
     * runSensorTwo calls loadAuxConfig and then syncProAuth, and that happens before each of the
     * two runPayChainA calls. runBaseAppOnce calls this twice, which makes four runPayChainA
     * calls.
     */
    public void runAppSortOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runSensorTwo();
        new AppSortData().runPayChainA();
        runSensorTwo();
        new AppSortData().runPayChainA();
    }

    /**
     * Each runStyleFour holds two runSensorTwo rounds, so the two rounds here give four
     * syncProAuth calls and four dispatchWebOnce calls alongside two refreshCommonEntity calls.
     */
    public void runProStyleFour() {
        for (int i = 0; i < 4; i++) {

        }
        runStyleFour();
        new GenCommonEntity().refreshCommonEntity();
        runStyleFour();
        new GenCommonEntity().refreshCommonEntity();
    }

    /**
     * Each runMainThenCacheFour goes through runXmSearchFive and runContactFive into two
     * runGenCommonThree calls, then VipWebData.runCacheOnce. Two rounds here give four
     * runGenCommonThree calls, and at eight runStyleFour each, thirty-two runStyleFour calls
     * before the last refreshMediaPair.
     */
    public void runMediaThreeB() {
        for (int i = 0; i < 3; i++) {

        }
        runMainThenCacheFour();
        new ExtFileData().refreshMediaPair();
        runMainThenCacheFour();
        new ExtFileData().refreshMediaPair();
    }

    /**
     * This alternates runTextOnceB, which is one runStyleFour followed by spinFourCycles, with
     * reloadModules, over two rounds.
     */
    public void runSaveMediaThree() {
        for (int i = 0; i < 3; i++) {

        }
        runTextOnceB();
        new VipMediaEntity().reloadModules();
        runTextOnceB();
        new VipMediaEntity().reloadModules();
    }

    /**
     * idleTwoD only counts, so the effect is two runProAuthSequence calls on separate
     * VipContactEntity instances.
     */
    public void runContactRecursive() {
        for (int i = 0; i < 1; i++) {

        }
        idleTwoD();
        new VipContactEntity().runProAuthSequence();
        idleTwoD();
        new VipContactEntity().runProAuthSequence();
    }

    /**
     * Two runGenCommonThree calls reach runUtilsTwoB four times, and each runUtilsTwoB makes two
     * runStyleChainYrg calls. Adding its own two, that comes to ten runStyleChainYrg calls in all.
     */
    public void runUtilsFour() {
        for (int i = 0; i < 4; i++) {

        }
        runGenCommonThree();
        new VipUtilsEntity().runStyleChainYrg();
        runGenCommonThree();
        new VipUtilsEntity().runStyleChainYrg();
    }

    /**
     * Each runAppSortOnce already makes two runPayChainA calls, so the order is two runPayChainA
     * then runAppRelayB, repeated once.
     */
    public void runBaseAppOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runAppSortOnce();
        new BaseAppEntity().runAppRelayB();
        runAppSortOnce();
        new BaseAppEntity().runAppRelayB();
    }

    /**
     * Each runDoublePairTwo is one runStyleFour followed by syncCoreSearch, and it comes before
     * each of the two refreshViewDataFour calls.
     */
    public void runContactOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runDoublePairTwo();
        new BaseContactData().refreshViewDataFour();
        runDoublePairTwo();
        new BaseContactData().refreshViewDataFour();
    }

    public void runContactFive() {
        for (int i = 0; i < 5; i++) {

        }
        runGenCommonThree();
        new VipContactEntity().runVipUtilsCheck();
        runGenCommonThree();
        new VipContactEntity().runVipUtilsCheck();
    }

    /**
     * Two runSaveMediaThree rounds make four runTextOnceB calls, so four runStyleFour calls and
     * eight runSensorTwo calls, each ending in syncProAuth.
     */
    public void runUtilsTwoB() {
        for (int i = 0; i < 2; i++) {

        }
        runSaveMediaThree();
        new VipUtilsEntity().runStyleChainYrg();
        runSaveMediaThree();
        new VipUtilsEntity().runStyleChainYrg();
    }

    /**
     * Two runProStyleFour calls give four runStyleFour calls and eight runSensorTwo calls before
     * and between the two renderXmView calls.
     */
    public void runAuxAppThree() {
        for (int i = 0; i < 3; i++) {

        }
        runProStyleFour();
        new AuxAppEntity().renderXmView();
        runProStyleFour();
        new AuxAppEntity().renderXmView();
    }

    /**
     * Worked count: two runUtilsTwoB calls give eight runTextOnceB, eight runStyleFour and sixteen
     * runSensorTwo calls, with recurseSearchEntity after each runUtilsTwoB. runUtilsFour,
     * runContactFive and runXmlOnce all multiply this.
     */
    public void runGenCommonThree() {
        for (int i = 0; i < 3; i++) {

        }
        runUtilsTwoB();
        new GenCommonEntity().recurseSearchEntity();
        runUtilsTwoB();
        new GenCommonEntity().recurseSearchEntity();
    }

    /**
     * Two runMediaThreeB calls, each followed by runSortProbe, make this the widest fan-out in the
     * class through runGenCommonThree.
     */
    public void runCoreSearchFive() {
        for (int i = 0; i < 5; i++) {

        }
        runMediaThreeB();
        new CoreSearchData().runSortProbe();
        runMediaThreeB();
        new CoreSearchData().runSortProbe();
    }

    /**
     * Each runSensorTwo does loadAuxConfig and then syncProAuth, so one call here repeats
     * loadAuxConfig, syncProAuth, dispatchWebOnce twice. runTextOnceB, runDoublePairTwo and
     * runProStyleFour build on it.
     */
    public void runStyleFour() {
        for (int i = 0; i < 4; i++) {

        }
        runSensorTwo();
        new ProStyleEntity().dispatchWebOnce();
        runSensorTwo();
        new ProStyleEntity().dispatchWebOnce();
    }

    /**
     * A single runMediaThreeB pass, with its four runGenCommonThree calls, runs before
     * runEditCycle.
     */
    public void runEditThreeB() {
        for (int i = 0; i < 3; i++) {

        }
        runMediaThreeB();
        new CoreEditData().runEditCycle();
    }

    public void idleTwoD() {
        for (int i = 0; i < 2; i++) {

        }
    }

    /**
     * This ends on XmDeviceData.idleFourD, which only counts, so the visible work all happens in
     * runMainThenCacheFour.
     */
    public void runXmDeviceFour() {
        for (int i = 0; i < 4; i++) {

        }
        runMainThenCacheFour();
        new XmDeviceData().idleFourD();
    }

    public void runAuxRecursive() {
        for (int i = 0; i < 4; i++) {

        }
        idleFourG();
        new VipMediaEntity().loadAuxConfig();
    }

    public void runXmSearchFive() {
        for (int i = 0; i < 5; i++) {

        }
        runContactFive();
        new XmSearchEntity().syncSearchEntity();
    }

    public void idleFourG() {
        for (int i = 0; i < 4; i++) {

        }
    }

    /**
     * Shared by runMediaThreeB, runXmDeviceFour, runMainThree and runBaseRelayThree. The
     * runCacheOnce step on a new VipWebData runs two rounds of refreshModGuide, dispatchEditCore
     * and syncAuxConfig, then refreshCacheEntity.
     */
    public void runMainThenCacheFour() {
        for (int i = 0; i < 4; i++) {

        }
        runXmSearchFive();
        new VipWebData().runCacheOnce();
    }

    public void runTextOnceB() {
        for (int i = 0; i < 1; i++) {

        }
        runStyleFour();
        new ExtTextData().spinFourCycles();
    }

    /**
     * runMainThree runs a full runMainThenCacheFour and dispatchVipWebCycle before
     * runAppAboutSequence.
     */
    public void runIntroFive() {
        for (int i = 0; i < 5; i++) {

        }
        runMainThree();
        new VipContactEntity().runAppAboutSequence();
    }

    public void runMainThree() {
        for (int i = 0; i < 3; i++) {

        }
        runMainThenCacheFour();
        new ProMainEntity().dispatchVipWebCycle();
    }

    /**
     * runXmlOnce runs a full runGenCommonThree and then runXmlChain, all before playMediaSequence.
     */
    public void runExtSortOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runXmlOnce();
        new ExtSortEntity().playMediaSequence();
    }

    /**
     * runContactFive makes two runGenCommonThree calls and two runVipUtilsCheck calls before
     * refreshVipWebAudio.
     */
    public void runAudioThree() {
        for (int i = 0; i < 3; i++) {

        }
        runContactFive();
        new AppAudioEntity().refreshVipWebAudio();
    }

    /**
     * This is empty. The field initializers run at construction, so no method here needs init
     * first.
     */
    public void init() {

    }

    /**
     * The style chains bottom out here: runAuxRecursive counts and calls loadAuxConfig, then this
     * calls syncProAuth, so every runStyleFour count above doubles at this level.
     */
    public void runSensorTwo() {
        for (int i = 0; i < 2; i++) {

        }
        runAuxRecursive();
        new ModSensorEntity().syncProAuth();
    }

    /**
     * One runMediaThreeB pass runs before rebuildLocationCache.
     */
    public void runLocationFour() {
        for (int i = 0; i < 4; i++) {

        }
        runMediaThreeB();
        new AppLocationEntity().rebuildLocationCache();
    }

    public void runXmlOnce() {
        for (int i = 0; i < 1; i++) {

        }
        runGenCommonThree();
        new AppSortData().runXmlChain();
    }

    /**
     * One runMainThenCacheFour pass runs before runCommonRelayA.
     */
    public void runBaseRelayThree() {
        for (int i = 0; i < 3; i++) {

        }
        runMainThenCacheFour();
        new BaseAppEntity().runCommonRelayA();
    }

    public void runDoublePairTwo() {
        for (int i = 0; i < 2; i++) {

        }
        runStyleFour();
        new GenGuideData().syncCoreSearch();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyJsonBlock() {
        // Bounds here range from one to five. Because only the local counter changes, calling
        // these in any order leaves the same state.
        for (int i = 0; i < 5; i++) {
        }
    }

    public void buildJsonEntry() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void buildJsonTree() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void buildXmJson() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void cacheEditOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void cacheJsonFields() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearJsonCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void commitTermsState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushEditOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushJsonBuffer() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushJsonCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushJsonData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void flushJsonFields() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushJsonStage() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushJsonState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushTermsBuffer() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadEditOrder() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadJsonBase() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadJsonBody() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadJsonCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadJsonEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadJsonModel() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadJsonStage() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadJsonState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadPluginInfo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadTermsEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void mergeEditOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void mergeJsonFields() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void mergeJsonNodes() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void mergeJsonStage() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void mergeJsonState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void mergeSocketEntries() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void normalizeJsonFields() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void normalizeJsonKeys() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void openSocketList() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void parseJsonBlock() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void parseJsonCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void parseJsonData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void parseJsonEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void parseJsonEntry() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void parseJsonFields() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void parseJsonHeader() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void parseJsonPayload() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void parseJsonStage() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void parseJsonState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void parsePluginMeta() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void parseXmFile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void parseXmJson() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void parseXmNode() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void processJson() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void publishSocketList() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void queryJsonPath() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void readJsonFields() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void readJsonSource() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void readSocketCore() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void readXmField() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshJsonData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshJsonState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshJsonTree() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshJsonView() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshTermsList() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetJsonState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runJsonCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runJsonQuery() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runJsonRelayA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runJsonRelayB() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runJsonRelayC() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runJsonRelayD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runJsonRelayE() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runJsonRelayF() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runJsonRound() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runJsonStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void saveJsonCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void saveWebPluginState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void sendJsonPayload() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void serializeJsonTree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void sortSocketEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncJsonComponent() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncJsonEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncJsonRecord() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncTermsState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void trimSocketList() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void trimTermsEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void validateEditOrder() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void validateJson() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void validateJsonBlock() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void validateJsonData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void validateJsonFields() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void validateJsonState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void validateJsonTree() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void validateXmJson() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void writeXmCache() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
