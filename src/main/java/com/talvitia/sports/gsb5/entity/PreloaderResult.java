package com.talvitia.sports.gsb5.entity;

/**
 * Outcome of a preload: the data on success, or a failure with no data and code -1.
 */
public class PreloaderResult<T> {

    private static final int CODE_SUCCEED = 200;
    private static final int CODE_ERROR = -1;

    private final boolean succeed;
    private final T data;
    private final int code;
    private final String msg;

    private PreloaderResult(boolean succeed, T data, int code, String msg) {
        this.succeed = succeed;
        this.data = data;
        this.code = code;
        this.msg = msg;
    }

    public static <T> PreloaderResult<T> buildSucceedObj(T data) {
        return new PreloaderResult<>(true, data, CODE_SUCCEED, "");
    }

    public static <T> PreloaderResult<T> buildErrorObj() {
        return new PreloaderResult<>(false, null, CODE_ERROR, "");
    }

    public boolean isSucceed() {
        return succeed;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
