/*
 * Keeps a private step counter and the name of the latest step. Most public methods add one pass
 * and record their own name, while the clear, flush, release and reset methods and
 * finishEntitySync set both back to 0 and an empty string. The runChain methods form a separate
 * call graph that mixes calls to each other with calls on fresh instances of other classes. Their
 * counted loops have empty bodies, so only the calls have any effect. runChainK carries a re-entry
 * guard that stops the G, C, I, M, K cycle from recursing forever.
 */
package com.talvitia.sports1.app.entity;

public class ModEntityEntity  {
    int alphaValue = 72;
    int betaValue = 0;
    int gammaValue = 95;
    int deltaValue = 21;
    int epsilonValue = 70;
    int zetaValue = 31;
    int etaValue = 40;
    int thetaValue = 88;
    int iotaValue = 30;
    int kappaValue = 23;
    int lambdaValue = 2;

    /**
     * init does nothing. The counter and name start at 0 and the empty string from their
     * declarations.
     */
    public void init() { 
        }
    /**
     * A single runChainJ call fans out: runChainA calls runChainB twice, and each B calls
     * runChainI twice. One J therefore reaches runChainI four times, and through it runChainM and
     * runChainK each time.
     */
    public void runChainJ() { for (int ca = 0; ca < 5; ca++) { } this.runChainA(); new  ProPlayerData().idleWaitI(); }
    public void runChainH() { for (int cb = 0; cb < 2; cb++) { } this.runChainI(); new  BaseThemeEntity().runHelperTextPath(); }
    /**
     * runChainG starts the cycle G, C, I, M, K. K calls back into G only when its flag is clear,
     * so entering at G runs the chain twice before the inner K skips G and the stack unwinds.
     */
    public void runChainG() { for (int cc = 0; cc < 1; cc++) { } this.runChainC(); new  CoreNetworkData().runNetworkA(); }
    public void runChainL() { for (int cd = 0; cd < 5; cd++) { } }
    public void runChainA() { for (int ce = 0; ce < 4; ce++) { } this.runChainB(); new  CoreMainData().runThemeF(); this.runChainB(); new  CoreMainData().runThemeF(); }
    public void runChainN() { for (int cf = 0; cf < 4; cf++) { } }
    public void runChainM() { for (int cg = 0; cg < 2; cg++) { } this.runChainK(); new  ExtAdapterData().loadNotifyEntry(); }
    public void runChainD() { for (int ch = 0; ch < 1; ch++) { } this.runChainN(); new  ProHtmlData().runExtensionChain(); }
    /**
     * Calls runChainI and then runPlayerSequence, twice over, creating a new VipSplashData for
     * each call.
     */
    public void runChainB() { for (int ci = 0; ci < 2; ci++) { } this.runChainI(); new  VipSplashData().runPlayerSequence(); this.runChainI(); new  VipSplashData().runPlayerSequence(); }
    /** Set while runChainK is inside runChainG, so the G→C→I→M→K path does not re-enter it. */
    private boolean chainKActive;
    /**
     * The finally block clears the flag even if runChainG throws, so a later top-level call can
     * enter G again. idleWait1 on a new ExtBrowserEntity runs on every call, whether guarded or
     * not.
     */
    public void runChainK() { for (int cj = 0; cj < 3; cj++) { } if (!chainKActive) { chainKActive = true; try { this.runChainG(); } finally { chainKActive = false; } } new  ExtBrowserEntity().idleWait1(); }
    public void runChainF() { for (int ck = 0; ck < 2; ck++) { } }
    public void runChainC() { for (int cl = 0; cl < 5; cl++) { } this.runChainI(); new  AppExtensionData().idleFiveB(); }
    public void runChainE() { for (int cm = 0; cm < 1; cm++) { } }
    /**
     * Goes to runChainM, which reaches runChainK, and only afterwards calls clearSessionCache on a
     * new ExtAdapterData.
     */
    public void runChainI() { for (int cn = 0; cn < 4; cn++) { } this.runChainM(); new  ExtAdapterData().clearSessionCache(); }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * Starts empty and becomes empty again on reset, so an empty value means no step has been
     * recorded since creation or since the last reset.
     */
    private String lastPass = "";

    /**
     * Increments the counter and overwrites the name, so only the most recent step name is kept.
     * Example: applyEntityConfig then bindEntityData leaves passes at 2 and lastPass as
     * "bindEntityData". The counter is a plain int, so past Integer.MAX_VALUE steps it wraps to a
     * negative value.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Shared by every public clear, flush, release and reset method and by finishEntitySync. It
     * discards the count and the name together, so the two never disagree.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Like each recording method below, its only effect is adding one pass under its own name.
     */
    public void applyEntityConfig() {
        notePass("applyEntityConfig");
    }

    public void applyEntityLayout() {
        notePass("applyEntityLayout");
    }

    public void applyEntityState() {
        notePass("applyEntityState");
    }

    public void bindEntityData() {
        notePass("bindEntityData");
    }

    public void buildEntityLayout() {
        notePass("buildEntityLayout");
    }

    public void checkEntityConfig() {
        notePass("checkEntityConfig");
    }

    public void checkEntityStatus() {
        notePass("checkEntityStatus");
    }

    public void checkFlagState() {
        notePass("checkFlagState");
    }

    /**
     * Clearing ignores the current count, and calling it on an already reset object still leaves 0
     * and an empty name.
     */
    public void clearEntityNode() {
        resetPasses();
    }

