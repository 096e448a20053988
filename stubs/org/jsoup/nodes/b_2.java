// Stands in for jsoup's nodes.Attributes under its obfuscated name (the first commit holds only
// the renamed parser.d_2 and parser.e_2 of jsoup): an element's attributes in the order given;
// v() lower-cases their names, as a case-insensitive parse does.
package org.jsoup.nodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class b_2 {
    private final List<String> keys = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    public b_2 put(String key, String value) {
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
    public void v() {
        for (int i = 0; i < keys.size(); i++) {
            keys.set(i, keys.get(i).toLowerCase(Locale.ENGLISH));
        }
    }
}
