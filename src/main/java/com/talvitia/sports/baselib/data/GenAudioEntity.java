/*
 * A helper whose public methods each run an empty counted loop, which has no effect, and then call
 * other methods of this class, create new sibling helper objects and call one method on each. Work
 * passes down fixed call chains: for example, probeVipMedia reaches chainBaseXml, which reaches
 * chainGuide, relayTextData, cycleAuxEntity and idleOnce in that order. No method reads or writes
 * the fields, and each call builds its own sibling objects, so no state is shared between calls.
 * The methods may be called in any order.
 */
package com.talvitia.sports.baselib.data;

public class GenAudioEntity {
    /**
     * Seventeen int fields, valueA to valueQ, hold fixed starting values that no method in this
     * class reads or changes.
     */
    int valueA = 97;
    int valueB = 21;
    int valueC = 58;
    int valueD = 4;
    int valueE = 53;
    int valueF = 14;
    int valueG = 16;
    int valueH = 22;
    int valueI = 35;
    int valueJ = 57;
    int valueK = 44;
    int valueL = 75;
    int valueM = 59;
    int valueN = 55;
    int valueO = 48;
    int valueP = 23;
    int valueQ = 71;

    /**
     * Calls relayCommon and then processJson on a new XmJsonEntity, and does this twice. Each
     * round uses a different XmJsonEntity, so the second round does not see the first one's
     * object.
     */
    public void pollAndReport() {
        for (int i = 0; i < 4; i++) {

        }
        relayCommon();
        new XmJsonEntity().processJson();
        relayCommon();
        new XmJsonEntity().processJson();
    }

    public void scanLocations() {
        for (int i = 0; i < 4; i++) {

        }
        probeVipMedia();
        new AppLocationEntity().loadBaseVideoLocation();
        probeVipMedia();
        new AppLocationEntity().loadBaseVideoLocation();
    }

    /**
     * idleA does nothing, so the only work here is two refreshVipSettings calls on two separate
     * CoreSettingEntity objects.
     */
    public void spinLoop() {
        for (int i = 0; i < 2; i++) {

        }
        idleA();
        new CoreSettingEntity().refreshVipSettings();
        idleA();
        new CoreSettingEntity().refreshVipSettings();
    }

    public void flushVipWeb() {
        for (int i = 0; i < 5; i++) {

        }
        drainTextData();
        new VipWebData().syncWebData();
        drainTextData();
        new VipWebData().syncWebData();
    }

    public void processExtConfig() {
        for (int i = 0; i < 5; i++) {

        }
        idleE();
        new ExtConfigData().loopBaseXml();
        idleE();
        new ExtConfigData().loopBaseXml();
    }

    public void syncAuxApp() {
        for (int i = 0; i < 2; i++) {

        }
        probeVipMedia();
        new AuxAppEntity().restoreProAuth();
        probeVipMedia();
        new AuxAppEntity().restoreProAuth();
    }

    /**
     * Trace: each spinSortLoop call makes two refreshJsonCache calls, and this method calls
     * spinSortLoop twice. One call here therefore gives four refreshJsonCache calls on four
     * ExtSortEntity objects and two dispatchPlayerTwice calls.
     */
    public void runStyleLoop() {
        for (int i = 0; i < 1; i++) {

        }
        spinSortLoop();
        new ProStyleEntity().dispatchPlayerTwice();
        spinSortLoop();
        new ProStyleEntity().dispatchPlayerTwice();
    }

    public void spinSortLoop() {
        for (int i = 0; i < 5; i++) {

        }
        idleB();
        new ExtSortEntity().refreshJsonCache();
        idleB();
        new ExtSortEntity().refreshJsonCache();
    }

    public void emitTextData() {
        for (int i = 0; i < 5; i++) {

        }
        idleD();
        new ExtTextData().runGuideRelay();
        idleD();
        new ExtTextData().runGuideRelay();
    }

    /**
     * idleA, idleB, idleOnce, idleD and idleE only loop over an empty body, so a call to any of
     * them changes nothing.
     */
    public void idleA() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void idleB() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void idleOnce() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void drainTextData() {
        for (int i = 0; i < 3; i++) {

        }
        relayAuxApp();
        ExtTextData extTextData = new ExtTextData();
        extTextData.reloadWidgetRecursive();
    }

