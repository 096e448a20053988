package com.talvitia.sports.baselib.entity;

/**
 * Filler helper of this package's filler screens: every method runs a short empty loop, so only
 * the order of the calls has any effect.
 */
public class BaseUserData {

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void clearUserCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearUserSession() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void init() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadUser() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadUserInfo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadUserProfile() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadUserVideo() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void notifyUserChange() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareUser() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareUserSession() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void recordUserReport() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshUser() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshUserData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshUserToken() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void relayUserState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void resetUserState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runUserCacheFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runUserChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runUserCheckFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runUserCycle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runUserDataPass() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runUserDataStep() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runUserDataSync() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runUserFlushFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runUserLoadFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void runUserPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runUserRelay() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runUserStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runUserSyncChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runUserSyncFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void saveUserPrefs() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void startUserSession() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncUser() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncUserState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateUser() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateUserDetail() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void userEmptyCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void userLoopCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void userResetCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void userStateCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void userSyncCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
