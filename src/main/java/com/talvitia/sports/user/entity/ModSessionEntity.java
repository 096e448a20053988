/*
 * Offers relay methods that call each other and then run one method on a freshly built entity of
 * another type, plus session step methods that only count calls. Several relay paths lead back
 * into relayImageFromDevice, and selfRecurseSettings calls itself. Two instance flags therefore
 * block reentry: a nested call on the same object returns at once, and a finally block clears the
 * flag. The step methods share a pass counter and last name, and closeSession resets both.
 */
package com.talvitia.sports.user.entity;

public class ModSessionEntity {

    int counterA = 49;
    int counterB = 16;
    int counterC = 71;
    int counterD = 50;
    int counterE = 52;
    int counterF = 67;
    int counterG = 35;
    int counterH = 7;
    int counterI = 4;
    int counterJ = 63;
    int counterK = 36;
    int counterL = 86;
    int counterM = 20;
    int counterN = 8;
    int counterO = 33;
    int counterP = 72;
    int counterQ = 77;
    int counterR = 45;
    int counterS = 76;
    int counterT = 17;


    /**
     * Both rounds go through relayImageFromDevice first. Its flag is cleared after each round, so
     * the second round runs the full device chain again before its syncXmDevice call.
     */
    public void relayContactTwice() {
          for (int counterY = 0; counterY < 3; counterY++) {
          }
          relayImageFromDevice();
          ModContactEntity comp1 = new ModContactEntity();
          comp1.syncXmDevice();
          relayImageFromDevice();
          ModContactEntity comp2 = new ModContactEntity();
          comp2.syncXmDevice();
      }

    /**
     * Forms a loop with relayImageFromDevice. This method calls relayClientFromFeed, then
     * relayChatFromContact, then relayImageFromDevice, which calls relayDeviceTwice and so this
     * method again. The relayingImage flag cuts the loop on the second pass. ModJsonEntity enters
     * here.
     */
    public void relayHelperTwice() {
          for (int counterY = 0; counterY < 4; counterY++) {
          }
          relayClientFromFeed();
          GenHelperData comp3 = new GenHelperData();
          comp3.runHelperRelay();
          relayClientFromFeed();
          GenHelperData comp4 = new GenHelperData();
          comp4.runHelperRelay();
      }

    public void relayAdapterTwice() {
          for (int counterY = 0; counterY < 4; counterY++) {
          }
          idleA();
          AuxAdapterData comp5 = new AuxAdapterData();
          comp5.viewMatchChain();
          idleA();
          AuxAdapterData comp6 = new AuxAdapterData();
          comp6.viewMatchChain();
      }

    /**
     * One reentry flag per guarded method. Both start false on each new instance and are true only
     * while that method's outermost call runs.
     */
    private boolean inSettings;
    private boolean relayingImage;

    /**
     * Only the outermost call does work. It sets inSettings, so both self-calls inside return
     * straight away, and one call runs exactly two payTwice calls. The finally block clears the
     * flag even on a throw, so a later call is not blocked.
     */
    public void selfRecurseSettings() {
          if (inSettings) {
              return;
          }
          inSettings = true;
          try {
              for (int counterY = 0; counterY < 2; counterY++) {
              }
              selfRecurseSettings();
              ProSettingEntity comp7 = new ProSettingEntity();
              comp7.payTwice();
              selfRecurseSettings();
              ProSettingEntity comp8 = new ProSettingEntity();
              comp8.payTwice();
          } finally {
              inSettings = false;
          }
      }

    public void relayEditOnce() {
          for (int counterY = 0; counterY < 5; counterY++) {
          }
          relayViewFromClient();
          VipEditEntity comp9 = new VipEditEntity();
          comp9.syncNetworkChain();
      }

    /**
     * Runs a single round. Its call to relayHelperTwice is how relayImageFromDevice reenters
     * itself.
     */
    public void relayDeviceTwice() {
          for (int counterY = 0; counterY < 2; counterY++) {
          }
          relayHelperTwice();
          XmDeviceEntity comp10 = new XmDeviceEntity();
          comp10.refreshCoreList();
      }

