package app.store;

import android.content.Context;

import com.talvitia.sports.gsb4.bean.DomainBean;

import java.util.List;

import app.domain2.DomainCache;

/**
 * The stored domain list. The storage is app.domain2.DomainCache; this is the name the domain
 * service uses for it, beside its own in-memory DomainCache. init must run first.
 */
public class DomainPrefs {

    public static void init(Context context) {
        DomainCache.init(context);
    }

    public static void clearPrefs() {
        DomainCache.clearPrefs();
    }

    public static DomainBean findDomain(DomainBean domain) {
        return DomainCache.findDomain(domain);
    }

    public static List<DomainBean> getCachedDomains() {
        return DomainCache.getCachedDomains();
    }

    public static void saveCachedDomains(List<DomainBean> domains) {
        DomainCache.saveCachedDomains(domains);
    }
}
