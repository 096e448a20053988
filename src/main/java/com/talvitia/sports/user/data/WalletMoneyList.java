package com.talvitia.sports.user.data;

/**
 * One preset recharge amount of a payment channel, selectable on the recharge screen.
 */
public class WalletMoneyList {

    private String money;
    private boolean select;

    public WalletMoneyList(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
