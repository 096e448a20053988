/*
 * Generic response envelope mapped by Gson, holding status fields and a typed data payload.
 */
package app.net;

import com.google.gson.annotations.SerializedName;

public class BaseResult<T> {
    @SerializedName(value = "flags")
    private String flags;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "msg")
    private String msg;
    @SerializedName(value = "status_code")
    private int statusCode;
    @SerializedName(value = "code")
    private int code;
    @SerializedName(value = "data")
    private T data;

    /**
     * 得到实体
     * @return 实体
     */
    public T getData() {
        return data;
    }

    /**
     * Succeeds when either status_code or code equals 200. An absent key leaves its int at 0, so a
     * body carrying only code 200 still counts as a success.
     */
    public boolean isSuccess() {
        return statusCode == 200 || code == 200;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "flags='" + flags + '\'' +
                ", status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", statusCode=" + statusCode +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
