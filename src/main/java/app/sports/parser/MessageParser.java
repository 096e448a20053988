package app.sports.parser;

import org.json.JSONObject;

/**
 * Configs are registered first. parseMessage then routes each registered top-level key to
 * dispatchJson or dispatchRaw.
 */
public interface MessageParser {
    /**
     * json is either the value under key or the whole message, depending on the config class.
     */
    void dispatchJson(String key, JSONObject json);

    void dispatchRaw(String key, String message);

    /**
     * Register parser with specify key and parser class.
     *
     * @param key   Item key.
     * @param clas  Class use to deserialize json message to bean.
     * @return      0 means success, 1 means failed.
     */
    int registerParser(String key, ParserConfig clas);

    /**
     * Parse assign message and dispatch to EventBus with special key.
     *
     * @param payload JSON message.
     */
    void parseMessage(String key, String payload);
}
