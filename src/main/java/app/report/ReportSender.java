/*
 * Implements ReportApi by delegating to a ReportClientImpl built in the constructor, whose
 * callback forwards every encryption, signing and key request to the supplied CryptoHelper. init
 * builds a ReportConfig from the caller's identifiers plus a fixed callback address and SDK
 * version, then hands it to the client. track logs each map as an "action" event through the same
 * client.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import e3.CryptoHelper;
import g3.ReportCallback;
import g3.ReportClient;
import g3.ReportClientImpl;
import g3.ReportConfig;

import java.util.HashMap;

/**
 * 事件埋点上报
 */
public final class ReportSender implements ReportApi {

    private final Context context;
    private ReportClient client;
    final CryptoHelper crypto;

    public ReportSender(Context context, CryptoHelper crypto) {
        this.context = context;
        this.crypto = crypto;
        // The anonymous callback reads the crypto field through ReportSender.this, so it uses this
        // instance's helper at each call.
        client = new ReportClientImpl(context, new ReportCallback() {
            @Override
            public String encrypt(String salt) {
                return ReportSender.this.crypto.encrypt(salt);
            }
            @Override
            public String sign(String signStr) {
                return ReportSender.this.crypto.sign(signStr);
            }
            @Override
            public byte[] encrypt(byte[] keyBytes) {
                return ReportSender.this.crypto.encrypt(keyBytes);
            }
            @Override
            public String getKey() {
                return ReportSender.this.crypto.getKey();
            }
        });}

    /**
     * 初始化参数
     */
    @Override
    public void init(String traceId, String userId, String distinctId, String appVersion) {
        ReportConfig.ReportConfigBuilder aiBuilder = new ReportConfig.ReportConfigBuilder();
        // An empty or null traceId or userId is skipped, which leaves the builder's own value,
        // while distinctId and appVersion are copied even when they are empty.
        if (!TextUtils.isEmpty(traceId)) aiBuilder.traceId = traceId;
        if (!TextUtils.isEmpty(userId)) aiBuilder.userId = userId;
        aiBuilder.distinctId = distinctId;
        aiBuilder.appVersion = appVersion;
        if (!TextUtils.isEmpty("huichuan.uc.cn/callback/aai")) aiBuilder.callbackUrl = "huichuan.uc.cn/callback/aai";
        aiBuilder.sdkVersion = "1.3.3";
        ReportConfig config = new ReportConfig(aiBuilder);
        client.init(context, config);
    }
    /**
     * 埋点
     */
    @Override
    public void track(HashMap<String,String> map) {
        client.logEvent("action",map);
    }
    
}
