/*
 * Chains cycle methods that call one another and create short-lived helper objects, using two
 * flags to stop re-entry. runVipCycleA and runWidgetCycleA each set their flag, run their body
 * twice and clear the flag in finally even when an exception escapes; a nested call while a flag
 * is set returns at once. The other cycle methods are unguarded and lead back to one of the two
 * guarded ones, for example runMainCycleA to runVipCycleA and runSystemCycle to runWidgetCycleA.
 */
package com.talvitia.sports.user.data;

public class ExtLocationData {
    int quotaOne     = 98;
    int quotaTwo     = 6;
    int quotaThree   = 45;
    int quotaFour    = 16;
    int quotaFive    = 59;
    int quotaSix     = 10;
    int quotaSeven   = 19;
    int quotaEight   = 83;
    int quotaNine    = 95;
    int quotaTen     = 28;
    int quotaEleven  = 33;
    int quotaTwelve  = 0;
    int quotaThirteen = 18;
    int quotaFourteen = 22;
    int quotaFifteen  = 79;
    int quotaSixteen  = 8;
    int quotaSeventeen = 77;
    /**
     * Per instance, so it only stops re-entry through this same object.
     */
    private boolean vipCycleActive;
    // Static: the widget loop also comes back here through new ExtLocationData objects.
    private static boolean widgetCycleActive;

    public void runVipCycleA() {
        if (vipCycleActive) return;
        vipCycleActive = true;
        try {
        // The loop body is empty, so runMainCycleA is called once here; its own calls back into
        // runVipCycleA see the flag and return immediately.
        for (int loop = 0; loop < 3; loop++) { } runMainCycleA();
            VipDataData entity = new VipDataData();
            entity.dispatchStyleEntity();
        runMainCycleA();
            entity = new VipDataData();
            entity.dispatchStyleEntity();
        } finally {
            vipCycleActive = false;
        }
    }
    public void runWidgetCycleA() {
        if (widgetCycleActive) return;
        widgetCycleActive = true;
        try {
        // runWidgetCycleB leads through runSettingsCycleB, runFilterCycle, runSettingsCycleA and
        // runSystemCycle back to runWidgetCycleA, where the set flag ends the chain.
        for (int loop = 0; loop < 2; loop++) { } runWidgetCycleB();
            ExtWidgetData entity = new ExtWidgetData();
            entity.runSingleSystemFlow();
        runWidgetCycleB();
            entity = new ExtWidgetData();
            entity.runSingleSystemFlow();
        } finally {
            widgetCycleActive = false;
        }
    }
    /**
     * Unguarded: called on its own, the first runVipCycleA runs in full and sets the flag, so the
     * nested calls back into this method stop at runVipCycleA.
     */
    public void runMainCycleA() {
        for (int loop = 0; loop < 4; loop++) { } runVipCycleA();
            CoreMainEntity entity = new CoreMainEntity();
            entity.runCoreMainPass();
        runVipCycleA();
            entity = new CoreMainEntity();
            entity.runCoreMainPass();
    }
    public void runAdapterCycle() {
        for (int loop = 0; loop < 3; loop++) { } runVipCycleA();
            ModAdapterEntity entity = new ModAdapterEntity();
            entity.spinFourB();
        runVipCycleA();
            entity = new ModAdapterEntity();
            entity.spinFourB();
    }
    public void runFilterCycle() {
        for (int loop = 0; loop < 5; loop++) { } runSettingsCycleA();
            CoreFilterEntity entity = new CoreFilterEntity();
            entity.runFilterPass();
        runSettingsCycleA();
            entity = new CoreFilterEntity();
            entity.runFilterPass();
    }
    public void runSystemCycle() {
        for (int loop = 0; loop < 2; loop++) { } runWidgetCycleA();
            ProSystemEntity entity = new ProSystemEntity();
            entity.syncAppDetail();
        runWidgetCycleA();
            entity = new ProSystemEntity();
            entity.syncAppDetail();
    }
    public void runNetworkCycle() {
        for (int loop = 0; loop < 3; loop++) { } runMainCycleA();
            AppNetworkData entity = new AppNetworkData();
            entity.dispatchStyleSync();
        runMainCycleA();
            entity = new AppNetworkData();
            entity.dispatchStyleSync();
    }
    public void runReportCycle() {
        for (int loop = 0; loop < 3; loop++) { } runFilterCycle();
            ModReportEntity entity = new ModReportEntity();
            entity.loadInfoOnce();
    }
    public void runWidgetCycleB() {
        for (int loop = 0; loop < 5; loop++) { } runSettingsCycleB();
            ExtWidgetData entity = new ExtWidgetData();
            entity.runSingleResultFlow();
    }
    public void runMessageCycle() {
        for (int loop = 0; loop < 1; loop++) { } runSystemCycle();
            XmMessageEntity entity = new XmMessageEntity();
            entity.runFourChain();
    }
    /**
     * Has no body, so calling it sets up no state before the cycle methods run.
     */
    public void init(){

    }

    public void runVipCycleB() {
        for (int loop = 0; loop < 4; loop++) { } runWidgetCycleA();
            VipDataData entity = new VipDataData();
            entity.editBaseRecord();
    }

    public void runSettingsCycleA() {
        for (int loop = 0; loop < 5; loop++) { } runSystemCycle();
            CoreSettingData entity = new CoreSettingData();
            entity.runSettingsPass();
    }

    public void runSettingsCycleB() {
        for (int loop = 0; loop < 5; loop++) { } runFilterCycle();
            CoreSettingData entity = new CoreSettingData();
            entity.runSettingsSync();
    }
}
