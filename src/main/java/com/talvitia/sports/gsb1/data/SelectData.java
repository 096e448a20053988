package com.talvitia.sports.gsb1.data;

/**
 * One option of the community select dialog (a block length in days, or a report reason) and
 * whether it is the chosen one.
 */
public class SelectData {
    public String text;
    public boolean select;

    public SelectData(String text, boolean select) {
        this.text = text;
        this.select = select;
    }
}
