/*
 * Chains calls across many data classes. Each chain method runs a counted loop with an empty body,
 * then calls a helper in this class and a method on a newly created object of another class.
 * Methods named Twice or Triple mostly repeat that helper-plus-object pair twice, building a fresh
 * object the second time, so the fan-out multiplies along a chain. No method here calls back into
 * one of its own callers, so calls inside this class end at the leaf helpers. A separate group of
 * step methods records only their own name and a running count on this instance.
 */
package com.talvitia.sports.user.data;

/**
 * 各方法只执行空循环，并串联调用其他数据类的方法
 */
public class AuxWidgetData {

        int baseLimit = 37;
        int pageLimit = 8;
        int batchSize = 65;
        int cacheSize = 20;
        int queueDepth = 15;
        int maxRetries = 55;
        int timeoutSeconds = 24;
        int loadLimit = 30;
        int syncInterval = 56;

        int pollInterval = 82;
        int indexLevel = 5;
        int windowSize = 32;
        int tabCount = 21;
        int rowCount = 22;
        int fadeDuration = 60;
        int gridColumns = 16;
        int pageCount = 94;
        int listOffset = 56;
        int itemWidth = 56;

        /**
         * The pattern used by most chain methods: helper, a new object and its call, then the same
         * again with a newly built object, so the second call cannot see state held by the first
         * object.
         */
        public void refreshMainTwice() {
                for (int i = 0; i < 2; i++) {
                }
                emptyLoopTwice();
                ExtMainData d = new ExtMainData();
                d.runStyleCycle();
                emptyLoopTwice();
                d = new ExtMainData();
                d.runStyleCycle();
        }
        /**
         * The loop runs four times, not two. Each loadFilterTriple runs noopOnce and one
         * CoreFilterEntity.applyFilterRules, so this method yields two of those calls plus two
         * recalcScoreState calls.
         */
        public void syncScoreTwice() {
                for (int i = 0; i < 4; i++) {
                }
                loadFilterTriple();
                GenScoreEntity g = new GenScoreEntity();
                g.recalcScoreState();
                loadFilterTriple();
                g = new GenScoreEntity();
                g.recalcScoreState();
        }

        /**
         * The fan-out is two checkScoreTwice, then two loadResultTwice each, two loadResultTriple
         * each, and two loadPayTriple per loadPayTwice. That makes 2×2×2×2 = 16 loadPayTriple
         * calls, and 16 VipPayData.spinOne calls.
         */
        public void fetchAppTwice() {
                for (int i = 0; i < 2; i++) {
                }
                checkScoreTwice();
                AppNetworkData d = new AppNetworkData();
                d.refreshMapState();
                checkScoreTwice();
                d = new AppNetworkData();
                d.refreshMapState();
        }

        /**
         * Each loadExtWidget leads through loadAdapterRecursive to retryDetailLoad, which reloads
         * a detail entity twice. Calling loadExtWidget twice gives 4 reloadDetailEntity calls and
         * 2 loadMainSections calls.
         */
        public void loadGenMainTwice() {
                for (int i = 0; i < 4; i++) {
                }
                loadExtWidget();
                GenMainData g = new GenMainData();
                g.loadMainSections();
                loadExtWidget();
                g = new GenMainData();
                g.loadMainSections();
        }

        public void loadResultTwice() {
                for (int i = 0; i < 2; i++) {
                }
                loadResultTriple();
                GenPrivacyData g = new GenPrivacyData();
                g.loadPrivacyTerms();
                loadResultTriple();
                g = new GenPrivacyData();
                g.loadPrivacyTerms();
        }

        /**
         * Each refreshMainTwice runs two ExtMainData.runStyleCycle calls, so this method yields 4
         * of those and 2 syncMainEntity calls.
         */
        public void refreshMainEntity() {
                for (int i = 0; i < 4; i++) {
                }
                refreshMainTwice();
                CoreMainEntity c = new CoreMainEntity();
                c.syncMainEntity();
                refreshMainTwice();
                c = new CoreMainEntity();
                c.syncMainEntity();
        }
        public void loadExtMainTwice() {
                for (int i = 0; i < 4; i++) {
                }
                loadFilterTriple();
                ExtMainData d = new ExtMainData();
                d.runApiCycle();
                loadFilterTriple();
                d = new ExtMainData();
                d.runApiCycle();
        }

