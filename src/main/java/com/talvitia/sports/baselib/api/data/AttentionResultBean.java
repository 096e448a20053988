/*
 * A Serializable result that holds a boolean flag and two counts, num and maxNum. The only
 * constructor requires all three values, and the setters can change each one afterwards.
 */
package com.talvitia.sports.baselib.api.data;

import java.io.Serializable;

public class AttentionResultBean implements Serializable {
    private boolean flag;
    private int maxNum;
    private int num;

    public AttentionResultBean(boolean flag, int maxNum, int num) {
        this.flag = flag;
        this.maxNum = maxNum;
        this.num = num;
    }

    public int getMaxNum() {
        return this.maxNum;
    }

    public int getNum() {
        return this.num;
    }

    public boolean isFlag() {
        return this.flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
