/*
 * Groups no-op list steps into call chains. The chain methods from runAppStep to runCoreChain each
 * spin an empty counting loop, call one idleList method or another chain method here, and then
 * call a method on a new object of another class in the package. Several of them repeat that pair.
 * The idleList methods and the list methods after them are leaves that only run empty loops. No
 * data passes between steps; only the call order links them, and each outside object is made at
 * its call site and not kept. runCoreChain is the one path that carries on into VipCoreEntity,
 * through runCycleChi.
 */
package com.talvitia.sports.baselib.data;

public class VipListData {
    /**
     * Package-private, non-final values set at construction, so any class in this package can read
     * or change them on an instance.
     */
    int listDelayA = 50;
    int listDelayB = 34;
    int listDelayC = 98;
    int listDelayD = 4;
    int listDelayE = 40;
    int listDelayF = 49;
    int listDelayG = 52;
    int listDelayH = 8;
    int listDelayI = 25;
    int listDelayJ = 4;

    /**
     * Alternates idleListA and AuxAppEntity.refreshVipCore twice. A new AuxAppEntity is built for
     * each call, so whatever one call leaves on its object is not seen by the next.
     */
    public void runAppStep() {
        for (int i = 0; i < 1; i++) {
        }
        idleListA();
        new AuxAppEntity().refreshVipCore();
        idleListA();
        new AuxAppEntity().refreshVipCore();
    }

    /**
     * One runAppStep pass and then VipPayData.loadAppLocation, so each call here makes two
     * idleListA and two refreshVipCore calls.
     */
    public void runPayChain() {
        for (int i = 0; i < 2; i++) {
        }
        runAppStep();
        new VipPayData().loadAppLocation();
    }

    public void runJsonStep() {
        for (int i = 0; i < 5; i++) {
        }
        idleListA();
        new XmJsonEntity().parseJsonCache();
    }

    public void runJsonChain() {
        for (int i = 0; i < 5; i++) {
        }
        runStyleChain();
        new XmJsonEntity().refreshJsonState();
    }

    /**
     * Two runPayChain passes, each followed by VipWebData.refreshWebCache. In total that is four
     * idleListA, four refreshVipCore, two loadAppLocation and two refreshWebCache calls,
     * interleaved in that order.
     */
    public void runWebTwice() {
        for (int i = 0; i < 4; i++) {
        }
        runPayChain();
        new VipWebData().refreshWebCache();
        runPayChain();
        new VipWebData().refreshWebCache();
    }

