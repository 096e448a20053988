/*
 * Keeps a shared DomainCache of DomainEntity objects, seeded from a DomainConfig, and serves them
 * to callers. The constructor rejects a null config and schedules loadDomains on the
 * ThreadPoolManager pool. loadDomains refills the cache and also pushes the configured domains
 * into DomainPool. addDomain flags a domain as tested and reachable, and queryEntities reads the
 * cache in order and tops the result up from DomainPrefs. isInitialized shares the instance lock
 * with loadDomains.
 */
package app.domain;

import app.domain3.DomainConfig;
import app.domain2.DomainPool;
import app.store.DomainPrefs;

import com.google.gson.Gson;
import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pingtask.ThreadPoolManager;

public abstract class BaseDomainService implements DomainService {
    protected Gson gson = new Gson();
    protected String[] defaultHosts = new String[]{"www.baidu.com", "www.sina.com", "www.163.com"};
    protected DomainCache domainStore;
    protected DomainConfig config;
    private boolean initialized = false;

    public BaseDomainService(DomainConfig config) {
        this.config = config;
        if (config == null) {
            throw new RuntimeException();
        } else {
            this.domainStore = DomainCache.getInstance();
            this.initAsync();
        }
    }

    @Override
    public void addDomain(DomainBean domain) {
        // A domain already in the cache is flagged in place. Otherwise it is adopted only if
        // DomainPrefs still holds a stored bean for it, and a domain found in neither place is
        // ignored.
        if (domain != null) {
            DomainEntity findEntity = this.domainStore.find(domain);
            if (findEntity != null) {
                findEntity.setState(true);
                findEntity.setNetState(true);
                findEntity.setTested(true);
            } else {
                DomainBean bean = DomainPrefs.findDomain(domain);
                if (bean != null) {
                    DomainEntity de = new DomainEntity(bean);
                    de.setState(true);
                    de.setNetState(true);
                    de.setTested(true);
                    this.domainStore.upsert(de);
                }
            }
        }

    }

    /**
     * Maps any index onto the three default hosts by remainder, so 4 gives 1 and the second host.
     * Java keeps the sign of %, so -1 stays -1 and yields the empty string.
     */
    protected String getHostByIndex(int index) {
        try {
            index %= 3;

            String host;
            if (index >= 0 && index < this.defaultHosts.length) {
                host = this.defaultHosts[index];
            } else {
                host = "";
            }

            return host;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Runs on the pool thread and holds the instance lock, so isInitialized() waits until it
     * returns.
     */
    protected synchronized void loadDomains() {
        this.domainStore.clear();
        List<DomainBean> domains = this.config.getDomains();
        // With the config enabled and exactly one domain, only that domain is loaded: the store is
        // neither reloaded nor sorted, and initialized stays false.
        if (this.config.isEnabled() && domains != null && domains.size() == 1) {
            for (DomainBean bean : domains) {
                this.domainStore.upsert(new DomainEntity(bean));
                // DomainPool gets its own DomainEntity instance, separate from the one put in the
                // cache.
                DomainPool.getInstance().updateEntity(new DomainEntity(bean));
            }
        } else {


            this.domainStore.reload();

            if (domains != null) {
                for (DomainBean bean : domains) {
                    this.domainStore.upsert(new DomainEntity(bean));
                    DomainPool.getInstance().updateEntity(new DomainEntity(bean));
                }
            }
            this.domainStore.sortEntries();
            this.initialized = true;
        }
    }

    public List<DomainEntity> getEntities(int count) {
        return this.queryEntities(count, false);
    }

    /**
     * Takes up to count entries from the front of the cache and skips nulls; a count of zero or
     * less returns an empty list.
     */
    public List<DomainEntity> queryEntities(int count, boolean useLocalCache) {
        List<DomainEntity> result;
        result = new ArrayList();


        if (this.domainStore.size() > 0) {
            for (int i = 0; i < this.domainStore.size() && i < count; ++i) {
                DomainEntity de = this.domainStore.getAt(i);
                if (de != null) {
                    result.add(de);
                }
            }
        } else if (!useLocalCache && ThreadPoolManager.getInstance().getQueueSize() == 0) {
            for (int i = 0; i < this.domainStore.size() && i < count; ++i) {
                DomainEntity de = this.domainStore.getAt(i);
                if (de != null) {
                    result.add(de);
                }
            }

            this.domainStore.save();
        }

        // Short results are topped up from the shuffled DomainPrefs list. With count 5, three
        // cache hits and ten stored beans, two random stored beans are added.
        if (result.size() < count) {
            List<DomainBean> cache = DomainPrefs.getCachedDomains();
            if (cache != null) {
                Collections.shuffle(cache);
                int tem = count - result.size();

                for (int i = 0; i < Math.min(cache.size(), tem); ++i) {
                    result.add(new DomainEntity(cache.get(i)));
                }
            }
        }

        return result;
    }

    @Override
    public DomainConfig getConfig() {
        return this.config;
    }

    public void initAsync() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            public void run() {
                BaseDomainService.this.loadDomains();
            }
        });
    }

    public synchronized boolean isInitialized() {
        return this.initialized;
    }

}
