/*
 * Plain helper with no Android dependency: poll and idle methods that chain calls through one
 * another and through other entity classes of this package, plus a long list of leaf steps. Each
 * method first runs a counting loop whose body is empty. A composite method then calls another
 * method of this class and constructs a fresh object of another class to call one method on it,
 * sometimes repeating that pair. No method reads or changes the fields or returns a value, so the
 * only effects are those of the methods called in other classes. Chains within this class never
 * lead back to their start; they end in idleOne, idleTwo or idleThree, which only loop.
 */
package com.talvitia.sports.baselib.entity;

public class GenMatchEntity {
    /**
     * Package-private ints with fixed starting values, reachable directly by other classes in the
     * same package.
     */
    int valueA = 32;
    int valueB = 40;
    int valueC = 6;
    int valueD = 8;
    int valueE = 70;
    int valueF = 58;
    int valueG = 90;
    int valueH = 84;
    int valueI = 76;
    int valueJ = 90;
    int valueK = 62;
    int valueL = 28;

    /**
     * Constant bound and empty body: the loop ends after three passes, so methods built on it
     * behave as if the call were not there.
     */
    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Leaf of many chains: pollNotifyPair and pollNetworkSingle, and through them most pollers,
     * end here, each time creating a new AuxEntityEntity for a single call.
     */
    public void pollAuxEntity() {
        for (int i = 0; i < 1; i++) {
        }
        idleOne();
        new AuxEntityEntity().runSeventhRound();
    }

    public void pollGenExtension() {
        for (int i = 0; i < 4; i++) {
        }
        pollVideoPair();
        new GenExtensionData().pauseLoop();
    }

    /**
     * Worked count: two pollNotifyPair calls, each with two pollAuxEntity calls, give four
     * runSeventhRound calls, plus two runNotifyTask and two runPayChain calls, each on its own new
     * object.
     */
    public void pollSplashPair() {
        for (int i = 0; i < 5; i++) {
        }
        pollNotifyPair();
        new VipSplashData().runPayChain();
        pollNotifyPair();
        new VipSplashData().runPayChain();
    }

    public void idleOne() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * Each pollTeamPair round runs runTeamTask twice, so one call makes four runTeamTask calls and
     * two relayVideoXmlTwice calls.
     */
    public void pollModXmlPair() {
        for (int i = 0; i < 2; i++) {
        }
        pollTeamPair();
        new ModXmlEntity().relayVideoXmlTwice();
        pollTeamPair();
        new ModXmlEntity().relayVideoXmlTwice();
    }

    public void pollNetworkPair() {
        for (int i = 0; i < 1; i++) {
        }
        pollNetworkSingle();
        new AuxNetworkEntity().relayMessage();
        pollNetworkSingle();
        new AuxNetworkEntity().relayMessage();
    }

    /**
     * Each pollGenExtension goes through pollVideoPair, so one call here reaches lookupPayMatch
     * eight times, alongside two pauseLoop and two runPayTask calls.
     */
    public void pollGenPayPair() {
        for (int i = 0; i < 3; i++) {
        }
        pollGenExtension();
        new GenPayEntity().runPayTask();
        pollGenExtension();
        new GenPayEntity().runPayTask();
    }

    /**
     * Reaches pollSplashPair through pollChatChain, so it carries that method's four
     * runSeventhRound calls before spinThreeB.
     */
    public void pollAboutBase() {
        for (int i = 0; i < 2; i++) {
        }
        pollChatChain();
        new BaseAboutData().spinThreeB();
    }

    /**
     * Called twice by pollSplashPair and once by GenNetworkData.pollMatchNotify.
     */
    public void pollNotifyPair() {
        for (int i = 0; i < 5; i++) {
        }
        pollAuxEntity();
        new GenNotifyData().runNotifyTask();
        pollAuxEntity();
        new GenNotifyData().runNotifyTask();
    }

