/*
 * Turns one JSON message into dispatch calls for a subclass. The message's sport id, match id,
 * timestamps, message id and source key are stored in fields that the subclass reads back through
 * the getters. Each registered key that appears at the top level of the message is then passed on:
 * esports ids get the raw text through dispatchRaw, and other sports get a JSON object through
 * dispatchJson. Registrations live in a per-instance map, and the first config registered under a
 * key is the one kept.
 */
package app.sports.parser;

import android.text.TextUtils;

import app.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractParser implements MessageParser {
    /**
     * These header fields keep the values of the last message that carried the sport id key. A
     * message without that key is dispatched using the previous message's sport and match.
     */
    private int matchId;
    private int sportId = 1;

    private String sourceKey;
    private String timestamp;
    private long updateTimestamp;
    private Map<String, ParserConfig> parserConfigMap = new HashMap<>();
    private String messageId;

    @Override
    public int registerParser(String key, ParserConfig clas) {
        Logger.debug("PARSER1", "!parserConfigMap.containsKey(key):" + !parserConfigMap.containsKey(key) + " key:" + key);

        // Returns 1 and keeps the existing config when the key is empty or already registered;
        // otherwise stores the config and returns 0.
        if (TextUtils.isEmpty(key) || parserConfigMap.containsKey(key)) {
            return 1;
        }

        parserConfigMap.put(key, clas);

        return 0;
    }

    @Override
    public void parseMessage(String key, String message) {
        // With no configs registered, the message is dropped without being parsed.
        if (isValidKey(message)) {
            try {
                JSONObject jsonObject = new JSONObject(message);

                if (jsonObject.has(getSportIdKey())) {
                    sportId = jsonObject.optInt(getSportIdKey(), 1);
                    matchId = jsonObject.optInt(getMatchIdKey(), 0);

                    // ts, updateTimestamp and messageId are overwritten only when present, so an
                    // older value can carry over to a later message that lacks them.
                    if (jsonObject.has("ts")) {
                        timestamp = jsonObject.optString("ts", "");
                    }

                    if (jsonObject.has("updateTimestamp")) {
                        updateTimestamp = jsonObject.optLong("updateTimestamp", 0);
                    }

                    if (jsonObject.has("messageId")) {
                        messageId = jsonObject.optString("messageId");
                    }

                    sourceKey = key;
                }

                // HashMap gives no fixed key order, so when several registered keys appear in one
                // message the order of dispatches is unspecified.
                Set<String> keys = parserConfigMap.keySet();

                if (keys.size() > 0) {
                    Iterator<String> keyIterator = keys.iterator();

                    while (keyIterator.hasNext()) {
                        String parserKey = keyIterator.next();

                        if (jsonObject.has(parserKey)) {
                            // 电竞数据以消息原文转发
                            if (sportId == 101 || sportId == 102 || sportId == 103 || sportId == 104) {
                                dispatchRaw(parserKey, message);
                                continue;
                            }

                            // optJSONObject yields null when the value under the key is a string,
                            // number or array rather than an object.
                            JSONObject payload = jsonObject.optJSONObject(parserKey);

                            // singleNode 类型数据采用全文接收
                            try {
                                // Configs whose bean class name contains SingleNodeBean receive
                                // the whole message instead of the nested value. If the lookup or
                                // the cast fails, the nested value is sent instead.
                                ParserConfigBuilder configBuilder = (ParserConfigBuilder) getParser(parserKey);
                                Class<?> parserClass = configBuilder.getParserClass();

                                if (parserClass.getSimpleName().contains("SingleNodeBean")) {
                                    dispatchJson(parserKey, jsonObject);
                                } else {
                                    dispatchJson(parserKey, payload);
                                }
                            } catch (Exception e) {
                                dispatchJson(parserKey, payload);
                            }
                        }
                    }
                }

                // Runs for every message that parses, whether or not any registered key matched.
                checkSoccerStatic(jsonObject);
            } catch (JSONException e) {
                // Only new JSONObject can throw here, so a malformed message is logged and nothing
                // at all is dispatched.
                Logger.debug("PARSER", e.toString());
            }
        }
    }

    private void checkSoccerStatic(JSONObject jsonObject) {
        // Example: sport id 1, soccerScoreStatic registered, and a message that has cornerKicks
        // but no soccerScoreStatic key. The whole message is still sent to the soccerScoreStatic
        // config.
        if (getSportId() == 1 && hasParser("soccerScoreStatic") && ((jsonObject.has("redCards")) || jsonObject.has("cornerKicks")
                || jsonObject.has("yellowCards"))) {
            dispatchJson("soccerScoreStatic", jsonObject);
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchIdKey() {
        return "matchId";
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Returns null for an empty or unregistered key.
     */
    public ParserConfig getParser(String key) {
        return !TextUtils.isEmpty(key) ? parserConfigMap.get(key) : null;
    }

    public String getSourceKey() {
        return sourceKey;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getSportId() {
        return sportId;
    }

    public String getSportIdKey() {
        return "sportId";
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public boolean hasParser(String key) {
        return !TextUtils.isEmpty(key) && parserConfigMap.containsKey(key);
    }

    /**
     * 检查消息非空且已注册解析配置
     */
    public boolean isValidKey(String message) {
        return !TextUtils.isEmpty(message) && !parserConfigMap.isEmpty();
    }
}
