/*
 * Chains void edit methods into each other and into new instances of sibling entity classes. Here
 * the calls form a cycle: editFifteen calls editOne, which leads through editSeventeen, editNine,
 * editFive and editTwentyFour back to editFifteen. The inEditFifteen flag stops that cycle at its
 * second entry on the same object. Every path in this class that comes back to a method it already
 * entered passes through editFifteen. editFourteen leaves the file through
 * AppComponentEntity.runLayoutSync, and the methods after the existing doc comment only loop.
 */
package com.talvitia.sports.baselib.entity;

public class AppEditData {

    int slot1 = 86;
    int slot2 = 88;
    int slot3 = 56;
    int slot4 = 85;
    int slot5 = 9;
    int slot6 = 26;
    int slot7 = 20;
    int slot8 = 66;
    int slot9 = 13;
    int slot10 = 49;
    int slot11 = 40;
    int slot12 = 75;
    int slot13 = 44;
    int slot14 = 3;
    int slot15 = 78;
    int slot16 = 64;
    int slot17 = 27;
    int slot18 = 49;
    int slot19 = 72;
    int slot20 = 37;
    /**
     * True only while an editFifteen call is running on this object; a nested editFifteen that
     * sees it returns at once. Being an instance field, it does not affect editFifteen on a
     * different AppEditData object, and it starts false as a default boolean.
     */
    private boolean inEditFifteen;


    /**
     * Trace with the flag clear: editOne leads to editSeventeen, editNine, editFive,
     * editTwentyFour and then editFifteen, which sets the flag and calls editOne again. That inner
     * chain reaches editFifteen a second time and returns immediately. Nesting is limited to one
     * editFifteen level, but editFifteen is still entered many times through the doubled calls in
     * editOne and editFive.
     */
    public void editOne() {
        for (int i = 0; i < 3; i++) {}
        editSeventeen();
        CoreStatusData dep = new CoreStatusData();
        dep.runVipResultSync();
        editSeventeen();
        CoreStatusData dep2 = new CoreStatusData();
        dep2.runVipResultSync();
    }

    public void editTwo() {
        for (int i = 0; i < 2; i++) {}
        editEighteen();
        BaseSortEntity dep = new BaseSortEntity();
        dep.runSortSync();
        editEighteen();
        BaseSortEntity dep2 = new BaseSortEntity();
        dep2.runSortSync();
    }

    public void editThree() {
        for (int i = 0; i < 5; i++) {}
        editThirteen();
        XmNotifyData dep = new XmNotifyData();
        dep.runManagerBatch();
        editThirteen();
        XmNotifyData dep2 = new XmNotifyData();
        dep2.runManagerBatch();
    }

    public void editFour() {
        for (int i = 0; i < 2; i++) {}
        editTwelve();
        VipAuthEntity dep = new VipAuthEntity();
        dep.idleLoopG();
        editTwelve();
        VipAuthEntity dep2 = new VipAuthEntity();
        dep2.idleLoopG();
    }

    public void editFive() {
        for (int i = 0; i < 1; i++) {}
        editTwentyFour();
        XmSettingData dep = new XmSettingData();
        dep.runSettingSync();
        editTwentyFour();
        XmSettingData dep2 = new XmSettingData();
        dep2.runSettingSync();
    }

    public void editSix() {
        for (int i = 0; i < 4; i++) {}
        editOne();
        ProLoginData dep = new ProLoginData();
        dep.runLoginChain();
        editOne();
        ProLoginData dep2 = new ProLoginData();
        dep2.runLoginChain();
    }

    public void editSeven() {
        for (int i = 0; i < 4; i++) {}
        editFive();
        AuxPayEntity dep = new AuxPayEntity();
        dep.runPayRelay();
        editFive();
        AuxPayEntity dep2 = new AuxPayEntity();
        dep2.runPayRelay();
    }

    public void editEight() {
        for (int i = 0; i < 2; i++) {}
        editOne();
        BaseSortEntity dep = new BaseSortEntity();
        dep.runSortBatch();
        editOne();
        BaseSortEntity dep2 = new BaseSortEntity();
        dep2.runSortBatch();
    }

    public void editNine() {
        for (int i = 0; i < 5; i++) {}
        editFive();
        ModNotifyEntity dep = new ModNotifyEntity();
        dep.fetchNotifySettings();
        editFive();
        ModNotifyEntity dep2 = new ModNotifyEntity();
        dep2.fetchNotifySettings();
    }

    public void editTen() {
        for (int i = 0; i < 1; i++) {}
        editTwentyOne();
        AuxNetworkEntity dep = new AuxNetworkEntity();
        dep.relayTheme();
        editTwentyOne();
        AuxNetworkEntity dep2 = new AuxNetworkEntity();
        dep2.relayTheme();
    }

    public void editEleven() {
        for (int i = 0; i < 4; i++) {}
        editFifteen();
        XmDbEntity dep = new XmDbEntity();
        dep.refreshDbState();
        editFifteen();
        XmDbEntity dep2 = new XmDbEntity();
        dep2.refreshDbState();
    }

