package org.jsoup.parser;

import textutil.TextNormalizer;

public class e_2 {
    /**
     * Both trim names first. c lower-cases tag and attribute names, while d keeps both as given.
     */
    public static final e_2 c = new e_2(false, false);
    public static final e_2 d = new e_2(true, true);

    private final boolean a;
    private final boolean b;

    public e_2(boolean tagSensitive, boolean attributeSensitive) {
        this.a = tagSensitive;
        this.b = attributeSensitive;
    }

    /**
     * The name is trimmed, then lower-cased unless b is set. A null argument throws
     * NullPointerException.
     */
    public String a(String attribute) {
        String attr = attribute.trim();
        return !b ? TextNormalizer.lowerCase(attr) : attr;
    }

    org.jsoup.nodes.b_2 b(org.jsoup.nodes.b_2 attributes) {
        // v() is called only when attribute names are case-insensitive. A null argument is
        // returned unchanged.
        if (attributes != null && !b) {
            attributes.v();
        }
        return attributes;
    }

    public String c(String tag) {
        String tg = tag.trim();
        return !a ? TextNormalizer.lowerCase(tg) : tg;
    }

    public boolean d() {
        return b;
    }

    public boolean e() {
        return a;
    }
}
