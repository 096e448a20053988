/*
 * Each chain method calls an inner step on this class, then calls a method on a new instance of
 * another entity class. Most chains descend through userSplashAlt to userNotifyPass and the
 * userIdleTwo leaf, so the VipSplashData and GenNotifyData calls repeat in the wider chains. No
 * method here reads the int fields. The methods below the javadoc only loop a fixed number of
 * times.
 */
package com.talvitia.sports.baselib.entity;

public class XmUserEntity {

    /**
     * These are fixed at construction, and no method in this class reads them.
     */
    int userWeight1 = 79;
    int userWeight2 = 29;

    int userWeight3 = 13;
    int userWeight4 = 81;

    int userWeight5 = 46;
    int userWeight6 = 38;

    int userWeight7 = 1;
    int userWeight8 = 68;

    int userWeight9 = 30;
    int userWeight10 = 59;

    int userWeight11 = 37;
    int userWeight12 = 24;

    int userWeight13 = 25;
    int userWeight14 = 16;

    int userWeight15 = 24;
    int userWeight16 = 31;

    int userWeight17 = 16;


    /**
     * This makes two userCorePayPass runs, each one userSplashAlt and one userNotifyPass, so each
     * VipPayData call comes after a full splash chain.
     */
    public void userPayPass() {
        for (int i = 0; i < 3; i++) {}
        userCorePayPass();
        new VipPayData().runManagerFlow();
        userCorePayPass();
        new VipPayData().runManagerFlow();
    }

    /**
     * userSplashPass adds runLoginAndPayChainA after userSplashAlt. Each call here therefore makes
     * two of each VipSplashData call and two reopenFileHandle calls.
     */
    public void userFilePass() {
        for (int i = 0; i < 1; i++) {}
        userSplashPass();
        new ModFileEntity().reopenFileHandle();
        userSplashPass();
        new ModFileEntity().reopenFileHandle();
    }

    /**
     * Two userFilePass calls give four userSplashPass runs and four userNotifyPass runs per call.
     */
    public void userMatchPass() {
        for (int i = 0; i < 5; i++) {}
        userFilePass();
        new GenMatchEntity().matchSyncCheck();
        userFilePass();
        new GenMatchEntity().matchSyncCheck();
    }

    /**
     * This stays off the splash path because userIdleFive is a leaf, so ProLoginData is the only
     * class called.
     */
    public void userLoginLoop() {
        for (int i = 0; i < 5; i++) {}
        userIdleFive();
        new ProLoginData().loginRunCheck();
        userIdleFive();
        new ProLoginData().loginRunCheck();
    }

    /**
     * Each userMediaPass runs userSplashAlt once, so this makes two runSplashNotify calls and two
     * syncThemePass calls. userExtPayPass adds one ExtPayEntity call on top.
     */
    public void userLoginPass() {
        for (int i = 0; i < 5; i++) {}
        userMediaPass();
        new GenLoginData().resultLoginChain();
        userMediaPass();
        new GenLoginData().resultLoginChain();
    }

    /**
     * userEntityPass and userLoginAlt both build on userFilePass, so each costs two full splash
     * passes.
     */
    public void userEntityPass() {
        for (int i = 0; i < 2; i++) {}
        userFilePass();
        new AuxEntityEntity().runThirteenthRound();
    }

    /**
     * This is the shared end point of the splash and utils chains. userIdleTwo is a leaf.
     */
    public void userNotifyPass() {
        for (int i = 0; i < 4; i++) {}
        userIdleTwo();
        new GenNotifyData().notifySyncCheck();
    }

    public void userUtilsPass() {
        for (int i = 0; i < 1; i++) {}
        userNotifyPass();
        new XmUtilsEntity().utilsBindCheck();
    }

    public void userMediaPass() {
        for (int i = 0; i < 2; i++) {}
        userSplashAlt();
        new AuxMediaData().syncThemePass();
    }

    public void userLoginAlt() {
        for (int i = 0; i < 3; i++) {}
        userEntityPass();
        new ProLoginData().loginSyncCheck();
    }

    public void userSplashPass() {
        for (int i = 0; i < 1; i++) {}
        userSplashAlt();
        new VipSplashData().runLoginAndPayChainA();
    }

    public void userIdleFive() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * The path goes through utils and then notify, and never reaches VipSplashData.
     */
    public void userPayAlt() {
        for (int i = 0; i < 2; i++) {}
        userUtilsPass();
        new AuxPayEntity().relayUser();
    }

    /**
     * The body is empty, and no other method here depends on it having run.
     */
    public void init() {
    }

    public void userExtPayPass() {
        for (int i = 0; i < 3; i++) {}
        userLoginPass();
        new ExtPayEntity().runPayCheck();
    }

    /**
     * userSplashPass, userMediaPass and userCorePayPass all call this, so a change here reaches
     * most chains in the class.
     */
    public void userSplashAlt() {
        for (int i = 0; i < 4; i++) {}
        userNotifyPass();
        new VipSplashData().runSplashNotify();
    }

    public void userIdleTwo() {
        for (int i = 0; i < 2; i++) {}
    }

    public void userCorePayPass() {
        for (int i = 0; i < 3; i++) {}
        userSplashAlt();
        new CorePayData().idlePayStepD();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyUserColor() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void applyUserFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyUserState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void cacheUserName() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void checkUser() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void checkUserSession() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void clearUser() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void clearUserCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void formatUserName() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadUser() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadUserFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadUserProfile() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadUserTheme() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pollUserFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareUserState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void readUserName() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshUser() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshUserFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshUserList() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshUserState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshUserStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void relayUserProfile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetUserName() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runUserChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runUserPass() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runUserStep() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runUserSync() {
        for (int i = 0; i < 2; i++) {
        }
    }

    /**
     * No token is stored. Callers get no value back, and no field changes.
     */
    public void saveUserToken() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncUser() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncUserCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncUserDetail() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncUserFlags() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncUserFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncUserPass() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncUserPrefs() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncUserProfile() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * This runs one iteration, and no session state is read or written.
     */
    public void syncUserSession() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncUserSettings() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void syncUserStats() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncUserStatus() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncUserTerms() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncUserToken() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void trimUserName() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateUser() {
        for (int i = 0; i < 1; i++) {
        }
    }

    /**
     * It runs four iterations and writes nothing.
     */
    public void writeUserName() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
