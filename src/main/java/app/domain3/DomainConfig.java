/*
 * Holds the settings for testing a set of domains: the Android context, candidate domains, OOS
 * URLs, three tester slots (primary, backup, fallback), a listener, a converter, request headers,
 * excluded hosts, and retry and concurrency counts. It does no work itself; callers fill it
 * through setters and other code reads it back through getters. The setters for context,
 * converter, retry count, concurrency and OOS URLs return this, so they can be chained. The other
 * setters return void, so a chain must end before one of them is called. Getters return the stored
 * references exactly as they were passed in.
 */
package app.domain3;

import android.content.Context;

import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.bean.OOSDomainUrl;

import app.callback.Callback2;
import app.listener.DomainListener;
import app.tester.DomainTester;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class DomainConfig {
    private Context context;
    /**
     * This list, the URL set, headers and excluded hosts stay null until their setters run, so any
     * code that reads them must handle null.
     */
    private List<DomainBean> domains;
    private Set<OOSDomainUrl> oosUrls;
    /**
     * Both enabled and debug default to false until they are set.
     */
    private boolean enabled;
    private boolean debug;
    private DomainListener callback;
    /**
     * Starts at 0, and this class puts no range limit on it.
     */
    private int retryCount = 0;
    private DomainTester primaryTester;
    private DomainTester backupTester;
    private DomainTester fallbackTester;
    private Callback2 converter;
    private Map<String, String> headers;
    private Set<String> excludedHosts;
    /**
     * Defaults to 1, and this class enforces no bounds on it.
     */
    private int concurrency = 1;
    /**
     * Defaults to true, unlike enabled and debug, which start false.
     */
    private boolean verbose = true;

    public void setFallbackTester(DomainTester fallbackTester) {
        this.fallbackTester = fallbackTester;
    }

    public DomainConfig setConverter(Callback2 converter) {
        this.converter = converter;
        return this;
    }

    public DomainConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public Set<String> getExcludedHosts() {
        return excludedHosts;
    }

    public int getConcurrency() {
        return concurrency;
    }

    public Context getContext() {
        return context;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<DomainBean> getDomains() {
        return domains;
    }

    public Set<OOSDomainUrl> getOosUrls() {
        return oosUrls;
    }

    public DomainListener getCallback() {
        return callback;
    }

    public DomainTester getPrimaryTester() {
        return primaryTester;
    }

    public DomainTester getBackupTester() {
        return backupTester;
    }

    public DomainTester getFallbackTester() {
        return fallbackTester;
    }

    public Callback2 getConverter() {
        return converter;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setExcludedHosts(Set<String> excludedHosts) {
        this.excludedHosts = excludedHosts;
    }

    public DomainConfig setConcurrency(int concurrency) {
        this.concurrency = concurrency;
        return this;
    }

    public DomainConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setDomains(List<DomainBean> domains) {
        this.domains = domains;
    }

    public DomainConfig setOosUrls(Set<OOSDomainUrl> oosUrls) {
        this.oosUrls = oosUrls;
        return this;
    }

    public void setCallback(DomainListener callback) {
        this.callback = callback;
    }

    public void setPrimaryTester(DomainTester primaryTester) {
        this.primaryTester = primaryTester;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void setBackupTester(DomainTester backupTester) {
        this.backupTester = backupTester;
    }
}
