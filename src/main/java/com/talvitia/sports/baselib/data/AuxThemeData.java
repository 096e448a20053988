/*
 * Fans calls out from this helper to sibling methods and to new objects of other classes in the
 * same package. Most public methods run a counted loop with an empty body. They then call one
 * method of this class and one method on a new instance of another class, and many repeat that
 * pair twice. Within this class the call graph has no cycles and ends in the idle loops.
 */
package com.talvitia.sports.baselib.data;

public class AuxThemeData {
    int themeValueA = 85;
    int themeValueB = 15;
    int themeValueC = 42;
    int themeValueD = 71;
    int themeValueE = 39;
    int themeValueF = 6;
    int themeValueG = 9;
    int themeValueH = 74;
    int themeValueI = 91;
    int themeValueJ = 75;
    int themeValueK = 75;
    int themeValueL = 14;
    int themeValueM = 98;
    int themeValueN = 25;

    /**
     * This chain fans out the widest. Each runAuthChain goes through runAppChainA, whose two
     * runSortChain calls each make two runCacheChainB calls. One call here therefore reaches
     * runCacheChainB 2 × 1 × 2 × 2 = 8 times, and AppSortData.runLocationChainA 8 times as well.
     */
    public void runXmlChainA() {
        for (int i = 0; i < 3; i++) {
        }
        runAuthChain();
        new BaseXmlData().runXmlRoundB();
        runAuthChain();
        new BaseXmlData().runXmlRoundB();
    }

    /**
     * Alternates runVideoChain and VipListData.runVipListRound, two of each. Each VipListData is a
     * fresh instance that is dropped after its call.
     */
    public void runVipChainA() {
        for (int i = 0; i < 3; i++) {
        }
        runVideoChain();
        new VipListData().runVipListRound();
        runVideoChain();
        new VipListData().runVipListRound();
    }

    public void runAppChainA() {
        for (int i = 0; i < 2; i++) {
        }
        runSortChain();
        new BaseAppEntity().runMediaRelayA();
        runSortChain();
        new BaseAppEntity().runMediaRelayA();
    }

    public void runSortChain() {
        for (int i = 0; i < 3; i++) {
        }
        runCacheChainB();
        new AppSortData().runLocationChainA();
        runCacheChainB();
        new AppSortData().runLocationChainA();
    }

    public void runConfigChain() {
        for (int i = 0; i < 3; i++) {
        }
        runPauseChain();
        new AuxConfigData().flushExtFile();
        runPauseChain();
        new AuxConfigData().flushExtFile();
    }

    /**
     * Each runAppChainB runs runVideoChain once, which creates two BaseVideoEntity objects, so
     * this method calls runMainRoundA four times. runEditChain and runJsonChain give the same
     * count.
     */
    public void runDeviceChain() {
        for (int i = 0; i < 4; i++) {
        }
        runAppChainB();
        new XmDeviceData().runDeviceRound();
        runAppChainB();
        new XmDeviceData().runDeviceRound();
    }

    /**
     * Calls idleLoopB directly between its two AppLocationEntity calls, without going through any
     * other chain.
     */
    public void runLocationChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopB();
        new AppLocationEntity().loadProAuthCache();
        idleLoopB();
        new AppLocationEntity().loadProAuthCache();
    }

    public void runEditChain() {
        for (int i = 0; i < 3; i++) {
        }
        runAppChainB();
        new AuxEditData().idleEditSlot();
        runAppChainB();
        new AuxEditData().idleEditSlot();
    }

    public void runDeviceChainB() {
        for (int i = 0; i < 3; i++) {
        }
        runCacheChainB();
        new XmDeviceData().runDeviceStep();
        runCacheChainB();
        new XmDeviceData().runDeviceStep();
    }

    public void runSearchChain() {
        for (int i = 0; i < 2; i++) {
        }
        runCacheChainB();
        new XmSearchEntity().runSearchStep();
        runCacheChainB();
        new XmSearchEntity().runSearchStep();
    }

    public void runPlayerChain() {
        for (int i = 0; i < 4; i++) {
        }
        runVideoChain();
        new ProPlayerEntity().idleCoreSearch();
        runVideoChain();
        new ProPlayerEntity().idleCoreSearch();
    }

    public void runViewChain() {
        for (int i = 0; i < 1; i++) {
        }
        runPrivacyChain();
        new XmViewData().runConfigSync();
        runPrivacyChain();
        new XmViewData().runConfigSync();
    }

    /**
     * runAppChainB, runPlayerChain and runVipChainA all reach BaseVideoEntity through here, with
     * two new instances per call.
     */
    public void runVideoChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopB();
        new BaseVideoEntity().runMainRoundA();
        idleLoopB();
        new BaseVideoEntity().runMainRoundA();
    }

    public void runJsonChain() {
        for (int i = 0; i < 2; i++) {
        }
        runAppChainB();
        new XmJsonEntity().runJsonRound();
        runAppChainB();
        new XmJsonEntity().runJsonRound();
    }

    /**
     * Goes through runAboutChain twice, and each of those goes through runXmlChainA. One call here
     * therefore reaches runCacheChainB 16 times, besides its own two CoreCacheEntity.runCacheRound
     * calls.
     */
    public void runCacheChain() {
        for (int i = 0; i < 2; i++) {
        }
        runAboutChain();
        new CoreCacheEntity().runCacheRound();
        runAboutChain();
        new CoreCacheEntity().runCacheRound();
    }

    /**
     * Unlike the paired chains, this method and the chain methods below call their local step and
     * their foreign step once each, in that order.
     */
    public void runAuthChain() {
        for (int i = 0; i < 4; i++) {
        }
        runAppChainA();
        new CoreAuthEntity().runAuthRound();
    }

    public void runAboutChain() {
        for (int i = 0; i < 2; i++) {
        }
        runXmlChainA();
        new AppAboutEntity().idleWaitTiny();
    }

    /**
     * Each call creates one CoreCacheEntity; runSortChain, runSearchChain and runDeviceChainB each
     * call this twice per call.
     */
    public void runCacheChainB() {
        for (int i = 0; i < 4; i++) {
        }
        idleLoopB();
        new CoreCacheEntity().runCacheRoundB();
    }

    public void runAppChainB() {
        for (int i = 0; i < 4; i++) {
        }
        runVideoChain();
        new AuxAppEntity().restoreProAuth();
    }

    /**
     * idleLoopA to idleLoopD differ only in their loop count, and they call no other method.
     */
    public void idleLoopA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runGuideChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopA();
        new ModGuideData().runGuideRound();
    }

    public void runAudioChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopD();
        new GenAudioEntity().runAudioRound();
    }

    /**
     * Has an empty body, so calling it has no effect on this object.
     */
    public void init() {

    }

    public void idleLoopB() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runPrivacyChain() {
        for (int i = 0; i < 5; i++) {
        }
        idleLoopB();
        new ModPrivacyEntity().runPrivacyRound();
    }

    public void runPauseChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopB();
        new CoreSettingEntity().pauseLong();
    }

    public void idleLoopC() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void idleLoopD() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * Uses idleLoopC, which no other method here calls, before one ExtFileData.refreshUtilsPair
     * call.
     */
    public void runFileChain() {
        for (int i = 0; i < 1; i++) {
        }
        idleLoopC();
        new ExtFileData().refreshUtilsPair();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyThemeData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void refreshThemeState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runThemeChain() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
