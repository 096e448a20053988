// Stands in for jsoup's parser.ParseError under its obfuscated name (the first commit holds only
// the renamed parser.d_2 and parser.e_2 of jsoup, not the rest): one parse error, at a position of
// the input, with its message.
package org.jsoup.parser;

public class c_2 {
    private final int position;
    private final String message;

    public c_2(int position, String message) {
        this.position = position;
        this.message = message;
    }

    @Override
    public String toString() {
        return "<" + position + ">: " + message;
    }
}
