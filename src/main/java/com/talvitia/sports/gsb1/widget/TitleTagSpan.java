package com.talvitia.sports.gsb1.widget;

/**
 * The tag in front of a title in the personal collection lists; drawn like TopTagSpan.
 */
public class TitleTagSpan extends TopTagSpan {

    public TitleTagSpan(int textSize) {
        super(textSize);
    }
}
