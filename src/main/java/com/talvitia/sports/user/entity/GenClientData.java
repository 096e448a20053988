/*
 * Groups a tree of no-argument steps: each run or idle method spins a short counted loop, then may
 * call other steps here and build a fresh object of another entity class to call one method on it,
 * so no object outlives the call and only the call order matters. Cycle methods make each pair of
 * calls twice, while chain and leaf methods make their calls at most once, so call counts multiply
 * down the tree. A second group of public steps touches only a private counter and the name of the
 * step last noted, through notePass.
 */
package com.talvitia.sports.user.entity;

public class GenClientData {
    int fieldHueA = 32;
    int fieldHueB = 60;
    int fieldHueC = 99;
    int fieldHueD = 74;
    int fieldHueE = 72;
    int fieldHueF = 42;
    int fieldHueG = 72;
    int fieldHueH = 8;
    int fieldHueI = 54;
    int fieldHueJ = 87;
    int fieldHueK = 42;
    int fieldHueL = 60;

    /**
     * Reaches runProCycle eight times: two runSettingCycle calls, each making two runMatchCycle
     * calls, each making two runProListChain calls, each making one runProCycle call.
     */
    public void runSessionCycle(){
        for(int i=0;i<5;i++){};
        runSettingCycle();
        new ModSessionEntity().relayChatFromContact();
        runSettingCycle();
        new ModSessionEntity().relayChatFromContact();
    }

    public void runFeedbackCycle(){
        for(int i=0;i<1;i++){};
        runStyleChain();
        new BaseFeedbackEntity().tickFour();
        runStyleChain();
        new BaseFeedbackEntity().tickFour();
    }

    /**
     * Calls runProListChain twice, and each of those calls runProCycle once, so one call here
     * makes two ProMatchEntity.syncJsonData calls and two ProSettingEntity.syncHelperTwice calls
     * through runSettingLeaf.
     */
    public void runMatchCycle(){
        for(int i=0;i<4;i++){};
        runProListChain();
        new ModSessionEntity().idleC();
        runProListChain();
        new ModSessionEntity().idleC();
    }

    /**
     * Doubles runSettingCycle, so one call here reaches runMatchCycle four times and
     * runProListChain eight times.
     */
    public void runListCycle(){
        for(int i=0;i<2;i++){};
        runSettingCycle();
        new CoreListEntity().flushDeviceB();
        runSettingCycle();
        new CoreListEntity().flushDeviceB();
    }

    /**
     * Goes through runProfileChain, runFeedbackChain, runFeedbackCycle and runStyleChain; with two
     * runProfileChain calls this runs runStyleChain four times and BaseFeedbackEntity.tickFour
     * four times.
     */
    public void runHelperFeedbackCycle(){
        for(int i=0;i<3;i++){};
        runProfileChain();
        new BaseFeedbackEntity().applyThemeDefaults();
        runProfileChain();
        new BaseFeedbackEntity().applyThemeDefaults();
    }

    /**
     * Sits between runSessionCycle or runListCycle above and runMatchCycle below; its two
     * runMatchCycle calls give four runProListChain calls for each call here.
     */
    public void runSettingCycle(){
        for(int i=0;i<2;i++){};
        runMatchCycle();
        new ProSettingEntity().syncHelperDelayed();
        runMatchCycle();
        new ProSettingEntity().syncHelperDelayed();
    }

    /**
     * Calls no other cycle, because runCameraLeaf only loops, so each call makes two
     * ProPayEntity.runCorePayCycle calls on two separate instances.
     */
    public void runPayCycle(){
        for(int i=0;i<1;i++){};
        runCameraLeaf();
        new ProPayEntity().runCorePayCycle();
        runCameraLeaf();
        new ProPayEntity().runCorePayCycle();
    }

    /**
     * Two runCameraChain calls lead to four runCameraCycle calls and so eight
     * BaseCameraEntity.updateCoreList calls, each on a new instance.
     */
    public void runViewCycle(){
        for(int i=0;i<4;i++){};
        runCameraChain();
        new XmViewData().refreshSettingGy();
        runCameraChain();
        new XmViewData().refreshSettingGy();
    }

    public void runChartCycle(){
        for(int i=0;i<4;i++){};
        runStyleLeaf();
        new ProChartData().refreshChartCache();
        runStyleLeaf();
        new ProChartData().refreshChartCache();
    }

    /**
     * Doubles runListCycle, so one call reaches runSettingCycle four times, runMatchCycle eight
     * times and runProListChain sixteen times. It also twice enters GenHelperData.runEditChainB,
     * which makes two runMatchHelperChain calls each time.
     */
    public void runHelperCycle(){
        for(int i=0;i<1;i++){};
        runListCycle();
        new GenHelperData().runEditChainB();
        runListCycle();
        new GenHelperData().runEditChainB();
    }

    public void runCameraFeedbackCycle(){
        for(int i=0;i<4;i++){};
        runCameraCycle();
        new BaseFeedbackEntity().tickOne();
        runCameraCycle();
        new BaseFeedbackEntity().tickOne();
    }

    /**
     * Each call makes two BaseCameraEntity.updateCoreList calls; runCameraFeedbackCycle calls this
     * twice, which doubles that to four.
     */
    public void runCameraCycle(){
        for(int i=0;i<1;i++){};
        runCameraLeaf();
        new BaseCameraEntity().updateCoreList();
        runCameraLeaf();
        new BaseCameraEntity().updateCoreList();
    }

    public void runImageAuxLeaf(){
        for(int i=0;i<4;i++){};
        runImageChain();
        new GenHelperData().runAuxLeaf();
    }

    public void runStyleLeaf(){
        for(int i=0;i<5;i++){};
    }

