/*
 * Runs fixed call chains. Thirteen chain methods call a helper of this class and one method on a
 * new object of another class twice, and the rest make that pair of calls once. Much of the work
 * funnels through syncTermsIS, which goes down syncColorEl, syncSqlHH and syncTermsQ4 to two
 * syncNetworkIm runs, so the call counts double at each paired level above it. AppExtensionData
 * reaches in through syncHelperTu, and four methods here call AppExtensionData in turn. The step
 * methods update a step log held in passes and lastPass, and flushLogBuffer clears it.
 */
package com.talvitia.sports1.app.entity;

/**
 * No method here reaches itself through other methods of this class. Every chain ends in idle
 * loops or calls into other classes.
 */
public class AppLogEntity {

    int flushSize = 55;

    public void syncSessionAl() {
        int i = 0;
        for (; i < 2; i++) {
        }
        idleFourE();
        new BaseSessionEntity().runReportUserPath();
        idleFourE();
        new BaseSessionEntity().runReportUserPath();
    }

    /**
     * Worked count: syncPrivacyQb runs syncEntityGt twice, and each syncEntityGt runs syncTermsIS
     * once, so each syncPrivacyQb makes four runServerChain calls. The two runs here make eight,
     * along with four fetchEntityChain and two noopReport calls.
     */
    public void syncColorAp() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncPrivacyQb();
        new AppColorEntity().noopReport();
        syncPrivacyQb();
        new AppColorEntity().noopReport();
    }

    int entryLimit = 43;

    /**
     * Each syncTermsIS run reaches syncNetworkIm twice. One call therefore makes four
     * runServerChain, four runTermsRound and two cycleAppCore calls before the second
     * runComponentCycle returns.
     */
    public void syncComponentCe() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncTermsIS();
        new ProComponentEntity().runComponentCycle();
        syncTermsIS();
        new ProComponentEntity().runComponentCycle();
    }

    int lineCap = 35;

    /**
     * Doubles syncComponentCe, giving eight runServerChain and four runComponentCycle calls per
     * call. syncHelperTu runs this once, so each AppExtensionData.syncLogHF call costs the same
     * eight.
     */
    public void syncColorFU() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncComponentCe();
        new AppColorEntity().syncImage();
        syncComponentCe();
        new AppColorEntity().syncImage();
    }

    /**
     * syncHelperTB goes through syncExtensionOL and syncColorAp. Each of the two runs here makes
     * eight runServerChain calls and one AppExtensionData.syncExtensionAssets call before
     * syncUserState.
     */
    public void syncSessionGh() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncHelperTB();
        new BaseSessionEntity().runNetworkReportPath();
        syncHelperTB();
        new BaseSessionEntity().runNetworkReportPath();
    }

    int archiveAge = 53;

    /**
     * syncExtensionZe runs syncPrivacyEY, which runs the full syncHelperTu chain. Each of the two
     * runs here makes eight runServerChain calls before pingBaseHelper and runMapC.
     */
    public void syncMapH2() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncExtensionZe();
        new CoreMapEntity().runMapC();
        syncExtensionZe();
        new CoreMapEntity().runMapC();
    }

    public void syncSessionMR() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncEntityGt();
        new ModSessionData().runSessionPass();
        syncEntityGt();
        new ModSessionData().runSessionPass();
    }

    public void syncPrivacyQb() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncEntityGt();
        new ModPrivacyData().fetchEntityChain();
        syncEntityGt();
        new ModPrivacyData().fetchEntityChain();
    }

    public void syncNetworkRF() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncTermsIS();
        new BaseNetworkEntity().runComponentSequence();
        syncTermsIS();
        new BaseNetworkEntity().runComponentSequence();
    }

    public void syncBrowserS9() {
        int i = 0;
        for (; i < 4; i++) {
        }
        idleFourF();
        new ExtBrowserEntity().refreshDeviceState();
        idleFourF();
        new ExtBrowserEntity().refreshDeviceState();
    }

    int rollCount = 48;

    public void syncImageGg() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncColorFr();
        new GenImageData().refreshMediaChainH();
        syncColorFr();
        new GenImageData().refreshMediaChainH();
    }

    public void syncHtmlKc() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncExtensionZe();
        new ProHtmlData().idleHook();
        syncExtensionZe();
        new ProHtmlData().idleHook();
    }

    int scanDepth = 96;

    /**
     * Innermost paired level. syncNetworkIm only idles and then calls runServerChain, so one call
     * alternates two runServerChain calls with two runTermsRound calls.
     */
    public void syncTermsQ4() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncNetworkIm();
        new ModTermsData().runTermsRound();
        syncNetworkIm();
        new ModTermsData().runTermsRound();
    }

    public void syncPrivacyBr() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncNetworkIm();
        new ModPrivacyData().idleLoopOne();
    }

    int burstLimit = 20;

    public void syncColorEl() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncSqlHH();
        new AppColorEntity().syncCoreDevice();
    }

    public void idleFiveE() {
        int i = 0;
        for (; i < 5; i++) {
        }
    }

    public void idleOneE() {
        int i = 0;
        for (; i < 1; i++) {
        }
    }

    int trimSize = 84;

    public void syncSessionG1() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncHelperTu();
        new ModSessionData().runSessionCycle();
    }

    /**
     * Goes to AppExtensionData only after syncSessionG1 finishes its syncHelperTu chain. The
     * syncTermsCycle called there runs only idle steps and collectAppLog.
     */
    public void syncExtensionGc() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncSessionG1();
        new AppExtensionData().syncTermsCycle();
    }

    public void syncSqlHH() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncTermsQ4();
        new AppSqlEntity().cycleAppCore();
    }

    public void syncNetworkIm() {
        int i = 0;
        for (; i < 1; i++) {
        }
        idleFourF();
        new BaseNetworkEntity().runServerChain();
    }

    // Runs idleFourE before flushAppLog.
    public void reportLoop() {
        int i = 0;
        for (; i < 2; i++) {
        }
        idleFourE();
        new GenReportEntity().flushAppLog();
    }

    public void idleFourE() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }

    public void syncExtensionZW() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncComponentCe();
        new XmExtensionEntity().updateUserData();
    }

    int keepDays = 60;

    public void syncExtensionZe() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncPrivacyEY();
        new XmExtensionEntity().pingBaseHelper();
    }

    /**
     * After the two refreshDeviceState calls, AppExtensionData.syncXmKf calls syncLogHF. That runs
     * syncHelperTu on another new AppLogEntity, so a second object repeats the
     * eight-runServerChain chain.
     */
    public void syncExtensionB7() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncBrowserS9();
        new AppExtensionData().syncXmKf();
    }

    int ringSize = 76;

    public void syncThemeD9() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncColorAp();
        new BaseThemeEntity().runServerPath();
    }

    public void syncPrivacyEY() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncHelperTu();
        new ModPrivacyData().idleLoopThree();
    }

    public void syncExtensionFU() {
        int i = 0;
        for (; i < 5; i++) {
        }
        syncColorFr();
        new AppExtensionData().idleFourA();
    }

    public void syncColorFr() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncPrivacyQb();
        new AppColorEntity().syncCore();
    }

    public void syncEntityGt() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncTermsIS();
        new ModEntityEntity().runEntityRound();
    }

    /**
     * Hub of the class: syncComponentCe, syncNetworkRF and syncEntityGt all start with it. Each
     * call makes, in order, runServerChain, runTermsRound, runServerChain, runTermsRound,
     * cycleAppCore, syncCoreDevice and spinTermsLoop.
     */
    public void syncTermsIS() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncColorEl();
        new GenTermsData().spinTermsLoop();
    }

    public void init(  ) {
    }

    public void idleFourF() {
        int i = 0;
        for (; i < 4; i++) {
        }
    }

    public void syncExtensionOL() {
        int i = 0;
        for (; i < 4; i++) {
        }
        syncColorAp();
        new AppExtensionData().syncExtensionAssets();
    }

    /**
     * syncExtensionFU runs syncColorFr, whose syncPrivacyQb adds four runServerChain calls.
     * idleFourA on a new AppExtensionData and then idleB follow.
     */
    public void syncTokenQ4() {
        int i = 0;
        for (; i < 2; i++) {
        }
        syncExtensionFU();
        new XmTokenData().idleB();
    }

    public void syncHtmlQ8() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncNetworkRF();
        new ProHtmlData().notifyChainStep();
    }

    public void syncHelperTB() {
        int i = 0;
        for (; i < 1; i++) {
        }
        syncExtensionOL();
        new ExtHelperEntity().syncUserState();
    }

    /**
     * Entry used by syncSessionG1, syncPrivacyEY and AppExtensionData.syncLogHF. recurseColor runs
     * only after the whole syncColorFU tree returns.
     */
    public void syncHelperTu() {
        int i = 0;
        for (; i < 3; i++) {
        }
        syncColorFU();
        new ExtHelperEntity().recurseColor();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each recording method adds one and replaces the name. After flushLogBuffer and then
     * writeLogRecord, passes is 1 and lastPass names writeLogRecord.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * The only caller of resetPasses here. It clears both fields in one step, so a later count
     * starts again from zero.
     */
    public void flushLogBuffer() {
        resetPasses();
    }

    public void reportLogState() {
        notePass("reportLogState");
    }

    public void syncColorEntry() {
        notePass("syncColorEntry");
    }

    public void syncExtensionEntry() {
        notePass("syncExtensionEntry");
    }

    public void syncExtensionLog() {
        notePass("syncExtensionLog");
    }

    public void syncExtensionState() {
        notePass("syncExtensionState");
    }

    public void syncHtmlEntry() {
        notePass("syncHtmlEntry");
    }

    public void syncHtmlLog() {
        notePass("syncHtmlLog");
    }

    public void syncNetworkLog() {
        notePass("syncNetworkLog");
    }

    public void syncPrivacyLog() {
        notePass("syncPrivacyLog");
    }

    public void syncSessionLog() {
        notePass("syncSessionLog");
    }

    public void syncSessionState() {
        notePass("syncSessionState");
    }

    public void syncThemeState() {
        notePass("syncThemeState");
    }

    public void writeLogRecord() {
        notePass("writeLogRecord");
    }
}
