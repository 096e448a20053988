/*
 * Holds a set of preset int fields and a web of no-argument void methods that call one another and
 * call methods on new objects of other classes in this package. Each sync...State or sync...Flow
 * method first runs an empty counted loop. It then calls another method of this class and a method
 * on a freshly created object. The ...State methods, syncVipApiFlow and syncCorePayFlow run that
 * pair twice in a row. Followed inside this class, every chain ends in a method whose body is only
 * an empty loop (syncVipAuthFlowAlt, idleTickOne or idleTickFive), so any real effect comes from
 * the other classes reached. Calls multiply as they nest, so one top-level call can reach the same
 * outside method many times.
 */
package com.talvitia.sports.baselib.entity;

public class BaseVideoEntity {

       /**
        * These fields are package-private, so other classes in this package can read or change
        * them directly; each starts at the fixed value shown.
        */
       int pageLimit = 33;
    int retryCount = 16;
    int batchSize = 34;
    int timeoutSeconds = 37;
    int maxRetries = 14;
    int pollIntervalMs = 53;
    int cacheCapacity = 94;
    int pendingCount = 0;
    int delayMillis = 45;
    int threadLimit = 8;
    int queueSize = 48;
    int windowSize = 58;
    int bufferSize = 38;
    int spareValue = 68;
    int offsetValue = 33;
    int lengthLimit = 44;

        /**
         * Each syncAppComponentFlow pass reaches CorePayEntity.syncPayProDetailB eight times, so
         * the two passes here make 16 such calls, interleaved with two refreshClientData calls on
         * separate AppClientData objects.
         */
        public void syncAppClientState() {
        for (int i = 0; i < 4; i++) {
                            }
        syncAppComponentFlow();
        new AppClientData().refreshClientData();
        syncAppComponentFlow();
        new AppClientData().refreshClientData();
    }

        /**
         * This has the same shape as syncAppClientState, so it reaches syncPayProDetailB 16 times.
         * syncProLoginFlow calls it, which carries that count into the login, message and splash
         * chains.
         */
        public void syncGenManagerState() {
        for (int i = 0; i < 4; i++) {
                            }
        syncAppComponentFlow();
        new GenManagerEntity().playerPayRefresh();
        syncAppComponentFlow();
        new GenManagerEntity().playerPayRefresh();
    }

        /**
         * Trace: syncVipAuthFlowThree → syncXmSettingState → syncBaseSortFlow twice →
         * syncVipAuthFlowTwo → syncCorePayFlow → syncPayProDetailB twice, giving 4 calls per
         * syncVipAuthFlowThree. Running that twice here gives 8 syncPayProDetailB calls before and
         * between the two runPayBatchC calls.
         */
        public void syncCorePayState() {
        for (int i = 0; i < 2; i++) {
                            }
        syncVipAuthFlowThree();
        new CorePayData().runPayBatchC();
        syncVipAuthFlowThree();
        new CorePayData().runPayBatchC();
    }

        /**
         * Each syncProDetailFlow pass ends up calling, in order, VipApiEntity.runLoginSync,
         * AuxChatData.syncChatData and ProDetailData.refreshAuxChat. Only after that does
         * relayAuxPayXmlTwice run, and the whole sequence happens twice.
         */
        public void syncModXmlState() {
        for (int i = 0; i < 2; i++) {
                            }
        syncProDetailFlow();
        new ModXmlEntity().relayAuxPayXmlTwice();
        syncProDetailFlow();
        new ModXmlEntity().relayAuxPayXmlTwice();
    }

        /**
         * Each syncCorePayFlow makes two syncPayProDetailB calls, so this method makes four in
         * all, with a runListSync call after each pair.
         */
        public void syncVipApiState() {
        for (int i = 0; i < 2; i++) {
                            }
        syncCorePayFlow();
        new VipApiEntity().runListSync();
        syncCorePayFlow();
        new VipApiEntity().runListSync();
    }

