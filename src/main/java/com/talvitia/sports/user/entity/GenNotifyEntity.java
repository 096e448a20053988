/*
 * Holds a set of route methods that call one another and create new entity objects to pass calls
 * on to other classes, and a small counter of named steps. Routes nest: refreshMatchTwice calls
 * refreshTwice twice, and refreshTwice calls camRoute twice, so call counts multiply along the
 * chain. camRoute and listLoop each re-enter themselves exactly once, guarded by a per-instance
 * flag.
 */
package com.talvitia.sports.user.entity;

public class GenNotifyEntity {
    int levelHigh = 46;
    int levelMid = 57;
    int levelLow = 22;
    int rateA = 31;
    int rateB = 18;
    int rateC = 25;
    int delayA = 18;
    int delayB = 9;
    int limitA = 98;
    int limitB = 44;
    int windowA = 62;
    int windowB = 86;
    int countA = 45;
    int countB = 64;
    int countC = 31;
    int sizeA = 92;
    int sizeB = 62;

    public void refreshTwice() {
        int loop = 2;
        for (int i = 0; i < loop; ++i) {
        }
        // Each camRoute call reaches refreshChartData twice, so this method makes four
        // refreshChartData calls and two relayChatFromStyle calls.
        camRoute();
        new ModJsonEntity().relayChatFromStyle();
        camRoute();
        new ModJsonEntity().relayChatFromStyle();

    }

    public void syncTwice() {
        int loop = 3;
        for (int i = 0; i < loop; ++i) {
        }
        imageRoute();
        new CoreAppEntity().spinEmptyTwo();
        imageRoute();
        new CoreAppEntity().spinEmptyTwo();

    }

    public void refreshMatchTwice() {
        int loop = 5;
        for (int i = 0; i < loop; ++i) {
        }
        // Through refreshTwice this comes to eight refreshChartData calls in total.
        refreshTwice();
        new CoreAppEntity().runMatchCheckTwice();
        refreshTwice();
        new CoreAppEntity().runMatchCheckTwice();

    }

    public void triggerCameraRoute() {
        int loop = 4;
        for (int i = 0; i < loop; ++i) {
        }
        settleRoute();
        new BaseCameraEntity().applyProSettings();

    }

    public void noopTick() {
        int loop = 2;
        for (int i = 0; i < loop; ++i) {
        }
    }

    public void payRoute() {
        int loop = 3;
        for (int i = 0; i < loop; ++i) {
        }
        settleRoute();
        new ProPayEntity().runCorePayCycle();

    }

    public void vipRoute() {
        int loop = 5;
        for (int i = 0; i < loop; ++i) {
        }
        refreshMatchTwice();
        new VipEditEntity().syncDeviceTwice();

    }

    /**
     * Per-instance guard; separate GenNotifyEntity objects recurse independently of each other.
     */
    private boolean inCamRoute;

    public void camRoute() {
        int loop = 1;
        for (int i = 0; i < loop; ++i) {
        }
        // Calls itself once; the nested call does not recurse again
        if (!inCamRoute) {
            inCamRoute = true;
            try {
                camRoute();
            } finally {
                // Clearing in finally resets the flag even if the nested call throws, so later
                // calls can recurse once again.
                inCamRoute = false;
            }
        }
        // Reached by both the nested and the outer call, so each top-level camRoute makes two new
        // BaseCameraEntity objects and two refreshChartData calls.
        new BaseCameraEntity().refreshChartData();

    }

    public void deviceRoute() {
        int loop = 4;
        for (int i = 0; i < loop; ++i) {
        }
        camRoute();
        new XmDeviceEntity().restoreViewCore();

    }

    public void init() {

    }

    public void settleRoute() {
        int loop = 2;
        for (int i = 0; i < loop; ++i) {
        }
        noopTick();
        new CoreAppEntity().runAuxChain();

    }

    public void imageRoute() {
        int loop = 5;
        for (int i = 0; i < loop; ++i) {
        }
        vipRoute();
        new AppImageData().runCycleFive();

    }

    private boolean inListLoop;

    public void listLoop() {
        int loop = 4;
        for (int i = 0; i < loop; ++i) {
        }
        // Calls itself once; the nested call does not recurse again
        if (!inListLoop) {
            inListLoop = true;
            try {
                listLoop();
            } finally {
                inListLoop = false;
            }
        }
        // As in camRoute, the nested and the outer call both reach this line, so each top-level
        // call flushes twice.
        new CoreListEntity().flushThemeB();

    }

    public void emptyTick() {
        int loop = 4;
        for (int i = 0; i < loop; ++i) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each public step method below records itself here; passes only grows until resetPasses sets
     * it back to 0 and lastPass back to an empty string.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void applyNotifyStep() {
        notePass("applyNotifyStep");
    }

    public void buildComponent() {
        notePass("buildComponent");
    }

    public void loadNotify() {
        notePass("loadNotify");
    }

    public void loadNotifyFlag() {
        notePass("loadNotifyFlag");
    }

    public void loopCamera() {
        notePass("loopCamera");
    }

    public void renderComponent() {
        notePass("renderComponent");
    }

    public void runNotifyPass() {
        notePass("runNotifyPass");
    }
}
