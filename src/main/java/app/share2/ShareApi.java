/*
 * Requests a short share link and the share configuration through ApiClient.getApi, each returning
 * a Disposable the caller can use to stop the request. The DataCallback version of fetchShortUrl
 * does the work, and the two other overloads only adapt RequestCallback and ItemCallback2 to it.
 * Failures arrive as ErrorInfo through ErrorConsumer and are passed on as code and message.
 */
package app.share2;

import com.talvitia.sports.gsb1.data.ShareUrlData;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import callback.DataCallback;
import callback.ItemCallback2;
import callback.RequestCallback;
import callback.ResultCallback;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

import yf.g_2;

public class ShareApi extends ApiClient {
	/**
	 * Filled as url then source, so url "abc" and source "app" give API_PREFIX +
	 * "-news/shorturl/abc/app".
	 */
	private static final String shortUrlFormat = AppConstants.API_PREFIX
			+ "-news/shorturl/%s/%s";
	private static final String shareConfigUrl = AppConstants.API_PREFIX
			+ "-support/cms/config/find/share/system";

	/**
	 * Keyed by the short-link path prefix without the two parameters, so the key matches any
	 * filled shortUrlFormat.
	 */
	public static HashMap<String, String> getApiMap() {
		HashMap<String, String> map = new HashMap<>();
			map.put(AppConstants.API_PREFIX + "-news/shorturl/", "分享链接获取");
		return map;
	}

	/**
	 * 分享短链地址
	 *
	 * @param url           url
	 * @param source        source
	 * @param fetchCallback 回调
	 */
	public Disposable fetchShortUrl(String url, String source,
							 final DataCallback<ShareUrlData> fetchCallback) {
		// The filled path goes through g_2.t before the request, and the body is parsed as
		// ShareUrlData.
		return getApi(g_2.t(String.format(shortUrlFormat, url, source)))
				.asResponse(ShareUrlData.class)
				.subscribe(fetchCallback::onSuccess, (ErrorConsumer) s -> notifyShortUrlFailed(fetchCallback, s));
	}

	/**
	 * The same request for the share panels, which take the result as a RequestCallback.
	 */
	public Disposable fetchShortUrl(String url, String source, final RequestCallback<ShareUrlData> callback) {
		return fetchShortUrl(url, source, new DataCallback<ShareUrlData>() {
			@Override
			public void onSuccess(ShareUrlData data) {
				callback.onSuccess(data);
			}

			@Override
			public void onFailed(int code, String msg) {
				// RequestCallback names its failure method onFailure, while the other two
				// callbacks use onFailed.
				callback.onFailure(code, msg);
			}
		});
	}

	/**
	 * The same request, with the result as an ItemCallback2.
	 */
	public Disposable fetchShortUrl(String url, String source, final ItemCallback2<ShareUrlData> callback) {
		return fetchShortUrl(url, source, new DataCallback<ShareUrlData>() {
			@Override
			public void onSuccess(ShareUrlData data) {
				callback.onSuccess(data);
			}

			@Override
			public void onFailed(int code, String msg) {
				callback.onFailed(code, msg);
			}
		});
	}

	public Disposable fetchShareConfig(final ResultCallback<String> callback) {
		// The response body is handed over as a plain String, with no parsing here.
		return getApi(g_2.t(shareConfigUrl))
				.asResponse(String.class)
				.subscribe(callback::onSuccess, (ErrorConsumer) s -> notifyConfigFailed(callback, s));
	}


	private static void notifyShortUrlFailed(DataCallback fetchCallback, ErrorInfo errorInfo) throws Exception {
		fetchCallback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
	}

	private static void notifyConfigFailed(ResultCallback callback, ErrorInfo errorInfo) throws Exception {
		callback.onFailed(errorInfo.getErrorCode(), errorInfo.getErrorMsg());
	}
}
