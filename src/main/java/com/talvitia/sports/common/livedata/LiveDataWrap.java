package com.talvitia.sports.common.livedata;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import resource.Resource;

/**
 * packaged livedata, support tag
 * fixme:setValue时，如果value是空的，则会创建新的对象
 */
public class LiveDataWrap<T> extends MutableLiveData<Resource<T>> {

    /**
     * get data , response should be success
     */
    @Nullable
    public T getData() {
        // Returns null both when nothing has been set and when the latest value is an error.
        Resource<T> response = getValue();
        return response != null && response.isSuccess() ? response.getData() : null;
    }

    /**
     * send success data time by time
     *
     * @param data st
     */
    public void postData(T data) {
        // The current Resource is changed in place, and a new one is created only when none is set
        // yet. Observers still holding the earlier object see the change too.
        Resource<T> response = getValue();
        if (response == null) {
            response = new Resource<>();
        }
        response.setData(data);
        // postValue delivers later on the main thread. Several posts before delivery hand
        // observers the same object in its last state.
        super.postValue(response);
    }

    /**
     * send error
     *
     * @param code err code
     * @param msg  err msg
     */
    public void postError(int code, String msg) {
        Resource<T> response = getValue();
        if (response == null) {
            response = new Resource<>();
        }
        response.setError(code, msg);
        super.postValue(response);
    }

    /**
     * set success data time by time
     *
     * @param data st
     */
    public void setData(T data) {
        // The tag is left alone, so a tag from an earlier tagged call stays on the response.
        Resource<T> response = getValue();
        if (response == null) {
            response = new Resource<>();
        }
        response.setData(data);
        super.setValue(response);
    }

    /**
     * set error
     *
     * @param code err code
     * @param msg  err msg
     */
    public void setError(int code, String msg) {
        Resource<T> response = getValue();
        if (response == null) {
            response = new Resource<>();
        }
        response.setError(code, msg);
        super.setValue(response);
    }

    /**
     * send data with tag
     *
     * @param data st
     * @param tag  特殊标记
     */
    public void postData(T data, Object tag) {
        Resource<T> response = getValue();
        if (response == null) {
            response = new Resource<>();
        }
        response.setTag(tag);
        response.setData(data);
        super.postValue(response);
    }

    /**
     * set data with tag
     *
     * @param data st
     * @param tag  特殊标记
     */
    public void setData(T data, Object tag) {
        Resource<T> response = getValue();
        if (response == null) {
            response = new Resource<>();
        }
        response.setTag(tag);
        response.setData(data);
        super.setValue(response);
    }

    /**
     * @param code error code
     * @param msg  error msg
     * @param tag  特殊标记
     */
    public void setError(int code, String msg, Object tag) {
        Resource<T> response = getValue();
        if (response == null) {
            response = new Resource<>();
        }
        response.setTag(tag);
        response.setError(code, msg);
        super.setValue(response);
    }
}
