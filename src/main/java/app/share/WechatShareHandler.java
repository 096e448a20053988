/*
 * Runs WeChat login through the WeChat Open SDK. The constructor creates and registers the IWXAPI
 * with ShareManager's app id, and launch sends a SendAuth request. Later, handleIntent passes the
 * returned Intent to the SDK, which calls onResp. Each outcome reaches the AuthCallback with type
 * 7: success carrying the auth code, cancel, or failure with code 100.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import auth.AuthCallback;
import auth.AuthResult;

import app.log.Logger;

import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.sharesdk.ShareManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatShareHandler implements ShareHandler {
    private IWXAPI wxApi;
    private AuthCallback listener;

    public WechatShareHandler(Activity activity, AuthCallback listener) {
        this.listener = listener;
        wxApi = WXAPIFactory.createWXAPI(activity, ShareManager.config.getAppId(), false);
        // Registration happens once, in the constructor, before launch can call sendReq.
        wxApi.registerApp(ShareManager.config.getAppId());
    }

    @Override
    public void launch() {
        if (null != wxApi) {
            // If the WeChat app is not installed, no request is sent, and the listener, when
            // present, gets failure 100 with a not-installed message.
            if (!wxApi.isWXAppInstalled()) {
                if (null != listener) {
                    listener.onAuthFailed(getType(), 100, "微信未安装");
                }
            } else {
                SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo requests the user-info scope. The state value comes back in the
                // response, where it is only logged.
                req.scope = "snsapi_userinfo";
                req.state = "wx_login";
                wxApi.sendReq(req);
            }
        } else {
            if (null != listener) {
                listener.onAuthFailed(getType(), 100, "授权失败");
            }
        }
    }

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Without a listener the Intent is not passed to the SDK at all, since no result could be
        // reported.
        if (null == listener) {
            return;
        }

        if (intent == null) {
            listener.onAuthFailed(getType(), 100, "授权失败");
            return;
        }

        wxApi.handleIntent(intent, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                // Incoming requests are only logged; login results arrive through onResp.
                if (baseReq != null && baseReq instanceof SendAuth.Req) {
                    Logger.info("0xAuth/wechat", "type=" + baseReq.getType());
                }
            }

            @Override
            public void onResp(BaseResp baseResp) {
                if (baseResp != null && baseResp instanceof SendAuth.Resp) {
                    int wxCode = baseResp.getType();
                    int errorCode = baseResp.errCode;
                    String errorMsg = ValueUtils.nonNullString(baseResp.errStr);
                    String state = ValueUtils.nonNullString(((SendAuth.Resp) baseResp).state);
                    String authCode = ValueUtils.nonNullString(((SendAuth.Resp) baseResp).code);
                    // The auth code is logged as *** when present and blank when empty, so the
                    // code itself is never written out.
                    Logger.info("0xAuth/wechat", "type=" + wxCode + "errcode=" + errorCode + "/msg=" + errorMsg + "/state=" + state + "/code=" + (TextUtils.isEmpty(authCode) ? "" : "***"));
                    // 1 为授权登录类型
                    if (baseResp.getType() == 1 && baseResp.errCode == 0) {
                        // Success needs both type 1 and errCode 0. An empty code is still reported
                        // as failure 100.
                        String code = ((SendAuth.Resp) baseResp).code;
                        if (TextUtils.isEmpty(code)) {
                            listener.onAuthFailed(getType(), 100, "授权失败");
                        } else {
                            AuthResult result = new AuthResult();
                            result.setPlatform(getType());
                            result.setCode(code);
                            // The code fills both the code and the token fields, so readers of
                            // either get the same value.
                            result.setToken(code);
                            listener.onAuthSuccess(getType(), result);
                        }
                    } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                        // Only ERR_USER_CANCEL maps to onAuthCancelled; every other non-success
                        // code becomes failure 100.
                        listener.onAuthCancelled(getType());
                    } else {
                        listener.onAuthFailed(getType(), 100, "授权失败");
                    }
                } else {
                    // A response that is not a SendAuth.Resp is reported as a failed login.
                    listener.onAuthFailed(getType(), 100, "授权失败");
                }
            }
        });
    }
}
