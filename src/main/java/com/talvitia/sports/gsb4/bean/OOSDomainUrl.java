package com.talvitia.sports.gsb4.bean;

import java.util.Objects;

/**
 * An address the domain list can be fetched from: the url, and its type (1 a domain-list file of
 * the app's own hosts, 2 a file on a public package mirror). Two entries with the same url are
 * equal, so a set keeps each url once.
 */
public class OOSDomainUrl {
    private final String url;
    private final int type;

    public OOSDomainUrl(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OOSDomainUrl)) {
            return false;
        }
        return Objects.equals(url, ((OOSDomainUrl) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(url);
    }
}
