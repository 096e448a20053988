/*
 * ARouter provider contract that combines several jobs: a lifecycle owner setter, string fetches
 * by URL through HttpCallback, a release hook, and starting an Intent for a result from either a
 * Fragment or an Activity with a request code.
 */
package app.provider;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

import http.HttpCallback;

public interface NavigationService extends IProvider {
    void setLifecycleOwner(LifecycleOwner lifecycleOwner);

    void fetchData(String url, HttpCallback<String> cb);

    void release();

    void startForResultFromFragment(Fragment fragment,Intent intent, int requestCode);

    void startForResultFromActivity(Activity activity,Intent intent, int requestCode);

    void fetchDataAsync(String link, HttpCallback<String> callback);
}
