/*
 * Base for domain managers: subclasses fetch domain lists, probe hosts and report valid and
 * invalid domains, while this class holds the shared Gson and DomainConfig and builds request
 * parameters. getCommonParams supplies the header map for outgoing calls, and buildSignedParams
 * produces the body-plus-signature map used when reporting domains.
 */
package app.domain4;

import com.google.gson.Gson;
import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import callback.ResultCallback;
import app.domain3.DomainConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import report.domain.ReportDomainReq;
import util.CommonHeaders;
import app.log.Logger;
import com.talvitia.sports.common.utils.Md5Utils;

public abstract class BaseDomainManager {

    protected Gson gson;
    private DomainConfig config;

    public BaseDomainManager(DomainConfig config) {
        this.gson = new Gson();
        this.config = config;
    }

    public abstract void requestDomains(String currToken, String lastToken, ResultCallback<List<DomainBean>> callback);

    public abstract boolean pingDomain(String domain, String httpsDomain);

    public abstract void reportInvalidDomains(String domain, List<DomainEntity> validDomains,  List<DomainEntity> invalidDomains);


    /**
     * Signs the JSON report: h1 is the current Unix time in whole seconds, and h2 is the MD5 of a
     * fixed salt, the body and h1 concatenated in that order. Example: 5,000,999 ms gives h1
     * "5000". The returned HashMap is mutable, so callers can add entries to it.
     */
    protected Map<String, String> buildSignedParams(List<DomainEntity> validDomains,List<DomainEntity> invalidDomains) {
        final String hm1 = String.valueOf((int) (System.currentTimeMillis() / 1000));

        String body = gson.toJson(ReportDomainReq.create(config.getContext(), "", validDomains, invalidDomains));
        Logger.debug(body);

        final String hm2 = Md5Utils.md5("YOUR_SIGN_SALT" + body + hm1);
        final Map<String, String> data_ = new HashMap<>();
        data_.put("body", body);
        data_.put("h2", hm2);
        data_.put("h1", hm1);

        return data_;
    }

    /**
     * Uses the configured headers when there is at least one entry; null or empty headers fall
     * back to CommonHeaders built from the config's context.
     */
    protected Map<String, String> getCommonParams() {
        if (config .getHeaders() != null && config .getHeaders().size() > 0) {
            return config .getHeaders();
        } else {
            return CommonHeaders.build(config.getContext());
        }
    }

    public DomainConfig getConfig() {
        return config;
    }
}
