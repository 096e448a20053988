/*
 * Carries the matches to publish and a flag recording whether the request came from match
 * selection; the list starts as an empty ArrayList, and the setters return this for chaining.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaterialPublishParams implements Serializable {

    private List<MaterialPublishMatch> matchList = new ArrayList<>();
    private boolean                    fromMatchSelect = false;

    /**
     * A null or empty argument is ignored and the current list is kept. Otherwise the caller's
     * list object replaces the current one, dropping any matches added earlier with setMatch.
     */
    public MaterialPublishParams setMatchList(List<MaterialPublishMatch> matchList) {
        if (null != matchList && !matchList.isEmpty()) {
            this.matchList = matchList;
        }
        return this;
    }

    public List<MaterialPublishMatch> getMatchList() {
        return matchList;
    }

    public boolean isFromMatchSelect() {
        return this.fromMatchSelect;
    }

    public MaterialPublishParams setFromMatchSelect(boolean fromMatchSelect) {
        this.fromMatchSelect = fromMatchSelect;
        return this;
    }


    /**
     * Appends to whichever list is current, so after a setMatchList call this adds into the
     * caller's own list. A null match is skipped.
     */
    public MaterialPublishParams setMatch(MaterialPublishMatch match) {
        if (null != match) {
            this.matchList.add(match);
        }
        return this;
    }

}
