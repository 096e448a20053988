package com.talvitia.sports.gsb.data;

import java.util.Date;

/**
 * One day of the date strip, and whether it is the selected one.
 */
public class MatchDateBean {
    private Date date;
    private boolean selected;

    public MatchDateBean(Date date, boolean selected) {
        this.date = date;
        this.selected = selected;
    }

    public Date getDate() {
        return date;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