    public void pollComponentPair() {
        for (int i = 0; i < 1; i++) {
        }
        pollPayMatch();
        new AppComponentEntity().runComponentTask();
        pollPayMatch();
        new AppComponentEntity().runComponentTask();
    }

    public void pollThemeChain() {
        for (int i = 0; i < 4; i++) {
        }
        pollClientPair();
        new VipThemeData().runAboutAuthChain();
    }

    /**
     * Alternates idleThree with a new ProTeamEntity, so the team task runs twice per call.
     */
    public void pollTeamPair() {
        for (int i = 0; i < 2; i++) {
        }
        idleThree();
        new ProTeamEntity().runTeamTask();
        idleThree();
        new ProTeamEntity().runTeamTask();
    }

    public void pollSystemPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollNetworkSingle();
        new XmSystemEntity().runSystemTask();
        pollNetworkSingle();
        new XmSystemEntity().runSystemTask();
    }

    /**
     * Only one pollComponentPair round, but that round runs pollPayMatch twice, giving two
     * lookupPayMatch and two runComponentTask calls before runClientTask.
     */
    public void pollClientPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollComponentPair();
        new AppClientData().runClientTask();
    }

    public void pollManagerA() {
        for (int i = 0; i < 5; i++) {
        }
        pollAuthSingle();
        new GenManagerEntity().editMessageChain();
    }

    /**
     * Shared by pollNetworkPair, pollSystemPair and pollFileCache; each use adds one
     * runSeventhRound and one relaySetting call.
     */
    public void pollNetworkSingle() {
        for (int i = 0; i < 4; i++) {
        }
        pollAuxEntity();
        new AuxNetworkEntity().relaySetting();
    }

    /**
     * pollSystemPair's two pollNetworkSingle rounds each run pollAuxEntity, so one call makes two
     * runSeventhRound, two relaySetting and two runSystemTask calls, then syncXmSystemFlow.
     */
    public void pollVideoSystem() {
        for (int i = 0; i < 5; i++) {
        }
        pollSystemPair();
        new BaseVideoEntity().syncXmSystemFlow();
    }

    public void pollComponentSingle() {
        for (int i = 0; i < 2; i++) {
        }
        pollAuthSingle();
        new AppComponentEntity().refreshComponent();
    }

    public void pollSystemRefresh() {
        for (int i = 0; i < 1; i++) {
        }
        // recurseComponent does not call itself; it runs only idleTwo and one resetComponent call.
        recurseComponent();
        new XmSystemEntity().refreshSystem();
    }

    /**
     * Example: each pollThemeChain reaches pollComponentPair, which runs pollPayMatch twice. This
     * method thus makes four lookupPayMatch, four runComponentTask, two runClientTask, two
     * runAboutAuthChain and two syncProLoginFlow calls.
     */
    public void pollVideoPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollThemeChain();
        new BaseVideoEntity().syncProLoginFlow();
        pollThemeChain();
        new BaseVideoEntity().syncProLoginFlow();
    }

    public void pollPayMatch() {
        for (int i = 0; i < 1; i++) {
        }
        idleOne();
        new ModPayData().lookupPayMatch();
    }

    public void pollFileCache() {
        for (int i = 0; i < 1; i++) {
        }
        pollNetworkSingle();
        new ModFileEntity().purgeFileCache();
    }

    public void pollChatChain() {
        for (int i = 0; i < 2; i++) {
        }
        pollSplashPair();
        new AuxChatData().runChatTask();
    }

    public void pollModPayPair() {
        for (int i = 0; i < 2; i++) {
        }
        pollComponentSingle();
        new ModPayData().waitPayIdle();
    }

    public void pollLayoutPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollComponentSingle();
        new VipLayoutData().runSettingBatch();
        pollComponentSingle();
        new VipLayoutData().runSettingBatch();
    }

    public void pollCoreStatus() {
        for (int i = 0; i < 5; i++) {
        }
        pollVideoSystem();
        new CoreStatusData().idleTriple();
    }

    public void pollManagerB() {
        for (int i = 0; i < 5; i++) {
        }
        pollChatChain();
        new GenManagerEntity().messageListChain();
    }

    /**
     * Passes through pollCoreStatus, pollVideoSystem, pollSystemPair, pollNetworkSingle and
     * pollAuxEntity down to idleOne. pollManagerA, pollComponentSingle and pollNetworkSingleB all
     * run through it, and so, via pollComponentSingle, do pollModPayPair and pollLayoutPair.
     */
    public void pollAuthSingle() {
        for (int i = 0; i < 4; i++) {
        }
        pollCoreStatus();
        new ProAuthData().refreshAppEditAlt();
    }

    public void recurseComponent() {
        for (int i = 0; i < 2; i++) {
        }
        idleTwo();
        new AppComponentEntity().resetComponent();
    }

    public void pollSensorPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollGenExtension();
        new BaseSensorEntity().runSensorTask();
        pollGenExtension();
        new BaseSensorEntity().runSensorTask();
    }

    public void pollAuxPay() {
        for (int i = 0; i < 5; i++) {
        }
        // Eight levels of calls within this class lie beneath it: pollGenPayPair,
        // pollGenExtension, pollVideoPair, pollThemeChain, pollClientPair, pollComponentPair,
        // pollPayMatch and idleOne.
        pollGenPayPair();
        new AuxPayEntity().relayMedia2();
    }

    public void pollXmNotifyPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollVideoPair();
        new XmNotifyData().runNetworkRelay();
        pollVideoPair();
        new XmNotifyData().runNetworkRelay();
    }

    public void pollNetworkSingleB() {
        for (int i = 0; i < 1; i++) {
        }
        pollAuthSingle();
        new AuxNetworkEntity().relaySetting2();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Two pollVideoSystem rounds give four runSeventhRound, four relaySetting and four
     * runSystemTask calls, interleaved with the two runLoginTask calls.
     */
    public void pollLoginPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollVideoSystem();
        new ProLoginData().runLoginTask();
        pollVideoSystem();
        new ProLoginData().runLoginTask();
    }

    public void pollThemePair() {
        for (int i = 0; i < 5; i++) {
        }
        idleOne();
        new VipThemeData().runThemeTask();
        idleOne();
        new VipThemeData().runThemeTask();
    }

    public void pollCorePayPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollPayMatch();
        new CorePayEntity().runCorePayTask();
        pollPayMatch();
        new CorePayEntity().runCorePayTask();
    }

    /**
     * Does nothing; no method of this class depends on it having run.
     */
    public void init() {
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyMatchFilter() {
        // Loop bounds among these steps range from 1 to 5, but with empty bodies each step ends
        // with no effect whatever its bound.
        for (int i = 0; i < 2; i++) {
        }
    }

    public void checkMatchState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkMatchStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void clearMatchCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void fetchMatchDetails() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void finishMatchFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void finishMatchSync() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadMatchDetail() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadMatchList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadMatchState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void matchChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void matchGen() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void matchIdleCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void matchRefresh() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void matchRunCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void matchSyncCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void mergeMatchResults() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareMatchData() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareMatchFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareMatchState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshMatchCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshMatchList() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshMatchState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshMatchTeams() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relayGenMatchData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relayMatchState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resetMatchView() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runMatchBatch() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runMatchChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runMatchCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runMatchCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runMatchFetch() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runMatchFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMatchLoop() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMatchPing() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMatchStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMatchSync() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runMatchTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void sortMatchEntries() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void startMatchFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncGenMatchState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncMatchChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncMatchData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncMatchFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncMatchPass() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncMatchScores() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateMatchCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateMatchFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateMatchScore() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * None of these leaf steps calls another method, so they can run in any order or number
     * without changing state.
     */
    public void updateMatchState() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
