/*
 * Obtains the DomainBean list, probes hosts and posts a signed report of valid and invalid
 * domains. requestDomains first asks a given host for the list through DomainHelper. When no host
 * is given, or that request fails, it falls back to a chain that starts at the fallback tester's
 * URL and then walks the urlCache set, dropping each URL that fails. Fallback payloads are Base64
 * text, either fetched directly or read from index.js inside an npm tarball. They are normalised
 * into the same JSON envelope before parseDomainResponse filters, caches and delivers them.
 * Results go to callback.onSuccess, with null standing for no usable list.
 */
package app.domain4;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.bean.OOSDomainUrl;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import callback.ResultCallback;
import app.domain3.DomainConfig;
import app.net.BaseResult;
import app.net.RequestError;

import app.domain2.DomainCache;

import helper.Consumer;
import helper.DomainHelper;
import helper.FileHelper;
import helper.ZipHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.tester.DomainTester;
import app.log.Logger;

public class DomainFetcher extends BaseDomainManager {
    /**
     * Candidate fallback URLs, filled from the config's OOS list only when the set is empty.
     * tryNextUrl removes each URL that fails, so the set shrinks until a list is found or it runs
     * out.
     */
    private Set<OOSDomainUrl> urlCache = new HashSet<>();
    /**
     * Guards requestDomains against re-entry and is cleared when that method returns.
     */
    private boolean requesting = false;

    public DomainFetcher(DomainConfig config) {
        super(config);
    }

    /**
     * Exact match through contains against the config's excluded hosts; returns false when there
     * is no config or no list.
     */
    private boolean isBlocked(String domain) {
        if (getConfig() == null || getConfig().getExcludedHosts() == null){
            return false;
        }
        return getConfig().getExcludedHosts().contains(domain);
    }

    /**
     * Builds the probe URL as the formatted host plus an API path, which is "ping" unless the
     * primary tester sets a non-empty one. Tester params, when present, are passed as the extra
     * parameter map. Example: domain "a.com" with no tester probes formatHost("a.com") + "ping".
     * The boolean comes straight from DomainHelper.ping.
     */
    @Override
    public boolean pingDomain(String domain, String httpsDomain) {
        DomainTester tester = getConfig() != null ? getConfig().getPrimaryTester() : null;
        String api = "ping";
        Map<String, String> params = null;

        if (tester != null) {
            if (!TextUtils.isEmpty(tester.getApi())) {
                api = tester.getApi();
            }
            if (tester.getParams() != null) {
                params = tester.getParams();
            }
        }

        Logger.debug("--------pingDomain=" + domain + ", api=" + api);
        return DomainHelper.ping(getConfig().getContext(), DomainHelper.formatHost(domain) + api, httpsDomain, sanitizeParams(getCommonParams()), params);
    }

    /**
     * Posts the signed report to the backup tester's host when it has a non-empty one, otherwise
     * to the given domain. Tester params are merged after the signed body, h1 and h2 entries, so a
     * tester key with the same name replaces them. The response is only logged.
     */
    @Override
    public void reportInvalidDomains(String domain, List<DomainEntity> validDomains,List<DomainEntity> invalidDomains) {
        DomainTester tester = getConfig() != null ? getConfig().getBackupTester() : null;
        String reportDomain = domain;
        String api = DomainHelper.reportApi;

        if (tester != null && !TextUtils.isEmpty(tester.getHost())) {
            reportDomain = tester.getHost();
        }

        // Puts a slash between host and API path, e.g. "x.com" becomes "x.com/" before the API is
        // appended.
        if (!reportDomain.endsWith("/")) {
            reportDomain += "/";
        }

        if (tester != null && !TextUtils.isEmpty(tester.getApi()) ) {
            api = tester.getApi();
        }
        Map<String, String> params = buildSignedParams(validDomains, invalidDomains);
        if (tester != null &&  tester.getParams() != null ){
            params.putAll(tester.getParams());
        }

        Logger.debug("--------currHost=" + domain + ", reportInvalidDomain, reportHost=" + reportDomain + ",api=" + api);
        if (reportDomain == null || reportDomain.isEmpty()) {
            return;
        }
        DomainHelper.httpPost(reportDomain + api, sanitizeParams(getCommonParams()), params, new Consumer() {
            @Override
            public void onSuccess(String response) {
                Logger.debug("reportDomain:" + response);
                if (response != null && !TextUtils.isEmpty(response)) {

                }
            }

            @Override
            public void onError(Exception error) {
                Logger.error(error.toString());
            }
        });
    }

