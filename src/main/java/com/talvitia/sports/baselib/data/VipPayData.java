package com.talvitia.sports.baselib.data;

/**
 * Filler helper of this package's filler screens: every method runs a short empty loop, so only
 * the order of the calls has any effect.
 */
public class VipPayData {

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void idleSpin2() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleSpin2b() {
        for (int i = 0; i < 1; i++) {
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

    public void idleSpin4d() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleSpin4f() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void idleSpin5() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void idleSpin5b() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void init() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadAppLocation() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadAuxGuide() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadAuxTheme() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadBaseAppInfo() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void loadCoreAuth() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void loadExtConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadExtConfigChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadProModule() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void loadVipCore() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void loadXmSearch() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void refreshPayState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void reloadAppAbout() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void reloadBaseApp() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadBaseAppChain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadExtText() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadProMain() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void reloadVipList() {
        for (int i = 0; i < 4; i++) {
        }
    }
}
