/*
 * Runs empty counting loops and passes control into methods of other entity classes, along with
 * ProLoginData's idleK. A closing block of team-named steps only loops. The chain methods nest
 * deeply: a "Twice" method calls its inner chain and one external method, then repeats the pair,
 * so the number of external calls roughly doubles at each layer. Every method is void and takes no
 * arguments, and none reads the value fields. Each external call uses a newly created object that
 * is not kept.
 */
package com.talvitia.sports.baselib.entity;

public class ProTeamEntity {
    int valueOne = 68;
    int valueTwo = 9;
    int valueThree = 0;
    int valueFour = 60;
    int valueFive = 9;
    int valueSix = 97;
    int valueSeven = 29;
    int valueEight = 20;
    int valueNine = 69;
    int valueTen = 75;
    int valueEleven = 33;
    int valueTwelve = 21;
    int valueThirteen = 86;
    int valueFourteen = 99;

    /**
     * Each chainPlayerLoop makes six external calls, so one call here makes twelve of them plus
     * two runMatchPing, fourteen in all.
     */
    public void chainMatchTwice() {
        for (int i = 0; i < 4; i++) { }
        chainPlayerLoop();
        new GenMatchEntity().runMatchPing();
        chainPlayerLoop();
        new GenMatchEntity().runMatchPing();
    }

    /**
     * Built like chainMatchTwice, but with runSortPing as the repeated external call: twelve calls
     * come from chainPlayerLoop and two from runSortPing.
     */
    public void chainSortTwice() {
        for (int i = 0; i < 2; i++) { }
        chainPlayerLoop();
        new BaseSortEntity().runSortPing();
        chainPlayerLoop();
        new BaseSortEntity().runSortPing();
    }

    public void chainAboutTwice() {
        for (int i = 0; i < 2; i++) { }
        chainAboutMatch();
        new BaseAboutData().spinOneB();
        chainAboutMatch();
        new BaseAboutData().spinOneB();
    }

    /**
     * idleTeamD only loops, so the visible work is two cyclePayStatus calls on two separate
     * VipAuthEntity instances.
     */
    public void chainAuthTwice() {
        for (int i = 0; i < 1; i++) { }
        idleTeamD();
        new VipAuthEntity().cyclePayStatus();
        idleTeamD();
        new VipAuthEntity().cyclePayStatus();
    }

    /**
     * Worked count: each chainDetailOnce makes six external calls, so this method makes 2 × 6 + 2
     * = 14, counting the two invokeComponentTwice calls.
     */
    public void chainDetailTwice() {
        for (int i = 0; i < 4; i++) { }
        chainDetailOnce();
        new BaseAboutData().invokeComponentTwice();
        chainDetailOnce();
        new BaseAboutData().invokeComponentTwice();
    }

    public void chainAuthSensorTwice() {
        for (int i = 0; i < 3; i++) { }
        idleTeamD();
        new ProAuthData().refreshBaseSensorAlt();
        idleTeamD();
        new ProAuthData().refreshBaseSensorAlt();
    }

    /**
     * chainMatchGen makes runMatchFetch, matchResultChain and runMatchTick, so one call here makes
     * 2 × 3 + 2 = 8 external calls.
     */
    public void chainVideoSyncTwice() {
        for (int i = 0; i < 4; i++) { }
        chainMatchGen();
        new BaseVideoEntity().syncAppClientState();
        chainMatchGen();
        new BaseVideoEntity().syncAppClientState();
    }

    /**
     * Worked count: two chainEntityTwice calls at 30 each, plus two runTeamFontChain, give 62
     * external calls.
     */
    public void chainFontSingle() {
        for (int i = 0; i < 1; i++) { }
        chainEntityTwice();
        new VipFontData().runTeamFontChain();
        chainEntityTwice();
        new VipFontData().runTeamFontChain();
    }

    /**
     * idleK on ProLoginData only loops four times. The external work therefore comes from the two
     * chainMatchAuth calls: four cyclePayStatus and two runMatchCheck.
     */
    public void chainLoginIdle() {
        for (int i = 0; i < 4; i++) { }
        chainMatchAuth();
        new ProLoginData().idleK();
        chainMatchAuth();
        new ProLoginData().idleK();
    }

    /**
     * Two chainPayCore calls make eight cyclePayStatus, four runMatchCheck and four runPayCore
     * calls, and this method adds two idleOne calls.
     */
    public void chainNotifyCore() {
        for (int i = 0; i < 1; i++) { }
        chainPayCore();
        new XmNotifyData().idleOne();
        chainPayCore();
        new XmNotifyData().idleOne();
    }