    public void clearEntityRecord() {
        resetPasses();
    }

    public void commitEntityState() {
        notePass("commitEntityState");
    }

    public void entityCheck() {
        notePass("entityCheck");
    }

    public void fetchEntityChain() {
        notePass("fetchEntityChain");
    }

    public void fetchEntityInfo() {
        notePass("fetchEntityInfo");
    }

    public void fetchEntityStatus() {
        notePass("fetchEntityStatus");
    }

    /**
     * Resets instead of recording: after syncEntityState and then finishEntitySync, passes is 0
     * and lastPass is empty.
     */
    public void finishEntitySync() {
        resetPasses();
    }

    public void flushConfigBuffer() {
        resetPasses();
    }

    public void flushEntityQueue() {
        resetPasses();
    }

    public void loadConfigPass() {
        notePass("loadConfigPass");
    }

    public void loadEntityConfig() {
        notePass("loadEntityConfig");
    }

    public void loadEntityFields() {
        notePass("loadEntityFields");
    }

    public void loadEntityMeta() {
        notePass("loadEntityMeta");
    }

    public void loadEntityOne() {
        notePass("loadEntityOne");
    }

    public void loadEntityState() {
        notePass("loadEntityState");
    }

    public void loadEntityStyle() {
        notePass("loadEntityStyle");
    }

    public void loadEntityThree() {
        notePass("loadEntityThree");
    }

    public void loadEntityTwo() {
        notePass("loadEntityTwo");
    }

    public void loadEntityView() {
        notePass("loadEntityView");
    }

    public void loadModEntries() {
        notePass("loadModEntries");
    }

    public void openEntityChain() {
        notePass("openEntityChain");
    }

    public void openEntityConfig() {
        notePass("openEntityConfig");
    }

    public void parseModData() {
        notePass("parseModData");
    }

    public void pollEntitySocket() {
        notePass("pollEntitySocket");
    }

    public void pollSyncEntity() {
        notePass("pollSyncEntity");
    }

    public void prepareEntity() {
        notePass("prepareEntity");
    }

    public void prepareEntityData() {
        notePass("prepareEntityData");
    }

    public void prepareEntityGroup() {
        notePass("prepareEntityGroup");
    }

    public void prepareEntityLogin() {
        notePass("prepareEntityLogin");
    }

    public void prepareEntityState() {
        notePass("prepareEntityState");
    }

    public void queryEntityStatus() {
        notePass("queryEntityStatus");
    }

    public void queueModEvents() {
        notePass("queueModEvents");
    }

    public void refreshBaseState() {
        notePass("refreshBaseState");
    }

    public void refreshEntityChain() {
        notePass("refreshEntityChain");
    }

    public void refreshEntityData() {
        notePass("refreshEntityData");
    }

    public void refreshEntityHome() {
        notePass("refreshEntityHome");
    }

    public void refreshEntityIndex() {
        notePass("refreshEntityIndex");
    }

    public void refreshEntityState() {
        notePass("refreshEntityState");
    }

    public void refreshEntityStatus() {
        notePass("refreshEntityStatus");
    }

    public void refreshEntityView() {
        notePass("refreshEntityView");
    }

    public void releaseModResources() {
        resetPasses();
    }

    public void resetConfigCache() {
        resetPasses();
    }

    public void resetEntityState() {
        resetPasses();
    }

    public void resetModState() {
        resetPasses();
    }

    public void resolveEntityTerms() {
        notePass("resolveEntityTerms");
    }

    /**
     * Repeated calls each add one. Example: three calls right after a reset give passes 3 with
     * lastPass "runEntityBatch".
     */
    public void runEntityBatch() {
        notePass("runEntityBatch");
    }

    public void runEntityChainA() {
        notePass("runEntityChainA");
    }

    public void runEntityChainB() {
        notePass("runEntityChainB");
    }

    public void runEntityChainC() {
        notePass("runEntityChainC");
    }

    public void runEntityChainD() {
        notePass("runEntityChainD");
    }

    public void runEntityChainE() {
        notePass("runEntityChainE");
    }

    public void runEntityCheck() {
        notePass("runEntityCheck");
    }

    public void runEntityCycle() {
        notePass("runEntityCycle");
    }

    public void runEntityFinish() {
        notePass("runEntityFinish");
    }

    public void runEntityPass() {
        notePass("runEntityPass");
    }

    public void runEntityPrepare() {
        notePass("runEntityPrepare");
    }

    public void runEntityRefresh() {
        notePass("runEntityRefresh");
    }

    public void runEntityRound() {
        notePass("runEntityRound");
    }

    public void runEntitySync() {
        notePass("runEntitySync");
    }

    public void saveModState() {
        notePass("saveModState");
    }

    public void spinConfigLoop() {
        notePass("spinConfigLoop");
    }

    public void syncEntityCache() {
        notePass("syncEntityCache");
    }

    public void syncEntityHome() {
        notePass("syncEntityHome");
    }

    public void syncEntityMedia() {
        notePass("syncEntityMedia");
    }

    public void syncEntityState() {
        notePass("syncEntityState");
    }

    public void syncEntityToken() {
        notePass("syncEntityToken");
    }

    public void updateEntityCache() {
        notePass("updateEntityCache");
    }

    public void updateEntityStatus() {
        notePass("updateEntityStatus");
    }

    /**
     * The last recording method. Like the rest, it overwrites whatever name an earlier step left
     * in lastPass.
     */
    public void validateEntityGroup() {
        notePass("validateEntityGroup");
    }
}
