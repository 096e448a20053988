/*
 * Holds one int amount. Because the int defaults to 0, a value that was never set cannot be told
 * apart from a zero balance.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

/*
查询用户购买 最新故事中的剩余钱数
 */

public class MtlUserAmount implements Serializable{

    /*
        用户剩余积分
    */
    private int integralAmount;

    public int getIntegralAmount() {
        return integralAmount;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

}
