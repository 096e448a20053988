package app.domain;

import app.domain3.DomainConfig;

import callback.ResultCallback;

import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.bean.PingResultBean;

/**
 * The domain rotation behind DomainManager2: the configured and fetched domains, their probes and
 * the failures the app reports.
 */
public interface DomainService {

    DomainConfig getConfig();

    /** Fetches the current domain list from the server into the store; callback gets null when done. */
    void fetchDomains(ResultCallback<Void> callback);

    /** Marks a domain as tested and reachable. */
    void addDomain(DomainBean domain);

    /**
     * Probes the stored domains. callback receives the first reachable result; done is told (with
     * null) once every probe has finished.
     */
    void pingDomains(ResultCallback<PingResultBean> callback, ResultCallback<Void> done);

    /** The first reachable result of the last probe round; null before any. */
    PingResultBean getBestResult();

    /** Marks a domain as failing and reports the store's valid and failing domains. */
    void reportDomain(DomainBean domain);
}
