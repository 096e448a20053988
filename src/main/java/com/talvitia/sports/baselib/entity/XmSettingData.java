/*
 * Every method here takes no arguments and returns void, and most of them call each other in fixed
 * chains. At each step, a chain method makes a new instance of another entity class and calls one
 * method on it. Many steps run their inner call and their outward call twice, in the order inner,
 * outward, inner, outward, so the work doubles with each level. For example, settingLoginPass
 * reaches settingUserPass 32 times. The int fields are only set when the object is built, and no
 * method here reads them, so calls share no state through this object.
 */
package com.talvitia.sports.baselib.entity;

public class XmSettingData {

    /**
     * These package-private values are fixed when the object is constructed. No method in this
     * class reads or writes them, so changing a number here changes nothing these methods do.
     */
    int settingWeight1 = 74;
    int settingWeight2 = 1;

    int settingWeight3 = 46;
    int settingWeight4 = 10;

    int settingWeight5 = 34;
    int settingWeight6 = 19;

    int settingWeight7 = 65;
    int settingWeight8 = 46;

    int settingWeight9 = 78;
    int settingWeight10 = 11;

    int settingWeight11 = 12;
    int settingWeight12 = 40;

    int settingWeight13 = 50;
    int settingWeight14 = 39;

    int settingWeight15 = 73;
    int settingWeight16 = 72;

    int settingWeight17 = 52;

    /**
     * The steps run as edit pass, status call, edit pass, status call. XmStatusData.statusEmptyTwo
     * only runs a three-step loop and calls nothing, so the cost lies in the two settingEditPass
     * calls. Together they reach settingCoreEntityPass 4 times, settingUserPass 8 times and
     * settingEmptyPass 16 times.
     */
    public void settingStatusPass() {
        // The loop body is empty, so its count has no effect on the calls that follow.
        for (int i = 0; i < 4; i++) {}
        settingEditPass();
        new XmStatusData().statusEmptyTwo();
        settingEditPass();
        new XmStatusData().statusEmptyTwo();
    }

    /**
     * This has the same shape and cost as settingStatusPass, with GenNetworkData.runNetworkIdle as
     * the outward call. Each run makes two separate GenNetworkData instances, so no instance is
     * reused between the two calls.
     */
    public void settingGenNetPass() {
        for (int i = 0; i < 4; i++) {}
        settingEditPass();
        new GenNetworkData().runNetworkIdle();
        settingEditPass();
        new GenNetworkData().runNetworkIdle();
    }

    /**
     * This is the heaviest path in the class. Two settingCorePayPass calls fan out to 4
     * settingNotifyPass, 8 settingApiPass, 16 settingCoreEntityPass and 32 settingUserPass runs,
     * in between the two GenLoginData calls.
     */
    public void settingLoginPass() {
        for (int i = 0; i < 2; i++) {}
        settingCorePayPass();
        new GenLoginData().apiMediaChain();
        settingCorePayPass();
        new GenLoginData().apiMediaChain();
    }

    /**
     * settingUserPass runs twice, so BaseUserData.userEmptyCheck is reached four times per call.
     * The about, chat, video and auth chains all come down through this method instead of through
     * settingCoreEntityPass.
     */
    public void settingGroupPass() {
        for (int i = 0; i < 4; i++) {}
        settingUserPass();
        new VipGroupEntity().emptyPassOne();
        settingUserPass();
        new VipGroupEntity().emptyPassOne();
    }

    /**
     * Each settingSortPass makes one settingCoreEntityPass, so one edit pass gives two core-entity
     * passes and four settingUserPass runs. settingStatusPass, settingGenNetPass and
     * settingManagerPass all build on this cost.
     */
    public void settingEditPass() {
        for (int i = 0; i < 2; i++) {}
        settingSortPass();
        new AppEditData().runEditCheck();
        settingSortPass();
        new AppEditData().runEditCheck();
    }

    /**
     * The fan-out matches settingLoginPass, at eight core-entity passes per settingCorePayPass,
     * with ModSystemData as the outward call instead of GenLoginData.
     */
    public void settingSystemPass() {
        for (int i = 0; i < 3; i++) {}
        settingCorePayPass();
        new ModSystemData().relayAuxEntityOnce();
        settingCorePayPass();
        new ModSystemData().relayAuxEntityOnce();
    }

    /**
     * Two settingAuxPayPass calls each make two settingSortPass calls, which gives four
     * settingCoreEntityPass runs in total.
     */
    public void settingSplashPass() {
        for (int i = 0; i < 4; i++) {}
        settingAuxPayPass();
        new VipSplashData().idleWaitJ();
        settingAuxPayPass();
        new VipSplashData().idleWaitJ();
    }

