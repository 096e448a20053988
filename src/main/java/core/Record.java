/*
 * Holds three strings and their ResponseCallback in public mutable fields; EMPTY is a shared
 * instance of an empty nested marker class.
 */
package core;

import network.callback.ResponseCallback;

public final class Record {
    public Record(String first, String second, String third, ResponseCallback owner) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.owner = owner;
    }

    public String first;
    public String second;
    public String third;

    public ResponseCallback owner;

    public static final Placeholder EMPTY = new Placeholder();

    public static final class Placeholder {

    }
}
