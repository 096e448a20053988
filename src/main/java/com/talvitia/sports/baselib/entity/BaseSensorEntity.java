package com.talvitia.sports.baselib.entity;

/**
 * Filler helper of this package's filler screens: every method runs a short empty loop, so only
 * the order of the calls has any effect.
 */
public class BaseSensorEntity {

    /**
     * Steps the filler screens call on this helper. Each runs a short empty loop and touches no
     * state.
     */
    public void finishSensorFlow() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void flushSensorBuffer() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void init() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void loadSensorState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void pollSensorEntity() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void pollSensorState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void prepareSensor() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void readSensor() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void readSensorValue() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void readSensorValues() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void refreshSensorCache() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void refreshSensorData() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void releaseSensor() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void resetSensorState() {
        for (int i = 0; i < 2; i++) {
        }
    }

    public void runSensorBatch() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSensorChain() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSensorCheckFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSensorCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSensorFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSensorFlushFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSensorInitFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSensorMergeFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSensorNotifyFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSensorPing() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSensorPollFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSensorReadFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSensorRelay() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void runSensorResetFlow() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSensorScanFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSensorSortFlow() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void runSensorStep() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSensorSync() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSensorTask() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runSensorTick() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void scanSensorOnce() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void sensorRunCheck() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void sensorSyncCheck() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void startSensorFlow() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void startSensorScan() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void syncSensorFlow() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncSensorState() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void updateSensorConfig() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void updateSensorState() {
        for (int i = 0; i < 3; i++) {
        }
    }
}