    /**
     * Each chainMatchAuth makes two cyclePayStatus and one runMatchCheck, so one call here makes
     * four, two and two runPayCore.
     */
    public void chainPayCore() {
        for (int i = 0; i < 1; i++) { }
        chainMatchAuth();
        new CorePayEntity().runPayCore();
        chainMatchAuth();
        new CorePayEntity().runPayCore();
    }

    /**
     * Worked count: 2 × 62 from chainFontSingle plus two runXmDbPoll give 126 external calls.
     */
    public void chainTeamPlayer() {
        for (int i = 0; i < 4; i++) { }
        chainFontSingle();
        new CoreTeamData().runXmDbPoll();
        chainFontSingle();
        new CoreTeamData().runXmDbPoll();
    }

    /**
     * Worked count: 2 × 14 from chainDetailTwice plus two runEntityRelay give 30 external calls.
     */
    public void chainEntityTwice() {
        for (int i = 0; i < 2; i++) { }
        chainDetailTwice();
        new AuxEntityEntity().runEntityRelay();
        chainDetailTwice();
        new AuxEntityEntity().runEntityRelay();
    }

    /**
     * Two chainNotifyCore calls make sixteen cyclePayStatus, eight runMatchCheck, eight runPayCore
     * and four idleOne calls, followed by two relayFont2 calls.
     */
    public void chainNetworkTwice() {
        for (int i = 0; i < 4; i++) { }
        chainNotifyCore();
        new AuxNetworkEntity().relayFont2();
        chainNotifyCore();
        new AuxNetworkEntity().relayFont2();
    }

    /**
     * Worked count: 2 × 126 from chainTeamPlayer plus two runProDetailLoop give 254 external
     * calls. Adding another layer that calls this method twice would push the count past 500.
     */
    public void chainPlayerTwice() {
        for (int i = 0; i < 5; i++) { }
        chainTeamPlayer();
        new CorePlayerData().runProDetailLoop();
        chainTeamPlayer();
        new CorePlayerData().runProDetailLoop();
    }

    public void idleTeamA() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * chainVideoSyncTwice makes eight external calls, and runNotifyLoop adds a ninth at the end.
     */
    public void chainGenNotify() {
        for (int i = 0; i < 5; i++) { }
        chainVideoSyncTwice();
        new GenNotifyData().runNotifyLoop();
    }

    public void chainStatusSelf() {
        for (int i = 0; i < 5; i++) { }
        idleTeamB();
        new CoreStatusData().runProLoginSync();
    }

    public void idleTeamB() {
        for (int i = 0; i < 2; i++) { }
    }

    /**
     * chainEntityUtils makes 30 calls through chainEntityTwice and one runUtilsCheck, so
     * runLayoutAuthChain is the 32nd external call.
     */
    public void chainThemeCore() {
        for (int i = 0; i < 2; i++) { }
        chainEntityUtils();
        new VipThemeData().runLayoutAuthChain();
    }

    public void chainPayFont() {
        for (int i = 0; i < 2; i++) { }
        chainMatchGen();
        new CorePayEntity().syncPayVipMessage();
    }

    /**
     * Both cyclePayStatus calls from chainAuthTwice finish before runMatchCheck runs.
     */
    public void chainMatchAuth() {
        for (int i = 0; i < 3; i++) { }
        chainAuthTwice();
        new GenMatchEntity().runMatchCheck();
    }

    public void chainFontDetail() {
        for (int i = 0; i < 2; i++) { }
        chainPayFont();
        new VipFontData().runDbFontChain();
    }

    public void chainAuthUtils() {
        for (int i = 0; i < 4; i++) { }
        chainAuthTwice();
        new XmUtilsEntity().runUtilsFetch();
    }

    public void chainThemeYlu() {
        for (int i = 0; i < 2; i++) { }
        chainThemeAbout();
        new VipThemeData().runAuthThemeChain();
    }

    public void chainSplashMatch() {
        for (int i = 0; i < 1; i++) { }
        chainMatchAuth();
        new VipSplashData().runMatchChain();
    }

    /**
     * recursiveLoginRefresh runs once, after the six external calls that chainPlayerLoop makes.
     */
    public void chainLoginGen() {
        for (int i = 0; i < 2; i++) { }
        chainPlayerLoop();
        new GenLoginData().recursiveLoginRefresh();
    }

