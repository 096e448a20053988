package com.talvitia.sports.baselib.entity;

/**
 * Filler helper of this package's filler screens: every method runs a short empty loop, so only
 * the order of the calls has any effect.
 */
public class BaseSortEntity {

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applySort() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applySortOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void finishSort() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void init() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadMessageText() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadSort() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pollBaseSortStatus() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareSort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareSortFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshBaseSortCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshSort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshSortOrder() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void relayBaseSortData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relaySortStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void resetSort() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSortBatch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSortChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSortCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSortFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSortPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSortPing() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSortRelay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSortStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSortSync() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void sortItems() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void sortRunCheck() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void startSort() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncBaseSortState() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncSort() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncSortEntity() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncSortFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncSortPass() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncSortQueue() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateSort() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateSortStatus() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
