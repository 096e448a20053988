/*
 * Plain holder pairing an int value with a float heightY, with a toString showing both; nothing
 * here limits either number.
 */
package com.talvitia.sports.baselib.api.data;

public class MatchAttackEvent {
    private int value;
    private float heightY;

    public float getHeightY() {
        return heightY;
    }

    public int getValue() {
        return value;
    }

    public void setHeightY(float heightY) {
        this.heightY = heightY;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Output form: MatchAttackEvent{value=3, heightY=12.5}.
     */
    @Override
    public String toString() {
        return "MatchAttackEvent{" +
                "value=" + value +
                ", heightY=" + heightY +
                '}';
    }
}
