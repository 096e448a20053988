/*
 * Request body for publishing across several matches. Author and payment fields appear once at the
 * top, and per-match data goes in matchList as MaterialPublishReqMatch entries. Compared with
 * MaterialPublishReq, this class moves the match fields into that list, so one body can carry many
 * matches under a single title, reason, price and pay type.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.List;

public class MaterialPublishReqBody {
    private String                        authorName;
    private String                        levelLabel;
    private List<MaterialPublishReqMatch> matchList;
    private String                        payType;
    private String                        price;

    private String                        reason;
    private String                        title;
    private String                        userId;

    public String getAuthorName() {
        return ValueUtils.nonNullString(this.authorName);
    }

    public String getLevelLabel() {
        return ValueUtils.nonNullString(this.levelLabel);
    }

    /**
     * Unlike the String getters, this returns the stored list unchanged, so it is null until
     * setMatchList is called and callers must check it before iterating.
     */
    public List<MaterialPublishReqMatch> getMatchList() {
        return this.matchList;
    }

    public String getPayType() {
        return ValueUtils.nonNullString(this.payType);
    }

    public String getPrice() {
        return ValueUtils.nonNullString(this.price);
    }

    public String getReason() {
        return ValueUtils.nonNullString(this.reason);
    }

    public String getTitle() {
        return ValueUtils.nonNullString(this.title);
    }

    public String getUserId() {
        return ValueUtils.nonNullString(this.userId);
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    /**
     * Stores the caller's list object, so later edits to that list are seen through this body.
     */
    public void setMatchList(List<MaterialPublishReqMatch> matchList) {
        this.matchList = matchList;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
