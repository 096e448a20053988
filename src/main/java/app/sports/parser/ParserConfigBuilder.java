/*
 * Extends ParserConfig with the LiveEventBus send key and an optional match filter. Its setters
 * return ParserConfigBuilder, so a chain can keep calling setSendKey and setMatchId after setting
 * inherited fields.
 */
package app.sports.parser;

public class ParserConfigBuilder extends ParserConfig {
    private String sendKey;
    /**
     * Left at 0 unless setMatchId is called; EventBusParser treats 0 or below as matching any
     * match.
     */
    private int matchId;

    public static ParserConfigBuilder create() {
        return new ParserConfigBuilder();
    }

    @Override
    public Class<?> getParserClass() {
        return super.getParserClass();
    }

    public int getMatchId() {
        return matchId;
    }

    public String getSendKey() {
        return sendKey;
    }

    public ParserConfigBuilder setParserClass(Class<?> parserClass) {
        super.withParserClass(parserClass);

        return this;
    }

    public ParserConfigBuilder setKey(String key) {
        super.withKey(key);

        return this;
    }

    public ParserConfigBuilder setMatchId(int matchId) {
        this.matchId = matchId;

        return this;
    }

    public ParserConfigBuilder setSendKey(String sendKey) {
        this.sendKey = sendKey;

        return this;
    }

    public ParserConfigBuilder setSportType(int sportType) {
        super.withSportType(sportType);

        return this;
    }
}
