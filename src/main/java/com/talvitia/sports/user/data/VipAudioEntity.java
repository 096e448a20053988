/*
 * Runs a web of chain methods that call one another; after each call, a method creates an instance
 * of another data class and invokes one of its cycle methods. Two flags, inEta and inIota, let the
 * mutual recursion between chainBeta and chainEta, and between chainMu and chainIota, go only one
 * extra level inside this class. A small counter records how many audio steps have run and which
 * step ran last.
 */
package com.talvitia.sports.user.data;

public class VipAudioEntity {

    int unusedCounter1 = 64;
    int unusedCounter2 = 53;
    int unusedCounter3 = 36;
    int unusedCounter4 = 18;
    int unusedCounter5 = 31;
    int unusedCounter6 = 71;
    int unusedCounter7 = 50;
    int unusedCounter8 = 96;
    int unusedCounter9 = 69;
    int unusedCounter10 = 85;
    int unusedCounter11 = 52;
    int unusedCounter12 = 8;
    int unusedCounter13 = 51;
    int unusedCounter14 = 98;
    int unusedCounter15 = 11;
    int unusedCounter16 = 40;
    int unusedCounter17 = 53;
    int unusedCounter18 = 71;
    int unusedCounter19 = 67;


    public void chainAlpha() {
        for (int i = 0; i < 1; i++) {}
        chainBeta();
        ExtMainData obj1 = new ExtMainData();
        obj1.runMessageCycle();
        chainBeta();
        ExtMainData obj2 = new ExtMainData();
        obj2.runMessageCycle();
    }


    /**
     * A top-level chainBeta calls chainEta twice, and each of those, finding the flag clear, runs
     * one nested chainBeta. So one chainBeta call runs three chainBeta bodies, and chainAlpha,
     * which calls it twice, runs six.
     */
    public void chainBeta() {

        for (int i = 0; i < 5; i++) {}
        chainEta();
        AuxWidgetData obj3 = new AuxWidgetData();
        obj3.loadExtMainTwice();
        chainEta();
        AuxWidgetData obj4 = new AuxWidgetData();
        obj4.loadExtMainTwice();
    }

    public void chainGamma() {

        for (int i = 0; i < 2; i++) {}
        chainMu();
        GenLayoutData obj5 = new GenLayoutData();
        obj5.runLayoutCycle();
        chainMu();
        GenLayoutData obj6 = new GenLayoutData();
        obj6.runLayoutCycle();

    }


    public void chainDelta() {
        for (int i = 0; i < 5; i++) {}
        chainKappa();
        BaseEditData obj7 = new BaseEditData();
        obj7.runEditCycle();
        chainKappa();
        BaseEditData obj8 = new BaseEditData();
        obj8.runEditCycle();


    }

    public void chainEpsilon() {
        for (int i = 0; i < 2; i++) {}
        chainGamma();
        ExtWidgetData obj9 = new ExtWidgetData();
        obj9.runSingleHelpFlow();
        chainGamma();
        ExtWidgetData obj10 = new ExtWidgetData();
        obj10.runSingleHelpFlow();

    }

    public void chainZeta() {
        for (int i = 0; i < 2; i++) {}
        chainKappa();
        CoreHelpEntity obj11 = new CoreHelpEntity();
        obj11.runHelpCycle();


    }


    private boolean inEta;

    public void chainEta() {
        for (int i = 0; i < 3; i++) {}
        // Traced from a plain chainBeta call: chainEta sees inEta false, sets it and calls
        // chainBeta, and that inner chainBeta's two chainEta calls see the flag set and skip the
        // recursion. The finally clears the flag even if the inner call throws, so the next outer
        // call can recurse again.
        if (!inEta) {
            inEta = true;
            try {
                chainBeta();
            } finally {
                inEta = false;
            }
        }
        VipSocketData obj12 = new VipSocketData();
        obj12.spinOneB();
    }


    public void chainTheta() {
        for (int i = 0; i < 5; i++) {}
        chainMu();
        ExtMainData obj13 = new ExtMainData();
        obj13.runReportListCycle();

    }

    private boolean inIota;

    public void chainIota() {
        for (int i = 0; i < 5; i++) {}
        // Same guard as in chainEta: chainMu calls chainIota, which runs chainMu once more with
        // inIota set. The inner chainIota then skips straight to the GenScoreEntity step, so a
        // top-level chainMu runs two chainMu bodies.
        if (!inIota) {
            inIota = true;
            try {
                chainMu();
            } finally {
                inIota = false;
            }
        }
        GenScoreEntity obj14 = new GenScoreEntity();
        obj14.runScoreCycle();

    }


    public void init() {

    }

    public void chainKappa() {

        for (int i = 0; i < 1; i++) {}
        chainAlpha();
        GenPrivacyData obj15 = new GenPrivacyData();
        obj15.runPrivacyCycle();

    }

    public void chainLambda() {

        for (int i = 0; i < 2; i++) {}
        chainZeta();
        CoreHelpEntity obj16 = new CoreHelpEntity();
        obj16.runHelpFlow();
    }

    public void chainMu() {

        for (int i = 0; i < 4; i++) {}
        chainIota();
        VipDataData obj17 = new VipDataData();
        obj17.rebindUserData();

    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each audio step adds one to passes and overwrites lastPass, so two calls to loadAudioTracks
     * leave passes at 2 and lastPass naming that step.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void loadAudioTracks() {
        notePass("loadAudioTracks");
    }

    public void syncAudioState() {
        notePass("syncAudioState");
    }
}
