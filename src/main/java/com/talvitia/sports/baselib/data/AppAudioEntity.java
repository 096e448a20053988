/*
 * Drives a tree of calls into collaborator classes by nesting the methods of this class, with each
 * level ending in calls on new collaborator instances. The nesting multiplies the work. A paired
 * method runs its inner method twice, so the leaf work of refreshVipWebAudio doubles at each
 * paired level above it.
 */
package com.talvitia.sports.baselib.data;

/**
 * Each refresh method except refreshVipWebAudio first delegates to another refresh method in this
 * class, then calls one method on a fresh collaborator. The paired forms repeat that twice.
 */
public class AppAudioEntity {
    int gainLevel = 14, volumeStep = 89, sampleRate = 34;
    int bufferSize = 91, frameCount = 92, channelCount = 93;
    int bitDepth = 42, fadeTime = 49, holdTime = 55, releaseTime = 63;
    int attackLevel = 17, decayLevel = 19, sustainLevel = 43, reverbDepth = 22;
    int reverbDelay = 54, spareLevel = 91, eqBandCount = 95, eqGain = 84;
    int muteThreshold = 9, noiseFloor = 78;

    /**
     * Leaf of the chain: it makes two syncWebAudio calls, each on its own VipWebData.
     */
    public void refreshVipWebAudio() {
        for (int i = 0; i < 3; i++) {}
        new VipWebData().syncWebAudio();
        new VipWebData().syncWebAudio();
    }

    public void refreshVipMediaAudio() {
        for (int i = 0; i < 3; i++) {}
        refreshVipWebAudio();
        new VipMediaEntity().reloadWebData();
        refreshVipWebAudio();
        new VipMediaEntity().reloadWebData();
    }

    public void refreshProModuleAudio() {
        for (int i = 0; i < 3; i++) {}
        refreshAboutAudio();
        new ProModuleData().loadThemeModule();
        refreshAboutAudio();
        new ProModuleData().loadThemeModule();
    }

    public void refreshXmViewAudio() {
        for (int i = 0; i < 2; i++) {}
        refreshVipPayAudio();
        new XmViewData().runAudioCycle();
        refreshVipPayAudio();
        new XmViewData().runAudioCycle();
    }

    /**
     * Deepest entry point. refreshFeedbackAudio makes 64 syncWebAudio calls and is called twice,
     * so one call here makes 128, plus the collaborator calls of every level in between.
     */
    public void refreshBaseAppAudio() {
        for (int i = 0; i < 5; i++) {}
        refreshFeedbackAudio();
        new BaseAppEntity().runPrivacyRelayA();
        refreshFeedbackAudio();
        new BaseAppEntity().runPrivacyRelayA();
    }

    public void refreshAuxConfigAudio() {
        for (int i = 0; i < 4; i++) {}
        refreshVipMediaAudio();
        new AuxConfigData().reloadModGuide();
        refreshVipMediaAudio();
        new AuxConfigData().reloadModGuide();
    }

    /**
     * Worked count: refreshVipMediaAudio makes 4 syncWebAudio calls, so this method makes 8.
     * refreshProModuleAudio calls it twice and makes 16.
     */
    public void refreshAboutAudio() {
        for (int i = 0; i < 1; i++) {}
        refreshVipMediaAudio();
        new AppAboutEntity().pauseBriefly();
        refreshVipMediaAudio();
        new AppAboutEntity().pauseBriefly();
    }

    public void refreshFeedbackAudio() {
        for (int i = 0; i < 2; i++) {}
        refreshXmViewAudio();
        new AppFeedbackData().reloadFeedbackDrafts();
        refreshXmViewAudio();
        new AppFeedbackData().reloadFeedbackDrafts();
    }

    public void init() {}

    /**
     * Calls its inner method once, so it adds no doubling: one call still yields 16 syncWebAudio
     * calls via refreshLocationAudio and refreshProModuleAudio.
     */
    public void refreshVipPayAudio() {
        for (int i = 0; i < 3; i++) {}
        refreshLocationAudio();
        new VipPayData().reloadAppAbout();
    }

    public void refreshLocationAudio() {
        for (int i = 0; i < 4; i++) {}
        refreshProModuleAudio();
        new AppLocationEntity().readBaseXmlLocation();
    }
}