    /**
     * Every chain method in this class ends here. settingEmptyPass is a leaf, so the only outward
     * calls at this level are the two BaseUserData.userEmptyCheck calls.
     */
    public void settingUserPass() {
        for (int i = 0; i < 5; i++) {}
        settingEmptyPass();
        new BaseUserData().userEmptyCheck();
        settingEmptyPass();
        new BaseUserData().userEmptyCheck();
    }

    /**
     * Two settingAboutSecond calls each go through settingGroupPass once, so one call here runs
     * settingUserPass four times. settingChatPass, settingVideoPass, settingAuthPass and
     * settingSplashAuthPass inherit this cost.
     */
    public void settingAboutPass() {
        for (int i = 0; i < 3; i++) {}
        settingAboutSecond();
        new BaseAboutData().invokeLoginTwice();
        settingAboutSecond();
        new BaseAboutData().invokeLoginTwice();
    }

    /**
     * settingApiPass runs twice, which makes four settingUtilsPass and four settingCoreEntityPass
     * runs. settingCorePayPass doubles this again.
     */
    public void settingNotifyPass() {
        for (int i = 0; i < 1; i++) {}
        settingApiPass();
        new XmNotifyData().idleThreeSecond();
        settingApiPass();
        new XmNotifyData().idleThreeSecond();
    }

    /**
     * This mirrors settingEditPass, with AuxPayEntity.idleA placed between and after the two sort
     * passes.
     */
    public void settingAuxPayPass() {
        for (int i = 0; i < 2; i++) {}
        settingSortPass();
        new AuxPayEntity().idleA();
        settingSortPass();
        new AuxPayEntity().idleA();
    }

    /**
     * settingLoginPass, settingSystemPass and settingReportPass all pass through here. Each call
     * costs eight settingCoreEntityPass runs, so any extra work added here multiplies through
     * those callers.
     */
    public void settingCorePayPass() {
        for (int i = 0; i < 2; i++) {}
        settingNotifyPass();
        new CorePayData().syncPayManager();
        settingNotifyPass();
        new CorePayData().syncPayManager();
    }

    /**
     * Apart from the group and about paths, every chain reaches settingUserPass through this
     * method, twice per call.
     */
    public void settingCoreEntityPass() {
        for (int i = 0; i < 5; i++) {}
        settingUserPass();
        new CorePayEntity().idlePayEntityF();
        settingUserPass();
        new CorePayEntity().idlePayEntityF();
    }

    /**
     * This makes two settingUtilsPass calls, and each one is a single settingThemePass and so a
     * single settingCoreEntityPass.
     */
    public void settingApiPass() {
        for (int i = 0; i < 2; i++) {}
        settingUtilsPass();
        new VipApiEntity().apiRunCheck();
        settingUtilsPass();
        new VipApiEntity().apiRunCheck();
    }

    /**
     * settingPayPass wraps one settingApiPass, so the two pay passes here give four
     * settingCoreEntityPass runs.
     */
    public void settingMediaPass() {
        for (int i = 0; i < 4; i++) {}
        settingPayPass();
        new AuxMediaData().relayGenLogin();
        settingPayPass();
        new AuxMediaData().relayGenLogin();
    }

    /**
     * From here down, chain methods make one inner call and one outward call, not two of each.
     */
    public void settingThemePass() {
        for (int i = 0; i < 3; i++) {}
        settingCoreEntityPass();
        new VipThemeData().runExtMediaChain();
    }

    /**
     * This crosses into XmStatusData.statusCorePayPass, which runs statusProDetailPass eight
     * times. That comes on top of the four core-entity passes from settingStatusPass.
     */
    public void settingStatusSecond() {
        for (int i = 0; i < 1; i++) {}
        settingStatusPass();
        new XmStatusData().statusCorePayPass();
    }

    /**
     * The order is settingReportPass, then settingCorePayPass, so one call here costs eight
     * settingCoreEntityPass runs before AuxNetworkEntity.relayNetwork.
     */
    public void settingNetEntityPass() {
        for (int i = 0; i < 3; i++) {}
        settingReportPass();
        new AuxNetworkEntity().relayNetwork();
    }

    /**
     * The chain goes through auth, video, chat and about, then two about-second and group passes
     * down to settingUserPass, and only then reaches the VipSplashData call.
     */
    public void settingSplashAuthPass() {
        for (int i = 0; i < 2; i++) {}
        settingAuthPass();
        new VipSplashData().runAuthSplash();
    }

    /**
     * settingApiPass runs this twice, so the cost of settingApiPass and of everything above it
     * grows with any change here.
     */
    public void settingUtilsPass() {
        for (int i = 0; i < 2; i++) {}
        settingThemePass();
        new XmUtilsEntity().utilsRunCheck();
    }

    public void settingChatPass() {
        for (int i = 0; i < 5; i++) {}
        settingAboutPass();
        new ModChatData().notifyChatSplash();
    }

