// Stands in for jsoup's parser.ParseError (the app holds only jsoup's ParseErrorList and
// ParseSettings, not the rest): one parse error, at a position of
// the input, with its message.
package org.jsoup.parser;

public class ParseError {
    private final int position;
    private final String message;

    public ParseError(int position, String message) {
        this.position = position;
        this.message = message;
    }

    @Override
    public String toString() {
        return "<" + position + ">: " + message;
    }
}
