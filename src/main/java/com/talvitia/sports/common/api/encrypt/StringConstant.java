/*
 * Holds CDN names and per-environment domain strings as static fields, most of them decoded once
 * through StringCipher when the class loads, and builds DomainBean objects from them. getCdnNames
 * gathers the seven CDN fields into a set. Each get*Domain factory pairs one domain field with a
 * CDN field and further decoded strings: beta and test factories use CCC_CDN, and release
 * factories use A_CDN. The non-final domain fields are public and mutable, so values assigned
 * elsewhere show up in later factory calls.
 */
package com.talvitia.sports.common.api.encrypt;

import com.talvitia.sports.gsb4.bean.DomainBean;

import java.util.HashSet;
import java.util.Set;

import cipher.StringCipher;

public class StringConstant {
    // 以下常量以编码形式保存，类加载时解码
    public static final String A_CDN = StringCipher.decode("", "");
    public static final String T_CDN = StringCipher.decode("", "");
    public static final String H_CDN = StringCipher.decode("", "");
    public static final String H_CDN2 = StringCipher.decode("", "");
    public static final String AAA_CDN = StringCipher.decode("", "");
    public static final String BBB_CDN = StringCipher.decode("", "");
    public static final String CCC_CDN = StringCipher.decode("", "");

    public static String DEV_DOMAIN = "";
    public static String DEV_DOMAIN2 = "";
    public static String TEST_DOMAIN = "";
    public static String TEST_DOMAIN2 = "";
    public static String BETA_DOMAIN = "";
    public static String BETA_DOMAIN2 = "";
    public static String RELEASE_DOMAIN = StringCipher.decode("", "");
    public static String RELEASE_DOMAIN2 = StringCipher.decode("", "");
    public static String RELEASE_DOMAIN3 = StringCipher.decode("", "");

    public static String REQUEST_DOMAIN_DEV = "";
    public static String REQUEST_DOMAIN_TEST = "";
    public static String REQUEST_DOMAIN_BETA = "";
    public static String REQUEST_DOMAIN_PRD = StringCipher.decode("", "");

    public static String REQUEST_DOMAIN_PRD_UNPKG = StringCipher.decode("", "");

    public static String REQUEST_DOMAIN_PRD_CNPM = StringCipher.decode("", "");
    public static String REQUEST_DOMAIN_PRD_TAOBAO = StringCipher.decode("", "");
    public static String REQUEST_DOMAIN_PRD_TENCENT = StringCipher.decode("", "");
    public static String REQUEST_DOMAIN_PRD_YARN = StringCipher.decode("", "");


    /**
     * Fields with equal decoded values collapse into one entry, so the set can hold fewer than
     * seven names.
     */
    public static Set<String> getCdnNames() {
        Set<String> set = new HashSet<>();
        set.add(A_CDN);
        set.add(T_CDN);
        set.add(H_CDN);
        set.add(AAA_CDN);
        set.add(BBB_CDN);
        set.add(CCC_CDN);
        set.add(H_CDN2);
        return set;
    }

    public static DomainBean getBetaDomain1() {
        // Reads BETA_DOMAIN at call time rather than at class load, so a value assigned to the
        // field later is picked up; a new DomainBean is built on every call.
        return new DomainBean(StringConstant.BETA_DOMAIN, "", CCC_CDN, StringCipher.decode("", ""));
    }

    public static DomainBean getBetaDomain2() {
        return new DomainBean(StringConstant.BETA_DOMAIN2, "", CCC_CDN, StringCipher.decode("", ""));
    }

    public static DomainBean getReleaseDomain1() {
        // Release beans differ from beta and test ones by a decoded second argument and by using
        // A_CDN.
        return new DomainBean(StringConstant.RELEASE_DOMAIN, StringCipher.decode("", ""), A_CDN, StringCipher.decode("", ""));
    }

    public static DomainBean getReleaseDomain2() {
        return new DomainBean(StringConstant.RELEASE_DOMAIN2, StringCipher.decode("", ""), A_CDN, StringCipher.decode("", ""));
    }

    public static DomainBean getReleaseDomain3() {
        return new DomainBean(StringConstant.RELEASE_DOMAIN3, StringCipher.decode("", ""), A_CDN, StringCipher.decode("", ""));
    }

    public static DomainBean getTestDomain1() {
        return new DomainBean(TEST_DOMAIN, "", CCC_CDN, StringCipher.decode("", ""));
    }

    public static DomainBean getTestDomain2() {
        return new DomainBean(TEST_DOMAIN2, "", CCC_CDN, StringCipher.decode("", ""));
    }
}
