package com.talvitia.sports.baselib.entity;

/**
 * Filler helper of this package's filler screens: every method runs a short empty loop, so only
 * the order of the calls has any effect.
 */
public class XmUtilsEntity {

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applySortConfig() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushUtils() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushUtilsBuffer() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushUtilsState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void flushXmQueue() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void init() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void initSortUtils() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void initUtils() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadConfigCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadUtils() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadUtilsConfig() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void mergeUtilsRecords() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareUtils() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareXmStore() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void readXmStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshUtilsCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshXmCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void relayUtilsStep() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void relayUtilsTask() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runUtilsChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runUtilsCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runUtilsCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runUtilsFetch() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runUtilsFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runUtilsPass() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runUtilsRelay() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runUtilsStep() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runUtilsSync() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runXmUtilsFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void saveUtilsConfig() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncUtils() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncUtilsFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncUtilsState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void utilsBindCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void utilsFetchCheck() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void utilsPollCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void utilsRunCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
