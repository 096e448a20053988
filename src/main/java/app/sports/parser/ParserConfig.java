/*
 * Holds, for one registered key, the bean class its JSON is converted into, along with the key and
 * sport type; each with-method sets one field and returns this for chaining.
 */
package app.sports.parser;

public class ParserConfig {
    private Class<?> parserClass;
    private int sportType;
    private String key;

    public Class<?> getParserClass() {
        return parserClass;
    }

    public ParserConfig withParserClass(Class<?> parserClass) {
        this.parserClass = parserClass;

        return this;
    }

    public ParserConfig withKey(String key) {
        this.key = key;

        return this;
    }

    public ParserConfig withSportType(int sportType) {
        this.sportType = sportType;

        return this;
    }
}
