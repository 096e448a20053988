package app.domain;

import android.text.TextUtils;

import app.domain2.DomainPool;
import app.domain3.DomainConfig;
import app.domain4.BaseDomainManager;
import app.domain4.DomainFetcher;

import callback.ResultCallback;

import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.bean.PingResultBean;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import java.util.ArrayList;
import java.util.List;

import ping.DomainPinger;
import ping.Pinger;
import pingtask.PingTask;
import pingtask.TaskControl;
import pingtask.ThreadPoolManager;

/**
 * The domain service DomainManager2 runs: the list comes from the server through DomainFetcher,
 * probes run as PingTasks on the shared pool through DomainPinger, and the results are kept in the
 * store best first.
 */
public class DomainManager extends BaseDomainService {

    private final BaseDomainManager fetcher;
    private final Pinger pinger;
    private volatile PingResultBean bestResult;

    public DomainManager(DomainConfig config) {
        super(config);
        this.fetcher = new DomainFetcher(config);
        this.pinger = new DomainPinger(config, fetcher);
    }

    /** The domain requests go to: the last probe winner, else the best stored domain. */
    private DomainEntity currentEntity() {
        PingResultBean best = bestResult;
        if (best != null) {
            DomainEntity entity = domainStore.find(best.getDomainBean());
            if (entity != null) {
                return entity;
            }
        }
        return domainStore.getAt(0);
    }

    @Override
    public void fetchDomains(ResultCallback<Void> callback) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DomainEntity current = currentEntity();
                String domain = current == null ? "" : current.getDomain();
                String token = current == null ? "" : current.getToken();
                fetcher.requestDomains(domain, token, new ResultCallback<List<DomainBean>>() {
                    @Override
                    public void onSuccess(List<DomainBean> domains) {
                        if (domains != null) {
                            for (DomainBean bean : domains) {
                                domainStore.upsert(new DomainEntity(bean));
                                DomainPool.getInstance().updateEntity(new DomainEntity(bean));
                            }
                            domainStore.sortEntries();
                            domainStore.save();
                        }
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void pingDomains(ResultCallback<PingResultBean> callback, ResultCallback<Void> done) {
        List<DomainEntity> entities = getEntities(Math.max(config.getConcurrency(), domainStore.size()));
        if (entities.isEmpty()) {
            if (done != null) {
                done.onSuccess(null);
            }
            return;
        }
        TaskControl control = new TaskControl(entities.size());
        for (int i = 0; i < entities.size(); i++) {
            final DomainEntity entity = entities.get(i);
            final String reachHost = getHostByIndex(i);
            ThreadPoolManager.getInstance().execute(new PingTask<PingResultBean>(callback, control) {
                @Override
                public PingResultBean fetchResult() {
                    return pinger.ping(config.getContext(), reachHost, entity);
                }

                @Override
                public void onFirstResult() {
                }

                @Override
                public void onResult(PingResultBean result) {
                    bestResult = result;
                }

                @Override
                public void onFinished() {
                    for (PingResultBean result : getTaskControl().getResultList()) {
                        if (result.getEndTime() > 0) {
                            domainStore.upsert(result.toDomainEntity());
                        }
                    }
                    domainStore.sortEntries();
                    domainStore.save();
                    if (done != null) {
                        done.onSuccess(null);
                    }
                }
            });
        }
    }

    @Override
    public PingResultBean getBestResult() {
        return bestResult;
    }

    @Override
    public void reportDomain(DomainBean domain) {
        if (domain == null || TextUtils.isEmpty(domain.getDomain())) {
            return;
        }
        DomainEntity failed = domainStore.find(domain);
        if (failed == null) {
            failed = new DomainEntity(domain.getDomain());
            domainStore.upsert(failed);
        }
        failed.setTested(true);
        failed.setState(false);
        final List<DomainEntity> valid = new ArrayList<>();
        final List<DomainEntity> invalid = new ArrayList<>();
        for (DomainEntity entity : domainStore.getEntries()) {
            if (entity.isTested() && !entity.isState()) {
                invalid.add(entity);
            } else if (entity.isState()) {
                valid.add(entity);
            }
        }
        final DomainEntity reportTo = valid.isEmpty() ? null : valid.get(0);
        if (reportTo == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                fetcher.reportInvalidDomains(reportTo.getDomain(), valid, invalid);
            }
        });
    }
}