    public void runImageSelfCycle(){
        for(int i=0;i<2;i++){};
        runImageLeaf();
        new AppImageData().runCycleFourteen();
    }

    public void idleLeafC(){
        for(int i=0;i<1;i++){};
    }

    /**
     * After runMatchChain makes its own runMatchCycle pass, GenHelperData.runModelExtChain reaches
     * runExtProfileChain and runNotifyCycle, giving four GenNotifyEntity.triggerCameraRoute calls.
     */
    public void runMatchModelChain(){
        for(int i=0;i<3;i++){};
        runMatchChain();
        new GenHelperData().runModelExtChain();
    }

    public void idleLeafD(){
        for(int i=0;i<5;i++){};
    }

    public void runStyleModelChain(){
        for(int i=0;i<2;i++){};
        runStyleChain();
        new ProLayoutData().idleModelStep();
    }

    /**
     * GenHelperData.runModelJsonCycle runs its runModelCycle twice, so this call ends with four
     * ProModelData.runSessionQuery calls.
     */
    public void runImageModelCycle(){
        for(int i=0;i<5;i++){};
        runImageChain();
        new GenHelperData().runModelJsonCycle();
    }

    public void runProCycle(){
        for(int i=0;i<2;i++){};
        runSettingLeaf();
        new ProMatchEntity().syncJsonData();
    }

    public void runViewSettingsCycle(){
        for(int i=0;i<3;i++){};
        runViewCycle();
        new BaseCameraEntity().refreshSettings();
    }

    public void idleLeafE(){
        for(int i=0;i<3;i++){};
    }

    public void runProThemeCycle(){
        for(int i=0;i<3;i++){};
        runProCycle();
        new AppThemeEntity().chainProPay();
    }

    public void runSettingLeaf(){
        for(int i=0;i<4;i++){};
        runStyleLeaf();
        new ProSettingEntity().syncHelperTwice();
    }

    public void runImageChain(){
        for(int i=0;i<2;i++){};
        runImageLeaf();
        new AppImageData().idleCycleH();
    }

    public void runProListChain(){
        for(int i=0;i<4;i++){};
        runProCycle();
        new CoreListEntity().flushViewB();
    }

    public void idleLeafF(){
        for(int i=0;i<3;i++){};
    }

    public void runAuxChain(){
        for(int i=0;i<5;i++){};
        runProCycle();
        new AuxSettingData().runChartChain();
    }

    public void runImageLeaf(){
        for(int i=0;i<1;i++){};
    }

    public void idleLeafG(){
        for(int i=0;i<5;i++){};
    }

    public void idleLeafH(){
        for(int i=0;i<4;i++){};
    }

    public void runProfileChain(){
        for(int i=0;i<4;i++){};
        runFeedbackChain();
        new VipProfileData().refreshNetworkPair();
    }

    public void init(){

    }

    public void idleLeafI(){
        for(int i=0;i<2;i++){};
    }

    public void runStyleChain(){
        for(int i=0;i<2;i++){};
        runStyleLeaf();
        new AppStyleEntity().runChartRounds();
    }

    /**
     * Reaches runProCycle eight times through runSessionCycle before the single
     * VipEditEntity.syncClientOnce call.
     */
    public void runEditChain(){
        for(int i=0;i<4;i++){};
        runSessionCycle();
        new VipEditEntity().syncClientOnce();
    }

    public void runFeedbackChain(){
        for(int i=0;i<1;i++){};
        runFeedbackCycle();
        new XmViewData().refreshEditHelper();
    }

    public void runCameraChain(){
        for(int i=0;i<4;i++){};
        runCameraFeedbackCycle();
        new BaseCameraEntity().emptyStep7();
    }

    public void runCameraLeaf(){
        for(int i=0;i<3;i++){};
    }

    public void runMatchChain(){
        for(int i=0;i<4;i++){};
        runMatchCycle();
        new ProMatchEntity().syncClientData();
    }

    public void runAuxCameraChain(){
        for(int i=0;i<3;i++){};
        runAuxChain();
        new BaseCameraEntity().updateCoreList();
    }

    public void runIdleLeafA(){
        for(int i=0;i<5;i++){};
    }

    public void runIdleLeafB(){
        for(int i=0;i<1;i++){};
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Raises the count by one and replaces the stored step name, so bindClient followed by
     * loadClient leaves the count at 2 and the name loadClient; as an int, the count wraps to a
     * negative value past Integer.MAX_VALUE.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * This step and each public step after it record only their own method name through notePass
     * and call nothing else.
     */
    public void bindClient() {
        notePass("bindClient");
    }

    public void loadClient() {
        notePass("loadClient");
    }

    public void prepareAdapter() {
        notePass("prepareAdapter");
    }

    public void prepareAudio() {
        notePass("prepareAudio");
    }

    public void runChatChain() {
        notePass("runChatChain");
    }

    public void runClientChain() {
        notePass("runClientChain");
    }

    public void runClientCycle() {
        notePass("runClientCycle");
    }

    public void runClientDataChain() {
        notePass("runClientDataChain");
    }

    public void runClientDataCycle() {
        notePass("runClientDataCycle");
    }

    public void runClientDataPass() {
        notePass("runClientDataPass");
    }

    public void runClientPass() {
        notePass("runClientPass");
    }

    public void runClientStep() {
        notePass("runClientStep");
    }

    public void runClientSync() {
        notePass("runClientSync");
    }

    public void runColorGraphStep() {
        notePass("runColorGraphStep");
    }

    public void runDataChain() {
        notePass("runDataChain");
    }

    public void runDataCycle() {
        notePass("runDataCycle");
    }

    public void runGuideStep() {
        notePass("runGuideStep");
    }

    public void runStyleBatch() {
        notePass("runStyleBatch");
    }

    public void syncClientState() {
        notePass("syncClientState");
    }
}
