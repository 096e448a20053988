// Stand-in for com.tencent.superplayer.SuperPlayerGlobalConfig: process-wide player settings. The app sets
// only renderMode; the stand-in player keeps it and draws nothing.
package com.tencent.superplayer;

public class SuperPlayerGlobalConfig {

    private static final SuperPlayerGlobalConfig INSTANCE = new SuperPlayerGlobalConfig();

    /** Picture fit mode: 0 fills the view, 1 fits the picture inside it. */
    public int renderMode = 1;

    private SuperPlayerGlobalConfig() {
    }

    public static SuperPlayerGlobalConfig getInstance() {
        return INSTANCE;
    }
}
