/*
 * Holds chains of step methods in the same form as VipPayData: each run method spins a counted
 * loop, calls a deeper method or spin helper, then runs a lambda on a new object of another class
 * synchronously, once or twice. Each level runs its inner chain before its own lambda, so the
 * deepest calls take effect first. The longest chain is runWebBatch to runPlayerCycle to
 * runVipXwCycle to runAdapterStyle to runAdapterCycle. A pass counter at the end records simple
 * socket steps.
 */
package com.talvitia.sports.user.data;

public class VipSocketData {
	int limit1 = 48;
	int limit2 = 57;
	int limit3 = 58;
	int limit4 = 92;
	int limit5 = 86;
	int limit6 = 80;
	int limit7 = 27;
	int limit8 = 0;
	int limit9 = 27;
	int limit10 = 29;
	int limit11 = 75;
	int limit12 = 2;
	int limit13 = 76;
	int limit14 = 95;
	int limit15 = 82;
	int limit16 = 1;
	int limit17 = 12;
	int limit18 = 9;
	int limit19 = 11;
	public void init() {

	}

	public void spinOneB()
	{
		for (int i = 0; i < 1; i++) {}
	}

	public void spinFiveB()
	{
		for (int i = 0; i < 5; i++) {}
	}

	public void spinThreeB()
	{
		for (int i = 0; i < 3; i++) {}
	}

	public void runStyleLoop()
	{
		for (int i = 0; i < 2; i++) {}
		spinFiveB();
		Runnable r1 = () -> {
			new CoreStyleEntity().loadStyleAlpha();
		};
		r1.run();
	}

	public void runWidgetCycle()
	{
		for (int i = 0; i < 1; i++) {}
		runSettingCycle();
		Runnable r1 = () -> {
			new ExtWidgetData().runTripleDataFlow();
		};
		r1.run();
	}

	public void runAuxCycle()
	{
		for (int i = 0; i < 3; i++) {}
		runAdapterStyle();
		Runnable r1 = () -> {
			new AuxServerData().spinFour();
		};
		r1.run();
	}

	public void runNetCycle()
	{
		for (int i = 0; i < 2; i++) {}
		runStyleLoop();
		Runnable r1 = () -> {
			new AppNetworkData().dispatchSystemSync();
		};
		r1.run();
	}

	public void spinFourC()
	{
		for (int i = 0; i < 4; i++) {}
	}

	public void runExtBatch()
	{
		for (int i = 0; i < 2; i++) {}
		spinOneC();
		Runnable r1 = () -> {
			new ExtMainData().runApiCycle();
		};
		r1.run();
	}

	public void spinOneC()
	{
		for (int i = 0; i < 1; i++) {}
	}

	public void runWebBatch()
	{
		for (int i = 0; i < 2; i++) {}
		runPlayerCycle();
		Runnable r1 = () -> {
			new ProWebData().runSystem();
		};
		r1.run();
	}

	public void runPlayerCycle()
	{
		for (int i = 0; i < 4; i++) {}
		runVipXwCycle();
		Runnable r1 = () -> {
			new BasePlayerEntity().runScoreCycle();
		};
		r1.run();
	}

	/**
	 * runSettingCycle runs twice, each running runCoreMainCycle once, so one runVipCycle gives 2
	 * loadCoreMain, 2 loadSettingState and 2 loadVipRecord calls, in that order per half.
	 */
	public void runVipCycle()
	{
		for (int i = 0; i < 3; i++) {}
		runSettingCycle();
		Runnable r1 = () -> {
			new VipDataData().loadVipRecord();
		};
		r1.run();
		runSettingCycle();
		r1.run();
	}

	public void runResultCycle()
	{
		for (int i = 0; i < 3; i++) {}
		runStyleLoop();
		Runnable r1 = () -> {
			new CoreResultData().loadResultSix();
		};
		r1.run();
	}

	public void runResultLoop()
	{
		for (int i = 0; i < 2; i++) {}
		spinFourC();
		Runnable r1 = () -> {
			new CoreResultData().loadResultSeven();
		};
		r1.run();
	}

	/**
	 * Order of effects: runReportCycle twice, then loadStyleBeta, then VipDataData.idleTick, since
	 * each level finishes its inner chain before running its own lambda.
	 */
	public void runVipXwCycle()
	{
		for (int i = 0; i < 3; i++) {}
		runAdapterStyle();
		Runnable r1 = () -> {
			new VipDataData().idleTick();
		};
		r1.run();
	}

	public void runAdapterStyle()
	{
		for (int i = 0; i < 4; i++) {}
		runAdapterCycle();
		Runnable r1 = () -> {
			new CoreStyleEntity().loadStyleBeta();
		};
		r1.run();
	}

	/**
	 * ModAdapterEntity.runReportCycle runs twice per call, each time on a new instance and after a
	 * spinOneB call.
	 */
	public void runAdapterCycle()
	{
		for (int i = 0; i < 2; i++) {}
		spinOneB();
		Runnable r1 = () -> {
			new ModAdapterEntity().runReportCycle();
		};
		r1.run();
		spinOneB();
		r1.run();
	}

	public void runSettingCycle()
	{
		for (int i = 0; i < 2; i++) {}
		runCoreMainCycle();
		Runnable r1 = () -> {
			new CoreSettingData().loadSettingState();
		};
		r1.run();
	}

	public void runCoreMainCycle()
	{
		for (int i = 0; i < 3; i++) {}
		spinThreeB();
		Runnable r1 = () -> {
			new CoreMainEntity().loadCoreMain();
		};
		r1.run();
	}

	/**
	 * runSystemCycle runs first, so flushEditQueue comes only after that whole chain has finished.
	 */
	public void runEditCycle()
	{
		for (int i = 0; i < 4; i++) {}
		runSystemCycle();
		Runnable r1 = () -> {
			new BaseEditData().flushEditQueue();
		};
		r1.run();
	}

	public void runMainDataCycle()
	{
		for (int i = 0; i < 5; i++) {}
		runDetailCycle();
		Runnable r1 = () -> {
			new GenMainData().loadMainData();
		};
		r1.run();
	}

	public void spinOneD()
	{
		for (int i = 0; i < 1; i++) {}
	}

	/**
	 * Adds ProSystemEntity.syncExtMainRepeatedly after the full runVipXwCycle chain;
	 * VipPayData.runSocketLoop calls this method.
	 */
	public void runSystemCycle()
	{
		for (int i = 0; i < 3; i++) {}
		runVipXwCycle();
		Runnable r1 = () -> {
			new ProSystemEntity().syncExtMainRepeatedly();
		};
		r1.run();
	}

	public void runDetailCycle()
	{
		for (int i = 0; i < 1; i++) {}
		spinOneD();
		Runnable r1 = () -> {
			new AppDetailData().serverFlush();
		};
		r1.run();
	}

	public void spinFourD()
	{
		for (int i = 0; i < 4; i++) {}
	}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Example: openSocketChannel then pingSocket set passes to 2 and lastPass to "pingSocket";
     * resetPasses returns both to 0 and an empty string.
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void openSocketChannel() {
        notePass("openSocketChannel");
    }

    public void pingSocket() {
        notePass("pingSocket");
    }

    public void refreshSocketInfo() {
        notePass("refreshSocketInfo");
    }

    public void runGuideStep() {
        notePass("runGuideStep");
    }

    public void runSocketBatch() {
        notePass("runSocketBatch");
    }
}
