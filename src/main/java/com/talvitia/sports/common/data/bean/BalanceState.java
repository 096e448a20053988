/*
 * Carries a balance string and an int pageHashCode as one event on LiveEventBus, under a single
 * fixed key. postBalanceChangeEvent broadcasts an instance, and registerBalanceChangeEvent
 * attaches an observer bound to a LifecycleOwner, so delivery follows that owner's lifecycle.
 */
package com.talvitia.sports.common.data.bean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.talvitia.sports.baselib.utils.ValueUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class BalanceState {
    /**
     * Both the post and observe calls use this key with BalanceState.class; the two must stay
     * identical for observers to receive posts.
     */
    private final static String KEY_EVENT_BALANCE_STATE_CHANGE_="KEY_EVENT_BALANCE_STATE_CHANGE_";
    private String balance;
    private int pageHashCode;

    public static void postBalanceChangeEvent(BalanceState balanceState){
        // A null state is dropped here and never reaches observers, so observers never see a null
        // event from this method.
        if (balanceState==null){
            return;
        }
        LiveEventBus.get(KEY_EVENT_BALANCE_STATE_CHANGE_,BalanceState.class).post(balanceState);
    }
    public static void registerBalanceChangeEvent(LifecycleOwner owner, Observer<BalanceState>observer){
        LiveEventBus.get(KEY_EVENT_BALANCE_STATE_CHANGE_,BalanceState.class).observe(owner,observer);

    }

    public String getBalance() {
        // Goes through ValueUtils.nonNullString instead of returning the raw field, which
        // setBalance may have set to null.
        return ValueUtils.nonNullString(balance);
    }

    public int getPageHashCode() {
        return pageHashCode;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setPageHashCode(int pageHashCode) {
        this.pageHashCode = pageHashCode;
    }
}
