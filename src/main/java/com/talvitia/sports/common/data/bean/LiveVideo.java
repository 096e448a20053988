package com.talvitia.sports.common.data.bean;

/**
 * Live video quality vocabulary: the definition names the play-address keys map to, and the
 * bitrate range (kbps) of each quality.
 */
public class LiveVideo {

    /**
     * Play-address keys look like "HD_flv"; the part before "_" names one of these fields and the
     * field's value is the quality label shown to the user.
     */
    public static class Definition {
        public static final String ORIGIN = "原画质";
        public static final String UD = "蓝光";
        public static final String HD = "高清";
        public static final String SD = "标清";
        public static final String LD = "流畅";
    }

    /**
     * Bitrate ranges in kbps: x the lower bound, y the upper bound.
     */
    public static class Range {
        public static final RangeL ld = new RangeL(0, 800);
        public static final RangeL sd = new RangeL(800, 1500);
        public static final RangeL hd = new RangeL(1500, 3000);
        public static final RangeL ud = new RangeL(3000, Long.MAX_VALUE);
    }

    public interface OnDefinitionChangeListener {
        /**
         * @param definitionName the quality label to switch to
         * @param from           what asked for the change (0 the app itself)
         * @return whether the playing definition changed
         */
        boolean onChange(String definitionName, int from);
    }
}
