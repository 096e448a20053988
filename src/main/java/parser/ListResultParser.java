package parser;

import app.http.ListParser;

/**
 * Parses the envelope's data as a list of T. Used as an anonymous subclass
 * ({@code new ListResultParser<Item>() {}}), from which the element type is read.
 */
public abstract class ListResultParser<T> extends ListParser<T> {
}
