package com.talvitia.sports.gsb2.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A tip's detail: what it is (title, play type, the expert's reasoning), its matches and author,
 * its price and how it sells (payType, soldCount), its result once the matches are over
 * (prophecyResult and the refund/pay-out record) and the reader's state (follows the author,
 * liked, bought). Money and counts come as text.
 */
public class MaterialDetail implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("reason")
    private String reason;
    @SerializedName("playType")
    private String playType;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("prophecyResult")
    private String prophecyResult;
    @SerializedName("price")
    private String price;
    @SerializedName("payType")
    private String payType;
    @SerializedName("soldCount")
    private String soldCount;
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("views")
    private int views;
    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("isPurchase")
    private boolean isPurchase;
    @SerializedName("authorVo")
    private MaterialDetailAuthor authorVo;
    @SerializedName("matchList")
    private List<MaterialDetailMatch> matchList;
    @SerializedName("resultProphecyWalletVO")
    private MaterialDetailWallet resultProphecyWalletVO;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public String getPlayType() {
        return playType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getProphecyResult() {
        return prophecyResult;
    }

    public String getPrice() {
        return price;
    }

    public String getPayType() {
        return payType;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public int getViews() {
        return views;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public MaterialDetailAuthor getAuthorVo() {
        return authorVo;
    }

    public List<MaterialDetailMatch> getMatchList() {
        return matchList;
    }

    public MaterialDetailWallet getResultProphecyWalletVO() {
        return resultProphecyWalletVO;
    }
}
