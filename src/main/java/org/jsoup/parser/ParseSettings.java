package org.jsoup.parser;

import textutil.TextNormalizer;

public class ParseSettings {
    /**
     * Both trim names first. htmlDefault lower-cases tag and attribute names, while preserveCase
     * keeps both as given.
     */
    public static final ParseSettings htmlDefault = new ParseSettings(false, false);
    public static final ParseSettings preserveCase = new ParseSettings(true, true);

    private final boolean preserveTagCase;
    private final boolean preserveAttributeCase;

    public ParseSettings(boolean tagSensitive, boolean attributeSensitive) {
        this.preserveTagCase = tagSensitive;
        this.preserveAttributeCase = attributeSensitive;
    }

    /**
     * The name is trimmed, then lower-cased unless preserveAttributeCase is set. A null argument throws
     * NullPointerException.
     */
    public String normalizeAttribute(String attribute) {
        String attr = attribute.trim();
        return !preserveAttributeCase ? TextNormalizer.lowerCase(attr) : attr;
    }

    org.jsoup.nodes.Attributes normalizeAttributes(org.jsoup.nodes.Attributes attributes) {
        // normalize() is called only when attribute names are case-insensitive. A null argument is
        // returned unchanged.
        if (attributes != null && !preserveAttributeCase) {
            attributes.normalize();
        }
        return attributes;
    }

    public String normalizeTag(String tag) {
        String tg = tag.trim();
        return !preserveTagCase ? TextNormalizer.lowerCase(tg) : tg;
    }

    public boolean preserveAttributeCase() {
        return preserveAttributeCase;
    }

    public boolean preserveTagCase() {
        return preserveTagCase;
    }
}
