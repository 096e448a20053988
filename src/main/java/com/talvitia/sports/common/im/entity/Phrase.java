/*
 * Holds one phrase message: its text in cnText, a numeric phraseId and source, and the mqttName
 * and time strings, on top of the PsBean header. Gson fills the fields by their serialized names,
 * and the getters and setters pass values through unchanged.
 */
package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class Phrase extends PsBean {

    @SerializedName("cnText")
    private String cnText;
    @SerializedName("mqttName")
    private String mqttName;
    /**
     * phraseId and source are primitives, so a message that lacks either key yields 0, which
     * cannot be told apart from an explicit 0.
     */
    @SerializedName("phraseId")
    private int phraseId;
    @SerializedName("source")
    private int source;
    @SerializedName("time")
    private String time;

    public String getCnText() {
        return cnText;
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    public String getMqttName() {
        return mqttName;
    }

    public int getPhraseId() {
        return phraseId;
    }

    public int getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setPhraseId(int phraseId) {
        this.phraseId = phraseId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
