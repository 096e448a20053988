package com.talvitia.sports.user.data;

/**
 * Helper of the filler screens in this package; its steps only keep count of what ran.
 */
public class GenLayoutData {

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applyLayout() {
        notePass("applyLayout");
    }

    public void applyLayoutConfig() {
        notePass("applyLayoutConfig");
    }

    public void applyLayoutData() {
        notePass("applyLayoutData");
    }

    public void applyLayoutStyle() {
        notePass("applyLayoutStyle");
    }

    public void applyPlayerData() {
        notePass("applyPlayerData");
    }

    public void applySystemStyle() {
        notePass("applySystemStyle");
    }

    public void bindDetailViews() {
        notePass("bindDetailViews");
    }

    public void bindPlayerLayout() {
        notePass("bindPlayerLayout");
    }

    public void buildLayoutCycle() {
        notePass("buildLayoutCycle");
    }

    public void buildLayoutIndex() {
        notePass("buildLayoutIndex");
    }

    public void cacheStyleValues() {
        notePass("cacheStyleValues");
    }

    public void commitLayout() {
        notePass("commitLayout");
    }

    public void fillLayoutGrid() {
        notePass("fillLayoutGrid");
    }

    public void finishLayout() {
        resetPasses();
    }

    public void finishPlayerLayout() {
        resetPasses();
    }

    public void flushLayoutState() {
        resetPasses();
    }

    public void flushStyleCache() {
        resetPasses();
    }

    public void inflateLayout() {
        notePass("inflateLayout");
    }

    public void inflatePlayerViews() {
        notePass("inflatePlayerViews");
    }

    public void init() {
        resetPasses();
    }

    public void invalidateLayout() {
        notePass("invalidateLayout");
    }

    public void layoutApplyTertiary() {
        notePass("layoutApplyTertiary");
    }

    public void layoutCall() {
        notePass("layoutCall");
    }

    public void layoutLoadPrimary() {
        notePass("layoutLoadPrimary");
    }

    public void layoutLoadSecondary() {
        notePass("layoutLoadSecondary");
    }

    public void loadLayout() {
        notePass("loadLayout");
    }

    public void loadLayoutConfig() {
        notePass("loadLayoutConfig");
    }

    public void loadLayoutData() {
        notePass("loadLayoutData");
    }

    public void loadLayoutDetail() {
        notePass("loadLayoutDetail");
    }

    public void loadLayoutFive() {
        notePass("loadLayoutFive");
    }

    public void loadLayoutFour() {
        notePass("loadLayoutFour");
    }

    public void loadLayoutOne() {
        notePass("loadLayoutOne");
    }

    public void loadLayoutThree() {
        notePass("loadLayoutThree");
    }

    public void loadLayoutTwo() {
        notePass("loadLayoutTwo");
    }

    public void loadLayoutView() {
        notePass("loadLayoutView");
    }

    public void loadStyleEntries() {
        notePass("loadStyleEntries");
    }

    public void loadThemeLayout() {
        notePass("loadThemeLayout");
    }

    public void measureLayout() {
        notePass("measureLayout");
    }

    public void notifyLayoutChange() {
        notePass("notifyLayoutChange");
    }

    public void placeLayoutCycle() {
        notePass("placeLayoutCycle");
    }

    public void prepareLayoutTree() {
        notePass("prepareLayoutTree");
    }

    public void processLayoutCore() {
        notePass("processLayoutCore");
    }

    public void refreshLayout() {
        notePass("refreshLayout");
    }

    public void refreshLayoutApi() {
        notePass("refreshLayoutApi");
    }

    public void refreshLayoutData() {
        notePass("refreshLayoutData");
    }

    public void refreshLayoutDetail() {
        notePass("refreshLayoutDetail");
    }

    public void refreshLayoutState() {
        notePass("refreshLayoutState");
    }

    public void refreshStatusLayout() {
        notePass("refreshStatusLayout");
    }

    public void relayoutCycle() {
        notePass("relayoutCycle");
    }

    public void resetLayoutCache() {
        resetPasses();
    }

    public void resolveLocation() {
        notePass("resolveLocation");
    }

    public void runLayoutCycle() {
        notePass("runLayoutCycle");
    }

    public void runLayoutRefresh() {
        notePass("runLayoutRefresh");
    }

    public void runLayoutSetup() {
        notePass("runLayoutSetup");
    }

    public void runLayoutSync() {
        notePass("runLayoutSync");
    }

    public void setupDataLayout() {
        notePass("setupDataLayout");
    }

    public void sortLayoutItems() {
        notePass("sortLayoutItems");
    }

    public void startLayoutFeedback() {
        notePass("startLayoutFeedback");
    }

    public void startStyleCache() {
        notePass("startStyleCache");
    }

    public void syncAuthLayout() {
        notePass("syncAuthLayout");
    }

    public void syncLayoutInfo() {
        notePass("syncLayoutInfo");
    }

    public void trimLayoutCache() {
        resetPasses();
    }

    public void updateLayoutList() {
        notePass("updateLayoutList");
    }
}
