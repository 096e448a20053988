/*
 * Holds one public, mutable type string given at construction.
 */
package com.talvitia.sports.baselib.entity;

public class TaskIntegralEvent {
    public String type;

    public TaskIntegralEvent(String type) {
        this.type = type;
    }
}