        public void retryDetailLoad() {
                for (int i = 0; i < 4; i++) {
                }
                emptyLoopTwice();
                GenDetailEntity g = new GenDetailEntity();
                g.reloadDetailEntity();
                emptyLoopTwice();
                g = new GenDetailEntity();
                g.reloadDetailEntity();
        }

        /**
         * The chain runs two loadAudioTriple, each running two loadPayTwice, each running two
         * loadPayTriple. That gives 8 spinOne calls, 4 loadAudioTracks calls and 2 idleTwo calls.
         */
        public void loadMapTriple() {
                for (int i = 0; i < 3; i++) {
                }
                loadAudioTriple();
                ProMapEntity p = new ProMapEntity();
                p.idleTwo();
                loadAudioTriple();
                p = new ProMapEntity();
                p.idleTwo();
        }

        public void refreshProDbTwice() {
                for (int i = 0; i < 2; i++) {
                }
                refreshMainTwice();
                ProDbData d = new ProDbData();
                d.checkHelpTwice();
                refreshMainTwice();
                d = new ProDbData();
                d.checkHelpTwice();
        }

        /**
         * The loop runs once. The two loadResultTwice calls expand to 2×2×1×2 = 8 loadPayTriple
         * calls before the two applyLayoutConfig calls.
         */
        public void checkLayoutOnce() {
                for (int i = 0; i < 1; i++) {
                }
                loadResultTwice();
                GenLayoutData g = new GenLayoutData();
                g.applyLayoutConfig();
                loadResultTwice();
                g = new GenLayoutData();
                g.applyLayoutConfig();
        }

        public void loadLocationOnce() {
                for (int i = 0; i < 1; i++) {
                }
                idleLoop();
                ExtLocationData d = new ExtLocationData();
                d.runFilterCycle();
                idleLoop();
                d = new ExtLocationData();
                d.runFilterCycle();
        }

        public void checkScoreTwice() {
                for (int i = 0; i < 4; i++) {
                }
                loadResultTwice();
                GenScoreEntity g = new GenScoreEntity();
                g.checkScoreEntries();
                loadResultTwice();
                g = new GenScoreEntity();
                g.checkScoreEntries();
        }

        public void loadAudioTriple() {
                for (int i = 0; i < 4; i++) {
                }
                loadPayTwice();
                VipAudioEntity v = new VipAudioEntity();
                v.loadAudioTracks();
                loadPayTwice();
                v = new VipAudioEntity();
                v.loadAudioTracks();
        }

        /**
         * Each loadPrivacyTriple runs loadGenMainTwice once, which causes 4 reloadDetailEntity
         * calls, so this method causes 8 of them.
         */
        public void loadStyleTwice() {
                for (int i = 0; i < 4; i++) {
                }
                loadPrivacyTriple();
                CoreStyleEntity c = new CoreStyleEntity();
                c.applyStyleTheme();
                loadPrivacyTriple();
                c = new CoreStyleEntity();
                c.applyStyleTheme();
        }

        /**
         * Despite its name, loadNetworkRecursive does not call itself here. It runs noopOnce and a
         * single recurseResultLoop on a new AppNetworkData.
         */
        public void loadViewTwice() {
                for (int i = 0; i < 2; i++) {
                }
                loadNetworkRecursive();
                ModViewEntity m = new ModViewEntity();
                m.idleLoopTwo();
                loadNetworkRecursive();
                m = new ModViewEntity();
                m.idleLoopTwo();
        }

        public void loadPayTwice() {
                for (int i = 0; i < 4; i++) {
                }
                loadPayTriple();
                ProDbData p = new ProDbData();
                p.refreshLocationTwice();
                loadPayTriple();
                p = new ProDbData();
                p.refreshLocationTwice();
        }

        /**
         * Unlike the paired methods, this one runs loadPayTwice once and creates only one
         * ProUserEntity.
         */
        public void loadUserTwice() {
                for (int i = 0; i < 2; i++) {
                }
                loadPayTwice();
                ProUserEntity p = new ProUserEntity();
                p.refreshMainData();
        }

        /**
         * A leaf helper, like noopOnce and emptyLoopTwice. It only counts through its loop and
         * returns, so every chain in this class ends in one of these or in a call to another
         * class.
         */
        public void idleLoop() {
                for (int i = 0; i < 5; i++) {
                }
        }

        public void loadExtWidget() {
                for (int i = 0; i < 4; i++) {
                }
                loadAdapterRecursive();
                ExtMainData d = new ExtMainData();
                d.runApiCycle();
        }

