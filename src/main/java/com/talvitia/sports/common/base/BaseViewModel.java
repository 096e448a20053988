/*
 * Base AndroidViewModel that runs HTTP requests through one shared ApiClient. Each query shows a
 * LoadingDialog2, subscribes and dismisses the dialog on either outcome. It then hands the result
 * or error to optional Kotlin callbacks and an optional LiveDataWrap. Every subscription,
 * including those registered through the rxlife Scope callback, collects in one
 * CompositeDisposable. onCleared disposes that collection before calling the onDestroy hook.
 */
package com.talvitia.sports.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.common.dialog.LoadingDialog2;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.rxjava.rxlife.Scope;

import app.config.ApiClient;
import app.config.ErrorConsumer;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import yf.g_2;

public class BaseViewModel extends AndroidViewModel implements Scope {
    protected ApiClient baseHttpApi = new ApiClient();
    /**
     * Created on the first addDisposable call. It stays null if nothing was ever subscribed, and
     * dispose() then returns early.
     */
    protected CompositeDisposable mDisposables;
    protected LifecycleOwner owner;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    private void addDisposable(Disposable disposable) {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(disposable);
    }

    private void dispose() {
        if (null == mDisposables) {
            return;
        }
        mDisposables.dispose();
    }

    /**
     * 显示加载框并请求接口，结果分发给回调和LiveDataWrap
     */
    private <T> void queryEntity(boolean isGet, Map<String, Object> body, String ulr, LiveDataWrap liveDataWrap, Function1 successCallBack, Function1 errorCallBack, Class<T> tClass) {
        // Each request gets its own dialog, and both the success and the error handler dismiss it.
        LoadingDialog2 dialog = new LoadingDialog2();
        dialog.showDialog();
        // The subscription joins mDisposables so onCleared can cancel it. On success the callback
        // runs before liveDataWrap receives the data.
        addDisposable(baseHttpApi.queryEntity(isGet, body, ulr, tClass).subscribe(t -> {
            dialog.dismissDialog();
            if (successCallBack != null) {
                successCallBack.invoke(t);
            }
            if (liveDataWrap != null) {
                liveDataWrap.setData(t);
            }
        }, (ErrorConsumer) error -> {
            dialog.dismissDialog();
            if (errorCallBack != null) {
                errorCallBack.invoke(error);
            }
            if (liveDataWrap != null) {
                liveDataWrap.setError(error.getErrorCode(), error.getErrorMsg());
            }
        }));
    }

    /**
     * 显示加载框并请求列表接口，结果分发给回调和LiveDataWrap
     */
    private <T> void queryEntityList(boolean isGet, Map<String, Object> body, String ulr, LiveDataWrap liveDataWrap, Function1 successCallBack, Function1 errorCallBack, Class<T> tClass) {
        LoadingDialog2 dialog = new LoadingDialog2();
        dialog.showDialog();
        // Same flow as queryEntity, but it calls queryEntityList for list responses.
        addDisposable(baseHttpApi.queryEntityList(isGet, body, ulr, tClass).subscribe(t -> {
            dialog.dismissDialog();
            if (successCallBack != null) {
                successCallBack.invoke(t);
            }
            if (liveDataWrap != null) {
                liveDataWrap.setData(t);
            }
        }, (ErrorConsumer) error -> {
            dialog.dismissDialog();
            if (errorCallBack != null) {
                errorCallBack.invoke(error);
            }
            if (liveDataWrap != null) {
                liveDataWrap.setError(error.getErrorCode(), error.getErrorMsg());
            }
        }));
    }

    /**
     * The public wrappers only fix isGet: true for the get methods, false for post and
     * postEntityList. Channels they do not take are filled with null, and the request is still
     * sent even if every channel is null.
     */
    public <T> void getEntity(Map<String, Object> body, String ulr, LiveDataWrap liveDataWrap, Class<T> tClass) {
        queryEntity(true, body, ulr, liveDataWrap, null, null, tClass);
    }

    public <T> void getEntity(Map<String, Object> body, String ulr, LiveDataWrap liveDataWrap, Function1 successCallBack, Function1 errorCallBack, Class<T> tClass) {
        queryEntity(true, body, ulr, liveDataWrap, successCallBack, errorCallBack, tClass);
    }

    public <T> void postEntityList(Map<String, Object> body, String ulr, LiveDataWrap liveDataWrap, Function1 successCallBack, Function1 errorCallBack, Class<T> tClass) {
        queryEntityList(false, body, ulr, liveDataWrap, successCallBack, errorCallBack, tClass);
    }

    @Override
    protected final void onCleared() {
        super.onCleared();
        dispose();
        onDestroy();
    }

    public void onDestroy() {
    }

    @Override
    public void onScopeEnd() {
    }

    @Override
    public void onScopeStart(Disposable disposable) {
        // Lets rxlife-scoped subscriptions tied to this view model be cancelled together with the
        // query requests in onCleared.
        addDisposable(disposable);
    }

    public <T> void post(Map<String, Object> body, String ulr) {
        // Sends a non-GET request with no callback or LiveDataWrap, so its String result and any
        // error are dropped. Only the loading dialog shows that it ran.
        queryEntity(false, body, ulr, null, null, null, String.class);
    }

    public <T> void getEntityList(Map<String, Object> body, String ulr, LiveDataWrap liveDataWrap, Function1 successCallBack, Function1 errorCallBack, Class<T> tClass) {
        queryEntityList(true, body, ulr, liveDataWrap, successCallBack, errorCallBack, tClass);
    }

    public <T> void getEntityList(Map<String, Object> body, String ulr, Function1 successCallBack, Function1 errorCallBack, Class<T> tClass) {
        queryEntityList(true, body, ulr, null, successCallBack, errorCallBack, tClass);
    }

    public <T> void getEntityList(Map<String, Object> body, String ulr, LiveDataWrap liveDataWrap, Class<T> tClass) {
        queryEntityList(true, body, ulr, liveDataWrap, null, null, tClass);
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public void setOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    protected <T extends app.http2.RxHttp> T getRxHttp(T rxHttp) {
        // Passes the builder through the shared ApiClient's getApi and returns what that call
        // gives back.
        return baseHttpApi.getApi(rxHttp);
    }
}