        /**
         * Each syncBaseSortFlow pass runs syncPayProDetailB twice, then idleLoopI and then
         * syncSortEntity, and only then syncSettingData. With two passes, one call here makes 4
         * syncPayProDetailB calls.
         */
        public void syncXmSettingState() {
        for (int i = 0; i < 5; i++) {
                            }
        syncBaseSortFlow();
        new XmSettingData().syncSettingData();
        syncBaseSortFlow();
        new XmSettingData().syncSettingData();
    }

        /**
         * This is the widest fan-out in the class. syncVipApiFlow makes 2 syncVipSplashFlowOne
         * calls at 16 syncPayProDetailB each, which is 32, and running it twice here gives 64.
         */
        public void syncXmDbState() {
        for (int i = 0; i < 1; i++) {
                            }
        syncVipApiFlow();
        new XmDbEntity().syncDbEntity();
        syncVipApiFlow();
        new XmDbEntity().syncDbEntity();
    }

        /**
         * This matches syncVipApiState except that idleNotifyWorker follows each syncCorePayFlow
         * pair, for four syncPayProDetailB calls in total.
         */
        public void syncModNotifyState() {
        for (int i = 0; i < 4; i++) {
                            }
        syncCorePayFlow();
        new ModNotifyEntity().idleNotifyWorker();
        syncCorePayFlow();
        new ModNotifyEntity().idleNotifyWorker();
    }

        /**
         * syncVipSplashFlowOne goes through syncProLoginFlow into syncGenManagerState (16
         * syncPayProDetailB calls), so the two passes here make 32 before their runModPaySync
         * calls.
         */
        public void syncVipApiFlow() {
        for (int i = 0; i < 5; i++) {
                            }
        syncVipSplashFlowOne();
        new VipApiEntity().runModPaySync();
        syncVipSplashFlowOne();
        new VipApiEntity().runModPaySync();
    }

        /**
         * syncVipAuthFlowAlt only runs an empty loop, so the outside effect here is the two
         * syncPayProDetailB calls, each on its own new CorePayEntity. No state carries over
         * between them through this class.
         */
        public void syncCorePayFlow() {
        for (int i = 0; i < 3; i++) {
                                }
        syncVipAuthFlowAlt();
        new CorePayEntity().syncPayProDetailB();
        syncVipAuthFlowAlt();
        new CorePayEntity().syncPayProDetailB();
    }

        public void idleTickOne() {
        for (int i = 0; i < 1; i++) {

        }
    }

        /**
         * Nothing else in this class is reached except idleTickOne, whose body is a one-pass empty
         * loop, so the method's effect is pollSensorEntity on a new BaseSensorEntity.
         */
        public void pollSensorRecursively() {
        for (int i = 0; i < 4; i++) {

        }
        idleTickOne();
        new BaseSensorEntity().pollSensorEntity();
    }

        /**
         * Order matters to callers: syncModXmlState's two relayAuxPayXmlTwice calls finish before
         * relayReportXmlTwice runs on a separate ModXmlEntity.
         */
        public void syncModXmlFlow() {
        for (int i = 0; i < 3; i++) {


        }
        syncModXmlState();
        new ModXmlEntity().relayReportXmlTwice();
    }

        /**
         * The resulting order is syncPayProDetailB twice, then idleLoopI, syncSortEntity,
         * runEntityRecordChain, runModNotifyChain and finally syncListCache.
         */
        public void syncXmDbFlow() {
        for (int i = 0; i < 2; i++) {


        }
        syncVipSplashFlowTwo();
        new XmDbEntity().syncListCache();
    }

        /**
         * syncModXmlState and syncXmNotifyFlow share this step; it runs the login-sync, chat-sync
         * and aux-chat refresh calls in that order.
         */
        public void syncProDetailFlow() {
        for (int i = 0; i < 2; i++) {

        }
        syncAuxChatFlow();
        new ProDetailData().refreshAuxChat();
    }