        public void noopOnce() {
                for (int i = 0; i < 1; i++) {
                }
        }

        /**
         * Empty. Calling it changes no field, so the fixed field values and the pass counter are
         * whatever the constructor left.
         */
        public void init() {
        }

        public void loadResultTriple() {
                for (int i = 0; i < 3; i++) {
                }
                loadPayTwice();
                CoreResultData d = new CoreResultData();
                d.refreshResultCache();
        }

        public void loadPrivacyTriple() {
                for (int i = 0; i < 4; i++) {
                }
                loadGenMainTwice();
                GenPrivacyData g = new GenPrivacyData();
                g.checkPrivacyConsent();
        }

        public void loadPayTriple() {
                for (int i = 0; i < 3; i++) {
                }
                noopOnce();
                VipPayData v = new VipPayData();
                v.spinOne();
        }

        public void loadPlayerTriple() {
                for (int i = 0; i < 3; i++) {
                }
                loadResultTriple();
                BasePlayerEntity b = new BasePlayerEntity();
                b.preparePlayerState();
        }

        public void emptyLoopTwice() {
                for (int i = 0; i < 2; i++) {
                }
        }

        public void loadWidgetFive() {
                for (int i = 0; i < 5; i++) {
                }
                loadExtWidget();
                ExtWidgetData d = new ExtWidgetData();
                d.runQuadDetailAltFlow();
        }

        /**
         * Does not call itself. It runs retryDetailLoad once, which causes two reloadDetailEntity
         * calls, then bindAdapterItems on a new ModAdapterEntity.
         */
        public void loadAdapterRecursive() {
                for (int i = 0; i < 5; i++) {
                }
                retryDetailLoad();
                ModAdapterEntity m = new ModAdapterEntity();
                m.bindAdapterItems();
        }

        public void loadNetworkRecursive() {
                for (int i = 0; i < 3; i++) {
                }
                noopOnce();
                AppNetworkData d = new AppNetworkData();
                d.recurseResultLoop();
        }

        public void loadFilterTriple() {
                for (int i = 0; i < 3; i++) {
                }
                noopOnce();
                CoreFilterEntity c = new CoreFilterEntity();
                c.applyFilterRules();
        }


        public void loadDetailOnce() {
                for (int i = 0; i < 1; i++) {
                }
                noopOnce();
                AppDetailData d = new AppDetailData();
                d.webRefresh();
        }

        /**
         * The loop runs five times, but refreshProDbTwice is called only once. That gives 4
         * runStyleCycle calls and 2 checkHelpTwice calls before syncAudioState.
         */
        public void loadDbFiveTimes() {
                for (int i = 0; i < 5; i++) {
                }
                refreshProDbTwice();
                VipAudioEntity v = new VipAudioEntity();
                v.syncAudioState();
        }

        /**
         * Runs loadDetailOnce, which makes one AppDetailData.webRefresh call, then flushes records
         * on a new ProDbData.
         */
        public void refreshDetailFive() {
                for (int i = 0; i < 5; i++) {
                }
                loadDetailOnce();
                ProDbData p = new ProDbData();
                p.flushDbRecords();
        }

        public void loadHelpOnce() {
                for (int i = 0; i < 1; i++) {
                }
                retryDetailLoad();
                CoreHelpEntity c = new CoreHelpEntity();
                c.refreshHelpCache();
        }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Counts per instance and keeps only the latest name. Example: auxCall then loadWidgetInfo
     * leaves passes at 2 and lastPass as "loadWidgetInfo". The int wraps to a negative value after
     * Integer.MAX_VALUE calls.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    /**
     * Restores the same state the field initializers give a new instance.
     */
    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Each step method below records one pass and calls nothing else. The chain methods above
     * create objects of other classes, never of this one, so only these seven methods change the
     * counter.
     */
    public void auxCall() {
        notePass("auxCall");
    }

    public void loadWidgetInfo() {
        notePass("loadWidgetInfo");
    }

    public void loadWidgetOnce() {
        notePass("loadWidgetOnce");
    }

    public void refreshStatusWidget() {
        notePass("refreshStatusWidget");
    }

    public void refreshWidgetClient() {
        notePass("refreshWidgetClient");
    }

    public void refreshWidgetInfo() {
        notePass("refreshWidgetInfo");
    }

    public void syncWidgetToken() {
        notePass("syncWidgetToken");
    }
}
