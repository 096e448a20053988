/*
 * Runs fixed call chains with no shared state. Each public method runs a helper in this class,
 * then a step on a newly built object of another class, and the upper methods repeat that pair
 * twice. Two trees form. reloadModGuide → pushExtSort → refreshAuxEdit sits under applyVipPay,
 * saveProAuth, pruneModGuide, pollExtFile and verifyModSensor. loadExtConfig → tickVipPay sits
 * under syncGenCommon, listVipList and warmProMain. No method here calls back into one that led to
 * it, so no guard flags are needed and each nested step runs in full. The idle helpers make no
 * calls and end each chain.
 */
package com.talvitia.sports.baselib.data;

public class AuxConfigData {
    int pixelDensity = 68;
    int shadowRadius = 21;
    int fadeDuration = 89;
    int requestQuota = 70;
    int footerHeight = 41;
    int headerHeight = 23;
    int scrollSpeed = 36;
    int retryBackoff = 8;
    int maxRedirects = 83;
    int tileSize = 63;
    int keepAliveSeconds = 60;
    int snapThreshold = 43;
    int dialogWidth = 48;

    public void init() {

    }

    /**
     * reloadModGuide ×2 gives pushExtSort ×4 and refreshAuxEdit ×4, so 4 applyVipCore calls run,
     * with a loadBaseAppInfo after each reloadModGuide.
     */
    public void applyVipPay() {
        for (int i = 0; i < 2; i++) {
        }
        reloadModGuide();
        new VipPayData().loadBaseAppInfo();
        reloadModGuide();
        new VipPayData().loadBaseAppInfo();
    }

    /**
     * Each loadExtConfig pass runs loopProMedia once and, through tickVipPay, reloadProMain once.
     * One call gives two of each, with a syncCoreEdit after each pass.
     */
    public void syncGenCommon() {
        for (int i = 0; i < 2; i++) {
        }
        loadExtConfig();
        new GenCommonEntity().syncCoreEdit();
        loadExtConfig();
        new GenCommonEntity().syncCoreEdit();
    }

    /**
     * The order is fixed: an edit sort, then cycleModGuide, twice. So 2 commitEditBuffer and 2
     * cycleModGuide calls run, alternating.
     */
    public void reloadModGuide() {
        for (int i = 0; i < 2; i++) {
        }
        pushExtSort();
        new ModGuideData().cycleModGuide();
        pushExtSort();
        new ModGuideData().cycleModGuide();
    }

    /**
     * loadBaseModGuide contributes one spinModGuide per pass, alternating with refreshListPair.
     */
    public void flushExtFile() {
        for (int i = 0; i < 2; i++) {
        }
        loadBaseModGuide();
        new ExtFileData().refreshListPair();
        loadBaseModGuide();
        new ExtFileData().refreshListPair();
    }

    public void refreshXmViewData() {
        for (int i = 0; i < 1; i++) {
        }
        refreshAuxEdit();
        new XmViewData().runMatchCycle();
        refreshAuxEdit();
        new XmViewData().runMatchCycle();
    }

    /**
     * idleProStyle makes no calls, so the outside work is dispatchAuxTwice run twice.
     */
    public void loadProStyle() {
        for (int i = 0; i < 4; i++) {
        }
        idleProStyle();
        new ProStyleEntity().dispatchAuxTwice();
        idleProStyle();
        new ProStyleEntity().dispatchAuxTwice();
    }

    public void saveProAuth() {
        for (int i = 0; i < 4; i++) {
        }
        reloadModGuide();
        new ProAuthData().runSearchEntityPass();
        reloadModGuide();
        new ProAuthData().runSearchEntityPass();
    }

    public void clearCoreEdit() {
        for (int i = 0; i < 4; i++) {
        }
        idleCoreEdit();
        new CoreEditData().flushCoreBuffer();
        idleCoreEdit();
        new CoreEditData().flushCoreBuffer();
    }

    /**
     * Worked count: saveProAuth ×2 leads to reloadModGuide ×4, pushExtSort ×8, cycleModGuide ×8
     * and runSearchEntityPass ×4, with rollModGuide ×2 added here.
     */
    public void pruneModGuide() {
        for (int i = 0; i < 2; i++) {
        }
        saveProAuth();
        new ModGuideData().rollModGuide();
        saveProAuth();
        new ModGuideData().rollModGuide();
    }

