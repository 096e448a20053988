/*
 * Holds chained helper steps: each loop method runs a fixed-count loop, then one or two rounds of
 * calling another method of this class followed by a method on a freshly created instance of
 * another data class. Within this class every chain ends at an idleCheck method, so calls never
 * cycle back, but counts multiply down a chain. The activity in this package uses loopVipCore,
 * loopXmJson, loopCoreEdit, idleCheckC and loopAuxLocation, after calling init.
 */
package com.talvitia.sports.baselib.data;

public class ExtConfigData {
    int slotA = 88;
    int slotB = 88;
    int slotC = 41;
    int slotD = 2;
    int slotE = 88;
    int slotF = 16;
    int slotG = 43;
    int slotH = 73;
    int slotI = 9;
    int slotJ = 61;
    int slotK = 66;
    int slotL = 67;
    int slotM = 32;
    int slotN = 53;
    int slotO = 68;
    int slotP = 99;

    /**
     * The doubled form, which the first eight loop methods share: the local step and the
     * new-instance call both run twice, so loadListItems runs on two separate VipListData objects.
     */
    public void loopVipList() {
        for (int i = 0; i < 4; i++) {}
        idleCheckA();
        new VipListData().loadListItems();
        idleCheckA();
        new VipListData().loadListItems();
    }

    public void loopGenGuide() {
        for (int i = 0; i < 2; i++) {}
        idleCheckC();
        new GenGuideData().resetGuideState();
        idleCheckC();
        new GenGuideData().resetGuideState();
    }

    /**
     * Each loopProMedia call runs loopAppLocation twice, so one call here reaches updateLocation
     * and loadMediaData four times each and parseJsonData twice.
     */
    public void loopXmJson() {
        for (int i = 0; i < 1; i++) {}
        loopProMedia();
        new XmJsonEntity().parseJsonData();
        loopProMedia();
        new XmJsonEntity().parseJsonData();
    }

    /**
     * Widest fan-out here: two loopVipStyle calls each run loopProMain, which runs loopBaseApp
     * twice, so one call reaches buildXmlData, refreshAppState and refreshMainState four times
     * each, and applyStyle and prepareAudioTrack twice each.
     */
    public void loopGenAudio() {
        for (int i = 0; i < 2; i++) {}
        loopVipStyle();
        new GenAudioEntity().prepareAudioTrack();
        loopVipStyle();
        new GenAudioEntity().prepareAudioTrack();
    }

    public void loopAuxApp() {
        for (int i = 0; i < 5; i++) {}
        loopCoreSearch();
        new AuxAppEntity().loadAppState();
        loopCoreSearch();
        new AuxAppEntity().loadAppState();
    }

    public void loopProMain() {
        for (int i = 0; i < 3; i++) {}
        loopBaseApp();
        new ProMainEntity().refreshMainState();
        loopBaseApp();
        new ProMainEntity().refreshMainState();
    }

    /**
     * One pass down loopAppWidget, loopAppAbout, loopAppSort and idleCheckE runs resetSortRules,
     * loadAboutInfo and syncWidgetState once each, innermost first; doing it twice gives two of
     * each plus two initCoreState calls.
     */
    public void loopVipCore() {
        for (int i = 0; i < 5; i++) {}
        loopAppWidget();
        new VipCoreEntity().initCoreState();
        loopAppWidget();
        new VipCoreEntity().initCoreState();
    }

    public void loopBaseXml() {
        for (int i = 0; i < 2; i++) {}
        idleCheckB();
        new BaseXmlData().parseXmlData();
        idleCheckB();
        new BaseXmlData().parseXmlData();
    }

    public void loopProMedia() {
        for (int i = 0; i < 3; i++) {}
        loopAppLocation();
        new ProMediaData().loadMediaData();
        loopAppLocation();
        new ProMediaData().loadMediaData();
    }

    public void loopAppWidget() {
        for (int i = 0; i < 4; i++) {}
        loopAppAbout();
        new AppWidgetData().syncWidgetState();
    }

    /**
     * The idleCheck methods are the leaves of every chain: they call nothing, so each chain's
     * depth is fixed by the code shown here.
     */
    public void idleCheckA() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * One pass down loopBaseApp and loopBaseXmlAlt, so buildXmlData, refreshAppState and
     * saveAppState each run once, in that order.
     */
    public void loopAuxLocation() {
        for (int i = 0; i < 4; i++) {}
        loopBaseApp();
        new AuxAppEntity().saveAppState();
    }

