package com.talvitia.sports.baselib.entity;

/**
 * Int fields plus no-argument methods; each poll method creates fresh collaborator objects on
 * every call instead of keeping them.
 */
public class GenMatchEntity {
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
     * The loop bodies are empty, so idle methods only spend the iterations.
     */
    public void idleThree() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void pollAuxEntity() {
        for (int i = 0; i < 1; i++) {
        }
        pollAboutBase();
        new AuxEntityEntity().runSeventhRound();
    }

    public void pollGenExtension() {
        for (int i = 0; i < 4; i++) {
        }
        pollVideoPair();
        new GenExtensionData().pauseLoop();
    }

    /**
     * "Pair" methods run the same helper-then-task step twice in a row, so the work below them
     * multiplies: pollNotifyPair runs twice here and calls pollAuxEntity twice each time, giving
     * four pollAuxEntity calls per pollSplashPair.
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

    public void pollGenPayPair() {
        for (int i = 0; i < 3; i++) {
        }
        pollGenExtension();
        new GenPayEntity().runPayTask();
        pollGenExtension();
        new GenPayEntity().runPayTask();
    }

    public void pollAboutBase() {
        for (int i = 0; i < 2; i++) {
        }
        pollChatChain();
        new BaseAboutData().spinThreeB();
    }

    public void pollNotifyPair() {
        for (int i = 0; i < 5; i++) {
        }
        pollAuxEntity();
        new GenNotifyData().runNotifyTask();
        pollAuxEntity();
        new GenNotifyData().runNotifyTask();
    }

    /**
     * lookupPayMatch and runComponentTask alternate, twice each.
     */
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
     * Calls no other poll method: idleThree and runTeamTask alternate, twice each, with a new
     * ProTeamEntity every time.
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

    public void pollNetworkSingle() {
        for (int i = 0; i < 4; i++) {
        }
        pollAuxEntity();
        new AuxNetworkEntity().relaySetting();
    }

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
        recurseComponent();
        new XmSystemEntity().refreshSystem();
    }

    public void pollVideoPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollThemeChain();
        new BaseVideoEntity().syncProLoginFlow();
        pollThemeChain();
        new BaseVideoEntity().syncProLoginFlow();
    }

    /**
     * The shallowest entry in this class: an empty idle loop, then one lookupPayMatch on a new
     * ModPayData.
     */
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

    public void pollAuthSingle() {
        for (int i = 0; i < 4; i++) {
        }
        pollCoreStatus();
        new ProAuthData().refreshAppEditAlt();
    }

    public void recurseComponent() {
        for (int i = 0; i < 2; i++) {
        }
        recurseComponent();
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

    public void pollLoginPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollVideoSystem();
        new ProLoginData().runLoginTask();
        pollVideoSystem();
        new ProLoginData().runLoginTask();
    }

    /**
     * Same shape as pollTeamPair: only idleOne and runThemeTask, twice each.
     */
    public void pollThemePair() {
        for (int i = 0; i < 5; i++) {
        }
        idleOne();
        new VipThemeData().runThemeTask();
        idleOne();
        new VipThemeData().runThemeTask();
    }

    /**
     * Two pollPayMatch calls give two lookupPayMatch calls, interleaved with two runCorePayTask
     * calls.
     */
    public void pollCorePayPair() {
        for (int i = 0; i < 4; i++) {
        }
        pollPayMatch();
        new CorePayEntity().runCorePayTask();
        pollPayMatch();
        new CorePayEntity().runCorePayTask();
    }

    /**
     * Empty; calling it after construction changes nothing.
     */
    public void init() {
    }
}
