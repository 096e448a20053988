/*
 * Order-named methods chain calls within this class and into new objects of other login classes,
 * and a separate step log counts named order steps. placeOrder is the hub: shipOrder and
 * cancelOrder call it, and confirmOrder and exportOrders reach it through them. Each placeOrder
 * runs holdOrder, which does nothing, and solveCaptcha, twice. No chained method touches the log.
 * In the log group, the cancel, clear, close, finish, flush, reset and stop methods zero it.
 */
package com.talvitia.sports.user.ui.login;

public class OrderTracker {
    int orderCount = 75;
    int itemLimit = 96;
    int priceCents = 27;
    int weight = 94;
    int lineCount = 77;
    int discount = 28;
    int taxRate = 37;
    int shipDays = 36;
    int trackId = 84;
    int batchSize = 80;
    int retryCount = 36;
    int pageCount = 51;
    int pageSize = 10;
    int sortKey = 4;
    int dueDays = 78;
    int threshold = 9;

    public void trackOrders() {
        for (int i = 0; i < 2; i++) {
        }
        clearOrders();
        new MusicPlayerController().openPurchase();
        clearOrders();
        new MusicPlayerController().openPurchase();
    }

    /**
     * One call makes two solveCaptcha calls, each on its own CaptchaHandler.
     */
    public void placeOrder() {
        for (int i = 0; i < 4; i++) {
        }
        holdOrder();
        new CaptchaHandler().solveCaptcha();
        holdOrder();
        new CaptchaHandler().solveCaptcha();
    }

    /**
     * Two placeOrder calls give four solveCaptcha calls, with bumpOffsets after each placeOrder.
     */
    public void cancelOrder() {
        for (int i = 0; i < 2; i++) {
        }
        placeOrder();
        new FilterPanel().bumpOffsets();
        placeOrder();
        new FilterPanel().bumpOffsets();
    }

    /**
     * Worked count: two shipOrder calls give four placeOrder calls, eight solveCaptcha calls and
     * four stepThreeRun calls, plus two mergeSettings calls.
     */
    public void confirmOrder() {
        for (int i = 0; i < 4; i++) {
        }
        shipOrder();
        new UserSettingsCache().mergeSettings();
        shipOrder();
        new UserSettingsCache().mergeSettings();
    }

    public void shipOrder() {
        for (int i = 0; i < 5; i++) {
        }
        placeOrder();
        new LoginDelayChainThree().stepThreeRun();
        placeOrder();
        new LoginDelayChainThree().stepThreeRun();
    }

    public void logOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * refundOrder runs trackOrders, with two openPurchase calls, and then startTracking on
     * AnalyticsHelper. That all happens before applyTheme.
     */
    public void reviewOrder() {
        for (int i = 0; i < 3; i++) {
        }
        refundOrder();
        new SessionRouter().applyTheme();
    }

    public void refundOrder() {
        for (int i = 0; i < 4; i++) {
        }
        trackOrders();
        new AnalyticsHelper().startTracking();
    }

    /**
     * DialogPresenter.nudgeDialog calls this method. logOrder only loops, so the effect is
     * compressRequest on a new RequestQueue.
     */
    public void returnOrder() {
        for (int i = 0; i < 5; i++) {
        }
        logOrder();
        new RequestQueue().compressRequest();
    }

    public void clearOrders() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void voidOrder() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void holdOrder() {
        // no-op
    }

    /**
     * Runs cancelOrder, so four solveCaptcha calls, before importPreferences.
     */
    public void exportOrders() {
        for (int i = 0; i < 2; i++) {
        }
        cancelOrder();
        new UserSettingsCache().importPreferences();
    }

    public void auditOrder() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * passes is an int and wraps to a negative value after Integer.MAX_VALUE steps without a
     * reset.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    /**
     * Zeroes the log rather than recording a step. For example, createOrder and then cancel leave
     * passes at 0.
     */
    public void cancel() {
        resetPasses();
    }

    public void clear() {
        resetPasses();
    }

    public void clearHistory() {
        resetPasses();
    }

    public void closeOrder() {
        resetPasses();
    }

    public void count() {
        notePass("count");
    }

    /**
     * Each recording method adds one step. For example, createOrder and then trackOrder give
     * passes 2 and lastPass "trackOrder".
     */
    public void createOrder() {
        notePass("createOrder");
    }

    public void fetch() {
        notePass("fetch");
    }

    public void findOrder() {
        notePass("findOrder");
    }

    public void finish() {
        resetPasses();
    }

    public void flush() {
        resetPasses();
    }

    public void listOrders() {
        notePass("listOrders");
    }

    public void lookupOrder() {
        notePass("lookupOrder");
    }

    public void measure() {
        notePass("measure");
    }

    public void merge() {
        notePass("merge");
    }

    public void record() {
        notePass("record");
    }

    public void recordOrder() {
        notePass("recordOrder");
    }

    public void refresh() {
        notePass("refresh");
    }

    public void refreshStatus() {
        notePass("refreshStatus");
    }

    public void reset() {
        resetPasses();
    }

    /**
     * Clears only this object's step log; it makes no call to any other class.
     */
    public void resetAccountState() {
        resetPasses();
    }

    public void start() {
        notePass("start");
    }

    public void stop() {
        resetPasses();
    }

    public void track() {
        notePass("track");
    }

    public void trackOrder() {
        notePass("trackOrder");
    }

    public void update() {
        notePass("update");
    }

    public void updateOrder() {
        notePass("updateOrder");
    }
}