    /**
     * Common end point for loopProMedia, loopVipCoreAlt (and through it loopProModule) and
     * loopCoreEdit; each call creates its own AppLocationEntity, so nothing carries over between
     * calls.
     */
    public void loopAppLocation() {
        for (int i = 0; i < 5; i++) {}
        idleCheckD();
        new AppLocationEntity().updateLocation();
    }

    public void loopProModule() {
        for (int i = 0; i < 2; i++) {}
        loopVipCoreAlt();
        new ProModuleData().loadModuleData();
    }

    public void idleCheckB() {
        for (int i = 0; i < 1; i++) {}
    }

    public void idleCheckC() {
        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Reached from loopProMain, loopAuxLocation and loopBaseListAlt; it always runs buildXmlData
     * before refreshAppState.
     */
    public void loopBaseApp() {
        for (int i = 0; i < 5; i++) {}
        loopBaseXmlAlt();
        new BaseAppEntity().refreshAppState();
    }

    public void loopModGuide() {
        for (int i = 0; i < 4; i++) {}
        loopXmSearch();
        new ModGuideData().loadGuideData();
    }

    public void loopCoreSearch() {
        for (int i = 0; i < 5; i++) {}
        idleCheckE();
        new CoreSearchData().runSearchQuery();
    }

    public void idleCheckD() {
        for (int i = 0; i < 3; i++) {}
    }

    public void loopContact() {
        for (int i = 0; i < 2; i++) {}
        idleCheckF();
        new BaseContactData().syncContactInfo();
    }

    public void loopBaseXmlAlt() {
        for (int i = 0; i < 5; i++) {}
        idleCheckB();
        new BaseXmlData().buildXmlData();
    }

    public void idleCheckE() {
        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Goes through loopProMedia once, giving two updateLocation and two loadMediaData calls before
     * the single mergeContactData.
     */
    public void loopContactWrap() {
        for (int i = 0; i < 3; i++) {}
        loopProMedia();
        new BaseContactData().mergeContactData();
    }

    public void loopXmSearch() {
        for (int i = 0; i < 3; i++) {}
        loopContact();
        new XmSearchEntity().refreshSearchResult();
    }

    public void idleCheckF() {
        for (int i = 0; i < 2; i++) {}
    }

    /**
     * Four levels down through loopModGuide, loopXmSearch, loopContact and idleCheckF; on the way
     * back up, syncContactInfo, refreshSearchResult, loadGuideData and showGuideTip run in that
     * order.
     */
    public void loopAuxGuide() {
        for (int i = 0; i < 3; i++) {}
        loopModGuide();
        new AuxGuideData().showGuideTip();
    }

    public void loopAppAbout() {
        for (int i = 0; i < 3; i++) {}
        loopAppSort();
        new AppAboutEntity().loadAboutInfo();
    }

    public void loopVipListAlt() {
        for (int i = 0; i < 5; i++) {}
        loopVipStyle();
        new VipListData().refreshListItems();
    }

    public void loopAppSort() {
        for (int i = 0; i < 2; i++) {}
        idleCheckE();
        new AppSortData().resetSortRules();
    }

    public void init() {}

    public void loopCoreEdit() {
        for (int i = 0; i < 2; i++) {}
        loopAppLocation();
        new CoreEditData().saveEditState();
    }

    public void loopProPlayer() {
        for (int i = 0; i < 3; i++) {}
        idleCheckB();
        new ProPlayerEntity().loadPlayerInfo();
    }

    public void loopBaseListAlt() {
        for (int i = 0; i < 5; i++) {}
        loopBaseApp();
        new VipListData().clearListItems();
    }

    public void loopVipStyle() {
        for (int i = 0; i < 5; i++) {}
        loopProMain();
        new VipStyleEntity().applyStyle();
    }

    public void loopVipCoreAlt() {
        for (int i = 0; i < 2; i++) {}
        loopAppLocation();
        new VipCoreEntity().updateCoreState();
    }

    public void loopAuxConfig() {
        for (int i = 0; i < 3; i++) {}
        loopBaseXml();
        new AuxConfigData().loadConfigData();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void configDataFour() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Like the methods around it, this calls nothing else and has no effect beyond its own loop,
     * so callers may run these in any order and any number of times.
     */
    public void configPullData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void configSyncData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadConfigState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshConfigData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshConfigState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadExtConfig() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncConfigData() {
        for (int i = 0; i < 5; i++) {
        }
    }
}
