/*
 * ARouter provider contract: attach to an Activity, receive events with int results, and tear down
 * in onDestroy.
 */
package app.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PlayerService extends IProvider {

    void attach(Activity activity);

    void onEvent(String transEvent, int result);

    void onDestroy();

}
