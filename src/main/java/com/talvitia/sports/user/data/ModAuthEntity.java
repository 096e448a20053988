/*
 * Chains auth cycles the same way: most methods run a helper cycle in this class and then one
 * method on a freshly built object of another class, often twice, so calls multiply with nesting
 * depth. runUserAuthCycle is the shared hub that runResultAuthCycle, runUserExtAuthCycle and,
 * through them, several other cycles go through. Each cross-class call uses a new instance, so
 * nothing is carried between calls through those objects. The runAuthStep methods at the end only
 * record themselves in passes and lastPass.
 */
package com.talvitia.sports.user.data;

public class ModAuthEntity {
    int tokenLimitA = 32;
    int tokenLimitB = 29;
    int tokenTtlA = 17;
    int tokenTtlB = 28;
    int roleLevelA = 78;
    int roleLevelB = 69;
    int scopeA = 24;
    int scopeB = 97;
    int maskA = 46;
    int maskB = 29;
    int gateA = 17;
    int gateB = 65;
    int gateC = 59;
    int rateA = 11;
    int rateB = 73;
    int rateC = 22;
    int rateD = 52;

    /**
     * Through runWidgetProviderAuthCycle and runApiAuthCycle, one call runs XmApiData's
     * warmUpFourB four times and runSingleSystemFlow and runSingleEditFlow twice each.
     */
    public void runWidgetAuthCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runWidgetProviderAuthCycle();
        new ExtWidgetData().runSingleEditFlow();
        runWidgetProviderAuthCycle();
        new ExtWidgetData().runSingleEditFlow();
    }

    /**
     * Each round refreshes the filter through runFilterCoreAuthCycle before syncFilter, so each
     * filter method runs twice per call.
     */
    public void runFilterAuthCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runFilterCoreAuthCycle();
        new CoreFilterEntity().syncFilter();
        runFilterCoreAuthCycle();
        new CoreFilterEntity().syncFilter();
    }

    /**
     * Two runDetailAuthCycle calls lead to four runFilterAuthCycle calls and eight refreshFilter
     * calls before the two loadInfo calls complete.
     */
    public void runInfoAuthCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runDetailAuthCycle();
        new GenInfoData().loadInfo();
        runDetailAuthCycle();
        new GenInfoData().loadInfo();
    }

    public void runSocketAuthCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runResultAuthCycle();
        new VipSocketData().pingSocket();
        runResultAuthCycle();
        new VipSocketData().pingSocket();
    }

    /**
     * Runs runApiAuthCycle twice, giving four warmUpFourB and two resetEdit calls; no other cycle
     * is involved.
     */
    public void runEditAuthCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runApiAuthCycle();
        new BaseEditData().resetEdit();
        runApiAuthCycle();
        new BaseEditData().resetEdit();
    }

    public void runVipAuthCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runDetailAuthCycle();
        new VipSocketData().runExtBatch();
        runDetailAuthCycle();
        new VipSocketData().runExtBatch();
    }

    public void runMainAuthCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runUserExtAuthCycle();
        new ExtMainData().runWebCycle();
        runUserExtAuthCycle();
        new ExtMainData().runWebCycle();
    }

    /**
     * Two runVipAuthCycle calls lead to four runDetailAuthCycle, eight runNetworkAuthCycle and
     * eight runFilterAuthCycle calls, so 16 refreshFilter, 16 syncFilter, eight dispatchWebSync
     * and eight repeatPrivacySync calls, plus two initMain calls.
     */
    public void runUserAuthCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runVipAuthCycle();
        new ProUserEntity().initMain();
        runVipAuthCycle();
        new ProUserEntity().initMain();
    }

    public void runDetailAuthCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runNetworkAuthCycle();
        new AppDetailData().repeatPrivacySync();
        runNetworkAuthCycle();
        new AppDetailData().repeatPrivacySync();
    }

    /**
     * Each runAudioAuthCycle runs refreshDetail and then chainDelta, so one call gives two of each
     * and two settingCall.
     */
    public void runViewAuthCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runAudioAuthCycle();
        new ModViewEntity().settingCall();
        runAudioAuthCycle();
        new ModViewEntity().settingCall();
    }

    /**
     * Two runDetailUserAuthCycle calls mean two runUserAuthCycle calls, doubling its counts to 32
     * refreshFilter. runSocketAuthCycle and runUserInfoAuthCycle double this again to 64.
     */
    public void runResultAuthCycle() {
        for (int i = 0; i < 1; i++) {
        }
        runDetailUserAuthCycle();
        new CoreResultData().updateResults();
        runDetailUserAuthCycle();
        new CoreResultData().updateResults();
    }

    public void runApiAuthCycle() {
        for (int i = 0; i < 4; i++) {
        }
        spinFourAuth();
        new XmApiData().warmUpFourB();
        spinFourAuth();
        new XmApiData().warmUpFourB();
    }

    public void runUserInfoAuthCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runExtAuthCycle();
        new ProUserEntity().updateWidget();
        runExtAuthCycle();
        new ProUserEntity().updateWidget();
    }

    public void runSettingAuthCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runExtAuthCycle();
        new CoreSettingData().loadSettings();
    }

    /**
     * resetSettings on a fresh CoreSettingData always finishes before loadDetail starts.
     */
    public void runDetailInfoAuthCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runSettingCoreAuthCycle();
        new GenDetailEntity().loadDetail();
    }

    public void spinFourAuth() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runDetailGenAuthCycle() {
        for (int i = 0; i < 5; i++) {
        }
        spinFourAuth();
        new GenDetailEntity().refreshDetail();
    }

    public void runFilterCoreAuthCycle() {
        for (int i = 0; i < 5; i++) {
        }
        spinFourAuth();
        new CoreFilterEntity().refreshFilter();
    }

    /**
     * Through runCoreResultAuthCycle, one runResultAuthCycle and its 32 refreshFilter calls, then
     * syncResults, all run before runMainFlow.
     */
    public void runMainCoreAuthCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runCoreResultAuthCycle();
        new CoreMainEntity().runMainFlow();
    }

    public void spinTwiceAuth() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runDetailUserAuthCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runUserAuthCycle();
        new GenDetailEntity().syncDetail();
    }

    public void runExtAuthCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runResultAuthCycle();
        new ExtMainData().runStyleCycle();
    }

    public void runAudioAuthCycle() {
        for (int i = 0; i < 5; i++) {
        }
        runDetailGenAuthCycle();
        new VipAudioEntity().chainDelta();
    }

    public void runNetworkAuthCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runFilterAuthCycle();
        new AppNetworkData().dispatchWebSync();
    }

    public void init() {
    }

    /**
     * Calls no other class directly; its effects come only through runApiAuthCycle.
     */
    public void runUserProviderAuthCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runApiAuthCycle();
    }

    public void runCoreResultAuthCycle() {
        for (int i = 0; i < 4; i++) {
        }
        runResultAuthCycle();
        new CoreResultData().syncResults();
    }

    public void runUserExtAuthCycle() {
        for (int i = 0; i < 2; i++) {
        }
        runUserAuthCycle();
        new ProUserEntity().checkNetwork();
    }

    public void runSettingCoreAuthCycle() {
        for (int i = 0; i < 5; i++) {
        }
        spinTwiceAuth();
        new CoreSettingData().resetSettings();
    }

    /**
     * runUserProviderAuthCycle comes before runSingleSystemFlow. runWidgetAuthCycle runs this
     * pair twice.
     */
    public void runWidgetProviderAuthCycle() {
        for (int i = 0; i < 3; i++) {
        }
        runUserProviderAuthCycle();
        new ExtWidgetData().runSingleSystemFlow();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Each runAuthStep call adds one, so runAuthStepOne then runAuthStepFive leaves passes at 2
     * and lastPass at "runAuthStepFive". Call order is not checked.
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
     * The five step methods differ only in the name they record.
     */
    public void runAuthStepFive() {
        notePass("runAuthStepFive");
    }

    public void runAuthStepFour() {
        notePass("runAuthStepFour");
    }

    public void runAuthStepOne() {
        notePass("runAuthStepOne");
    }

    public void runAuthStepThree() {
        notePass("runAuthStepThree");
    }

    public void runAuthStepTwo() {
        notePass("runAuthStepTwo");
    }
}