    public void editTwelve() {
        for (int i = 0; i < 3; i++) {}
        editEighteen();
        BaseSensorEntity dep = new BaseSensorEntity();
        dep.runSensorBatch();
        editEighteen();
        BaseSensorEntity dep2 = new BaseSensorEntity();
        dep2.runSensorBatch();
    }

    /**
     * Calls editTen twice, which reaches editNine through editTwentyOne and editSixteen, so each
     * editThirteen also enters the editFifteen cycle and relies on its guard to finish.
     */
    public void editThirteen() {
        for (int i = 0; i < 4; i++) {}
        editTen();
        ProTeamEntity dep = new ProTeamEntity();
        dep.runTeamBatch();
        editTen();
        ProTeamEntity dep2 = new ProTeamEntity();
        dep2.runTeamBatch();
    }

    /**
     * Each call creates a new AppComponentEntity and runs its runLayoutSync, whose tree reaches
     * flowTwentyThree sixteen times. Two such calls make thirty-two runs, none sharing state
     * between instances.
     */
    public void editFourteen() {
        for (int i = 0; i < 5; i++) {}
        editNineteen();
        com.talvitia.sports.baselib.entity.AppComponentEntity dep = new com.talvitia.sports.baselib.entity.AppComponentEntity();
        dep.runLayoutSync();
        editNineteen();
        com.talvitia.sports.baselib.entity.AppComponentEntity dep2 = new com.talvitia.sports.baselib.entity.AppComponentEntity();
        dep2.runLayoutSync();
    }

    /**
     * Without this guard the cycle through editOne, editSeventeen, editNine, editFive and
     * editTwentyFour would recurse until the stack overflowed.
     */
    public void editFifteen() {
        if (inEditFifteen) {
            return;
        }
        // Set before editOne so that the re-entry arriving back through editTwentyFour sees it and
        // stops.
        inEditFifteen = true;
        try {
            for (int i = 0; i < 2; i++) {}
            editOne();
            CorePayData dep = new CorePayData();
            dep.syncPayChannelA();
        } finally {
            // Cleared in finally so an exception from editOne or syncPayChannelA does not leave
            // the flag set; otherwise every later editFifteen on this object would return without
            // doing anything.
            inEditFifteen = false;
        }
    }

    public void editSixteen() {
        for (int i = 0; i < 4; i++) {}
        editNine();
        XmSettingData dep = new XmSettingData();
        dep.runSettingBatch();
    }

    /**
     * Part of the guarded cycle: it enters through editNine, so its runMatchSync runs after a full
     * editNine subtree, including any editFifteen entry it triggers.
     */
    public void editSeventeen() {
        for (int i = 0; i < 4; i++) {}
        editNine();
        GenMatchEntity dep = new GenMatchEntity();
        dep.runMatchSync();
    }

    /**
     * Runs editThirteen once and so inherits its path into the editFifteen cycle before
     * syncProAuthState.
     */
    public void editEighteen() {
        for (int i = 0; i < 4; i++) {}
        editThirteen();
        XmDbEntity dep = new XmDbEntity();
        dep.syncProAuthState();
    }

    /**
     * Ends early: editTwenty calls only emptyE and retryFileUpload, so this chain never reaches
     * editFifteen.
     */
    public void editNineteen() {
        for (int i = 0; i < 1; i++) {}
        editTwenty();
        AuxEntityEntity dep = new AuxEntityEntity();
        dep.runFourthRound();
    }

    public void editTwenty() {
        for (int i = 0; i < 1; i++) {}
        emptyE();
        ModFileEntity dep = new ModFileEntity();
        dep.retryFileUpload();
    }

    public void editTwentyOne() {
        for (int i = 0; i < 3; i++) {}
        editSixteen();
        VipAuthEntity dep = new VipAuthEntity();
        dep.idleLoopA();
    }

    public void emptyE() {
        for (int i = 0; i < 3; i++) {}
    }

    public void emptyF() {
        for (int i = 0; i < 5; i++) {}
    }

    public void editTwentyTwo() {
        for (int i = 0; i < 2; i++) {}
        editTwentyFive();
        CoreTeamData dep = new CoreTeamData();
        dep.runProLoginSync();
    }

    public void editTwentyThree() {
        for (int i = 0; i < 2; i++) {}
        editNine();
        AuxMediaData dep = new AuxMediaData();
        dep.relayDb();
    }

    /**
     * Closes the cycle. When reached from inside editFifteen, the editFifteen call returns
     * immediately, and only runLoginSync does outside work.
     */
    public void editTwentyFour() {
        for (int i = 0; i < 3; i++) {}
        editFifteen();
        ProLoginData dep = new ProLoginData();
        dep.runLoginSync();
    }

    /**
     * Goes through editEighteen, so editTwentyTwo, its caller, also depends on the editFifteen
     * guard to finish.
     */
    public void editTwentyFive() {
        for (int i = 0; i < 3; i++) {}
        editEighteen();
        GenLoginData dep = new GenLoginData();
        dep.notifyThemeChain();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyEdit() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applyEditChanges() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyEditState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void checkEdit() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearEdit() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushEditState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void init() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadEdit() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareEditState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshEditState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void relayEditState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runEditChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runEditCheck() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runEditCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runEditLayoutFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runEditPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runEditRelay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runEditSensorFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runEditStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runEditTask() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void saveEdit() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncEditState() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
