/*
 * Groups chains of step methods: each run method spins a counted loop, calls another method of
 * this class or a spin helper, then wraps one call on a newly created object of another class in a
 * Runnable and runs it on the calling thread, once or twice. Because calls nest, call counts
 * multiply down a chain. A separate set of pay-step methods only record progress through notePass
 * in the passes and lastPass fields.
 */
package com.talvitia.sports.user.data;

public class VipPayData {
	int threshold1 = 74;
	int threshold2 = 56;
	int threshold3 = 90;
	int threshold4 = 45;
	int threshold5 = 53;
	int threshold6 = 95;
	int threshold7 = 18;
	int threshold8 = 99;
	int threshold9 = 27;
	int threshold10 = 52;
	int threshold11 = 75;
	int threshold12 = 75;
	int threshold13 = 79;
	int threshold14 = 97;
	public void init() {
		

	}

	public void spinOne()
	{
		for (int i = 0; i < 1; i++) {}
	}

	public void spinFive()
	{
		for (int i = 0; i < 5; i++) {}
	}

	public void spinFourAlt()
	{
		for (int i = 0; i < 4; i++) {}
	}

	public void spinThree()
	{
		for (int i = 0; i < 3; i++) {}
	}

	public void spinFour()
	{
		for (int i = 0; i < 4; i++) {}
	}

	public void runMainCycle()
	{
		for (int i = 0; i < 2; i++) {}
		spinFour();
		// r1.run() invokes the lambda directly on this thread; no thread is started, and each run
		// creates a new GenMainData.
		Runnable r1 = () -> {
			new GenMainData().loadMainState();
		};
		r1.run();
		spinFour();
		r1.run();
	}

	public void runStyleCycle()
	{
		for (int i = 0; i < 5; i++) {}
		spinThree();
		Runnable r1 = () -> {
			new CoreStyleEntity().applyStyleOne();
		};
		r1.run();
	}

	public void runStyleBatch()
	{
		for (int i = 0; i < 4; i++) {}
		runExtCycle();
		Runnable r1 = () -> {
			new CoreStyleEntity().applyStyleTwo();
		};
		r1.run();
	}

	public void runExtCycle()
	{
		for (int i = 0; i < 5; i++) {}
		spinFive();
		Runnable r1 = () -> {
			new ExtMainData().emptyLoopCycle();
		};
		r1.run();
	}

	public void runNetworkCycle()
	{
		for (int i = 0; i < 1; i++) {}
		// Example: one runNetworkCycle calls runExtCycle twice and r1 twice, so
		// ExtMainData.emptyLoopCycle and dispatchWidgetSync each run 2 times.
		runExtCycle();
		Runnable r1 = () -> {
			new AppNetworkData().dispatchWidgetSync();
		};
		r1.run();
		runExtCycle();
		r1.run();
	}

	public void runDbCycle()
	{
		for (int i = 0; i < 5; i++) {}
		runExtCycle();
		Runnable r1 = () -> {
			new ProDbData().loadWebTwice();
		};
		r1.run();
	}

	public void runViewCycle()
	{
		for (int i = 0; i < 4; i++) {}
		// Nesting doubles again: two runNetworkCycle calls give 4 emptyLoopCycle, 4
		// dispatchWidgetSync and 2 pollViewState runs.
		runNetworkCycle();
		Runnable r1 = () -> {
			new BaseViewEntity().pollViewState();
		};
		r1.run();
		runNetworkCycle();
		r1.run();
	}

	public void runWebCycle()
	{
		for (int i = 0; i < 3; i++) {}
		runMainCycle();
		Runnable r1 = () -> {
			new ProWebData().processResult();
		};
		r1.run();
		runMainCycle();
		r1.run();
	}

	public void runSocketLoop()
	{
		for (int i = 0; i < 3; i++) {}
		spinThree();
		Runnable r1 = () -> {
			// Crosses into VipSocketData, whose runSystemCycle walks its own chain down to
			// runAdapterCycle before its lambda runs.
			new VipSocketData().runSystemCycle();
		};
		r1.run();
	}

	public void runVipDataCycle()
	{
		for (int i = 0; i < 2; i++) {}
		runNetworkCycle();
		Runnable r1 = () -> {
			new VipDataData().loadVipRecord();
		};
		r1.run();
	}

	public void runSocketCycle()
	{
		for (int i = 0; i < 2; i++) {}
		runNetworkCycle();
		Runnable r1 = () -> {
			new CoreSocketData().loadSocketFour();
		};
		r1.run();
	}

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Example: runPayStepOne then runPayStepTwo leave passes at 2 and lastPass at "runPayStepTwo";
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

    public void runPayCycle() {
        notePass("runPayCycle");
    }

    public void runPayStepFive() {
        notePass("runPayStepFive");
    }

    public void runPayStepFour() {
        notePass("runPayStepFour");
    }

    public void runPayStepOne() {
        notePass("runPayStepOne");
    }

    public void runPayStepSix() {
        notePass("runPayStepSix");
    }

    public void runPayStepThree() {
        notePass("runPayStepThree");
    }

    public void runPayStepTwo() {
        notePass("runPayStepTwo");
    }
}
