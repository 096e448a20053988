package parser;

import app.http.ObjectParser;

/**
 * Parses the envelope's data as T. Used as an anonymous subclass
 * ({@code new ObjectResultParser<Item>() {}}), from which the type is read.
 */
public abstract class ObjectResultParser<T> extends ObjectParser<T> {
}
