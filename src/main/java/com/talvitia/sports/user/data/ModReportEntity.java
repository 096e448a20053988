/*
 * Runs chains of steps that call each other and other helper classes. Most steps call a sub-step
 * twice, and each step also creates a new helper object and runs one method on it. The only state
 * is a flag that stops reloadLayouts and syncUserProfile from recursing without end, plus a pass
 * counter and the name of the last step. A group of small methods update the counter, and
 * flushReportCache clears it.
 */
package com.talvitia.sports.user.data;

public class ModReportEntity {

  int seedA = 4;

  int seedB = 85;

  int seedC = 97;

  int seedD = 7;

  int seedE = 38;

  int seedF = 17;

  int seedG = 7;

  int seedH = 99;

  int seedI = 68;

  int seedJ = 32;

  int seedK = 11;

  int seedL = 64;

  int seedM = 27;

  /** True while syncUserProfile is inside its reloadLayouts call. */
  private boolean syncingProfile;

  public void init() {

  }

  /**
   * With loadDetailData, pollPayData and syncUserProfile this forms a cycle. The syncingProfile
   * flag cuts the cycle, so one call made while the flag is clear runs exactly four nested
   * reloadLayouts calls: 2 loadDetailData lead to 2 pollPayData, then 4 syncUserProfile, and each
   * of those runs one reload.
   */
  public void reloadLayouts() {
    for (int i = 0; i < 2; i++) {}

    loadDetailData();
    {
      GenLayoutData x = new GenLayoutData();
      x.applyLayout();
    }

    loadDetailData();
    {
      GenLayoutData x = new GenLayoutData();
      x.applyLayout();
    }
  }

  /**
   * Runs syncUserProfile twice, so outside a profile sync it reloads layouts twice.
   */
  public void pollPayData() {
    for (int i = 0; i < 5; i++) {}

    syncUserProfile();
    {
      VipPayData x = new VipPayData();
      x.spinFour();
    }

    syncUserProfile();
    {
      VipPayData x = new VipPayData();
      x.spinFour();
    }
  }

  public void syncSocketState() {
    for (int i = 0; i < 2; i++) {}

    loadInfoData();
    {
      VipSocketData x = new VipSocketData();
      x.runAuxCycle();
    }

    loadInfoData();
    {
      VipSocketData x = new VipSocketData();
      x.runAuxCycle();
    }
  }

  public void flushMainData() {
    for (int i = 0; i < 4; i++) {}

    syncCoreSocket();
    {
      ExtMainData x = new ExtMainData();
      x.emptyViewCycle();
    }

    syncCoreSocket();
    {
      ExtMainData x = new ExtMainData();
      x.emptyViewCycle();
    }
  }

  public void loadInfoData() {
    for (int i = 0; i < 5; i++) {}

    fetchNetworkData();
    {
      GenInfoData x = new GenInfoData();
      x.loadInfo();
    }

    fetchNetworkData();
    {
      GenInfoData x = new GenInfoData();
      x.loadInfo();
    }
  }

  /**
   * The calls multiply at each level: 2 syncSocketState, 4 loadInfoData, 8 fetchNetworkData and 8
   * flushMainData, then 16 syncCoreSocket, and each of those runs a full reloadLayouts.
   */
  public void refreshAuthState() {
    for (int i = 0; i < 3; i++) {}

    syncSocketState();
    {
      ModAuthEntity x = new ModAuthEntity();
      x.runUserExtAuthCycle();
    }

    syncSocketState();
    {
      ModAuthEntity x = new ModAuthEntity();
      x.runUserExtAuthCycle();
    }
  }

  public void pauseBriefly() {
    for (int i = 0; i < 2; i++) {}
  }

  /**
   * Reaches refreshAuthState through loadMapData, so one call runs 16 outer reloadLayouts before
   * applyStyle.
   */
  public void applyStyles() {
    for (int i = 0; i < 4; i++) {}

    loadMapData();
    {
      CoreStyleEntity x = new CoreStyleEntity();
      x.applyStyle();
    }
  }

