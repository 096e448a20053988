/*
 * Runs chains of calls into other data classes, with no result and no state of its own in play.
 * Each method runs a for loop with an empty body, which has no effect, then calls other methods of
 * this class and methods on freshly created objects of other classes. Many methods call two steps
 * and then repeat the same pair, so the calls multiply with depth. runVipListSequence, for
 * example, sits under runModGuideLookup, runXmViewChain and others, so a single outer call can
 * reach ProPlayerEntity.loadPrivacyState many times.
 */
package com.talvitia.sports.baselib.data;

public class VipContactEntity {

    int bufferSizeA = 96;
    int bufferSizeB = 53;
    int bufferSizeC = 77;
    int bufferSizeD = 2;
    int bufferSizeE = 66;
    int bufferSizeF = 98;
    int bufferSizeG = 7;
    int bufferSizeH = 14;
    int bufferSizeI = 65;
    int bufferSizeJ = 69;

    /**
     * Each round calls runCoreAuthCheck and then runJsonCycle on a new XmJsonEntity.
     * runCoreAuthCheck goes through runModGuideLookup to runVipListSequence, so the two rounds
     * together reach loadPrivacyState four times.
     */
    public void runCoreAuthAndXmJsonTwice() {
        for (int i = 0; i < 2; i++) {
        }
        runCoreAuthCheck();
        new XmJsonEntity().runJsonCycle();
        runCoreAuthCheck();
        new XmJsonEntity().runJsonCycle();
    }

    public void runAppAboutSequence() {
        for (int i = 0; i < 4; i++) {
        }
        runGenAudioChain();
        new AppAboutEntity().refreshAuxGuide();
        runGenAudioChain();
        new AppAboutEntity().refreshAuxGuide();
    }

    /**
     * Calls runProPlayerSequence and then runListCycle on a new VipListData, twice. Each
     * VipListData is separate, so nothing carries over between the two rounds on this side.
     */
    public void runVipListSequence() {
        for (int i = 0; i < 4; i++) {
        }
        runProPlayerSequence();
        new VipListData().runListCycle();
        runProPlayerSequence();
        new VipListData().runListCycle();
    }

    public void runAuxAppSequence() {
        for (int i = 0; i < 5; i++) {
        }
        runProPlayerSequence();
        new AuxAppEntity().queueContactSync();
        runProPlayerSequence();
        new AuxAppEntity().queueContactSync();
    }

    /**
     * The deepest chain here. runAppAboutSequence runs runGenAudioChain twice, which runs
     * runVipListWithZ3, then runXmViewChain, then runVipListSequence. Each of those calls
     * loadPrivacyState twice, so one call of this method reaches it 2×2×2×2 = 16 times.
     */
    public void runAppAboutVipListSequence() {
        for (int i = 0; i < 5; i++) {
        }
        runAppAboutSequence();
        new VipListData().runListRefresh();
        runAppAboutSequence();
        new VipListData().runListRefresh();
    }

    public void runXmJsonGenAudioSequence() {
        for (int i = 0; i < 3; i++) {
        }
        runXmJsonQuery();
        new GenAudioEntity().processExtConfig();
        runXmJsonQuery();
        new GenAudioEntity().processExtConfig();
    }

    /**
     * spinTwice only runs an empty loop, so the calls here that do work are the two
     * runAppEntityCycle calls, each on a new ProAuthData.
     */
    public void runProAuthSequence() {
        for (int i = 0; i < 1; i++) {
        }
        spinTwice();
        new ProAuthData().runAppEntityCycle();
        spinTwice();
        new ProAuthData().runAppEntityCycle();
    }

    public void spinTwice() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runCoreAuthCheck() {
        for (int i = 0; i < 5; i++) {
        }
        runModGuideLookup();
        new CoreAuthEntity().runAuthCheck();
    }

    public void runXmJsonQuery() {
        for (int i = 0; i < 1; i++) {
        }
        runModGuideLookup();
        new XmJsonEntity().runJsonQuery();
    }

    /**
     * Runs the whole runProAuthSequence before a single runWebCycle on a new VipWebData.
     */
    public void runProAuthWebSequence() {
        for (int i = 0; i < 2; i++) {
        }
        runProAuthSequence();
        new VipWebData().runWebCycle();
    }

    public void recurseAppSort() {
        for (int i = 0; i < 1; i++) {
        }
        spinTwice();
        new AppSortData().idleLoopK();
    }

    public void runBaseXmlRead() {
        for (int i = 0; i < 5; i++) {
        }
        runBaseXmlChain();
        new BaseXmlData().runXmlRead();
    }

    public void runVipUtilsCheck() {
        for (int i = 0; i < 4; i++) {
        }
        runModGuideLookup();
        new VipUtilsEntity().runConfigThenSearch();
    }

    public void runVipListWithZ3() {
        for (int i = 0; i < 2; i++) {
        }
        runXmViewChain();
        new VipListData().runListSync();
    }

    /**
     * spinFourTimes has no effect, so this amounts to one loadPrivacyState call on a new
     * ProPlayerEntity.
     */
    public void runProPlayerSequence() {
        for (int i = 0; i < 3; i++) {
        }
        spinFourTimes();
        new ProPlayerEntity().loadPrivacyState();
    }

    public void runExtConfigLookup() {
        for (int i = 0; i < 1; i++) {
        }
        runVipListSequence();
        new ExtConfigData().loopCoreEdit();
    }

    /**
     * Shared by runCoreAuthCheck, runXmJsonQuery and runVipUtilsCheck. Each call first runs
     * runVipListSequence in full and then does one guide lookup.
     */
    public void runModGuideLookup() {
        for (int i = 0; i < 3; i++) {
        }
        runVipListSequence();
        new ModGuideData().runGuideLookup();
    }

    /**
     * The body is empty, so calling it changes nothing and it has no required place in any call
     * order.
     */
    public void init() {
    }

    /**
     * Goes through runVipListWithZ3, runXmViewChain and runVipListSequence before its own
     * runListLoad call.
     */
    public void runBaseXmlChain() {
        for (int i = 0; i < 4; i++) {
        }
        runVipListWithZ3();
        new VipListData().runListLoad();
    }

    public void runAuxGuideChain() {
        for (int i = 0; i < 2; i++) {
        }
        runVipUtilsCheck();
        new AuxGuideData().runPlayerBatch();
    }

    public void runGenAudioChain() {
        for (int i = 0; i < 4; i++) {
        }
        runVipListWithZ3();
        new GenAudioEntity().relayTheme();
    }

    public void spinFourTimes() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * Called from runVipListWithZ3. The VipListData calls made inside runVipListSequence run
     * before runSortCycle.
     */
    public void runXmViewChain() {
        for (int i = 0; i < 5; i++) {
        }
        runVipListSequence();
        new XmViewData().runSortCycle();
    }

    /**
     * Runs an empty loop and calls nothing, so it has no effect.
     */
    public void spinFiveTimes() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void contactListEntity() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void filterVipContacts() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadContactList() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadCoreEntries() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadVipContacts() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshContactCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshContactList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshContactState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void removeVipContact() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runContactSequence() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void saveVipContacts() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void sortContacts() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void sortVipContacts() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncContactState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateVipContact() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
