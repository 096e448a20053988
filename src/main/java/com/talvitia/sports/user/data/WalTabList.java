package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One payment channel of the recharge screen: its name and logo, the amount limits, whether a
 * custom amount may be typed (isCustomize 1) and the preset amounts.
 */
public class WalTabList {

    @SerializedName("channelId")
    private String channelId;
    @SerializedName("showName")
    private String showName;
    @SerializedName("logoUrl")
    private String logoUrl;
    @SerializedName("isCustomize")
    private int isCustomize;
    @SerializedName("minAmount")
    private int minAmount;
    @SerializedName("maxAmount")
    private int maxAmount;
    @SerializedName("amountList")
    private List<String> amountList;
    /**
     * The clients the channel is offered on, as a list such as "1,2"; the app is client 1. Read
     * as "" when absent.
     */
    @SerializedName("openClient")
    private String openClient;

    private transient boolean select;

    public String getChannelId() {
        return channelId;
    }

    public String getShowName() {
        return showName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getIsCustomize() {
        return isCustomize;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }

    public String getOpenClient() {
        return ValueUtils.nonNullString(openClient);
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * The preset amounts as new selectable items with the first one selected, as the screen
     * takes the first amount as the one to pay when the channel is shown.
     */
    public List<WalletMoneyList> replayMoneyList() {
        List<WalletMoneyList> moneyList = new ArrayList<>();
        if (amountList != null) {
            for (String amount : amountList) {
                moneyList.add(new WalletMoneyList(amount));
            }
        }
        if (!moneyList.isEmpty()) {
            moneyList.get(0).setSelect(true);
        }
        return moneyList;
    }
}
