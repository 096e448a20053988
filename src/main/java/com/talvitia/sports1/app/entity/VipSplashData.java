/*
 * Chains sequence methods that call one another and create objects of other classes to invoke
 * their methods. runContactSequence and runDeviceCheck call each other, and the inDeviceCheck flag
 * stops that recursion after one level. A separate group of splash-step methods shares passes and
 * lastPass: each step adds one pass and records its own name, while dismissSplashScreen clears
 * both.
 */
package com.talvitia.sports1.app.entity;

public class VipSplashData {
  int sampleA = 98;
  int sampleB = 31;
  int sampleC = 72;
  int sampleD = 69;
  int sampleK = 96;
  int sampleF = 16;
  int sampleG = 29;
  int sampleH = 96;
  int sampleI = 18;
  int sampleJ = 85;
  int sampleS = 42;
  int sampleL = 4;
  int sampleM = 24;
  int sampleN = 44;
  int sampleO = 18;
  int sampleP = 36;
  int sampleQ = 45;
  int sampleR = 25;
  int sampleU = 88;
  int sampleT = 12;
  /**
   * True only while runDeviceCheck runs. It is cleared in a finally block, so an exception cannot
   * leave it set.
   */
  private boolean inDeviceCheck;
  /**
   * An outside call (flag false) enters runDeviceCheck, which calls back here twice with the flag
   * set; those inner calls skip the check. As a result, this object calls checkAuth three times:
   * once in each inner call and once in the outer call.
   */
  public void runContactSequence() { for (int i = 0; i < 4; i++) {  }  if (!inDeviceCheck) runDeviceCheck();
 new AppContactData().checkAuth(); 
 }
  public void runTermsSequence() { for (int i = 0; i < 1; i++) {  }  runPlayerSequence();
 new GenTermsData().refreshHelperData(); 
 }
  public void runDeviceInfoSequence() { for (int i = 0; i < 3; i++) {  }  runPlayerSequence();
 new AppDeviceData().syncExtensionCycle(); 
 }
  public void runNetworkSequence() { for (int i = 0; i < 2; i++) {  }  runDeviceCheck();
 new CoreNetworkData().runNetA(); runDeviceCheck();
 new CoreNetworkData().runNetA(); 
 }
  public void runDeviceCheck() { for (int i = 0; i < 1; i++) {  }  inDeviceCheck = true;
 try { runContactSequence();
 new CoreDeviceData().callModSessionQuery(); runContactSequence();
 new CoreDeviceData().callModSessionQuery(); } finally { inDeviceCheck = false; }
 }
  public void warmUp() { for (int i = 0; i < 4; i++) {  }  
 }
  public void runAuthSequence() { for (int i = 0; i < 1; i++) {  }  runTermsSequence();
 new ModAuthData().runPrivacySyncPass(); 
 }
  public void runPrivacySequence() { for (int i = 0; i < 1; i++) {  }  runSessionSequence();
 new ModPrivacyData().updateDeviceData(); 
 }
  public void runSessionSequence() { for (int i = 0; i < 2; i++) {  }  runAuthSequence();
 new BaseSessionEntity().runChartPath(); 
 }
  /**
   * From outside, each of the two runContactSequence calls performs its own device check, so one
   * call here makes six checkAuth calls.
   */
  public void runPlayerSequence() { for (int i = 0; i < 2; i++) {  }  runContactSequence();
 new ProPlayerData().runChartPass(); runContactSequence();
 new ProPlayerData().runChartPass(); 
 }
  public void runServerSequence() { for (int i = 0; i < 5; i++) {  }  runNetworkSequence();
 new ProServerData().runServerPass(); runNetworkSequence();
 new ProServerData().runServerPass(); 
 }
  public void runExtensionSequence() { for (int i = 0; i < 1; i++) {  }  runServerSequence();
 new AppExtensionData().idleFiveD(); 
 }
  public void runDeviceSequence() { for (int i = 0; i < 2; i++) {  }  runDeviceCheck();
 new CoreDeviceData().idleLoopH(); runDeviceCheck();
 new CoreDeviceData().idleLoopH(); 
 }
  public void init() { 
 }
  

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * For example, loadSplashConfig then showSplashScreen leaves passes at 2 and lastPass at
     * "showSplashScreen".
     */
    private void notePass(String step) {
        passes++;
        lastPass = step;
    }

    private void resetPasses() {
        passes = 0;
        lastPass = "";
    }

    public void checkSplashState() {
        notePass("checkSplashState");
    }

    /**
     * This is the only splash step that clears the counters instead of adding to them, returning
     * passes to 0 and lastPass to empty.
     */
    public void dismissSplashScreen() {
        resetPasses();
    }

    public void loadSplashConfig() {
        notePass("loadSplashConfig");
    }

    public void prepareSplashImage() {
        notePass("prepareSplashImage");
    }

    public void prepareSplashState() {
        notePass("prepareSplashState");
    }

    public void runCacheSequence() {
        notePass("runCacheSequence");
    }

    public void runScoreSequence() {
        notePass("runScoreSequence");
    }

    public void runSortCheck() {
        notePass("runSortCheck");
    }

    public void runSplashPass() {
        notePass("runSplashPass");
    }

    public void showSplashScreen() {
        notePass("showSplashScreen");
    }

    public void updateSplashTimer() {
        notePass("updateSplashTimer");
    }
}