    public void chainEntityUtils() {
        for (int i = 0; i < 1; i++) { }
        chainEntityTwice();
        new XmUtilsEntity().runUtilsCheck();
    }

    /**
     * chainMatchAbout makes chainPlayerLoop's six calls and then runMatchCheck, so
     * refreshAboutState runs eighth; chainThemeYlu then adds runAuthThemeChain as a ninth.
     */
    public void chainThemeAbout() {
        for (int i = 0; i < 4; i++) { }
        chainMatchAbout();
        new BaseAboutData().refreshAboutState();
    }

    public void idleTeamC() {
        for (int i = 0; i < 2; i++) { }
    }

    public void chainTeamCorePlayer() {
        for (int i = 0; i < 3; i++) { }
        chainDetailOnce();
        new CoreTeamData().runAuxPaySync();
    }

    public void idleTeamD() {
        for (int i = 0; i < 3; i++) { }
    }

    public void chainMatchGen() {
        for (int i = 0; i < 5; i++) { }
        chainManagerMatch();
        new GenMatchEntity().runMatchTick();
    }

    public void idleTeamE() {
        for (int i = 0; i < 1; i++) { }
    }

    /**
     * The body is empty, and no method here depends on it having run first.
     */
    public void init() {
    }

    public void chainAuxChatFont() {
        for (int i = 0; i < 3; i++) { }
        chainPayFont();
        new AuxChatData().runChatFetch();
    }

    public void chainAboutMatch() {
        for (int i = 0; i < 2; i++) { }
        idleTeamA();
        new GenMatchEntity().runMatchFetch();
    }

    public void chainMatchAbout() {
        for (int i = 0; i < 2; i++) { }
        chainPlayerLoop();
        new GenMatchEntity().runMatchCheck();
    }

    /**
     * chainStatusSelf makes runProLoginSync on a new CoreStatusData, and after it returns
     * payAuxChain runs.
     */
    public void chainListStatus() {
        for (int i = 0; i < 3; i++) { }
        chainStatusSelf();
        new GenListEntity().payAuxChain();
    }

    /**
     * The external order is runMatchFetch, matchResultChain, runMatchTick, syncPayVipMessage
     * (through chainFontDetail and chainPayFont), then runDbFontChain, then refreshVipMessageAlt,
     * six calls in all.
     */
    public void chainDetailOnce() {
        for (int i = 0; i < 3; i++) { }
        chainFontDetail();
        new ProDetailData().refreshVipMessageAlt();
    }

    public void idleTeamF() {
        for (int i = 0; i < 4; i++) { }
    }

    public void chainManagerMatch() {
        for (int i = 0; i < 4; i++) { }
        chainAboutMatch();
        new GenManagerEntity().matchResultChain();
    }

    /**
     * The six external calls run innermost first: runMatchFetch, matchResultChain, runMatchTick,
     * syncPayVipMessage, runChatFetch, and last runAuxPayRetry. Several chains reuse this method,
     * so changing it changes all of them.
     */
    public void chainPlayerLoop() {
        for (int i = 0; i < 5; i++) { }
        chainAuxChatFont();
        new CorePlayerData().runAuxPayRetry();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyTeamFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void clearTeamCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void commitTeamChanges() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void fetchTeamStats() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushTeamLog() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void idleTeamStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void initTeamRoster() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadTeam() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadTeamBadges() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadTeamFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadTeamMembers() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadTeamRoster() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadTeamRules() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadTeamSchedule() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadTeamStats() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pollTeamQueue() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pollTeamStatus() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void prepareTeam() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshTeam() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshTeamCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshTeamFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshTeamList() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshTeamRoster() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshTeamSync() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void relayTeamData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void relayTeamState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resolveTeamLeader() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runTeamBatch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runTeamChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runTeamCheckStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runTeamCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runTeamEntityCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runTeamEntityStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runTeamFlushStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runTeamLoadStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runTeamRelay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runTeamSetup() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runTeamSortStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runTeamStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runTeamSync() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runTeamSyncStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runTeamTask() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * No roster, stats or scores are stored in this class, so a later loadTeamRoster or
     * fetchTeamStats gets back nothing that saveTeamRoster or syncTeamScores put here.
     */
    public void saveTeamRoster() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncTeam() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncTeamData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncTeamEntity() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncTeamFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncTeamPass() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncTeamScores() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncTeamState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateTeam() {
        for (int i = 0; i < 1; i++) {
        }
    }
}
