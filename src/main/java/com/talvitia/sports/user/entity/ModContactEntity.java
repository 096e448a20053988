/*
 * Builds deep call chains over other entity classes. Most public methods run a local step and then
 * a method on a newly created entity, often repeating that pair. No state is kept between calls,
 * and each created entity is used once and dropped. Many chains end in recurseProProfile, so the
 * cost of a method grows with how deeply it nests.
 */
package com.talvitia.sports.user.entity;

public class ModContactEntity {

    int sampleRate = 16;
    int windowWidth = 87;
    int fadeDuration = 78;
    int iconSize = 84;
    int gridSpacing = 75;
    int touchSlop = 45;
    int maxWidth = 6;
    int labelWidth = 73;
    int cellPadding = 94;
    int dividerHeight = 33;
    int markerOffset = 43;

    public void refreshAppImage() {
        for (int i = 0; i < 4; i++) {}
        loadAuxSettings();
        new AppImageData().refreshImageData();
        loadAuxSettings();
        new AppImageData().refreshImageData();
    }

    public void flushProModel() {
        for (int i = 0; i < 1; i++) {}
        recurseProProfile();
        new ProModelData().runProPayCycle();
        recurseProProfile();
        new ProModelData().runProPayCycle();
    }

    /**
     * Calls no other method of this class, so the chains that reach it stop here.
     */
    public void recurseProProfile() {
        for (int i = 0; i < 4; i++) {}
        new ProProfileData().loadImageData();
        new ProProfileData().loadImageData();
    }

    /**
     * Same multiplier as updateProSetting: the two refreshProModel calls reach syncXmDevice four
     * times through flushVipEditState, giving 32 loadImageData calls.
     */
    public void syncProSetting() {
        for (int i = 0; i < 4; i++) {}
        refreshProModel();
        new ProSettingEntity().refreshProfileTwice();
        refreshProModel();
        new ProSettingEntity().refreshProfileTwice();
    }

    /**
     * Runs refreshAppImage twice, which runs loadAuxSettings four times and therefore syncXmDevice
     * four times. One call here thus reaches ProProfileData.loadImageData 32 times.
     */
    public void updateProSetting() {
        for (int i = 0; i < 3; i++) {}
        refreshAppImage();
        new ProSettingEntity().refreshClientTwice();
        refreshAppImage();
        new ProSettingEntity().refreshClientTwice();
    }

    public void flushVipEditState() {
        for (int i = 0; i < 3; i++) {}
        syncXmDevice();
        new VipEditEntity().spinIdle();
        syncXmDevice();
        new VipEditEntity().spinIdle();
    }

    public void updateModSession() {
        for (int i = 0; i < 5; i++) {}
        syncXmDevice();
        new ModSessionEntity().relayViewFromClient();
        syncXmDevice();
        new ModSessionEntity().relayViewFromClient();
    }

    /**
     * Calls flushProModel twice, and each of those runs recurseProProfile twice. One call here
     * therefore makes eight ProProfileData.loadImageData calls.
     */
    public void syncXmDevice() {
        for (int i = 0; i < 2; i++) {}
        flushProModel();
        new XmDeviceEntity().reloadViewData();
        flushProModel();
        new XmDeviceEntity().reloadViewData();
    }

    public void loadModJson() {
        for (int i = 0; i < 4; i++) {}
        flushVipEditState();
        new ModJsonEntity().relayThemeFromNotify();
    }

    public void dispatchGenChat() {
        for (int i = 0; i < 3; i++) {}
        updateModSession();
        new GenChatEntity().runSettingRelay();
    }

    public void loadCoreList() {
        for (int i = 0; i < 2; i++) {}
        refreshAppImage();
        new CoreListEntity().flushThemeC();
    }

    public void pollXmDevice() {
        for (int i = 0; i < 3; i++) {}
        syncProSetting();
        new XmDeviceEntity().queueAuxSettings();
    }

    public void recurseModJson() {
        for (int i = 0; i < 4; i++) {}
        new ModJsonEntity().relayNotifyFromClient();
    }

    public void loadAuxSettings() {
        for (int i = 0; i < 3; i++) {}
        syncXmDevice();
        new AuxSettingData().idleLoopTwoC();
    }

    public void init() {
    }

    public void loadGenHelperData() {
        for (int i = 0; i < 5; i++) {}
        loadCoreList();
        new GenHelperData().runModelExtChain();
    }

    public void refreshProModel() {
        for (int i = 0; i < 4; i++) {}
        flushVipEditState();
        new ProModelData().runImageCycle();
    }

    public void loadAppTheme() {
        for (int i = 0; i < 3; i++) {}
        flushProModel();
        new AppThemeEntity().idleQuadCycle();
    }
}
