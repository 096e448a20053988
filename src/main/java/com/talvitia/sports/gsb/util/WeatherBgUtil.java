/*
 * Maps an integer weather code to the file name of a background animation, through the WeatherType
 * resolved from that code, and returns an empty string when there is none. Callers use it through
 * one shared instance.
 */
package com.talvitia.sports.gsb.util;

public final class WeatherBgUtil {

    private WeatherBgUtil() {
    }

    public final static WeatherBgUtil INSTANCE = new WeatherBgUtil();

    /**
     * 根据天气类型 获取天气背景动画
     *
     * @param code 天气类型
     */
    public final String getWeatherBgAnimation(int code) {
        // Stays empty for a code with no WeatherType and for any type not listed in the switch.
        String animation = "";
        WeatherType type = WeatherType.Companion.fromType(code);
        // A null type means the code matched nothing; switching on a null enum would throw a
        // NullPointerException, so this check is required.
        if (type != null) {
            switch (type) {
                case WeatherGloomyToRainy:
                case WeatherCloudyToRainy:
                case WeatherOvercastThunderstorm:
                case WeatherCloudyToThunderstorm:
                    animation = "zjl.svga";
                    break;
                case WeatherSnow:
                case WeatherCloudyToSnowy:
                    animation = "zjb.svga";
                    break;
                case WeatherFoggy:
                case WeatherMist:
                    animation = "zjj.svga";
                    break;
                // Any other type, such as a clear-weather one, leaves the result empty.
                default:
                    break;
            }
        }
        return animation;
    }
}
