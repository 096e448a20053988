package com.talvitia.sports.baselib.data;

/**
 * Filler helper of this package's filler screens: every method runs a short empty loop, so only
 * the order of the calls has any effect.
 */
public class VipMediaEntity {

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void idleSpin() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleWait() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void init() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadAppSort() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadAuthData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadAuxConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadConfigChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadExtFile() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadJsonData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadListData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadMediaList() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadXmChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void prepareMediaPlayer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshGuide() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshJsonData() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshMediaCache() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshStyleLight() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void releaseMediaResources() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void reloadCache() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void reloadModules() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadStyles() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void reloadWebData() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runMediaCycle() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void spinIdle4() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void spinIdle5() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateMediaState() {
        for (int i = 0; i < 2; i++) {
        }
    }
}
