/*
 * Call chains in the same shape: each public method runs a local helper and then a method on a
 * newly created object, and several Twice methods repeat that pair. fetchDetailTwice underlies
 * many chains. It calls loadApiRecursive twice, making four XmApiData.runExtraCheck calls, and
 * applyStyleOnce, applyPageStyleOnce and fetchMainOnce each start with it. loadMap bumps a step
 * counter.
 */
package com.talvitia.sports.user.data;

public class ProMapEntity {
    int startIndex = 1;
    int limitA = 25;
    int limitB = 4;
    int limitC = 32;
    int limitD = 99;
    int limitE = 47;
    int limitF = 76;
    int limitG = 87;
    int limitH = 68;
    int limitI = 30;
    int limitJ = 98;

    public void init() {
    }

    public void refreshSettingTwice() {
        for (int i = 0; i < 4; i++) {
        }

        idleOne();
        new CoreSettingData().refreshSetting();
        idleOne();
        new CoreSettingData().refreshSetting();
    }

    public void fetchPrivacyTwice() {
        for (int i = 0; i < 5; i++) {
        }

        idleFour();
        new GenPrivacyData().loadPrivacy();
        idleFour();
        new GenPrivacyData().loadPrivacy();
    }

    public void fetchDetailTwice() {
        for (int i = 0; i < 3; i++) {
        }

        loadApiRecursive();
        new GenDetailEntity().loadDetail();
        loadApiRecursive();
        new GenDetailEntity().loadDetail();
    }

    /**
     * Calls no other method of this class besides idleOne: two rounds of idleOne, each followed by
     * XmApiData.runExtraCheck.
     */
    public void loadApiRecursive() {
        for (int i = 0; i < 1; i++) {
        }

        idleOne();
        new XmApiData().runExtraCheck();
        idleOne();
        new XmApiData().runExtraCheck();
    }

    /**
     * Two applyStyleOnce rounds mean two fetchDetailTwice and eight runExtraCheck calls.
     * saveEditOnce adds one layer on top of this.
     */
    public void applyStyleTwice() {
        for (int i = 0; i < 5; i++) {
        }

        applyStyleOnce();
        new CoreStyleEntity().applyMapStyle();
        applyStyleOnce();
        new CoreStyleEntity().applyMapStyle();
    }

    /**
     * Runs fetchMainOnce twice, giving eight runExtraCheck, two ExtMainData.runSettingCycle and
     * two refreshDetailStyle calls.
     */
    public void refreshSystemOnce() {
        for (int i = 0; i < 1; i++) {
        }

        fetchMainOnce();
        new ProSystemEntity().refreshDetailStyle();
        fetchMainOnce();
        new ProSystemEntity().refreshDetailStyle();
    }

    public void applyStyleOnce() {
        for (int i = 0; i < 2; i++) {
        }

        fetchDetailTwice();
        new CoreStyleEntity().loadMapStyle();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void saveEditOnce() {
        for (int i = 0; i < 2; i++) {
        }

        applyStyleTwice();
        new BaseEditData().saveEdit();
    }

    public void fetchDetailOnce() {
        for (int i = 0; i < 4; i++) {
        }

        fetchMainOnce();
        new GenDetailEntity().refreshDetail();
    }

    public void loadWebOnce() {
        for (int i = 0; i < 1; i++) {
        }

        loadApiRecursive();
        new ProWebData().playAudio();
    }

    public void fetchLayoutOnce() {
        for (int i = 0; i < 5; i++) {
        }

        fetchMainOnce();
        new GenLayoutData().loadLayout();
    }

    public void applyPageStyleOnce() {
        for (int i = 0; i < 3; i++) {
        }

        fetchDetailTwice();
        new CoreStyleEntity().applyPageStyle();
    }

    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void fetchMainOnce() {
        for (int i = 0; i < 4; i++) {
        }

        fetchDetailTwice();
        new ExtMainData().runSettingCycle();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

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

    /**
     * Only counts a step. No method of this class calls resetPasses, so passes grows by one with
     * each call.
     */
    public void loadMap() {
        notePass("loadMap");
    }
}
