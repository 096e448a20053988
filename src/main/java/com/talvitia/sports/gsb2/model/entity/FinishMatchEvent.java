/*
 * Serializable holder for one flag telling whether a match is finished. The flag is false until
 * set.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class FinishMatchEvent implements Serializable {

    private boolean isFinishMatch;

    public boolean isFinishMatch() {
        return isFinishMatch;
    }

    public void setFinishMatch(boolean finishMatch) {
        isFinishMatch = finishMatch;
    }
}
