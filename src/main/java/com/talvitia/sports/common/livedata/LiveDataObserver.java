/*
 * Unpacks each Resource this observer receives into onSuccess or onFailed and keeps the resource's
 * tag, so getTag returns the tag of the latest non-null emission.
 */
package com.talvitia.sports.common.livedata;

import androidx.lifecycle.Observer;

import resource.Resource;

public abstract class LiveDataObserver<T> implements Observer<Resource<T>> {

    private Object tag;

    @Override
    public void onChanged(Resource<T> response) {
        if (response == null) {
            // A null emission is reported as failure code -1 and leaves the previous tag in place.
            onFailed(-1, "response == null");
        } else {
            this.tag = response.getTag();
            if (response.isSuccess()) {
                onSuccess(response.getData());
            } else {
                // failed
                onFailed(response.getCode(), response.getMessage());
            }
        }
    }


    /**
     * get
     * 获取tag，如果tag需要唯一则注意
     *
     * @return tag
     */
    public Object getTag() {
        return tag;
    }

    public abstract void onSuccess(T data);

    public void onFailed(int code, String err) {
    }

}
