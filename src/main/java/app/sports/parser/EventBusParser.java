/*
 * Delivers parsed messages to LiveEventBus. Each registered key's JSON is converted into its
 * configured bean class, PsBean results are stamped with the message's header fields, and the
 * result is posted on the config's send key. Esports text is posted as a string without
 * conversion. Both dispatch paths drop messages whose sport id differs from the expected one, and
 * only ParserConfigBuilder configs are accepted at registration.
 */
package app.sports.parser;

import android.text.TextUtils;
import android.util.Log;

import app.constants.Constants;
import app.log.Logger;

import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.common.im.entity.PsBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * 转发到 EventBus 的解析器
 */
public class EventBusParser extends AbstractParser {
    /**
     * Set by ParserFactory.createSportParser; it stays 0 until set, and both dispatch methods
     * compare the message's sport id with it.
     */
    private int expectedSportId;

    @Override
    public void dispatchJson(String key, JSONObject json) {
        if (!TextUtils.isEmpty(key) && json != null && getSportId() == getExpectedSportId()) {
            ParserConfigBuilder configBuilder = getParser(key);
            Class<?> clas = configBuilder.getParserClass();

            try {
                // A new formatter is created on each call, because SimpleDateFormat instances are
                // not safe to share between threads.
                DateFormat dateFormat = new SimpleDateFormat(Constants.dateTimeFullPattern);

                // A config match id of 0 or below accepts any match. Otherwise the ids must be
                // equal: config 7 drops a message for match 42, while config 0 posts it.
                if (clas != null && (configBuilder.getMatchId() <= 0 || configBuilder.getMatchId() == getMatchId())) {
                    Object bean = JsonUtils2.jsonToObject(json.toString(), clas);

                    // Only PsBean results get the header stamp; dataTime is the local time of
                    // dispatch, not the time the message was sent.
                    if (bean instanceof PsBean) {
                        PsBean psBean = (PsBean) bean;
                        psBean.setMatchId(getMatchId());
                        psBean.setSportId(getSportId());
                        psBean.ts = getTimestamp();
                        psBean.setUpdateTimestamp(getUpdateTimestamp());
                        psBean.setMessageId(getMessageId());
                        psBean.serverId = getSourceKey();
                        psBean.dataTime = dateFormat.format(new Date());
                    }
                    Log.d("dev3", "config.getSendKey():" + configBuilder.getSendKey() + " clas.getSimpleName():" + clas.getSimpleName());
                    // Any converted object is posted, PsBean or not.
                    postToEventBus(configBuilder.getSendKey(), bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dispatchRaw(String key, String message) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(message) || getSportId() != getExpectedSportId()) {
            return;
        }

        ParserConfigBuilder configBuilder = getParser(key);

        // The message text is posted unchanged, so subscribers to esports keys receive a String.
        postToEventBus(configBuilder.getSendKey(), message);

        Logger.debug("PARSER电竞", configBuilder.getSendKey() + "-:-" + message);
    }

    @Override
    public int registerParser(String key, ParserConfig clas) {
        // Rejecting other ParserConfig types with 1 keeps the cast in getParser valid for every
        // stored config.
        return (clas instanceof ParserConfigBuilder) ? super.registerParser(key, clas) : 1;
    }

    /**
     * Post payload to LiveEventBus with the given key.
     */
    protected void postToEventBus(String key, Object payload) {
        // The key names the LiveEventBus channel; postOrderly is used for delivery.
        LiveEventBus.get(key).postOrderly(payload);

        Logger.debug("PARSER", key + "-:-" + payload);
    }

    @Override
    public ParserConfigBuilder getParser(String key) {
        return (ParserConfigBuilder) super.getParser(key);
    }

    public int getExpectedSportId() {
        return expectedSportId;
    }

    public void setExpectedSportId(int expectedSportId) {
        this.expectedSportId = expectedSportId;
    }
}
