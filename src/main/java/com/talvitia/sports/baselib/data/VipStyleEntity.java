package com.talvitia.sports.baselib.data;

/**
 * Filler helper of this package's filler screens: every method runs a short empty loop, so only
 * the order of the calls has any effect.
 */
public class VipStyleEntity {

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void applyStyle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyStyleColors() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void applyStyleTheme() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void applyTheme() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleSpin() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void idleSpin1() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleSpin1b() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleSpin1c() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleSpin2() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleSpin3() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleSpin4() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleSpin4b() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleSpin5() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void init() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadAppAboutChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadAuxApp() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadAuxGuideChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadAuxGuideInfo() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadCoreCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadCoreEdit() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadExtFileChain() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadGenAudioChain() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadProAuth() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadProMainInfo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadProMedia() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadProPlayer() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadStyleAssets() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadVipUtils() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadXmDevice() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadXmJsonChain() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void refreshStyle() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void reloadAppAbout() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void reloadAppAudio() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void reloadAuxApp() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void reloadAuxGuide() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void reloadAuxTheme() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void reloadBaseApp() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadMainEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void resetStyle() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void resetStyleCache() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncBadge() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void updateLayout() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