        /**
         * runModFileBatch runs only after the full syncProDetailFlow chain has returned.
         */
        public void syncXmNotifyFlow() {
        for (int i = 0; i < 4; i++) {


        }
        syncProDetailFlow();
        new XmNotifyData().runModFileBatch();
    }

        /**
         * It starts like syncProDetailFlow with syncAuxChatFlow but ends with runProDetailChain.
         * syncCoreStatusFlowTwo reaches it.
         */
        public void syncVipSplashFlow() {
        for (int i = 0; i < 2; i++) {



        }
        syncAuxChatFlow();
        new VipSplashData().runProDetailChain();
    }

        /**
         * This makes two syncPayProDetailB calls through syncCorePayFlow, then idleWaitF.
         */
        public void syncVipThemeFlow() {
        for (int i = 0; i < 2; i++) {

        }
        syncCorePayFlow();
        new VipThemeData().idleWaitF();
    }


        /**
         * idleTickFive has only an empty loop, so the one outside call is runFileSyncBurst.
         */
        public void syncGenExtensionFlow() {
        for (int i = 0; i < 1; i++) {


        }
        idleTickFive();
        new GenExtensionData().runFileSyncBurst();
    }

        public void syncVipAuthFlow() {
        for (int i = 0; i < 2; i++) {

        }
        syncBaseSortFlow();
        new VipAuthEntity().runEntityRecordChain();
    }

        /**
         * syncProLoginFlow contributes 16 syncPayProDetailB calls before runPlayerChain runs.
         */
        public void syncVipSplashFlowOne() {
        for (int i = 0; i < 1; i++) {

        }
        syncProLoginFlow();
        new VipSplashData().runPlayerChain();
    }

        /**
         * Both syncVipSplashFlowOne and syncProMessageFlow go through here, so each inherits the
         * 16-call fan-out of syncGenManagerState.
         */
        public void syncProLoginFlow() {
        for (int i = 0; i < 3; i++) {

        }
        syncGenManagerState();
        new ProLoginData().syncLoginData();
    }

        /**
         * The resulting order is runLoginSync, syncChatData, runProDetailChain, syncTeamEntity and
         * lastly runXmSettingPoll.
         */
        public void syncCoreStatusFlow() {
        for (int i = 0; i < 3; i++) {

        }
        syncCoreStatusFlowTwo();
        new CoreStatusData().runXmSettingPoll();
    }

        public void syncVipSplashFlowTwo() {
        for (int i = 0; i < 3; i++) {


        }
        syncVipAuthFlow();
        new VipSplashData().runModNotifyChain();
    }

        /**
         * This makes two syncPayProDetailB calls, then idleLoopI and syncSortEntity, before
         * syncSystemEntity.
         */
        public void syncXmSystemFlow() {
        for (int i = 0; i < 3; i++) {

        }
        syncBaseSortFlow();
        new XmSystemEntity().syncSystemEntity();
    }

        public void idleTickFour() {
        for (int i = 0; i < 4; i++) {

        }
    }

        public void syncVipAuthFlowTwo() {
        for (int i = 0; i < 2; i++) {

        }
        syncCorePayFlow();
        new VipAuthEntity().idleLoopI();
    }

        /**
         * syncXmSettingState, syncVipAuthFlow and syncXmSystemFlow share this step; it makes two
         * syncPayProDetailB calls and one syncSortEntity call.
         */
        public void syncBaseSortFlow() {
        for (int i = 0; i < 1; i++) {
            
        }
        syncVipAuthFlowTwo();
        new BaseSortEntity().syncSortEntity();
    }

        /**
         * This reaches syncPayProDetailB 16 times through syncProLoginFlow before syncMessageData
         * runs.
         */
        public void syncProMessageFlow() {
        for (int i = 0; i < 2; i++) {

        }
        syncProLoginFlow();
        new ProMessageData().syncMessageData();
    }