    public void cycleAuxEntity() {
        for (int i = 0; i < 5; i++) {

        }
        idleOnce();
        AuxAppEntity auxAppEntity = new AuxAppEntity();
        auxAppEntity.dispatchProStyle();
    }

    public void relayMedia() {
        for (int i = 0; i < 4; i++) {

        }
        idleA();
        ProMediaData proMediaData = new ProMediaData();
        proMediaData.idleVipTick();
    }

    /**
     * The order of steps in one call is AuxAppEntity.dispatchProStyle, ExtTextData.runCommonRelay,
     * AuxGuideData.runEditBatch, BaseXmlData.idleRoundE and last VipMediaEntity.refreshJsonData.
     * scanLocations and syncAuxApp each call this twice.
     */
    public void probeVipMedia() {
        for (int i = 0; i < 4; i++) {

        }
        chainBaseXml();
        VipMediaEntity vipMediaEntity = new VipMediaEntity();
        vipMediaEntity.refreshJsonData();
    }

    public void idleD() {
        for (int i = 0; i < 1; i++) {

        }
    }

    public void chainBaseApp() {
        for (int i = 0; i < 5; i++) {

        }
        cycleAuxEntity();
        BaseAppEntity baseAppEntity = new BaseAppEntity();
        baseAppEntity.idleLoopB();
    }

    public void chainSortData() {
        for (int i = 0; i < 1; i++) {

        }
        relayMedia();
        AppSortData appSortData = new AppSortData();
        appSortData.runGuideChainB();
    }

    public void pushProMedia() {
        for (int i = 0; i < 3; i++) {

        }
        relayAuxApp();
        ProMediaData proMediaData = new ProMediaData();
        proMediaData.scanSensorData();
    }

    public void idleE() {
        for (int i = 0; i < 3; i++) {

        }
    }

    /**
     * init has an empty body; callers may call it before other methods, but no method here depends
     * on it.
     */
    public void init() {

    }

    /**
     * The steps run in this order: GenCommonEntity.processCommon through relayWidget and
     * relayCommon, then AppWidgetData.dispatchAudioApp, then AuxAppEntity.commitCoreEdit.
     * drainTextData and pushProMedia both start with this chain.
     */
    public void relayAuxApp() {
        for (int i = 0; i < 4; i++) {

        }
        relayWidget();
        AuxAppEntity auxAppEntity = new AuxAppEntity();
        auxAppEntity.commitCoreEdit();
    }

    public void relayTextData() {
        for (int i = 0; i < 4; i++) {

        }
        cycleAuxEntity();
        ExtTextData extTextData = new ExtTextData();
        extTextData.runCommonRelay();
    }

    /**
     * Shared by pollAndReport and relayWidget; each call builds its own GenCommonEntity after the
     * idleE step, which does nothing.
     */
    public void relayCommon() {
        for (int i = 0; i < 5; i++) {

        }
        idleE();
        GenCommonEntity genCommonEntity = new GenCommonEntity();
        genCommonEntity.processCommon();
    }

    public void chainAppAbout() {
        for (int i = 0; i < 2; i++) {

        }
        syncAuxApp();
        AppAboutEntity appAboutEntity = new AppAboutEntity();
        appAboutEntity.refreshProMedia();
    }

    public void chainGuide() {
        for (int i = 0; i < 5; i++) {

        }
        relayTextData();
        AuxGuideData auxGuideData = new AuxGuideData();
        auxGuideData.runEditBatch();
    }

    public void relayWidget() {
        for (int i = 0; i < 4; i++) {

        }
        relayCommon();
        AppWidgetData appWidgetData = new AppWidgetData();
        appWidgetData.dispatchAudioApp();
    }

    public void relayTheme() {
        for (int i = 0; i < 1; i++) {

        }
        relayWidget();
        AuxThemeData auxThemeData = new AuxThemeData();
        auxThemeData.runEditChain();
    }

    /**
     * chainGuide runs the whole relayTextData chain before the edit batch, so one call here
     * reaches runCommonRelay, then runEditBatch, then idleRoundE.
     */
    public void chainBaseXml() {
        for (int i = 0; i < 3; i++) {

        }
        chainGuide();
        BaseXmlData baseXmlData = new BaseXmlData();
        baseXmlData.idleRoundE();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void bufferAudioFrame() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushAudioQueue() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void mixAudioTracks() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareAudioTrack() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void processAudioData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void processAudioState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshAudioState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void releaseAudioBuffer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runAudioRound() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
