/*
 * Builds match data through the same call shape: an empty init, a set of int fields, and void
 * methods that run an empty loop and then call each other and methods on new instances of other
 * classes. Two-step methods call their helper and outside method twice, so dispatchEditCycle fans
 * out to 2 editDataFour, 4 fileEvictData and 8 xmlDataThree calls.
 */
package com.talvitia.sports.baselib.data;

public class ProMatchData {
    int matchBatchSize = 43;
    int matchPageSize = 96;
    int matchRetryLimit = 78;
    int matchBatchCount = 5;
    int matchQueueLimit = 91;
    int matchThreadCount = 40;
    int matchWindowSize = 87;
    int matchPollInterval = 51;
    int matchTimeout = 46;
    int matchCacheSize = 99;

    /**
     * init is empty, so no other method depends on it having run.
     */
    public void init() {
    }

    public void dispatchViewCycle() {
        for (int i = 0; i < 2; i++) {
        }
        // Each dispatchSearchMatchCycle makes one searchMatchData call after an idle step, so this
        // method makes two searchMatchData and two viewPullData calls, interleaved.
        dispatchSearchMatchCycle();
        new XmViewData().viewPullData();
        dispatchSearchMatchCycle();
        new XmViewData().viewPullData();
    }

    public void recurseXmlCycle() {
        for (int i = 0; i < 1; i++) {
        }
        idleMatchCycleA();
        new BaseXmlData().xmlDataThree();
        idleMatchCycleA();
        new BaseXmlData().xmlDataThree();
    }

    public void dispatchViewListCycle() {
        for (int i = 0; i < 2; i++) {
        }
        idleMatchCycleA();
        new XmViewData().viewDataFive();
        idleMatchCycleA();
        new XmViewData().viewDataFive();
    }

    public void dispatchFileMatchCycle() {
        for (int i = 0; i < 2; i++) {
        }
        // Each recurseXmlCycle makes two xmlDataThree calls, so this method makes four, plus two
        // fileEvictData.
        recurseXmlCycle();
        new ExtFileData().fileEvictData();
        recurseXmlCycle();
        new ExtFileData().fileEvictData();
    }

    public void dispatchEditCycle() {
        for (int i = 0; i < 1; i++) {
        }
        dispatchFileMatchCycle();
        new AuxEditData().editDataFour();
        dispatchFileMatchCycle();
        new AuxEditData().editDataFour();
    }

    /**
     * The idle methods only loop, so they have no effect.
     */
    public void idleMatchCycleA() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void dispatchUtilsMatchCycle() {
        for (int i = 0; i < 2; i++) {
        }
        idleMatchCycleA();
        new VipUtilsEntity().utilsDataEight();
    }

    public void dispatchSearchMatchCycle() {
        for (int i = 0; i < 2; i++) {
        }
        idleMatchCycleB();
        new CoreSearchData().searchMatchData();
    }

    public void idleMatchCycleB() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void dispatchLocationCycle() {
        for (int i = 0; i < 5; i++) {
        }
        dispatchSearchMatchCycle();
        new AppLocationEntity().appPullEntity();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void clearMatchCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadMatchList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshMatchScore() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshMatchState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void sortMatchList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncMatchState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateMatchScores() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
