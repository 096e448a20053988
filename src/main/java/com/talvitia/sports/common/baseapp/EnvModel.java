package com.talvitia.sports.common.baseapp;

/**
 * The server environments. Values are non-zero because EnvUtils stores 0 for "not chosen".
 */
public enum EnvModel {
    DEV(1),
    TEST(2),
    BETA(3),
    RELEASE(4);

    private final int value;

    EnvModel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