        public void init() {

    }

        /**
         * idleTickFive only loops, so runLoginSync on a new VipApiEntity is the sole outside call.
         */
        public void syncVipApiFlowTwo() {
        for (int i = 0; i < 2; i++) {


        }
        idleTickFive();
        new VipApiEntity().runLoginSync();
    }

        /**
         * syncXmSettingState makes 4 syncPayProDetailB calls before runUserChain.
         */
        public void syncVipAuthFlowThree() {
        for (int i = 0; i < 1; i++) {


        }
        syncXmSettingState();
        new VipAuthEntity().runUserChain();
    }

        public void syncAuxChatFlow() {
        for (int i = 0; i < 3; i++) {
            
        }
        syncVipApiFlowTwo();
        new AuxChatData().syncChatData();
    }

        /**
         * syncCorePayState makes 8 syncPayProDetailB calls before syncComponentEntity;
         * syncAppClientState and syncGenManagerState each call this twice.
         */
        public void syncAppComponentFlow() {
        for (int i = 0; i < 4; i++) {
            
        }
        syncCorePayState();
        new AppComponentEntity().syncComponentEntity();
    }

        public void idleTickFive() {
        for (int i = 0; i < 4; i++) {
            
        }
    }

        /**
         * Within the syncCoreStatusFlow chain, the chat and splash calls finish before
         * syncTeamEntity runs.
         */
        public void syncCoreStatusFlowTwo() {
        for (int i = 0; i < 4; i++) {
            
        }
        syncVipSplashFlow();
        new ProTeamEntity().syncTeamEntity();
    }

        public void idleTickSix() {
        for (int i = 0; i < 5; i++) {


        }
    }

        public void idleTickSeven() {
        for (int i = 0; i < 1; i++) {



        }
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void adjustVideoVolume() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void applyVideoConfig() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyVideoFilter() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void attachVideoListener() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void bindVideoSurface() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void bindVideoView() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void bufferVideo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void cacheVideo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void cacheVideoData() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void cacheVideoThumbnail() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void captureVideoFrame() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void checkVideo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void checkVideoQuality() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void checkVideoReady() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearVideo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void clearVideoHistory() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void collectVideoFeedback() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void detachVideoListener() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void drainVideoQueue() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void fetchVideoInfo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void flushVideoCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void formatVideoText() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void initVideoPlayer() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadVideo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadVideoBuffer() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadVideoCover() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadVideoDetail() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadVideoProfile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void measureVideoSize() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void muteVideo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void notifyVideoChanged() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void pauseVideo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pauseVideoPlayback() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void playVideo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void preloadVideo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void preloadVideoSplash() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void prepareVideo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void prepareVideoSource() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void queueVideoChunk() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshVideo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshVideoFrame() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshVideoList() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void releaseVideo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void releaseVideoPlayer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void releaseVideoResources() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetVideo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resetVideoCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resetVideoDecoder() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void restoreVideo() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void resumeVideo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void rotateVideo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void rotateVideoFrame() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runVideoCheck() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void saveVideoSnapshot() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void scaleVideo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void scaleVideoView() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void scheduleVideoPreload() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void seekVideo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void seekVideoPosition() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void showVideoDetail() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void sortVideoItems() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void startVideoPlayback() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void stopVideo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncBaseVideoFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void syncVideo() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncVideoClock() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncVideoCoreState() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void syncVideoProgress() {
        for (int i = 0; i < 3; i++) {
        }
    }

    /**
     * Several sync methods end at this method inside this class, reaching it through
     * syncCorePayFlow.
     */
    public void syncVipAuthFlowAlt() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void trackVideo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void trimVideoCache() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void unmuteVideo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updatePlaybackState() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateVideo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateVideoState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void updateVideoStatus() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void verifyVideoAccess() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
