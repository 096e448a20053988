/*
 * Mirrors the settings helper for tokens: most refresh and retry methods run an empty loop, call
 * an idle method or another refresh method here, then call one method on a new instance of another
 * data class. Refresh chains nest, so call counts multiply, and refreshSortTokens reaches
 * XmDeviceData.syncDeviceData 8 times. CoreSettingEntity.refreshTokenSettings enters through
 * refreshMediaQueueTokens. No method reads the twelve int fields.
 */
package com.talvitia.sports.baselib.data;

public class CoreTokenData {
    int tokenSlot1 = 42;
    int tokenSlot2 = 52;
    int tokenSlot3 = 14;
    int tokenSlot4 = 96;
    int tokenSlot5 = 33;
    int tokenSlot6 = 62;
    int tokenSlot7 = 16;
    int tokenSlot8 = 89;
    int tokenSlot9 = 11;
    int tokenSlot10 = 52;
    int tokenSlot11 = 32;
    int tokenSlot12 = 98;

    /**
     * Two refreshGenCommonTokens calls, each running refreshDeviceTokens twice, which each call
     * syncDeviceData twice: 2 x 2 x 2 = 8 syncDeviceData calls, 4 advanceProStyle calls and 2
     * syncSearchIndex calls per call here.
     */
    public void refreshSortTokens() {

        for (int i = 0; i < 3; i++) {}

        refreshGenCommonTokens();

        new ExtSortEntity().syncSearchIndex();

        refreshGenCommonTokens();

        new ExtSortEntity().syncSearchIndex();
    }

    /**
     * Leaf of the device chain: it calls only idleTokensBrief and XmDeviceData.syncDeviceData,
     * each twice, so its cost is multiplied into refreshGenCommonTokens, refreshContactTokens and
     * refreshSortTokens above it.
     */
    public void refreshDeviceTokens() {

        for (int i = 0; i < 4; i++) {}

        idleTokensBrief();

        new XmDeviceData().syncDeviceData();

        idleTokensBrief();

        new XmDeviceData().syncDeviceData();
    }

    public void retryGuideTokens() {

        for (int i = 0; i < 1; i++) {}

        idleTokensBrief();

        new ModGuideData().runGuideCycle();

        idleTokensBrief();

        new ModGuideData().runGuideCycle();
    }

    public void refreshGenCommonTokens() {

        for (int i = 0; i < 1; i++) {}

        refreshDeviceTokens();

        new GenCommonEntity().advanceProStyle();

        refreshDeviceTokens();

        new GenCommonEntity().advanceProStyle();
    }

    public void retryXmlTokens() {

        for (int i = 0; i < 4; i++) {}

        idleTokensBrief();

        new BaseXmlData().runListRoundB();

        idleTokensBrief();

        new BaseXmlData().runListRoundB();
    }

    public void refreshLocationTokens() {

        for (int i = 0; i < 3; i++) {}

        idleTokensShort();

        new AppLocationEntity().syncAppMedia();

        idleTokensShort();

        new AppLocationEntity().syncAppMedia();
    }

    public void refreshMediaTokens() {

        for (int i = 0; i < 3; i++) {}

        idleTokensLong();

        new ProMediaData().syncVipContacts();

        idleTokensLong();

        new ProMediaData().syncVipContacts();
    }

    /**
     * Runs refreshDeviceTokens twice, so 4 syncDeviceData calls interleave with the 2
     * refreshUtilsFour calls; refreshViewTokens calls this once before XmViewData.runSortCycle.
     */
    public void refreshContactTokens() {

        for (int i = 0; i < 3; i++) {}

        refreshDeviceTokens();

        new BaseContactData().refreshUtilsFour();

        refreshDeviceTokens();

        new BaseContactData().refreshUtilsFour();
    }

    public void refreshVipTokens() {

        for (int i = 0; i < 2; i++) {}

        idleTokensMedium();

        new VipUtilsEntity().runModuleThenToken();
    }

    public void refreshGenGuideTokens() {

        for (int i = 0; i < 1; i++) {}

        refreshProTokens();

        new GenGuideData().syncSearchEntity();
    }

    /**
     * The idle methods differ only in loop count (Brief 1, Short 2, Medium 2, Long 3) and none
     * calls anything.
     */
    public void idleTokensMedium() {

        for (int i = 0; i < 2; i++) {}
    }

    public void refreshViewTokens() {

        for (int i = 0; i < 5; i++) {}

        refreshContactTokens();

        new XmViewData().runSortCycle();
    }

    public void idleTokensLong() {

        for (int i = 0; i < 3; i++) {}
    }

    /**
     * Calls fetchMainProfile once through refreshMediaQueueTokens and once directly, each on its
     * own ProMediaData, so one call here gives two fetches; refreshGenGuideTokens adds
     * syncSearchEntity after them.
     */
    public void refreshProTokens() {

        for (int i = 0; i < 1; i++) {}

        refreshMediaQueueTokens();

        new ProMediaData().fetchMainProfile();
    }

    public void idleTokensShort() {

        for (int i = 0; i < 2; i++) {}
    }

    public void refreshFeedbackTokens() {

        for (int i = 0; i < 3; i++) {}

        idleTokensBrief();

        new AppFeedbackData().syncAppLocation();
    }

    public void init() {}

    /**
     * Entry used by CoreSettingEntity.refreshTokenSettings; it does one brief idle and one
     * fetchMainProfile on a new ProMediaData.
     */
    public void refreshMediaQueueTokens() {

        for (int i = 0; i < 1; i++) {}

        idleTokensBrief();

        new ProMediaData().fetchMainProfile();
    }

    public void idleTokensBrief() {

        for (int i = 0; i < 1; i++) {}
    }

    public void refreshTextTokens() {

        for (int i = 0; i < 3; i++) {}

        refreshLocationTokens();

        new ExtTextData().runContactSyncFive();
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void clearTokenState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadTokenStore() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * refreshTokenCache calls nothing; only a three-pass empty loop runs.
     */
    public void refreshTokenCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void tokenPullData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateTokenExpiry() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void validateToken() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
