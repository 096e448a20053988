package com.talvitia.sports.baselib.data;

/**
 * Every method here only delegates to new instances of other classes, so no state passes between
 * calls through this object.
 */
public class CoreAuthEntity {
    /**
     * No method of this class reads or writes these fields, so changing their values has no effect
     * on any call below.
     */
    int authTimeout = 38;
    int authRetry = 43;
    int authLimit = 9;
    int authBatch = 28;
    int authDelay = 27;
    int authCount = 47;
    int authSize = 55;
    int authIndex = 35;
    int authMax = 80;
    int authStep = 22;
    int authOffset = 42;

    public void cycleVipTick() {
        // The loop body is empty and i is local, so the loop has no observable effect; the same
        // holds for every counted loop in this class.
        for (int i = 0; i < 2; i++) {
        }
        // The pair runs twice in fixed order, chainVipLocation before each idleAppTick, and each
        // idleAppTick goes to its own new ProMediaData.
        chainVipLocation();
        new com.talvitia.sports.baselib.data.ProMediaData().idleAppTick();
        chainVipLocation();
        new com.talvitia.sports.baselib.data.ProMediaData().idleAppTick();
    }

    public void cycleMainAuth() {
        for (int i = 0; i < 4; i++) {
        }
        cycleMainSort();
        new com.talvitia.sports.baselib.data.ProAuthData().emptyLoopFourC();
        cycleMainSort();
        new com.talvitia.sports.baselib.data.ProAuthData().emptyLoopFourC();
    }

    public void cycleContactStyle() {
        for (int i = 0; i < 1; i++) {
        }
        cycleStyleVip();
        new com.talvitia.sports.baselib.data.BaseContactData().refreshUtilsFour();
        cycleStyleVip();
        new com.talvitia.sports.baselib.data.BaseContactData().refreshUtilsFour();
    }

    public void cycleStyleVip() {
        for (int i = 0; i < 5; i++) {
        }
        chainSyncPlayer();
        new com.talvitia.sports.baselib.data.VipStyleEntity().idleSpin1b();
        chainSyncPlayer();
        new com.talvitia.sports.baselib.data.VipStyleEntity().idleSpin1b();
    }

    public void cycleSearchSort() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopB();
        new CoreSearchData().runSortProbe();
        emptyLoopB();
        new CoreSearchData().runSortProbe();
    }

    public void cycleSortExt() {
        for (int i = 0; i < 2; i++) {
        }
        chainXmAuth();
        new ExtSortEntity().syncSearchIndex();
        chainXmAuth();
        new ExtSortEntity().syncSearchIndex();
    }

    public void cycleVipList() {
        for (int i = 0; i < 5; i++) {
        }
        // Each cycleSortExt runs chainXmAuth twice, and each chainXmAuth runs cycleMainAuth once,
        // so one call here reaches cycleMainAuth four times and cycleMainSort eight times.
        cycleSortExt();
        new VipListData().syncListEntries();
        cycleSortExt();
        new VipListData().syncListEntries();
    }

    public void cycleMainSort() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopB();
        new ProMainEntity().dispatchSearchCycle();
        emptyLoopB();
        new ProMainEntity().dispatchSearchCycle();
    }

    public void cyclePayWeb() {
        for (int i = 0; i < 4; i++) {
        }
        chainBaseMain();
        new VipWebData().refreshWebState();
        chainBaseMain();
        new VipWebData().refreshWebState();
    }

    public void chainPlayerConfig() {
        for (int i = 0; i < 3; i++) {
        }
        chainSyncPlayer();
        new ProPlayerEntity().resolveAuxConfig();
    }

    public void chainUtilsAuth() {
        for (int i = 0; i < 3; i++) {
        }
        emptyLoopE();
        new VipUtilsEntity().runAuthChainMain();
    }

    public void chainXmAuth() {
        for (int i = 0; i < 4; i++) {
        }
        cycleMainAuth();
        new XmViewData().runConfigSync();
    }

    public void chainCoreCycle() {
        for (int i = 0; i < 3; i++) {
        }
        chainUtilsContact();
        new VipCoreEntity().runCycleTau();
    }

    /**
     * The emptyLoop methods differ only in their iteration count and all return without side
     * effects.
     */
    public void emptyLoopA() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void chainCacheAuth() {
        for (int i = 0; i < 5; i++) {
        }
        cycleMainAuth();
        new CoreCacheEntity().chainVipListH();
    }

    public void emptyLoopE() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void chainBaseMain() {
        for (int i = 0; i < 3; i++) {
        }
        chainPlayerConfig();
        new ProMainEntity().dispatchAboutCycle();
    }

    public void chainModuleXm() {
        for (int i = 0; i < 4; i++) {
        }
        chainModuleStyle();
        new XmViewData().runSortCycle();
    }

    public void emptyLoopB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void chainUtilsContact() {
        for (int i = 0; i < 3; i++) {
        }
        cycleContactStyle();
        new VipUtilsEntity().runAudioChain();
    }

    public void chainPayCore() {
        for (int i = 0; i < 3; i++) {
        }
        cyclePayWeb();
        new VipPayData().loadCoreAuth();
    }

    public void chainModSensor() {
        for (int i = 0; i < 5; i++) {
        }
        chainContactEdit();
        new ModSensorEntity().syncVipList();
    }

    public void emptyLoopC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void chainModuleStyle() {
        for (int i = 0; i < 5; i++) {
        }
        chainPlayerConfig();
        new ProModuleData().loadThemeModule();
    }

    /**
     * init has no body, so nothing has to be called before the other methods of this class.
     */
    public void init() {
    }

    public void emptyLoopD() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * cycleStyleVip calls this twice, so one cycleStyleVip expands to two cycleSortExt calls and
     * four chainXmAuth calls.
     */
    public void chainSyncPlayer() {
        for (int i = 0; i < 5; i++) {
        }
        cycleSortExt();
        new ProPlayerEntity().syncMediaState();
    }

    public void chainContactEdit() {
        for (int i = 0; i < 2; i++) {
        }
        cycleContactStyle();
        new CoreEditData().chainThemeXml();
    }

    public void chainVipLocation() {
        for (int i = 0; i < 5; i++) {
        }
        cycleVipList();
        new AppLocationEntity().loadVipCore();
    }

    public void chainAxBase() {
        for (int i = 0; i < 3; i++) {
        }
        chainModSensor();
        new BaseVideoEntity().runStyleRoundA();
    }

    public void chainStyleExt() {
        for (int i = 0; i < 4; i++) {
        }
        cycleStyleVip();
        new ExtConfigData().loopVipList();
    }
}
