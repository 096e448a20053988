/*
 * Supplies the fixed chat room ids the IM layer uses, one getter per room. Every getter checks
 * EnvUtils in the same order, dev, then test, then beta. When none of them matches, it returns the
 * production id, so a build in an unrecognised environment uses production rooms. Changing the
 * room for one environment means editing that branch in the matching getter.
 */
package app.im;

import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.im.ImRoomIdProvider;

public class ChatRoomIdProvider implements ImRoomIdProvider {

    /**
     * If more than one environment flag were true, the earliest check wins, so dev takes
     * precedence over test and beta.
     */
    @Override
    public String getGlobalRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "140819695";
        } else if (EnvUtils.isTest()) {//测试
            return "140827212";
        } else if (EnvUtils.isBeta()) {//灰度
            return "140824523";
        } else {//正式
            // Reached by any environment that isn't dev, test or beta.
            return "140471461";
        }
    }

    @Override
    public String getLiveGlobalRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "202344733";
        } else if (EnvUtils.isTest()) {//测试
            return "202356304";
        } else if (EnvUtils.isBeta()) {//灰度
            return "202341939";
        } else {//正式
            return "202350681";
        }
    }

    /**
     * Dev and test get the same room here, so both environments share it.
     */
    @Override
    public String getActiveSwitchRoomId() {
        // Keep as a String and don't parse it with Integer.parseInt: 7476643314 exceeds int's
        // maximum of 2147483647 and would throw NumberFormatException. Long.parseLong handles it.
        if (EnvUtils.isDev()) {//开发
            return "7476643314";
        } else if (EnvUtils.isTest()) {//测试
            return "7476643314";
        } else if (EnvUtils.isBeta()) {//灰度
            return "7476708558";
        } else {//正式
            return "7476675937";
        }
    }

    @Override
    public String getImGraySwitchRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "340497073";
        } else if (EnvUtils.isTest()) {//测试
            return "340499889";
        } else if (EnvUtils.isBeta()) {//灰度
            return "340497106";
        } else {//正式
            return "340497995";
        }
    }

    /**
     * The sport and e-sport list getters that follow use the same four-way branch; a new
     * environment flag has to be added to each of them separately.
     */
    @Override
    public String getFootballListRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "140818784";
        } else if (EnvUtils.isTest()) {//测试
            return "140818793";
        } else if (EnvUtils.isBeta()) {//灰度
            return "140829231";
        } else {//正式
            return "140474680";
        }
    }

    @Override
    public String getBasketballListRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "140829241";
        } else if (EnvUtils.isTest()) {//测试
            return "140813991";
        } else if (EnvUtils.isBeta()) {//灰度
            return "140819745";
        } else {//正式
            return "140485261";
        }
    }

    @Override
    public String getTennisListRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "140829250";
        } else if (EnvUtils.isTest()) {//测试
            return "140831171";
        } else if (EnvUtils.isBeta()) {//灰度
            return "140830163";
        } else {//正式
            return "140484247";
        }
    }

    @Override
    public String getBaseballListRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "140819760";
        } else if (EnvUtils.isTest()) {//测试
            return "140822720";
        } else if (EnvUtils.isBeta()) {//灰度
            return "140828163";
        } else {//正式
            return "140477529";
        }
    }

    @Override
    public String getESportLOLListRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "461984549";
        } else if (EnvUtils.isTest()) {//测试
            return "461992045";
        } else if (EnvUtils.isBeta()) {//灰度
            return "461991149";
        } else {//正式
            return "461988290";
        }
    }

    @Override
    public String getESportDOTA2ListRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "461984535";
        } else if (EnvUtils.isTest()) {//测试
            return "461985414";
        } else if (EnvUtils.isBeta()) {//灰度
            return "461983727";
        } else {//正式
            return "461993072";
        }
    }

    @Override
    public String getESportKOGListRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "461986388";
        } else if (EnvUtils.isTest()) {//测试
            return "461990082";
        } else if (EnvUtils.isBeta()) {//灰度
            return "461987399";
        } else {//正式
            return "461994868";
        }
    }

    @Override
    public String getESportCSGOListRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "461989304";
        } else if (EnvUtils.isTest()) {//测试
            return "461987393";
        } else if (EnvUtils.isBeta()) {//灰度
            return "461995887";
        } else {//正式
            return "461992054";
        }
    }


    /**
     * Dev and test share one room id here too, and it is also larger than int's maximum, so the
     * same parsing rule applies.
     */
    @Override
    public String getMemberLevelRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "7132644729";
        } else if (EnvUtils.isTest()) {//测试
            return "7132644729";
        } else if (EnvUtils.isBeta()) {//灰度
            return "7132595326";
        } else {//正式
            return "7132628136";
        }
    }

    /**
     * Dev and test share 2131231816, which is just below 2147483647 and still fits in an int,
     * unlike the ten-digit ids above.
     */
    @Override
    public String getDomainUpdateRoomId() {
        if (EnvUtils.isDev()) {//开发
            return "2131231816";
        } else if (EnvUtils.isTest()) {//测试
            return "2131231816";
        } else if (EnvUtils.isBeta()) {//灰度
            return "2131379269";
        } else {//正式
            return "2131248903";
        }
    }
}