    /**
     * The synchronized modifier plus the requesting flag turn away a second call made while one is
     * running. currToken is used as the host of the list request; an empty value goes straight to
     * the fallback chain.
     */
    @Override
    public synchronized void requestDomains(String currToken, String lastToken, ResultCallback<List<DomainBean>> callback) {
        if (requesting){
            return;
        }

        requesting = true;

        Logger.debug("--------requestDomains, currToken=" + currToken + ", currToken=" + lastToken);
        // Refills the fallback set only when it is empty, so URLs removed by earlier failures stay
        // out until every one has failed.
        if (getConfig().getOosUrls() != null && urlCache.size() == 0) {
            urlCache.clear();
            urlCache.addAll(getConfig().getOosUrls());
        }

         if (TextUtils.isEmpty(currToken)) {
            requestOosDomains(callback);
        } else {
            String api = DomainHelper.domainApi;
            Map<String, String> extParams = new HashMap<>();
            String url = DomainHelper.formatHost(currToken) + api;
            Logger.debug("requestDomains, url:" + url);
            // Common params are copied through sanitizeParams. Any error from this request
            // switches to the fallback chain with the same callback.
            DomainHelper.requestWithToken(getConfig(), getConfig().getContext(), url, lastToken, sanitizeParams(getCommonParams()), extParams, new Consumer() {
                @Override
                public void onSuccess(String data) {
                    parseDomainResponse(data, gson, callback);
                }

                @Override
                public void onError(Exception error) {
                    requestOosDomains(callback);
                }
            });
        }

        requesting = false;
    }

