/*
 * ARouter provider contract for two room operations, each keyed by a room id and reporting through
 * an ApiCallback.
 */
package app.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

import callback.ApiCallback;

public interface GiftPanelService extends IProvider {
    void refreshGift(int roomId, ApiCallback apiCallback);
    void updateGift(int roomId, ApiCallback apiCallback);
}
