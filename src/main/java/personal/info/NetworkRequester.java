/*
 * Adapts InfoApi queries to three callback types. A response whose getCode() is 200 goes to
 * onSuccess, any other code goes to onFailure with the response message, and a request failure
 * passes its message on without the type argument.
 */
package personal.info;

import android.text.TextUtils;

import callback.RequestCallback;
import app.domain.callback.DomainCallback;
import app.domain.callback.ProbeCallback;
import app.domain.callback.ReportCallback;
import response.ApiResponse;
import app.news.InfoApi;

public class NetworkRequester {

    private InfoApi api = new InfoApi();

    /**
     * A non-empty key wins over pageId, e.g. a null key with pageId 7 queries by id 7. With an
     * empty key and pageId 0 no request is sent and the callback is never called.
     */
    public void fetchByIdOrKey(String key, int pageId, final ProbeCallback callback) {

        if (!TextUtils.isEmpty(key)) {//关键字查询

            api.queryByKeyword(key, new RequestCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    // Only code 200 counts as success; the message of any other code is forwarded,
                    // e.g. a 500 response reaches onFailure with its msg.
                    if (response.getCode() == 200) {
                        callback.onSuccess(response);
                    }
                    else {
                        callback.onFailure(response.getMsg());
                    }
                }

                @Override
                public void onFailure(int type, String msg) {
                    callback.onFailure(msg);
                }
            });
        }
        else if (pageId != 0) {//按id查询

            api.queryById(pageId, new RequestCallback<ApiResponse>() {
                @Override
                public void onSuccess(ApiResponse response) {
                    if (response.getCode() == 200) {
                        callback.onSuccess(response);
                    }
                    else {
                        callback.onFailure(response.getMsg());
                    }
                }

                @Override
                public void onFailure(int type, String msg) {
                    callback.onFailure(msg);
                }
            });
        }
    }

    /**
     * Same mapping for queryByKey, reported to a DomainCallback.
     */
    public void fetchByKey(String key, final DomainCallback callback) {
        api.queryByKey(key, new RequestCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 200) {
                    callback.onSuccess(response);
                }
                else {
                    callback.onFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(int type, String msg) {
                callback.onFailure(msg);
            }
        });
    }

    /**
     * Same mapping again for queryByText, reported to a ReportCallback.
     */
    public void fetchByText(String kw, final ReportCallback callback) {
        api.queryByText(kw, new RequestCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response.getCode() == 200) {
                    callback.onSuccess(response);
                }
                else {
                    callback.onFailure(response.getMsg());
                }
            }

            @Override
            public void onFailure(int type, String msg) {
                callback.onFailure(msg);
            }
        });
    }
}
