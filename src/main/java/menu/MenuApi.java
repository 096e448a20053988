/*
 * Two requests keyed by the channel code, the version name and a fixed clientType of 1: the menu
 * list, with 2000 ms connect, read and write timeouts, and the toast flag with default timeouts.
 * Each returns a Disposable. The raw String body goes to the callback's onSuccess, and errors go
 * through ErrorConsumer to onFailed with their code and message.
 */
package menu;

import com.talvitia.sports.baselib.utils.AppUtils;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;

import callback.ItemCallback2;
import callback.ResultCallback;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

/**
 * 菜单管理接口
 */
public class MenuApi extends ApiClient {
    private static final String MENU_LIST_URL = AppConstants.BASE_URL + "-support/v2/support/menu/list";
    private static final String TOAST_URL = AppConstants.BASE_URL + "-support/version/get/isToast";


    /**
     * Each call builds a new map, and only the menu list URL is mapped; the toast URL has no
     * entry.
     */
    public static HashMap<String, String> getApiMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(MENU_LIST_URL, "app更新菜单选择列表");
        return map;
    }

    public Disposable fetchMenuList(ResultCallback<String> callback) {
        return getApi(yf.g_2.t(MENU_LIST_URL))
                .a("channelCode", AppUtils.getChannel())
                .a("version", AppUtils.getVersionName())
                .a("clientType", 1)
                .setConnectTimeout(2000L)
                .setReadTimeout(2000L)
                .setWriteTimeout(2000L)
                .asResponse(String.class)
                .subscribe(
                        callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }

    public Disposable fetchToastFlag(ItemCallback2<String> callback) {
        return getApi(yf.g_2.t(TOAST_URL))
                .a("channelCode", AppUtils.getChannel())
                .a("version", AppUtils.getVersionName())
                .a("clientType", 1)
                .asResponse(String.class)
                .subscribe(
                        callback::onSuccess,
                        (ErrorConsumer) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())
                );
    }
}
