/*
 * Pairs an int code with an image URL; the no-arg constructor leaves code at 0 and the URL null,
 * while the second constructor sets both.
 */
package com.talvitia.sports.common.data.bean;

/**
 * FileName: ULResult
 */
public class ULResult {
    private int    code;
    private String imgUrl;

    public ULResult() {}

    public ULResult(int code, String imgUrl) {
        this.code = code;
        this.imgUrl = imgUrl;
    }

    public int getCode() {
        return code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "ULResult{" + "code=" + code + ", imgUrl='" + imgUrl + '\'' + '}';
    }
}