    /**
     * Parses a BaseResult envelope holding a DomainBean list. On success the list is filtered by
     * removeInvalidDomains, saved to DomainCache only if something remains, and delivered. An
     * unsuccessful envelope or a parse exception delivers null. A null or empty response returns
     * with no callback at all.
     */
    private void parseDomainResponse(String response, Gson gson,  ResultCallback<List<DomainBean>> callback) {
        Logger.debug("requestDomains, response:" + response);
        if (response == null || TextUtils.isEmpty(response)) {
            return;
        }

        try {
            BaseResult<List<DomainBean>> baseResult = gson.fromJson(response, new TypeToken<BaseResult<List<DomainBean>>>() {
            }.getType());
            if (baseResult.isSuccess()) {
                List<DomainBean> domainBeans = baseResult.getData();
                removeInvalidDomains(domainBeans);
                if(domainBeans != null && domainBeans.size() > 0) {
                    DomainCache.saveCachedDomains(domainBeans);
                }
                if (callback != null) {
                    callback.onSuccess(domainBeans);
                }
            } else if (callback != null) {
                callback.onSuccess(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }


    /**
     * Starts the fallback chain at the fallback tester's API URL, treated as type 1 (Base64 text).
     * With no config, no tester or an empty URL, it returns without calling the callback.
     */
    private void requestOosDomains(ResultCallback<List<DomainBean>> callback) {
        if (getConfig() != null &&  getConfig().getFallbackTester() != null) {
            String url = getConfig().getFallbackTester().getApi();
            if (TextUtils.isEmpty(url)) {
                return;
            }

            OOSDomainUrl urlBean = new OOSDomainUrl(url, 1);
            requestDomainUrl(urlBean, callback);
        }

    }

    /**
     * Fetches one fallback URL, reading the body from the returned RequestError's message. A null
     * result, an empty message or any parse exception moves on through tryNextUrl. Type 1 bodies
     * are Base64 text; any other type is treated as npm registry metadata.
     */
    private void requestDomainUrl(OOSDomainUrl urlBean, ResultCallback<List<DomainBean>> callback) {
        Logger.debug("requestDomains, urlBean:" + urlBean);
        RequestError error = DomainHelper.httpGet(urlBean.getUrl(), null, null);
        if (error != null) {
            String domainUrl = error.getErrorMessage();
            if (TextUtils.isEmpty(domainUrl)) {
                tryNextUrl(urlBean, callback);
                return;
            }

            try {
                if (urlBean.getType() == 1) {
                    parseBase64Response(domainUrl, callback);
                } else {
                    fetchFromNpm(domainUrl, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                tryNextUrl(urlBean, callback);
            }
        } else {
            tryNextUrl(urlBean, callback);
        }
    }

    /**
     * Removes the failed URL from urlCache, matching by URL case-insensitively and otherwise
     * removing the given bean itself, then retries with the first remaining entry. HashSet order
     * is unspecified, so which URL comes next is not fixed. When nothing is left, the callback
     * gets null. Each step recurses through requestDomainUrl, so stack depth grows with the number
     * of URLs.
     */
    private void tryNextUrl(OOSDomainUrl urlBean, ResultCallback<List<DomainBean>> callback) {
        if (urlCache == null || urlCache.size() == 0) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }
        // 2. 尝试下一个 URL
        OOSDomainUrl bean_ = null;
        Iterator<OOSDomainUrl> it1 = urlCache.iterator();
        while (it1.hasNext()) {
            try {
                OOSDomainUrl item = it1.next();
                if (item.getUrl().equalsIgnoreCase(urlBean.getUrl())){
                    bean_ = item;
                    break;
                }
            } catch (Exception e) {
                // 忽略
                e.printStackTrace();
            }
        }
        if (bean_ != null) {
            urlCache.remove(bean_);
        } else {
            urlCache.remove(urlBean);
        }

        List<OOSDomainUrl> urls_ = new ArrayList<>(urlCache);
        if (urls_ != null && urls_.size() > 0) {
            requestDomainUrl(urls_.get(0), callback);
        } else {
            if (callback != null) {
                callback.onSuccess(null);
            }
        }
    }


    /**
     * Reads npm registry JSON: it takes dist-tags.latest, then versions[latest].dist.tarball,
     * downloads and unzips that tarball, and reads package/index.js as Base64 text for
     * parseBase64Response. A failed download or an empty index.js throws, which sends
     * requestDomainUrl on to the next URL.
     */
    private void fetchFromNpm(String httpUrl, ResultCallback<List<DomainBean>> callback) throws Exception {
        if (!TextUtils.isEmpty(httpUrl)) {
            JSONObject httpUrlJson = new JSONObject(httpUrl);
            String latestVer = "";
            if (httpUrlJson.has("dist-tags")) {
                JSONObject distTagsJson = httpUrlJson.getJSONObject("dist-tags");
                if (distTagsJson.has("latest")) {
                    latestVer = distTagsJson.getString("latest");
                }
            }
            String downloadUrl = "";
            if (httpUrlJson.has("versions")) {
                JSONObject versionsJson = httpUrlJson.getJSONObject("versions");
                JSONObject reactJson = versionsJson.getJSONObject(latestVer);
                if (reactJson.has("dist")) {
                    JSONObject distJSON = reactJson.getJSONObject("dist");
                    downloadUrl = distJSON.getString("tarball");
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        File zipFile = DomainHelper.downloadFile(downloadUrl, getConfig().getContext().getFilesDir());
                        if (zipFile == null) {
                            throw new Exception();
                        }
                        String zipPath = zipFile.getAbsolutePath();
                        String extractPath = getConfig().getContext().getFilesDir() + "cdns" + File.separator + "cnpm";
                        try {
                            ZipHelper.unzip(new File(zipPath), extractPath);
                            File jsFile = new File(extractPath + File.separator + "package/index.js");
                            String base64Str = FileHelper.readText(jsFile, "utf-8");
                            if (!TextUtils.isEmpty(base64Str)) {
                                parseBase64Response(base64Str, callback);
                                return;
                            }
                            throw new Exception();
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw e;
                        }

                    }
                }
            }
        }
    }

    /**
     * Decodes Base64 text and normalises it into a response envelope: a bare JSON array such as
     * [{...}] becomes {"data":[{...}],"code":200}, while an object is passed on as re-serialised
     * JSON. Invalid JSON throws to the caller, and an empty decoded string makes no callback.
     */
    private void parseBase64Response(String base64Str, ResultCallback<List<DomainBean>> callback) throws Exception {
        String htmlStr = new String(Base64.decode(base64Str, Base64.DEFAULT));
        if (!TextUtils.isEmpty(htmlStr)) {
            String domainListResult = "";
            if (htmlStr.trim().startsWith("[") && htmlStr.trim().endsWith("]")) {
                JSONArray jsonArrayList = new JSONArray(htmlStr);
                JSONObject json = new JSONObject();
                json.put("data", jsonArrayList);
                json.put("code", 200);
                domainListResult = json.toString();
            } else {
                JSONObject domainJsonResult = new JSONObject(htmlStr);
                domainListResult = domainJsonResult.toString();
            }
            if (callback != null) {
                parseDomainResponse(domainListResult, gson, callback);
            }
        }
    }

    /**
     * Collects rejects first and removes them afterwards, because removing inside the for-each
     * loop would throw ConcurrentModificationException.
     */
    private void removeInvalidDomains(List<DomainBean> domains) {
        if (domains == null || domains.isEmpty()) return;
        List<DomainBean> invalidDomains = new ArrayList<>();
        for (DomainBean bean : domains) {
            if (!decodeCdn(bean)) {
                invalidDomains.add(bean);
            }
        }
        domains.removeAll(invalidDomains);
    }

    /**
     * Returns true, keeping the bean, when the bean is null, its cdn is empty, or decoding throws.
     * Otherwise the result depends on isBlocked for the decoded and the raw value, and when the
     * decoded value matches it replaces the cdn.
     */
    private boolean decodeCdn(DomainBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getCdn())) {
            // 1. 尝试Base64解码
            try {
                String decodedDomain = new String(android.util.Base64.decode(bean.getCdn(), android.util.Base64.DEFAULT));
                if (isBlocked(decodedDomain)) {
                    bean.setCdn(decodedDomain);
                } else if (isBlocked(bean.getCdn())) {
                    bean.setCdn(bean.getCdn());
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Returns a new map, so the config's own header map is never passed on. Entries with a null or
     * empty key are dropped and null values become "". Example: {"k":null, "":"x"} gives {"k":""}.
     * An exception during copying returns whatever was copied so far.
     */
    private Map<String, String> sanitizeParams(Map<String, String> params) {
        Map<String, String> copy_ = new HashMap<>();
        try {
            if (params != null) {
                Iterator<String> it2 = params.keySet().iterator();
                while (it2.hasNext()) {
                    String key = it2.next();
                    if (!TextUtils.isEmpty(key)) {
                        String value = params.get(key);
                        if (value == null) value = "";
                        copy_.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy_;
    }

}
