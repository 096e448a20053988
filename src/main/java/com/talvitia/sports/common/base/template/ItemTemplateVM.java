/*
 * View model that loads one bean through the subclass's getItemData and publishes it in a
 * LiveDataWrap as a DataResult, holding either the wrapped bean or an error code and message.
 */
package com.talvitia.sports.common.base.template;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;

import callback.ResultCallback;
import io.reactivex.disposables.Disposable;
import result.DataResult;

public abstract class ItemTemplateVM<Bean extends ItemBean> extends BaseViewModel {

    private LiveDataWrap<DataResult<Bean>> dataItem=new LiveDataWrap<>();

    public ItemTemplateVM(@NonNull Application application) {
        super(application);
    }

    public LiveDataWrap<DataResult<Bean>> getDataItem(){
        return dataItem;
    }

    public void loadData() {
        // The Disposable from getItemData goes to onScopeStart of BaseViewModel; each call starts
        // a new request and cancels no earlier one here.
        onScopeStart(getItemData(new ResultCallback<Bean>() {
            @Override
            public void onSuccess(Bean listData) {
                DataResult<Bean> beanDataResult=new DataResult<>(listData);

                dataItem.setData(beanDataResult);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                dataItem.setError(errorCode, errorMsg);
            }
        }));
    }

    public abstract Disposable getItemData(ResultCallback<Bean> resultCallback);
}
