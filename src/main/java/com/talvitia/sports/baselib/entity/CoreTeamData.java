/*
 * Chains roster, login, notify and database helpers through run methods. Each spins a short empty
 * loop, calls a local step and then one method on a new helper, and most of them repeat the pair
 * twice. The local steps form a loop: runProLoginSync leads through runProTeamSync, runNotifyChain
 * and runXmUtilsSync back to itself. The loginSyncActive flag makes that inner call return at
 * once, which ends the recursion. runRosterChain and the database methods under it stack these
 * doublings deeply.
 */
package com.talvitia.sports.baselib.entity;

public class CoreTeamData {
    int rosterSize = 13;
    int leagueCount = 2;
    int scoreLimit = 74;
    int periodCount = 4;
    int halfCount = 3;
    int playerCap = 93;
    int matchLength = 76;
    int timeoutSec = 81;
    int squadSize = 40;
    int rankDepth = 92;
    int subLimit = 37;
    int foulLimit = 84;
    int tieBreak = 53;
    int drawWeight = 72;
    /**
     * True only while an outer runProLoginSync is running on this instance. It is set before the
     * work starts and cleared in finally.
     */
    private boolean loginSyncActive;

    /**
     * This is the heaviest entry. Two runBaseUserSync calls each run runDbChain twice, each of
     * which runs runXmDbCycle twice, each of which runs runProDetailSync twice. So one call
     * reaches runProDetailSync 2 x 2 x 2 x 2 = 16 times.
     */
    public void runRosterChain() {
        for (int i = 0; i < 5; i++) {}
        runBaseUserSync();
        new BaseAboutData().runAboutStep();
        runBaseUserSync();
        new BaseAboutData().runAboutStep();
    }

    public void runCorePaySync() {
        for (int i = 0; i < 4; i++) {}
        runGenNotifySync();
        new BaseAboutData().invokeSortOnce();
        runGenNotifySync();
        new BaseAboutData().invokeSortOnce();
    }

    public void runCorePayCycle() {
        for (int i = 0; i < 5; i++) {}
        runCorePaySync();
        new CorePayData().runPayBatchC();
        runCorePaySync();
        new CorePayData().runPayBatchC();
    }

    public void runProLoginSync() {
        // A nested call that comes back here through runXmUtilsSync finds the flag set and returns
        // without doing any work. So the two ProLoginData steps run only at the outermost level.
        if (loginSyncActive) {
            return;
        }
        loginSyncActive = true;
        try {
            for (int i = 0; i < 1; i++) {}
            runProTeamSync();
            new ProLoginData().runLoginPass();
            runProTeamSync();
            new ProLoginData().runLoginPass();
        } finally {
            loginSyncActive = false;
        }
    }

    public void runNotifyChain() {
        for (int i = 0; i < 2; i++) {}
        runXmUtilsSync();
        new ModNotifyEntity().registerNotifyChannel();
        runXmUtilsSync();
        new ModNotifyEntity().registerNotifyChannel();
    }

    public void runDbChain() {
        for (int i = 0; i < 5; i++) {}
        runXmDbCycle();
        new XmDbEntity().pauseExtended();
        runXmDbCycle();
        new XmDbEntity().pauseExtended();
    }

    public void runXmDbCycle() {
        for (int i = 0; i < 3; i++) {}
        runProDetailSync();
        new XmDbEntity().refreshPaymentStatus();
        runProDetailSync();
        new XmDbEntity().refreshPaymentStatus();
    }

    public void runBaseUserSync() {
        for (int i = 0; i < 3; i++) {}
        runDbChain();
        new BaseUserData().runUserDataPass();
        runDbChain();
        new BaseUserData().runUserDataPass();
    }

    /**
     * Called from outside a login sync, each of the two runProLoginSync calls runs in full.
     * Reached from inside one, both return early and only the runUtilsSync steps run.
     */
    public void runXmUtilsSync() {
        for (int i = 0; i < 4; i++) {}
        runProLoginSync();
        new XmUtilsEntity().runUtilsSync();
        runProLoginSync();
        new XmUtilsEntity().runUtilsSync();
    }

    public void runGenNotifySync() {
        for (int i = 0; i < 3; i++) {}
        idleTeam();
        new GenNotifyData().runNotifySync();
    }

    public void runProAuthSync() {
        for (int i = 0; i < 4; i++) {}
        runXmUtilsSync();
        new ProAuthData().refreshBaseVideoCount();
    }

    public void runVipAuthSync() {
        for (int i = 0; i < 5; i++) {}
        runDbChain();
        new VipAuthEntity().syncUserStatus();
    }

    public void runXmDbPoll() {
        for (int i = 0; i < 5; i++) {}
        runProLoginSync();
        new XmDbEntity().pollApiStatus();
    }

    public void idleTeam() {
        for (int i = 0; i < 2; i++) {}
    }

    public void runProDetailSync() {
        for (int i = 0; i < 3; i++) {}
        runAuxNetworkSync();
        new ProDetailData().refreshVipGroup();
    }

    public void runAuxPaySync() {
        for (int i = 0; i < 1; i++) {}
        runRosterChain();
        new AuxPayEntity().relayUser();
    }

    public void init() {
    }

    public void idleRoster() {
        for (int i = 0; i < 3; i++) {}
    }

    public void runXmUserSync() {
        for (int i = 0; i < 1; i++) {}
        runGenNotifySync();
        new XmUserEntity().runUserPass();
    }

    public void runModPaySync() {
        for (int i = 0; i < 2; i++) {}
        runProAuthSync();
        new ModPayData().fetchPayNetwork();
    }

    public void runAuxNetworkSync() {
        for (int i = 0; i < 1; i++) {}
        runProTeamSync();
        new AuxNetworkEntity().relayFont2();
    }

    /**
     * Leads back into runProLoginSync through runNotifyChain. Only the loginSyncActive check stops
     * this path from recursing without end.
     */
    public void runProTeamSync() {
        for (int i = 0; i < 3; i++) {}
        runNotifyChain();
        new ProTeamEntity().runTeamStep();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void refreshTeamState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runTeamCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncTeamState() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
