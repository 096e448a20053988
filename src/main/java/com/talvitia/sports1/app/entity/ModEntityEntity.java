package com.talvitia.sports1.app.entity;

/**
 * Holder of fixed int fields and a set of chained runChain steps that call one another and other
 * helper classes.
 */
public class ModEntityEntity  {
    int alphaValue = 72;
    int betaValue = 0;
    int gammaValue = 95;
    int deltaValue = 21;
    int epsilonValue = 70;
    int zetaValue = 31;
    int etaValue = 40;
    int thetaValue = 88;
    int iotaValue = 30;
    int kappaValue = 23;
    int lambdaValue = 2;

    /**
     * Does nothing, but is kept so callers can follow the same init-then-run pattern used for the
     * other helpers.
     */
    public void init() { 
        }
    public void runChainJ() { for (int ca = 0; ca < 5; ca++) { } this.runChainA(); new  ProPlayerData().idleWaitI(); }
    public void runChainH() { for (int cb = 0; cb < 2; cb++) { } this.runChainI(); new  BaseThemeEntity().runHelperTextPath(); }
    public void runChainG() { for (int cc = 0; cc < 1; cc++) { } this.runChainC(); new  CoreNetworkData().runNetworkA(); }
    /**
     * runChainL, runChainN, runChainF and runChainE end without calling anything else.
     */
    public void runChainL() { for (int cd = 0; cd < 5; cd++) { } }
    /**
     * Runs the runChainB / runThemeF pair twice, in that order.
     */
    public void runChainA() { for (int ce = 0; ce < 4; ce++) { } this.runChainB(); new  CoreMainData().runThemeF(); this.runChainB(); new  CoreMainData().runThemeF(); }
    public void runChainN() { for (int cf = 0; cf < 4; cf++) { } }
    public void runChainM() { for (int cg = 0; cg < 2; cg++) { } this.runChainK(); new  ExtAdapterData().loadNotifyEntry(); }
    public void runChainD() { for (int ch = 0; ch < 1; ch++) { } this.runChainN(); new  ProHtmlData().runExtensionChain(); }
    /**
     * Runs the runChainI / runPlayerSequence pair twice, in that order.
     */
    public void runChainB() { for (int ci = 0; ci < 2; ci++) { } this.runChainI(); new  VipSplashData().runPlayerSequence(); this.runChainI(); new  VipSplashData().runPlayerSequence(); }
    public void runChainK() { for (int cj = 0; cj < 3; cj++) { } this.runChainG(); new  ExtBrowserEntity().idleWait1(); }
    public void runChainF() { for (int ck = 0; ck < 2; ck++) { } }
    public void runChainC() { for (int cl = 0; cl < 5; cl++) { } this.runChainI(); new  AppExtensionData().idleFiveB(); }
    public void runChainE() { for (int cm = 0; cm < 1; cm++) { } }
    public void runChainI() { for (int cn = 0; cn < 4; cn++) { } this.runChainM(); new  ExtAdapterData().clearSessionCache(); }
}
