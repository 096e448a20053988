/*
 * Carries weather readings for a match as Gson-mapped public fields with plain getters and
 * setters, and is Serializable.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeatherInfoBean implements Serializable {

    @SerializedName("humidity")
    public String humidity;

    @SerializedName("pressure")
    public String pressure;

    @SerializedName("sky")
    public String sky;

    @SerializedName("temperature")
    public String temperature;

    /**
     * The only numeric field: it becomes 0 when the JSON lacks the key, while the String readings
     * are left null in the same case.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("wind")
    public String wind;

    @SerializedName("windSpeed")
    public String windSpeed;

    /**
     * The getters return the fields unchanged, with no "-" or empty-string fallback, so callers
     * must handle null themselves.
     */
    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public String getSky() {
        return sky;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getType() {
        return type;
    }

    public String getWind() {
        return wind;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setSky(String sky) {
        this.sky = sky;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }
}
