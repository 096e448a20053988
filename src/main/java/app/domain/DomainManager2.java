/*
 * Exposes one DomainService, created by init, through static methods; until init runs, each
 * delegating call does nothing or returns null. nextDomain hands out domains from a shared pending
 * queue. It refills that queue from DomainCache with more copies of heavier entries, shuffled, and
 * falls back to the first usable cached entry when the drawn bean is not marked usable.
 * removeSameDomain and nextDomain share the class lock while editing that queue, and setEnabled
 * switches both off. loadFromJson and getWeightedDomains work on domain lists kept in DomainPrefs,
 * and Builder assembles the DomainConfig that init expects.
 */
package app.domain;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.callback.Callback2;
import callback.ResultCallback;
import app.domain3.DomainConfig;
import app.listener.DomainListener;
import app.log.Logger;
import app.net.BaseResult;
import http.ProtocolHelper;
import app.store.DomainPrefs;
import app.tester.DomainTester;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.bean.OOSDomainUrl;
import com.talvitia.sports.gsb4.bean.PingResultBean;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class DomainManager2 {
    /**
     * Shared draw queue: nextDomain fills it in shuffled batches and empties it by polling, and it
     * may hold several copies of one domain.
     */
    private static ConcurrentLinkedQueue<DomainBean> pendingBeans = new ConcurrentLinkedQueue<>();
    private static DomainService service;
    /**
     * When false, nextDomain returns null and removeSameDomain does nothing.
     */
    private static boolean enabled = true;

    /**
     * Like markAvailable, pingDomains, getPingResult and reportDomain, this only delegates to the
     * service and is a no-op (or null) before init.
     */
    public static void fetchDomains(ResultCallback<Void> callback) {
        if (service != null) {
            service.fetchDomains(callback);
        }
    }

    /**
     * True only when a service exists, its config has an excluded-hosts set and the host is in
     * that set.
     */
    private static boolean filterDomain(String domain) {
        return service != null && service.getConfig().getExcludedHosts() != null
                ? service.getConfig().getExcludedHosts().contains(domain)
                : false;
    }

    /**
     * Returns false, dropping the bean, only when it has a cdn whose decoded and raw forms are
     * both outside the excluded-hosts set. A decoded match replaces the Base64 cdn with its plain
     * text. A bean without a cdn, or one whose decode throws, is kept unchanged.
     */
    private static boolean resolveCdn(DomainBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getCdn())) {
            try {
                String domain = new String(Base64.decode(bean.getCdn(), 0));
                if (filterDomain(domain)) {
                    bean.setCdn(domain);
                } else {
                    if (!filterDomain(bean.getCdn())) {
                        return false;
                    }

                    bean.setCdn(bean.getCdn());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return true;
    }

    /**
     * Rejects are collected first and removed afterwards, since removing inside the for-each loop
     * would throw ConcurrentModificationException on an ordinary list.
     */
    private static void filterInvalid(List<DomainBean> list) {
        if (list != null && !list.isEmpty()) {
            List<DomainBean> exclude = new ArrayList<>();

            for (DomainBean bean : list) {
                if (!resolveCdn(bean)) {
                    exclude.add(bean);
                }
            }

            list.removeAll(exclude);
        }

    }

    public static void clearCache() {
        DomainPrefs.clearPrefs();
    }

    /**
     * Sorts the cached list in place by descending weight and returns a new list holding the same
     * beans. For example, weights 2, 9, 5 come back as 9, 5, 2, and an absent cache gives an empty
     * list.
     */
    public static List<DomainBean> getWeightedDomains() {
        List<DomainBean> list = new ArrayList<>();
        List<DomainBean> cache = DomainPrefs.getCachedDomains();
        if (cache != null) {
            Collections.sort(cache, new Comparator<DomainBean>() {
                public int compare(DomainBean o1, DomainBean o2) {
                    return -(o1.getWeight() - o2.getWeight());
                }
            });
            list.addAll(cache);
        }

        return list;
    }

    /**
     * DomainPrefs is set up with the config's context before the service is created, so the
     * service's construction can already use it. Calling init again replaces the current service.
     */
    public static void init(DomainConfig config) {
        if (config == null) {
            throw new RuntimeException("config 不可以为 null");
        } else {
            DomainPrefs.init(config.getContext());
            ProtocolHelper.setDebug(config.isDebug());
            service = new DomainManager(config);
        }
    }

    /**
     * Expects Base64 text of a JSON BaseResult that wraps a domain list. Only a successful result
     * is passed through filterInvalid and stored, and a list left empty after filtering leaves the
     * stored domains untouched. Any decode or parse failure, including a null parse result, is
     * caught and printed.
     */
    public static void loadFromJson(String base64) {
        if (!TextUtils.isEmpty(base64)) {
            try {
                String json = new String(Base64.decode(base64, 0));
                if (!TextUtils.isEmpty(json)) {
                    Type type = new TypeToken<BaseResult<List<DomainBean>>>() {
                    }.getType();
                    BaseResult<List<DomainBean>> result = (BaseResult) (new Gson()).fromJson(json, type);
                    if (result.isSuccess()) {
                        List<DomainBean> list = (List) result.getData();
                        filterInvalid(list);
                        if (list != null && list.size() > 0) {
                            DomainPrefs.saveCachedDomains(list);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static void markAvailable(DomainBean bean) {
        if (service != null) {
            service.addDomain(bean);
        }

    }

    public static void pingDomains(ResultCallback<PingResultBean> callback, ResultCallback<Void> callback2) {
        if (service != null) {
            service.pingDomains(callback, callback2);
        }

    }

    public static PingResultBean getPingResult() {
        return service != null ? service.getBestResult() : null;
    }


    public static void reportDomain(DomainBean bean) {
        if (service != null) {
            service.reportDomain(bean);
        }

    }

    /**
     * Drops every queued bean whose domain is a substring of the given bean's domain, so passing
     * "api.x.com" also purges queued "x.com" beans. Nothing happens when disabled, when the queue
     * is empty or when the given bean has no domain.
     */
    public static synchronized void removeSameDomain(DomainBean domainBean) {
        if (enabled) {
            if (!pendingBeans.isEmpty()) {
                List<DomainBean> list = new ArrayList<>();

                for (DomainBean bean : pendingBeans) {
                    if (domainBean.getDomain() != null && domainBean.getDomain().contains(bean.getDomain())) {
                        list.add(bean);
                    }
                }

                if (list.size() > 0) {
                    pendingBeans.removeAll(list);
                }
            }

        }
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * Synchronized on the class, so draws and removeSameDomain purges never interleave; it calls
     * removeSameDomain reentrantly under the same lock.
     */
    public static synchronized DomainBean nextDomain() {
        if (!enabled) {
            return null;
        } else {
            DomainBean domainBean = null;

            try {
                // With fewer than ten queued beans, the queue is refilled before drawing; with ten
                // or more, it is drawn from directly.
                if (pendingBeans.isEmpty() || pendingBeans.size() < 10) {
                    if (DomainCache.getInstance().size() > 0) {
                        CopyOnWriteArrayList<DomainEntity> entities = DomainCache.getInstance().getEntries();
                        if (entities != null) {
                            List<DomainBean> testedList = new ArrayList<>();

                            float weight;
                            for (DomainEntity entity : entities) {
                                // Entries already tested and marked down are skipped. Untested
                                // entries are still queued, though below only beans whose entity
                                // has isState() true are returned directly.
                                if (entity.isTested() && !entity.isState()) {
                                    continue;
                                }

                                // each usable entity is queued in proportion to its weight
                                weight = (float) Math.ceil((double) (entity.getWeight() * 0.3F));

                                // The copy count is ceil(weight * 0.3): weight 10 gives 3 copies,
                                // weight 1 gives 1, and weight 0 or less gives none, so such an
                                // entry is never queued.
                                for (int i = 0; (float) i < weight; ++i) {
                                    testedList.add(new DomainBean(entity));
                                }
                            }

                            // Only the new batch is shuffled; beans already queued keep their
                            // place ahead of it.
                            Collections.shuffle(testedList);
                            pendingBeans.addAll(testedList);
                        }
                    }

                    // the queue was low: after refilling, its head is taken as this round's candidate
                    if (!pendingBeans.isEmpty()) {
                        domainBean = pendingBeans.poll();
                    }
                } else {
                    domainBean = pendingBeans.poll();
                    // When a drawn bean is tested and reachable by netState yet marked down, its
                    // remaining queued copies are purged and one replacement is drawn. That
                    // replacement is not rechecked here but must still pass the state test below.
                    if (domainBean != null && domainBean.getDomainEntity() != null && domainBean.getDomainEntity().isTested() && domainBean.getDomainEntity().isNetState() && !domainBean.getDomainEntity().isState()) {
                        removeSameDomain(domainBean);
                        domainBean = pendingBeans.poll();
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Logger.debug("domainBean:" + domainBean);
            // The drawn bean is consumed either way. When it is absent or not usable, the first
            // cache entry with isState() true is wrapped in a new DomainBean, and null comes back
            // only when no entry is usable.
            if (domainBean != null && domainBean.getDomainEntity() != null && domainBean.getDomainEntity().isState()) {
                return domainBean;
            } else {
                CopyOnWriteArrayList<DomainEntity> entities = DomainCache.getInstance().getEntries();
                if (entities != null) {
                    for (DomainEntity entity : entities) {
                        if (entity.isState()) {
                            return new DomainBean(entity);
                        }
                    }
                }

                return null;
            }
        }
    }

    /**
     * Collects settings and copies them into a new DomainConfig on every build call.
     */
    public static class Builder {
        private Set<String> whitelist;
        private int retryCount = 3;
        private int concurrency = 2;
        private Map<String, String> extraParams;
        private boolean forceRefresh;
        private boolean useLocalCache;
        private List<DomainBean> domains;
        private DomainListener filter;
        private Callback2 callback;
        private boolean retryEnabled = true;
        private DomainTester primaryStrategy;
        private DomainTester secondaryStrategy;
        private Set<OOSDomainUrl> outOfServiceUrls;
        private DomainTester fallbackStrategy;
        private Context context;

        public Builder() {
        }

        public Builder withWhitelist(Set<String> set) {
            this.whitelist = set;
            return this;
        }

        /**
         * Stores the application context rather than the given one, so the config does not keep a
         * shorter-lived component such as an Activity alive. A null context leaves the previous
         * value.
         */
        public Builder withContext(Context context) {
            if (context != null) {
                this.context = context.getApplicationContext();
            }

            return this;
        }

        public Builder withUseLocalCache(boolean flag) {
            this.useLocalCache = flag;
            return this;
        }

        public Builder withExtraParams(Map<String, String> map) {
            this.extraParams = map;
            return this;
        }


        public Builder withForceRefresh(boolean flag) {
            this.forceRefresh = flag;
            return this;
        }

        public Builder withDomains(List<DomainBean> list) {
            this.domains = list;
            return this;
        }

        public Builder withOutOfServiceUrls(Set<OOSDomainUrl> set) {
            this.outOfServiceUrls = set;
            return this;
        }

        public Builder withFilter(DomainListener filter) {
            this.filter = filter;
            return this;
        }

        public Builder withRetryEnabled(boolean flag) {
            this.retryEnabled = flag;
            return this;
        }

        public Builder withFallbackStrategy(DomainTester selectionStrategy) {
            this.fallbackStrategy = selectionStrategy;
            return this;
        }

        public Builder withCallback(Callback2 callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Several settings land under different names: callback goes to setConverter, filter to
         * setCallback, useLocalCache to setEnabled, forceRefresh to setDebug, retryEnabled to
         * setVerbose and whitelist to setExcludedHosts.
         */
        public DomainConfig build() {

            DomainConfig config = new DomainConfig();
            config.setContext(this.context);
            config.setConverter(this.callback);
            config.setRetryCount(this.retryCount);
            config.setConcurrency(this.concurrency);
            config.setHeaders(this.extraParams);
            config.setDomains(this.domains);
            config.setCallback(this.filter);
            config.setEnabled(this.useLocalCache);
            config.setDebug(this.forceRefresh);
            config.setVerbose(this.retryEnabled);
            config.setPrimaryTester(this.primaryStrategy);
            config.setBackupTester(this.secondaryStrategy);
            config.setFallbackTester(this.fallbackStrategy);
            config.setExcludedHosts(this.whitelist);
            config.setOosUrls(this.outOfServiceUrls);
            return config;
        }


    }
}