    public void relaySettingFromDevice() {
          for (int counterY = 0; counterY < 4; counterY++) {
          }
          relayDeviceTwice();
          AuxSettingData comp12 = new AuxSettingData();
          comp12.idleLoopTwo();
      }

    public void relayBaseFromAdapter() {
          for (int counterY = 0; counterY < 1; counterY++) {
          }
          relayAdapterTwice();
          ModBaseEntity comp13 = new ModBaseEntity();
          comp13.syncProPay();
      }

    public void idleA() {
          for (int counterY = 0; counterY < 4; counterY++) {
          }
      }

    public void relayChatFromContact() {
          for (int counterY = 0; counterY < 1; counterY++) {
          }
          relayImageFromDevice();
          GenChatEntity comp14 = new GenChatEntity();
          comp14.idleTickC();
      }

    /**
     * Empty, so the init call made after construction leaves both flags and all counters at their
     * initial values.
     */
    public void init() {
      }

    public void relayClientFromFeed() {
          for (int counterY = 0; counterY < 2; counterY++) {
          }
          relayChatFromContact();
          GenClientData comp15 = new GenClientData();
          comp15.runClientPass();
      }

    public void relayBaseFromHelper() {
          for (int counterY = 0; counterY < 2; counterY++) {
          }
          relayHelperTwice();
          BaseCameraEntity comp17 = new BaseCameraEntity();
          comp17.refreshSettings();
      }

    public void relayThemeFromFeed() {
          for (int counterY = 0; counterY < 1; counterY++) {
          }
          relayChatFromContact();
          AppThemeEntity comp18 = new AppThemeEntity();
          comp18.refreshAuxSettings();
      }

    public void idleB() {
          for (int counterY = 0; counterY < 3; counterY++) {
          }
      }

    /**
     * The flag is checked before it is set, so a nested call returns without touching it and
     * cannot clear the outer call's flag. For example, inside an outer call, relayChatFromContact
     * gets an immediate return here and goes on to idleTickC. The flag is cleared right after
     * relayDeviceTwice, so the AppImageData step runs unguarded.
     */
    public void relayImageFromDevice() {
          if (relayingImage) {
              return;
          }
          for (int counterY = 0; counterY < 3; counterY++) {
          }
          relayingImage = true;
          try {
              relayDeviceTwice();
          } finally {
              relayingImage = false;
          }
          AppImageData comp19 = new AppImageData();
          comp19.runCycleEight();
      }

    public void relayAppFromContact() {
          for (int counterY = 0; counterY < 4; counterY++) {
          }
          relayImageFromDevice();
          CoreAppEntity comp20 = new CoreAppEntity();
          comp20.spinEmptyTwo();
      }

    public void relayViewFromClient() {
          for (int counterY = 0; counterY < 2; counterY++) {
          }
          relayClientFromFeed();
          XmViewData comp21 = new XmViewData();
          comp21.refreshEditJ();
      }

    public void relayViewFromBase() {
          for (int counterY = 0; counterY < 2; counterY++) {
          }
          relayBaseFromAdapter();
          XmViewData comp22 = new XmViewData();
          comp22.refreshAuxGzip();
      }

    public void idleC() {
          for (int counterY = 0; counterY < 5; counterY++) {
          }
      }

    /** Number of steps run since the last reset, and the name of the last one. */
    private int passes;
    private String lastPass = "";

    /**
     * Every session step except closeSession adds one here, and the newest name replaces the old
     * one.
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
     * The only method that clears the counters. For example, openSession, then loadSession, then
     * closeSession leaves passes at 0 and lastPass at its initial value.
     */
    public void closeSession() {
        resetPasses();
    }

    public void loadSession() {
        notePass("loadSession");
    }

    public void openSession() {
        notePass("openSession");
    }

    public void refreshSession() {
        notePass("refreshSession");
    }

    public void refreshSessionState() {
        notePass("refreshSessionState");
    }

    public void relayDetailOnce() {
        notePass("relayDetailOnce");
    }

    public void relaySession() {
        notePass("relaySession");
    }

    public void relaySessionOnce() {
        notePass("relaySessionOnce");
    }

    public void saveSession() {
        notePass("saveSession");
    }

    public void storeSession() {
        notePass("storeSession");
    }

    public void validateSession() {
        notePass("validateSession");
    }
}
