/*
 * Holds sixteen int fields with fixed starting values and a set of no-argument steps that return
 * nothing. Each step runs a short loop with an empty body. The chain steps then call one other
 * step here and one step on a newly built object of another helper class, and some repeat that
 * pair twice. The empty steps after init call nothing. No method in this class reads or writes the
 * fields.
 */
package com.talvitia.sports.baselib.data;

public class ModPrivacyEntity {
    /**
     * Package-private, so other classes in this package could read these fields. No method in this
     * class does.
     */
    int mixWeight = 59;
    int frameCount = 76;
    int shadeIndex = 45;
    int tintLevel = 96;
    int offsetX = 23;
    int offsetY = 59;
    int gainLevel = 55;
    int maskBits = 48;
    int phaseShift = 95;
    int cropRatio = 25;
    int blendMode = 55;
    int edgeWidth = 99;
    int pathCount = 12;
    int hueShift = 65;
    int sampleRate = 80;
    int fadeSteps = 57;

    /**
     * Trace: each runContactChain runs idleSpinL, ProPlayerEntity.payPlayerVip and
     * BaseContactData.refreshMediaDataFour. One call here makes that sequence twice, each time
     * followed by startAuxApp on a new AuxEditData.
     */
    public void runAuxEditChain() {
        for (int i = 0; i < 4; i++) {}
        runContactChain();
        new AuxEditData().startAuxApp();
        runContactChain();
        new AuxEditData().startAuxApp();
    }

    /**
     * Pairs idleSpinJ with runJsonChain on a new AuxThemeData, twice.
     */
    public void runThemeChain() {
        for (int i = 0; i < 4; i++) {}
        idleSpinJ();
        new AuxThemeData().runJsonChain();
        idleSpinJ();
        new AuxThemeData().runJsonChain();
    }

    public void runCacheChain() {
        for (int i = 0; i < 3; i++) {}
        idleSpinK();
        new CoreCacheEntity().refreshCacheStage();
        idleSpinK();
        new CoreCacheEntity().refreshCacheStage();
    }

    /**
     * ProModuleData.idleMainTick is the same step createVideoOrderStatus calls in
     * ModComponentUserActivity. Here it runs twice, each time on a new instance after idleSpinL.
     */
    public void runModuleChain() {
        for (int i = 0; i < 4; i++) {}
        idleSpinL();
        new ProModuleData().idleMainTick();
        idleSpinL();
        new ProModuleData().idleMainTick();
    }

    public void runContactChain() {
        for (int i = 0; i < 2; i++) {}
        runPlayerPayChain();
        new BaseContactData().refreshMediaDataFour();
    }

    public void idleSpinJ() {
        for (int i = 0; i < 4; i++) {}
    }

    public void runNotifyChain() {
        for (int i = 0; i < 4; i++) {}
        runModuleChain();
        new VipCoreEntity().runCycleGamma();
    }

    /**
     * Shared by runContactChain, so both runContactChain calls in runAuxEditChain reach
     * payPlayerVip.
     */
    public void runPlayerPayChain() {
        for (int i = 0; i < 2; i++) {}
        idleSpinL();
        new ProPlayerEntity().payPlayerVip();
    }

    /**
     * Has no body. Construction with the field initializers is the only setup an instance gets.
     */
    public void init() {
    }

    public void idleSpinL() {
        for (int i = 0; i < 4; i++) {}
    }

    public void idleSpinK() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Trace: idleSpinL, idleMainTick, idleSpinL, idleMainTick, then VipCoreEntity.runCycleGamma,
     * and last CoreNotifyData.runModuleBatch.
     */
    public void runNotifyOnce() {
        for (int i = 0; i < 1; i++) {}
        runNotifyChain();
        new CoreNotifyData().runModuleBatch();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyPrivacyConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyPrivacyRules() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void applyPrivacySettings() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyPrivacyState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void applyPrivacyUpdate() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * The check steps return void, so a caller gets no result to test.
     */
    public void checkModPrivacy() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkPrivacyConsent() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void checkPrivacyState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void checkPrivacyStatus() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void clearPrivacyCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void clearPrivacyState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void commitPrivacyState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void flushModPrivacy() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushPrivacyState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadPrivacyConfig() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadPrivacyEntries() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadPrivacyRecord() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadPrivacyState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void parsePrivacyRecord() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void preparePrivacyState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void privacyPullEntity() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshPrivacyCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshPrivacyList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshPrivacyState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetPrivacyData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetPrivacyState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runPrivacyCycle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runPrivacyCycleA() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyCycleB() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyCycleC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyCycleD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyCycleE() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyCycleF() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyCycleG() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyCycleH() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyCycleI() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyModule() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runPrivacyRound() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runPrivacyStep() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void storePrivacyState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void sweepModPrivacy() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncPrivacyCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncPrivacyConfig() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncPrivacyData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncPrivacyEntries() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncPrivacyFlags() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncPrivacyJson() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncPrivacyState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void trimPrivacyEntries() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updatePrivacyFlags() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
