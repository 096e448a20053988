/*
 * Gives page scripts in a WebView a fixed set of native calls and forwards most of them to the
 * hosting LiveRoomActivity. attach must run before the page calls in, because it runs init, which
 * casts the context to that activity. Each forwarding method checks that the activity is set and
 * not finishing, so until a cast succeeds those calls do nothing. toGetAppToken does not use the
 * activity and still answers when the cast failed.
 */
package activities.register;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.main.ui.activity.LiveRoomActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.webbridge.WebShareBridge;

/**
 * JS bridge exposed to web pages as window.android_Js:
 * saveImageBase64, toCanWebGoBack, toGetAppToken,
 * toLiveDetailsActivityOnChat, toLiveDetailsActivityOnLive, toShareString.
 */
@Route(path = "/LIVE/RegisterActivitiesJsInterface")
public class LiveActivitiesJsBridge implements WebShareBridge {
	/**
	 * Stays null when the context given to init is not a LiveRoomActivity.
	 */
	private LiveRoomActivity activity;
	private WebView webView;

	@Override
	public void attach(Context context, WebView webView) {
		init(context);
		this.webView = webView;
	}

	@Override
	public void init(Context context) {
		try {
			activity = (LiveRoomActivity) context;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在JS中注入JS的Obj的name
	 */
	@Override
	public String getName() {
		return "android_Js";
	}

	@JavascriptInterface
	@Override
	public void toCanWebGoBack(int back) {
		// Only the value 0 closes the page, and any other value is ignored. The true result is
		// posted on the event bus before finish(), so listeners get it as the page ends.
		if (back == 0 && activity != null && !activity.isFinishing()) {
			LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
			activity.finish();
		}
	}

	@JavascriptInterface
	@Override
	public void saveImageBase64(String base64) {
		if (!TextUtils.isEmpty(base64) && activity != null && !activity.isFinishing()) {
			activity.saveImageBase64(base64);
		}
	}

	@JavascriptInterface
	@Override
	public String toGetAppToken() {
		String token = "";
		try {
			token = UserSession.getToken();
			UserInfo cacheUser = UserSession.getUserInfo();
			// The cached user's token is used only when the session token is empty. For example, a
			// session token of "" and a cached token of "abc" gives "abc".
			if (cacheUser != null && TextUtils.isEmpty(token)) {
				token = cacheUser.getToken();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return token;
	}

	@JavascriptInterface
	@Override
	public void toLiveDetailsActivityOnChat(String id) {
		if (activity != null && !activity.isFinishing()) {
			activity.toLiveDetailsActivityOnChat(id);
		}
	}

	@JavascriptInterface
	@Override
	public void toLiveDetailsActivityOnLive(String id) {
		if (activity != null && !activity.isFinishing()) {
			activity.toLiveDetailsActivityOnLive(id);
		}
	}

	@JavascriptInterface
	@Override
	public void toShareString(String mJson) {
		if (activity != null && !activity.isFinishing()) {
			activity.toShareString(mJson);
		}
	}
}
