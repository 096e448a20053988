/*
 * Checks whether one configured domain answers and returns a PingResultBean recording network
 * state, success and timing. ping returns early when the device has no connection, then asks
 * isReachable about the given host, and only then pings the entity's own URL, through the injected
 * BaseDomainManager or, when that is null, through DomainHelper with headers from getHeaders.
 * Reachability answers can be served from two static fields shared by every instance.
 */
package ping;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports.gsb4.bean.PingResultBean;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import helper.DomainHelper;

import java.util.Map;

import util.CommonHeaders;
import app.log.Logger;
import com.talvitia.sports.common.utils.NetworkUtils;
import util.PingUtils;

import app.domain3.DomainConfig;
import app.domain4.BaseDomainManager;

public class DomainPinger implements Pinger {

    /**
     * Together with lastPingTime, forms a one-minute cache read by isReachable; a lastPingTime of
     * 0 means no cached result.
     */
    private static boolean recentPingOk = true;
    private static long lastPingTime = 0;
    private DomainConfig configProvider;
    private BaseDomainManager pingClient;

    public DomainPinger(DomainConfig configProvider, BaseDomainManager pingClient) {
        this.configProvider = configProvider;
        this.pingClient = pingClient;
    }


    @Override
    public PingResultBean ping(Context mContext, String domain, DomainEntity domainEntity) {
        PingResultBean pingResultBean = new PingResultBean();
        // The entity's URL is what gets pinged; the domain argument is used only for the
        // reachability check.
        String domainUrl = domainEntity.getDomain();
        pingResultBean.setDomainBean(domainEntity.toDomainBean());
        Logger.debug("pingDomain:" + domainUrl);
        if (!NetworkUtils.isConnected(mContext)) {
            pingResultBean.setNetState(false);
            return pingResultBean;
        }
        if (isReachable(domain)) {
            boolean pingState = false;
            try {
                pingResultBean.setNetState(true);
                // Start and end times bracket only the domain ping, so endTime minus startTime is
                // its duration.
                pingResultBean.setStartTime(System.currentTimeMillis());
                if (pingClient != null)
                    pingState = pingClient.pingDomain(domainUrl, domainEntity.getToken());
                else
                    pingState = DomainHelper.pingUrl(mContext, DomainHelper.formatUrl(domainUrl) + "ping",
                            domainEntity.getToken(), getHeaders(), null);
                pingResultBean.setEndTime(System.currentTimeMillis());
                pingResultBean.setState(pingState);
            } catch (Exception e) {
                e.printStackTrace();
                pingResultBean.setState(false);
            }
        } else {
            // An unreachable host is reported as no network as well as a failed ping.
            pingResultBean.setNetState(false);
            pingResultBean.setState(false);
        }
        Logger.debug("pingResult:" + pingResultBean);
        return pingResultBean;
    }

    protected Map<String, String> getHeaders() {
        // Configured headers win only when non-null and non-empty; an empty map falls back to
        // CommonHeaders.
        if (configProvider.getHeaders() != null && configProvider.getHeaders().size() > 0) {
            return configProvider.getHeaders();
        }
        return CommonHeaders.build(configProvider.getContext());
    }

    protected boolean isReachable(String domainUrl) {
        //1分钟以内，使用上一次的ping结果
        if (getLastPingTime() > 0 && System.currentTimeMillis() - getLastPingTime() < 60 * 1000) {
            return isRecentPingOk();
        }
        // Fixed fallback host, used when the caller passes a null or empty domain.
        String pingDomain = "www.baidu.com";
        if (!TextUtils.isEmpty(domainUrl)) {
            pingDomain = domainUrl;
        }
        return PingUtils.ping(pingDomain);
    }

    public static long getLastPingTime() {
        return lastPingTime;
    }

    public static boolean isRecentPingOk() {
        return recentPingOk;
    }
}
