// Stands in for jsoup's nodes.Attributes (the app holds only jsoup's ParseErrorList and
// ParseSettings): an element's attributes in the order given; normalize() lower-cases their names, as a case-insensitive parse does.
package org.jsoup.nodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Attributes {
    private final List<String> keys = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    public Attributes put(String key, String value) {
        int i = keys.indexOf(key);
        if (i >= 0) {
            values.set(i, value);
        } else {
            keys.add(key);
            values.add(value);
        }
        return this;
    }

    public String get(String key) {
        int i = keys.indexOf(key);
        return i >= 0 ? values.get(i) : "";
    }

    /** Lower-cases every attribute name. */
    public void normalize() {
        for (int i = 0; i < keys.size(); i++) {
            keys.set(i, keys.get(i).toLowerCase(Locale.ENGLISH));
        }
    }
}