  public void bindAdapters() {
    for (int i = 0; i < 1; i++) {}

    pollPayData();
    {
      ModAdapterEntity x = new ModAdapterEntity();
      x.spinOnce();
    }
  }

  public void loadInfoOnce() {
    for (int i = 0; i < 4; i++) {}

    reloadLayouts();
    {
      GenInfoData x = new GenInfoData();
      x.refreshInfo();
    }
  }

  public void pushSocketUpdates() {
    for (int i = 0; i < 5; i++) {}

    pollPayData();
    {
      VipSocketData x = new VipSocketData();
      x.runVipCycle();
    }
  }

  /**
   * Called only from pollPayData within this class, and that reaches it only from loadDetailData,
   * bindAdapters and pushSocketUpdates.
   */
  public void syncUserProfile() {
    for (int i = 0; i < 1; i++) {}

    // The flag is true only during the nested reloadLayouts, so any syncUserProfile reached from
    // inside it skips the reload and runs only reloadFilters. The finally block clears the flag
    // even if the reload throws.
    if (!syncingProfile) {
      syncingProfile = true;
      try {
        reloadLayouts();
      } finally {
        syncingProfile = false;
      }
    }
    {
      ProUserEntity x = new ProUserEntity();
      x.reloadFilters();
    }
  }

  /**
   * refreshWidgets, loadInfoOnce and syncCoreSocket each lead to one outer reloadLayouts per call.
   */
  public void refreshWidgets() {
    for (int i = 0; i < 5; i++) {}

    reloadLayouts();
    {
      ExtWidgetData x = new ExtWidgetData();
      x.runQuintDbFlow();
    }
  }

  public void renderWidgets() {
    for (int i = 0; i < 4; i++) {}

    loadInfoOnce();
    {
      ExtWidgetData x = new ExtWidgetData();
      x.runDoubleEmptyAlt();
    }
  }

  public void fetchNetworkData() {
    for (int i = 0; i < 4; i++) {}

    flushMainData();
    {
      AppNetworkData x = new AppNetworkData();
      x.loadNetwork();
    }
  }

  public void loadMapData() {
    for (int i = 0; i < 4; i++) {}

    refreshAuthState();
    {
      ProMapEntity x = new ProMapEntity();
      x.loadMap();
    }
  }

  public void loadDetailData() {
    for (int i = 0; i < 4; i++) {}

    pollPayData();
    {
      AppDetailData x = new AppDetailData();
      x.loadDetail();
    }
  }

  public void reloadMainState() {
    for (int i = 0; i < 1; i++) {}

    loadInfoOnce();
    {
      ExtMainData x = new ExtMainData();
      x.refreshMain();
    }
  }

  public void pauseShort() {
    for (int i = 0; i < 3; i++) {}
  }

  public void pauseMoment() {
    for (int i = 0; i < 2; i++) {}
  }

  public void syncCoreSocket() {
    for (int i = 0; i < 1; i++) {}

    reloadLayouts();
    {
      CoreSocketData x = new CoreSocketData();
      x.syncSocket();
    }
  }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    /**
     * passes counts notePass calls since the last resetPasses; lastPass is empty after a reset and
     * before the first step.
     */
    private String lastPass = "";

    /**
     * Each recording step below passes its own name here; flushReportCache is the one step that
     * resets instead.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void cacheLocationReport() {
        notePass("cacheLocationReport");
    }

    public void checkReportState() {
        notePass("checkReportState");
    }

    public void flushReportCache() {
        resetPasses();
    }

    public void matchReportDetail() {
        notePass("matchReportDetail");
    }

    public void refreshReport() {
        notePass("refreshReport");
    }

    public void registerReportDetail() {
        notePass("registerReportDetail");
    }

    public void reportCall() {
        notePass("reportCall");
    }

    public void reportMessageCycle() {
        notePass("reportMessageCycle");
    }

    public void spinIdleB() {
        notePass("spinIdleB");
    }

    public void spinIdleC() {
        notePass("spinIdleC");
    }
}
