/*
 * Holds one advCode string in a public field, set by the constructor.
 */
package com.talvitia.sports.common.data.bean;

public class AdvCodeReq {
    public String advCode;

    public AdvCodeReq(String advCode) {
        this.advCode = advCode;
    }
}
