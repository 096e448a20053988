/*
 * ProPayEntity pairs pay-related int settings with cycle methods that run an empty counted loop
 * and then call helpers here and methods on new instances of sibling classes. runCameraSync is the
 * shared leaf and touches only BaseCameraEntity. runChatSync wraps it around GenChatEntity
 * warm-ups. runVipPayCycle and runModelFeedbackCycle call into new ProModelData instances, and
 * ProModelData.runProPayCycle enters this class through runCorePayCycle. The two sequence steps at
 * the end update a pass counter through notePass.
 */
package com.talvitia.sports.user.entity;

public class ProPayEntity {
    int rewardPoints = 69;
    int coinBalance = 37;
    int priceCents = 88;
    int discountRate = 48;
    int orderCount = 11;
    int refundCount = 31;
    int taxRate = 66;
    int feeCents = 90;
    int giftCount = 0;
    int bonusLevel = 38;
    int payTimeout = 85;
    int retryDelay = 50;
    int invoiceNo = 23;
    int paySlot = 36;
    int cardLimit = 80;
    int walletCap = 33;
    int batchPay = 82;
    int pendingCount = 77;
    int rounds = 14;

    public void init() {
    }

    public void runCameraPayCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        idleCameraPay();
        new BaseCameraEntity().emptyStep10();
        idleCameraPay();
        new BaseCameraEntity().emptyStep10();
    }

    /**
     * Worked count: the two runChatSync calls each run runCameraSync twice and runWarmupCycle
     * twice. One call therefore does eight BaseCameraEntity theme refreshes and four GenChatEntity
     * warm-ups.
     */
    public void runCorePayCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runChatSync();
        new CoreListEntity().flushDeviceB();
        runChatSync();
        new CoreListEntity().flushDeviceB();
    }

    /**
     * Same shape as runCorePayCycle, but calls flushProfileF where that method calls flushDeviceB.
     */
    public void runCoreQuery() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runChatSync();
        new CoreListEntity().flushProfileF();
        runChatSync();
        new CoreListEntity().flushProfileF();
    }

    /**
     * Runs two runCameraSync rounds, and after each one a new XmDeviceEntity runs revokeContact.
     */
    public void runDevicePayCycle() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runCameraSync();
        new XmDeviceEntity().revokeContact();
        runCameraSync();
        new XmDeviceEntity().revokeContact();
    }

    /**
     * Each round runs runNotifyPayCycle, which reaches runDevicePayCycle. It then runs a new
     * ProModelData edit cycle, which leads through runProSettingCycle.
     */
    public void runVipPayCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runNotifyPayCycle();
        new ProModelData().runEditCycle();
        runNotifyPayCycle();
        new ProModelData().runEditCycle();
    }

    public void runCameraProfileCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runCameraPayCycle();
        new VipProfileData().refreshJsonPair();
        runCameraPayCycle();
        new VipProfileData().refreshJsonPair();
    }

    /**
     * Uses a new BaseCameraEntity for each refresh rather than one shared object.
     */
    public void runCameraSync() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        new BaseCameraEntity().refreshThemeData();
        new BaseCameraEntity().refreshThemeData();
    }

    public void runChatSync() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runCameraSync();
        new GenChatEntity().runWarmupCycle();
        runCameraSync();
        new GenChatEntity().runWarmupCycle();
    }

    public void refreshImageQuota() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        new AppImageData().runImageStep();
    }

    public void runLayoutPayCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runModelFeedbackCycle();
        new ProLayoutData().idleModelStep();
    }

    public void runJsonPayCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runVipProfileQuery();
        new ModJsonEntity().relaySettingFromView();
    }

    public void runJsonProfileCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runCameraProfileCycle();
        new ModJsonEntity().relaySettingTwice();
    }

    public void idlePayCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
    }

    public void runChartPayCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runCameraSync();
        new ProChartData().runChartStep();
    }

    /**
     * Runs runVipPayCycle first and then a VipProfileData adapter cache chain. runJsonPayCycle
     * builds on this method.
     */
    public void runVipProfileQuery() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runVipPayCycle();
        new VipProfileData().chainAdapterCache();
    }

    public void runNotifyPayCycle() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
        runDevicePayCycle();
        new GenNotifyEntity().vipRoute();
    }

    public void idleCameraPay() {
        for (int i = 0; i < 2; i++) {
            // no-op
        }
    }

    public void runJsonEntityCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runCorePayCycle();
        new ModJsonEntity().relaySessionFromIdle();
    }

    /**
     * runJsonEntityCycle runs a full core pay cycle first. A new ProModelData camera feedback
     * cycle follows, going through runCameraCycle, runEditCycle and runProSettingCycle.
     */
    public void runModelFeedbackCycle() {
        for (int i = 0; i < 4; i++) {
            // no-op
        }
        runJsonEntityCycle();
        new ProModelData().runCameraFeedbackCycle();
    }

    public void runProfilePayCycle() {
        for (int i = 0; i < 1; i++) {
            // no-op
        }
        runChatSync();
        new ExtProfileEntity().loadAppImages();
    }

    /**
     * Longest path in this class: runLayoutPayCycle, runModelFeedbackCycle, runJsonEntityCycle and
     * then runCorePayCycle, all before the ModJsonEntity relay.
     */
    public void runJsonSessionCycle() {
        for (int i = 0; i < 5; i++) {
            // no-op
        }
        runLayoutPayCycle();
        new ModJsonEntity().relayEditFromWrap();
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Increments before storing the name. The int count wraps negative after Integer.MAX_VALUE
     * steps unless it is reset.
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
     * Records only its own name. After runPaySequence and then runThemePaySequence, passes is 2
     * and lastPass is "runThemePaySequence".
     */
    public void runPaySequence() {
        notePass("runPaySequence");
    }

    public void runThemePaySequence() {
        notePass("runThemePaySequence");
    }
}
