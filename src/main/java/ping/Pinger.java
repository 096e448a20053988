/*
 * Contract for checking a domain and reporting the outcome as a PingResultBean.
 */
package ping;

import android.content.Context;

import com.talvitia.sports.gsb4.bean.PingResultBean;
import com.talvitia.sports.gsb4.entity.DomainEntity;

public interface Pinger {
    PingResultBean ping(Context mContext, String domain, DomainEntity domainEntity);
}
