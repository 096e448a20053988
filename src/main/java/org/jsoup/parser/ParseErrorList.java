package org.jsoup.parser;

import java.util.ArrayList;

/**
 * The first constructor argument only sets the initial capacity, while canAddError() compares
 * size() with the second. For noTracking(), canAddError() is always false.
 */
public class ParseErrorList extends ArrayList<ParseError> {
    private final int maxSize;

    ParseErrorList(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.maxSize = maxSize;
    }

    public static ParseErrorList noTracking() {
        return new ParseErrorList(0, 0);
    }

    boolean canAddError() {
        return size() < this.maxSize;
    }
}