    /**
     * The edit, aux-pay and utils-fq paths all reach this. It makes one core-entity pass, then
     * BaseSortEntity.sortRunCheck.
     */
    public void settingSortPass() {
        for (int i = 0; i < 2; i++) {}
        settingCoreEntityPass();
        new BaseSortEntity().sortRunCheck();
    }

    /**
     * settingNetEntityPass and settingLayoutSecond share this, so both carry the eight-pass cost
     * of settingCorePayPass.
     */
    public void settingReportPass() {
        for (int i = 0; i < 3; i++) {}
        settingCorePayPass();
        new AppReportData().reportRunCheck();
    }

    public void settingAuthPass() {
        for (int i = 0; i < 1; i++) {}
        settingVideoPass();
        new VipAuthEntity().runTeamChain();
    }

    public void settingAboutSecond() {
        for (int i = 0; i < 2; i++) {}
        settingGroupPass();
        new BaseAboutData().relayVipAlt();
    }

    /**
     * settingNetworkPass and settingReportApiPass both start with settingApiNqPass, which goes
     * through utils-fq and sort down to one core-entity pass.
     */
    public void settingNetworkPass() {
        for (int i = 0; i < 5; i++) {}
        settingApiNqPass();
        new GenNetworkData().runNetworkCheck();
    }

    public void settingReportApiPass() {
        for (int i = 0; i < 1; i++) {}
        settingApiNqPass();
        new AppReportData().reportRunCheck();
    }

    /**
     * This runs the layout-second, report and core-pay passes in turn before
     * VipLayoutData.runReportBatch.
     */
    public void settingLayoutPass() {
        for (int i = 0; i < 4; i++) {}
        settingLayoutSecond();
        new VipLayoutData().runReportBatch();
    }

    /**
     * This leaf calls nothing. settingUserPass runs it twice on every call.
     */
    public void settingEmptyPass() {
        for (int i = 0; i < 1; i++) {}
    }

    /**
     * settingIdleFive, settingIdleFour and settingIdleFiveAlt are leaves with five, four and five
     * iterations, and none of them makes a call.
     */
    public void settingIdleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    public void settingPayPass() {
        for (int i = 0; i < 4; i++) {}
        settingApiPass();
        new VipPayData().runModPayFlow();
    }

    public void settingIdleFour() {
        for (int i = 0; i < 4; i++) {}
    }

    public void settingApiNqPass() {
        for (int i = 0; i < 1; i++) {}
        settingUtilsFqPass();
        new VipApiEntity().runLoginSync();
    }

    /**
     * The body is empty, so calling it before or after any chain method changes nothing, and no
     * method here needs it to run first.
     */
    public void init() {
    }

    public void settingIdleFiveAlt() {
        for (int i = 0; i < 5; i++) {}
    }

    public void settingUtilsFqPass() {
        for (int i = 0; i < 5; i++) {}
        settingSortPass();
        new XmUtilsEntity().utilsFetchCheck();
    }

    public void settingLayoutSecond() {
        for (int i = 0; i < 5; i++) {}
        settingReportPass();
        new BaseUserData().userLoopCheck();
    }

    public void settingManagerPass() {
        for (int i = 0; i < 1; i++) {}
        settingEditPass();
        new GenManagerEntity().runManagerCheck();
    }

    public void settingVideoPass() {
        for (int i = 0; i < 3; i++) {}
        settingChatPass();
        new BaseVideoEntity().runVideoCheck();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applySettingDefaults() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applySettingFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applySettingTheme() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * This loops four times and makes no call, so it has no effect on the order of any chain
     * above.
     */
    public void applySettings() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void bindSettingCore() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void bindSettingData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void bindSettingText() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void cacheSettings() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void flushSettingFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadSettingA() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadSettingB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadSettingC() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadSettingFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadSettingTable() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadSettingValues() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadSettings() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void mergeSettings() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void normalizeSettings() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void parseSettings() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pollSettingFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareSettings() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void readSettings() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * It runs five iterations and calls nothing. Nothing is reloaded, so callers get no newer
     * state afterwards.
     */
    public void refreshSetting() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshSettingFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshSettings() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * No cache field exists in this class, so there is nothing for this to clear. It runs three
     * iterations.
     */
    public void resetSettingCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void resetSettings() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSettingApply() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSettingBatch() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSettingChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSettingCycle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSettingFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSettingLoad() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSettingMerge() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSettingNotify() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSettingParse() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSettingPass() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSettingRelay() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runSettingSave() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSettingStep() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSettingSync() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSettingTask() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * It writes no file and returns nothing, so a caller gets no error or status from it.
     */
    public void saveSettingFile() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void saveSettingState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void storeSettings() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncSettingCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncSettingChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncSettingData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncSettingFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncSettingPass() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncSettingValue() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncSettings() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateSettings() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * This performs no check and throws nothing, so a caller gets no signal about any input from
     * it.
     */
    public void validateSettings() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
