/*
 * Records the outcome of uploading one part of a multipart upload: its part number, returned etag,
 * HTTP status and request id, with the raw response headers in a nested bean. Gson fills both
 * classes from keys shaped like the sample above the fields. Both are Serializable, so a result
 * can be passed along or stored whole. The etag and partNumber keys match those of UpTags.
 */
package com.talvitia.sports.gsb1.ui.community.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 上传分块描述类
 *
 */
public class UpPartBean implements Serializable {
    /**
     * responseHeaders : {"content-length":"0","date":"Sun, 11 Nov 2018 15:35:32 GMT","etag":"9F169EEB1E0111E027D3715662910F6007584672","id-2":"KSDYbC4V15QwX8tZAlT79K6+fUrteauj","request-id":"5BE828F4D31AB63796A470DE"}
     * statusCode : 200
     * partNumber : 1
     * etag : 9F169EEB1E0111E027D3715662910F6007584672
     * requestId : 5BE828F4D31AB63796A470DE
     */

    @SerializedName("responseHeaders")
    private ResponseHeadersBean responseHeaders;
    /**
     * HTTP status of the part request; 200 in the sample.
     */
    @SerializedName("statusCode")
    private int statusCode;
    /**
     * Which part this result belongs to, 1 in the sample.
     */
    @SerializedName("partNumber")
    private int partNumber;
    /**
     * Tag returned for this part; in the sample it equals the etag inside responseHeaders.
     */
    @SerializedName("etag")
    private String etag;
    /**
     * In the sample this matches request-id inside responseHeaders.
     */
    @SerializedName("requestId")
    private String requestId;

    public String getEtag() {
        return etag;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public ResponseHeadersBean getResponseHeaders() {
        return responseHeaders;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setResponseHeaders(ResponseHeadersBean responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // String fields are quoted, and the nested headers print through their own toString, or as
        // null when absent. One line then shows the whole response.
        return "UpPartBean{" +
                "responseHeaders=" + responseHeaders +
                ", statusCode=" + statusCode +
                ", partNumber=" + partNumber +
                ", etag='" + etag + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }

    /**
     * Header names contain hyphens, which Java fields cannot, so SerializedName maps them to
     * camelCase fields; every value, content-length included, is kept as a string.
     */
    public static class ResponseHeadersBean implements Serializable {
        @SerializedName("content-length")
        private String contentLength;
        @SerializedName("date")
        private String date;
        @SerializedName("etag")
        private String etag;
        @SerializedName("id-2")
        private String id2;
        @SerializedName("request-id")
        private String requestId;

        public String getContentLength() {
            return contentLength;
        }

        public String getDate() {
            return date;
        }

        public String getEtag() {
            return etag;
        }

        public String getId2() {
            return id2;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setContentLength(String contentLength) {
            this.contentLength = contentLength;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEtag(String etag) {
            this.etag = etag;
        }

        public void setId2(String id2) {
            this.id2 = id2;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public String toString() {
            // Same one-line format as the outer toString, with every field quoted.
            return "ResponseHeadersBean{" +
                    "contentLength='" + contentLength + '\'' +
                    ", date='" + date + '\'' +
                    ", etag='" + etag + '\'' +
                    ", id2='" + id2 + '\'' +
                    ", requestId='" + requestId + '\'' +
                    '}';
        }
    }
}
