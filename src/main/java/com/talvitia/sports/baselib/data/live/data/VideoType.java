package com.talvitia.sports.baselib.data.live.data;

/**
 * Picture quality of a live stream as the server codes it (an anchor's videoType), with the label
 * the lists show for it.
 */
public enum VideoType {
    SD(1, "标清"),
    HD(2, "高清"),
    UD(3, "蓝光");

    private final int code;
    private final String label;

    VideoType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * The label of a code, "" for a code that is none of these.
     */
    public static String name(int code) {
        for (VideoType type : values()) {
            if (type.code == code) {
                return type.label;
            }
        }
        return "";
    }
}
