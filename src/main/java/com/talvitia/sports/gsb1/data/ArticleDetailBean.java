package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;

import app.ui.element.ElementType;

/**
 * One news article as "-news/app/news/{id}" sends it: the item with its HTML content under "news"
 * and whether the reader follows its author. htmlParseData is not sent; NewsApi fills it from the
 * content after parsing.
 */
public class ArticleDetailBean {

    @SerializedName("news")
    private InfoNews news;
    @SerializedName("isAttention")
    private boolean isAttention;

    private transient ElementType htmlParseData;

    public InfoNews getNews() {
        return news;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public ElementType getHtmlParseData() {
        return htmlParseData;
    }

    public void setHtmlParseData(ElementType htmlParseData) {
        this.htmlParseData = htmlParseData;
    }
}