    /**
     * Two syncGenCommon passes give loopProMedia ×4, reloadProMain ×4 and syncCoreEdit ×4, plus 2
     * loadVipSlot calls.
     */
    public void listVipList() {
        for (int i = 0; i < 1; i++) {
        }
        syncGenCommon();
        new VipListData().loadVipSlot();
        syncGenCommon();
        new VipListData().loadVipSlot();
    }

    public void loadExtConfig() {
        for (int i = 0; i < 2; i++) {
        }
        tickVipPay();
        new ExtConfigData().loopProMedia();
    }

    /**
     * Calls pruneModGuide once, so the counts above apply once before refreshAboutPair.
     */
    public void pollExtFile() {
        for (int i = 0; i < 4; i++) {
        }
        pruneModGuide();
        new ExtFileData().refreshAboutPair();
    }

    /**
     * pollAndReport, through streamGenAudio, runs before syncVipStyle.
     */
    public void recheckModSensor() {
        for (int i = 0; i < 2; i++) {
        }
        streamGenAudio();
        new ModSensorEntity().syncVipStyle();
    }

    public void tickVipPay() {
        for (int i = 0; i < 5; i++) {
        }
        idleVipPay();
        new VipPayData().reloadProMain();
    }

    public void queryCoreSearch() {
        for (int i = 0; i < 4; i++) {
        }
        loadBaseModGuide();
        new CoreSearchData().pauseMediumSpan();
    }

    public void pushExtSort() {
        for (int i = 0; i < 2; i++) {
        }
        refreshAuxEdit();
        new ExtSortEntity().commitEditBuffer();
    }

    public void loadBaseModGuide() {
        for (int i = 0; i < 2; i++) {
        }
        idleBaseConfig();
        new ModGuideData().spinModGuide();
    }

    public void warmProMain() {
        for (int i = 0; i < 4; i++) {
        }
        syncGenCommon();
        new ProMainEntity().dispatchSortTextCycle();
    }

    public void emitAppAbout() {
        for (int i = 0; i < 5; i++) {
        }
        idleBaseConfig();
        new AppAboutEntity().refreshAppWidget();
    }

    /**
     * Crosses into AuxEditData.applyVipCore, which runs runCyclePhi twice. Each call here
     * therefore gives 2 runCyclePhi calls.
     */
    public void refreshAuxEdit() {
        for (int i = 0; i < 1; i++) {
        }
        idleAuxSlot();
        new AuxEditData().applyVipCore();
    }

    // Runs an idle step before the audio step.
    public void streamGenAudio() {
        for (int i = 0; i < 2; i++) {
        }
        idleConfig();
        new GenAudioEntity().pollAndReport();
    }

    /**
     * The deepest chain here. syncAboutState runs only after the whole pollExtFile tree.
     */
    public void verifyModSensor() {
        for (int i = 0; i < 3; i++) {
        }
        pollExtFile();
        new ModSensorEntity().syncAboutState();
    }

    public void drainVipList() {
        for (int i = 0; i < 5; i++) {
        }
        idleProSlot();
        new VipListData().drainVipSlot();
    }


    /**
     * Only streamGenAudio calls this in this class.
     */
    public void idleConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }


    public void idleVipPay() {
        for (int i = 0; i < 5; i++) {
        }
    }


    public void idleBaseConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }


    public void idleProStyle() {
        for (int i = 0; i < 3; i++) {
        }
    }


    public void idleAuxSlot() {
        for (int i = 0; i < 2; i++) {
        }
    }


    public void idleTimerSlot() {
        for (int i = 0; i < 5; i++) {
        }
    }


    public void idleCoreEdit() {
        for (int i = 0; i < 2; i++) {
        }
    }


    public void idleVipSlot() {
        for (int i = 0; i < 3; i++) {
        }
    }


    public void idleProSlot() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyConfigData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyProAuth() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void configListData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleConfigA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadAuxDefaults() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadConfigData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadConfigStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void processConfigEntry() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pushConfigMedia() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void saveAuxConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
