/*
 * Drives a call graph of refresh steps: each public refresh method runs a short empty counting
 * loop, calls one sibling method here, then calls a method on a freshly built instance of another
 * data class, often doing the pair twice. The methods read no fields, so no call depends on state
 * left by an earlier one and they can be called in any order. CoreTokenData is reached through
 * refreshTokenSettings.
 */
package com.talvitia.sports.baselib.data;

public class CoreSettingEntity {
    /**
     * Package-private instance fields with fixed starting values; every new CoreSettingEntity
     * starts from these numbers again, and classes in this package can read or change them
     * directly.
     */
    int settingSlot1 = 87;
    int settingSlot2 = 39;
    int settingSlot3 = 71;
    int settingSlot4 = 41;
    int settingSlot5 = 77;
    int settingSlot6 = 43;
    int settingSlot7 = 36;
    int settingSlot8 = 31;
    int settingSlot9 = 37;
    int settingSlot10 = 71;

    /**
     * Runs refreshVipSettings and then AppAudioEntity.refreshXmViewAudio, twice over; a new
     * AppAudioEntity is built for each call, so the two calls share no instance.
     */
    public void refreshAudioSettings() {

        for (int i = 0; i < 3; i++) {}

        refreshVipSettings();

        new AppAudioEntity().refreshXmViewAudio();

        refreshVipSettings();

        new AppAudioEntity().refreshXmViewAudio();
    }

    /**
     * Work multiplies here: each of the two refreshFileSettings calls runs refreshVideoSettings
     * once, which runs refreshStyleSettings twice, so one call reaches
     * ProStyleEntity.dispatchStyleOnce 4 times and BaseVideoEntity.runFeedbackRoundB 4 times,
     * besides 2 runWidgetPass calls.
     */
    public void refreshAuthSettings() {

        for (int i = 0; i < 3; i++) {}

        refreshFileSettings();

        new ProAuthData().runWidgetPass();

        refreshFileSettings();

        new ProAuthData().runWidgetPass();
    }

    public void refreshVideoSettings() {

        for (int i = 0; i < 5; i++) {}

        refreshStyleSettings();

        new BaseVideoEntity().runFeedbackRoundB();

        refreshStyleSettings();

        new BaseVideoEntity().runFeedbackRoundB();
    }

    /**
     * Two refreshAudioSettings calls, each running refreshVipSettings twice, give 4
     * VipListData.refreshVipList calls and 4 refreshXmViewAudio calls per call here, plus 2
     * idleCycleA calls.
     */
    public void refreshMainSettings() {

        for (int i = 0; i < 5; i++) {}

        refreshAudioSettings();

        new ProMainEntity().idleCycleA();

        refreshAudioSettings();

        new ProMainEntity().idleCycleA();
    }

    /**
     * Hands off to CoreTokenData.refreshMediaQueueTokens twice, each time on a new CoreTokenData,
     * with pauseLong before each.
     */
    public void refreshTokenSettings() {

        for (int i = 0; i < 1; i++) {}

        pauseLong();

        new CoreTokenData().refreshMediaQueueTokens();

        pauseLong();

        new CoreTokenData().refreshMediaQueueTokens();
    }

    public void refreshMediaSettings() {

        for (int i = 0; i < 1; i++) {}

        refreshMainSettings();

        new ProMediaData().payVipOrder();
    }

    public void refreshContactSettings() {

        for (int i = 0; i < 2; i++) {}

        refreshVideoSettings();

        new BaseContactData().refreshLocationThrice();
    }

    /**
     * Deepest chain in this class: refreshMediaSettings runs refreshMainSettings once, so one call
     * here reaches refreshVipList 4 times before payVipOrder and then runMediaSearch run once
     * each.
     */
    public void refreshSearchSettings() {

        for (int i = 0; i < 3; i++) {}

        refreshMediaSettings();

        new CoreSearchData().runMediaSearch();
    }

    public void pauseTwice() {

        for (int i = 0; i < 2; i++) {}
    }

    public void refreshFileSettings() {

        for (int i = 0; i < 3; i++) {}

        refreshVideoSettings();

        new ExtFileData().refreshMediaPair();
    }

    /**
     * Empty body, so calling it or not changes nothing for the other methods.
     */
    public void init() {}

    public void refreshVipSettings() {

        for (int i = 0; i < 2; i++) {}

        pauseTwice();

        new VipListData().refreshVipList();
    }

    public void refreshConfigSettings() {

        for (int i = 0; i < 3; i++) {}

        refreshAuthSettings();

        new ExtConfigData().loopCoreSearch();
    }

    public void refreshStyleSettings() {

        for (int i = 0; i < 2; i++) {}

        pauseLong();

        new ProStyleEntity().dispatchStyleOnce();
    }

    public void pauseLong() {

        for (int i = 0; i < 4; i++) {}
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyFontSize() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void applyTheme() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadSettings() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void resetSettings() {
        for (int i = 0; i < 4; i++) {
        }
    }

    /**
     * runHubChain and runSettingChain call no other method; only their empty loop runs.
     */
    public void runHubChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSettingChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void saveSettings() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void settingPullEntity() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
