/*
 * Holds a set of integer settings and a tree of dispatch methods that call one another and, at the
 * leaves, methods on other classes in this package. Each dispatch method runs a short loop with an
 * empty body and then calls a lower dispatch method and a collaborator method, often twice, so
 * call counts multiply with depth.
 */
package com.talvitia.sports.baselib.data;

public class ProStyleEntity {

    /**
     * Package-private values set on every new instance; classes in the same package can read or
     * change them directly.
     */
    int speedLimit = 83;
    int frameRate = 77;
    int bufferSize = 64;
    int timeoutSeconds = 30;
    int retryCount = 41;
    int maxLength = 89;
    int pageSize = 42;
    int queueDepth = 48;
    int batchSize = 38;
    int threadCount = 75;
    int blockSize = 39;
    int loopLimit = 9;
    int levelCount = 6;
    int sampleRate = 25;







    public void dispatchSortOnce() {
		// The trailing semicolon gives the loop an empty body, so the method's effect comes only
		// from the calls after it.
		for (int i = 0; i < 5; i++);


		dispatchContactTwice();
		new AppSortData().applySortOrder();
    }

    public void dispatchContactTwice() {
		for (int i = 0; i < 4; i++);


		// Runs the player pass and then one BaseContactData refresh, twice, so each call reaches
		// ProPlayerEntity.refreshWebState four times.
		dispatchPlayerTwice();
		new BaseContactData().refreshWebDataFour();

		dispatchPlayerTwice();
		new BaseContactData().refreshWebDataFour();
    }

    public void dispatchPlayerTwice() {
		for (int i = 0; i < 4; i++);


		idleTwice();
		new ProPlayerEntity().refreshWebState();

		idleTwice();
		new ProPlayerEntity().refreshWebState();
    }

    public void idleTwice() {
		for (int i = 0; i < 2; i++);


    }

    public void dispatchDeviceTwice() {
		for (int i = 0; i < 5; i++);


		dispatchAuxTwice();
		new XmDeviceData().syncDeviceState();

		dispatchAuxTwice();
		new XmDeviceData().syncDeviceState();
    }

    public void dispatchAuxTwice() {
		for (int i = 0; i < 5; i++);


		dispatchPlayerTwice();
		new AuxAppEntity().syncWidgetState();

		dispatchPlayerTwice();
		new AuxAppEntity().syncWidgetState();
    }

    /**
     * Worked count: each level doubles the calls, so one call here reaches dispatchDeviceTwice 2
     * times, dispatchAuxTwice 4, dispatchPlayerTwice 8 and ProPlayerEntity.refreshWebState 16.
     */
    public void dispatchViewTwice() {
		for (int i = 0; i < 5; i++);


		dispatchDeviceTwice();
		new XmViewData().runEditCycle();

		dispatchDeviceTwice();
		new XmViewData().runEditCycle();
    }

    public void dispatchStyleOnce() {
		for (int i = 0; i < 1; i++);


		dispatchAuxTwice();
		new VipStyleEntity().reloadAuxGuide();
    }

    public void dispatchTokenRecursive() {
		for (int i = 0; i < 3; i++);


		idleOnce();
		new CoreTokenData().idleTokensBrief();
    }

    public void idleOnce() {
		for (int i = 0; i < 1; i++);


    }

    /**
     * Through dispatchCacheOnce, dispatchStyleOnce and dispatchAuxTwice, one call here reaches
     * ProPlayerEntity.refreshWebState 8 times, since each of the two cache passes leads to 4.
     */
    public void dispatchStyleTwice() {
		for (int i = 0; i < 5; i++);


		dispatchCacheOnce();
		new VipStyleEntity().reloadMainEntity();

		dispatchCacheOnce();
		new VipStyleEntity().reloadMainEntity();
    }

    public void dispatchCacheOnce() {
		for (int i = 0; i < 1; i++);


		dispatchStyleOnce();
		new CoreCacheEntity().refreshCoreCache();
    }

    public void dispatchGuideOnce() {
		for (int i = 0; i < 3; i++);


		dispatchDeviceTwice();
		new GenGuideData().cycleVipCore();
    }

    /**
     * One call here reaches refreshWebState 8 times through dispatchStyleTwice before the single
     * VipWebData call.
     */
    public void dispatchWebOnce() {
		for (int i = 0; i < 4; i++);


		dispatchStyleTwice();
		new VipWebData().refreshVipWeb();
    }

    public void idleFour() {
		for (int i = 0; i < 4; i++);


    }

    /**
     * Has no body, so calling it before the other methods changes nothing on this object.
     */
    public void init() {
    }

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyStyleCycle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyStyleTheme() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void dispatchLayoutOnce() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void dispatchStyleTick() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadStyleConfig() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshStyleCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runStylePass() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void updateStyleColors() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