    /**
     * Same shape and counts as runWebTwice, with XmJsonEntity.syncJsonRecord in place of the web
     * cache call.
     */
    public void runJsonTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runPayChain();
        new XmJsonEntity().syncJsonRecord();
        runPayChain();
        new XmJsonEntity().syncJsonRecord();
    }

    /**
     * The call goes down to runAuthStep first (idleListC, then CoreAuthEntity.refreshAuthState).
     * The outside calls then run on the way back up: AuxConfigData.idleVipPay from runConfigChain,
     * and finally ProMediaData.fetchMainProfile here.
     */
    public void runMediaChain() {
        for (int i = 0; i < 1; i++) {
        }
        runConfigChain();
        new ProMediaData().fetchMainProfile();
    }

    public void runConfigChain() {
        for (int i = 0; i < 3; i++) {
        }
        runAuthStep();
        new AuxConfigData().idleVipPay();
    }

    /**
     * Shared by runPlayerStep, runUtilsStep and runEditTwice. It runs runJsonStep (idleListA, then
     * XmJsonEntity.parseJsonCache) before ExtConfigData.loopModGuide, so every caller gets that
     * order.
     */
    public void runConfigStep() {
        for (int i = 0; i < 1; i++) {
        }
        runJsonStep();
        new ExtConfigData().loopModGuide();
    }

    public void runConfigJson() {
        for (int i = 0; i < 5; i++) {
        }
        runJsonStep();
        new ExtConfigData().refreshConfigState();
    }

    public void runPlayerStep() {
        for (int i = 0; i < 2; i++) {
        }
        runConfigStep();
        new ProPlayerEntity().loadVipListState();
    }

    public void runConfigTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleListA();
        new AuxConfigData().idleVipPay();
        idleListA();
        new AuxConfigData().idleVipPay();
    }

    public void runPlayerTwice() {
        for (int i = 0; i < 4; i++) {
        }
        idleListA();
        new ProPlayerEntity().searchPlayerCore();
        idleListA();
        new ProPlayerEntity().searchPlayerCore();
    }

    /**
     * Two runConfigStep passes, each followed by CoreEditData.refreshEditState, so parseJsonCache
     * and loopModGuide each run twice. runMainStep wraps this once and then calls
     * ProMainEntity.idleCycleH.
     */
    public void runEditTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runConfigStep();
        new CoreEditData().refreshEditState();
        runConfigStep();
        new CoreEditData().refreshEditState();
    }

    /**
     * runViewStep already runs runViewChain twice. So this makes four runViewChain passes (four
     * idleListD and four refreshSensorModule calls), four runGuideModelCycle calls and two
     * loadProMainInfo calls.
     */
    public void runStyleTwice() {
        for (int i = 0; i < 3; i++) {
        }
        runViewStep();
        new VipStyleEntity().loadProMainInfo();
        runViewStep();
        new VipStyleEntity().loadProMainInfo();
    }

    public void runViewStep() {
        for (int i = 0; i < 5; i++) {
        }
        runViewChain();
        new XmViewData().runGuideModelCycle();
        runViewChain();
        new XmViewData().runGuideModelCycle();
    }

    public void runUtilsStep() {
        for (int i = 0; i < 3; i++) {
        }
        runConfigStep();
        new VipUtilsEntity().runConfigSequence();
    }

    /**
     * This leaf pair ends the runMediaChain and runConfigChain paths. idleListC only counts to 3
     * and does nothing else.
     */
    public void runAuthStep() {
        for (int i = 0; i < 4; i++) {
        }
        idleListC();
        new CoreAuthEntity().refreshAuthState();
    }

    public void runAuthChain() {
        for (int i = 0; i < 4; i++) {
        }
        idleListF();
        new CoreAuthEntity().loadAuthCache();
    }

    public void runJsonIdleStep() {
        for (int i = 0; i < 3; i++) {
        }
        idleListB();
        new XmJsonEntity().parseJsonCache();
    }

    public void runViewChain() {
        for (int i = 0; i < 2; i++) {
        }
        idleListD();
        new ProMediaData().refreshSensorModule();
    }

    /**
     * Two runAuthChain passes (idleListF, then CoreAuthEntity.loadAuthCache), each followed by
     * ProMainEntity.idleCycleG on its own new object.
     */
    public void runProChain() {
        for (int i = 0; i < 4; i++) {
        }
        runAuthChain();
        new ProMainEntity().idleCycleG();
        runAuthChain();
        new ProMainEntity().idleCycleG();
    }

    public void runMediaLoop() {
        for (int i = 0; i < 1; i++) {
        }
        idleListE();
        new ProMediaData().refreshMediaCache();
    }

    /**
     * Two runProChain passes give four runAuthChain passes: four idleListF, four loadAuthCache,
     * four idleCycleG and two dispatchViewTwice calls. Both runJsonChain and runCoreChain start
     * with this whole tree.
     */
    public void runStyleChain() {
        for (int i = 0; i < 5; i++) {
        }
        runProChain();
        new ProStyleEntity().dispatchViewTwice();
        runProChain();
        new ProStyleEntity().dispatchViewTwice();
    }

    public void runMainStep() {
        for (int i = 0; i < 2; i++) {
        }
        runEditTwice();
        new ProMainEntity().idleCycleH();
    }

    public void runSensorStep() {
        for (int i = 0; i < 2; i++) {
        }
        idleListG();
        new ModSensorEntity().syncAuxConfig();
    }

    public void runSearchStep() {
        for (int i = 0; i < 2; i++) {
        }
        runMediaLoop();
        new ExtSortEntity().spinDelay();
    }

    /**
     * Each runSearchStep pass is idleListE, ProMediaData.refreshMediaCache, then
     * ExtSortEntity.spinDelay. This repeats that pass twice, with CoreSearchData.pauseIdleSpan
     * after each.
     */
    public void runSearchTwice() {
        for (int i = 0; i < 5; i++) {
        }
        runSearchStep();
        new CoreSearchData().pauseIdleSpan();
        runSearchStep();
        new CoreSearchData().pauseIdleSpan();
    }

    public void runModuleTwice() {
        for (int i = 0; i < 3; i++) {
        }
        idleListC();
        new ProModuleData().pollAuxApp();
        idleListC();
        new ProModuleData().pollAuxApp();
    }

    /**
     * Runs the whole runStyleChain tree before VipCoreEntity.runCycleChi, so all sixteen
     * runStyleChain-side outside calls finish before runCycleChi reaches runCycleOmega through
     * runCycleSigma.
     */
    public void runCoreChain() {
        for (int i = 0; i < 3; i++) {
        }
        runStyleChain();
        new VipCoreEntity().runCycleChi();
    }

    /**
     * The body is empty, so no setup call is needed before the chain methods.
     */
    public void init() {
    }

    /**
     * Leaf step used by runAppStep, runJsonStep, runConfigTwice and runPlayerTwice. Like the other
     * idleList methods, its loop body is empty, so it only counts to its bound.
     */
    public void idleListA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleListB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleListC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleListD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleListE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleListF() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleListG() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyVipFilter() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearListCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearListItems() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void drainVipSlot() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void flushList() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadListEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadListItems() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadListPage() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadVipEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadVipList() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadVipListData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadVipSlot() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollVipSlot() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareList() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void queryVipListEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshList() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshListCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshListData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshListItems() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshVipEntries() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshVipList() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshVipListEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void reloadList() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void reloadListData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void reloadVipList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runListCommit() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runListCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runListFlush() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runListLoad() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runListPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runListRefresh() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runListReload() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runListStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runListSync() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runListUpdate() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runListVipFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runListVipThree() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * runVipListPassA through runVipListPassE each run the same one-iteration empty loop, so
     * calling any of them, in any order, has the same outcome.
     */
    public void runVipListPassA() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runVipListPassB() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runVipListPassC() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runVipListPassD() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runVipListPassE() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runVipListRound() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void sortVipEntries() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncListEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncListState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncVipCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncVipListData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncVipListEntries() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncVipListItems() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void trimListItems() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateList() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateListOrder() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void validateVipList() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
