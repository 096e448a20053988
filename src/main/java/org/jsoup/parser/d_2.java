package org.jsoup.parser;

import java.util.ArrayList;

/**
 * The first constructor argument only sets the initial capacity, while a() compares size() with
 * the second. For b(), a() is always false.
 */
public class d_2 extends ArrayList<c_2> {
    private final int a;

    d_2(int active, int current) {
        super(active);
        this.a = current;
    }

    public static d_2 b() {
        return new d_2(0, 0);
    }

    boolean a() {
        return size() < this.a;
    }
}
