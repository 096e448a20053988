/*
 * Singleton that signs a URL through the CDN configured for its host and keeps a host-to-CDN-token
 * cache. signUrl looks the host up in DomainPool and passes that entry's cdn, token and sign type
 * to UrlSigner. It returns the unchanged URL when no entry or cdn is found, when signing yields
 * null or empty, or when anything throws. setDomainEntities converts DomainEntity records to
 * DomainBean and merges them into domainMap through updateDomains; signUrl reads DomainPool, not
 * domainMap.
 */
package app.urlsign;

import android.text.TextUtils;

import app.domain2.DomainPool;
import app.net.CdnTokenBean;
import app.log.Logger;
import com.talvitia.sports.common.utils.StringUtils;

import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlSignManager {
    /**
     * Maps a host with its scheme stripped to a map of cdn to token; rebuildDomains replaces the
     * whole map rather than changing it in place.
     */
    Map<String, Object> domainMap;

    /**
     * The holder class is loaded on the first call, so the instance is created lazily and exactly
     * once, under the JVM's class-initialization locking.
     */
    public static UrlSignManager getInstance() {
        return InstanceHolder.instance;
    }

    private Map<String, String> toParamMap(List<CdnTokenBean> params) {
        Map<String, String> paramMap = new HashMap<String, String>();
        for (CdnTokenBean param : params) {
            // Pairs with an empty cdn or token are dropped, so a domain whose token is empty maps
            // to an empty map.
            if (!StringUtils.isEmpty(param.getCdn())
                    && !StringUtils.isEmpty(param.getToken())) {
                paramMap.put(param.getCdn(), param.getToken());
            }
        }
        return paramMap;
    }

    //domain替换，缓存cdn与token
    private void rebuildDomains(List<DomainBean> domainslist) {
        Map<String, Object> cdnParams = new HashMap<String, Object>();
        if (domainslist == null) {
            return;
        }
        for (DomainBean domain : domainslist) {
            if (StringUtils.isEmpty(domain.getDomain())) {
                continue;
            }
            String domainStr = domain.getDomain();
            // Stripping the scheme lets the https and http entries for the same host share one
            // key.
            if (domainStr.startsWith("https://")) {
                domainStr = domainStr.replaceFirst("https://", "");
            } else if (domainStr.startsWith("http://")) {
                domainStr = domainStr.replaceFirst("http://", "");
            }
            if (domain.getCdn() != null) {
                String cdn = domain.getCdn();
                String token = domain.getToken();
                List<CdnTokenBean> cdnParamsList = new ArrayList<CdnTokenBean>() {{
                    add(new CdnTokenBean(cdn, token));
                }};
                cdnParams.put(domainStr, toParamMap(cdnParamsList));
            }
        }

        // Hosts in the new list replace their old entry, and hosts found only in the old map are
        // kept. A host whose new entry has a null cdn also keeps its old value.
        if (domainMap != null) {
            for (Map.Entry<String, Object> entry : domainMap.entrySet()) {
                if (!cdnParams.containsKey(entry.getKey())) {
                    cdnParams.put(entry.getKey(), entry.getValue());
                }
            }
        }
        domainMap = cdnParams;
    }


    /**
     * 按域名配置的 cdn 签名URL，无法签名时原样返回
     *
     * @param url URL
     * @return 签名后的URL
     */
    public String signUrl(String url, Map<String, String> liveStreamInfo, String desJson) {
        if (TextUtils.isEmpty(url)) {
            // Null becomes an empty string, and an empty URL comes back as is.
            return url == null ? "" : url;
        }
        try {
            URI uri = new URI(url);
            DomainEntity de = DomainPool.getInstance().findByDomain(uri.getHost());
            if (de != null && de.getCdn() != null) {
                String signUrl = UrlSigner.signUrl(url, liveStreamInfo, desJson, de.getCdn(), de.getToken(), de.getSignType());
                Logger.print("signUrl=" + signUrl);
                // UrlSigner returns null for an unknown cdn, and the per-CDN signers return an
                // empty string for an unknown sign type; both cases fall back to the plain URL.
                return TextUtils.isEmpty(signUrl) ? passThrough(url, liveStreamInfo, desJson) : signUrl;
            }
        } catch (Exception exps) {
            // URI syntax errors from here or from the signers' URI.create end up in this handler,
            // so a malformed URL is returned unsigned.
            exps.printStackTrace();
        }
        return passThrough(url, liveStreamInfo, desJson);

    }


    private synchronized String passThrough(String url, Map<String, String> liveStreamInfo, String desJson) {
        return url;
    }

    public UrlSignManager logSuccess() {
        long ts = System.currentTimeMillis() / 1000;
        Logger.printTag("signature", "onSuccess time:" + ts);
        return this;
    }


    public void setDomainEntities(List<DomainEntity> list) {
        List<DomainBean> domainBeanList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (DomainEntity e : list) {
                DomainBean bean = new DomainBean(e.getDomain(), e.getSignType(), e.getCdn(), e.getToken(), e.getWeight(), e.isOpenFlag());
                bean.setSignType(e.getSignType());
                domainBeanList.add(bean);
            }
        }
        updateDomains(domainBeanList);
    }

    public void updateDomains(List<DomainBean> domainBeans) {
        // A null or empty list leaves the cache untouched rather than clearing it.
        if (domainBeans == null || domainBeans.size() == 0) {
            return;
        }
        rebuildDomains(domainBeans);
    }

    private static final class InstanceHolder {
        private static final UrlSignManager instance = new UrlSignManager();
    }

}
