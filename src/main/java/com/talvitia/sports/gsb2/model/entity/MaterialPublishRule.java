/*
 * Holds publishing rules: six string settings plus a list of QzEntity entries, each of which pairs
 * an int platformLabel, levelLabel and qzLimit. Every string getter passes the stored field
 * through ValueUtils.nonNullString, while the setters store the argument as given, so whatever
 * that helper does happens only on read. The list getter applies no such step.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.List;

public class MaterialPublishRule {

    private String authorMarkStr;
    private String isSensitive;
    private String levelLabel;
    private String platformLabel;
    private String qpLimit;
    private String qzLimit;
    /**
     * Read and written by reference: getAppProphecyRuleDTOList returns the stored list itself,
     * which may be null. A caller that mutates the returned list changes this rule's list.
     */
    private List<QzEntity> appProphecyRuleDTOList;

    public List<QzEntity> getAppProphecyRuleDTOList() {
        return appProphecyRuleDTOList;
    }

    public String getAuthorMarkStr() {
        return ValueUtils.nonNullString(authorMarkStr);
    }

    public String getIsSensitive() {
        return ValueUtils.nonNullString(isSensitive);
    }

    public String getLevelLabel() {
        return ValueUtils.nonNullString(levelLabel);
    }

    public String getPlatformLabel() {
        return ValueUtils.nonNullString(platformLabel);
    }

    public String getQpLimit() {
        return ValueUtils.nonNullString(qpLimit);
    }

    public String getQzLimit() {
        return ValueUtils.nonNullString(qzLimit);
    }

    public void setAppProphecyRuleDTOList(List<QzEntity> appProphecyRuleDTOList) {
        this.appProphecyRuleDTOList = appProphecyRuleDTOList;
    }

    public void setAuthorMarkStr(String authorMarkStr) {
        this.authorMarkStr = authorMarkStr;
    }

    public void setIsSensitive(String isSensitive) {
        this.isSensitive = isSensitive;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setPlatformLabel(String platformLabel) {
        this.platformLabel = platformLabel;
    }

    public void setQpLimit(String qpLimit) {
        this.qpLimit = qpLimit;
    }

    public void setQzLimit(String qzLimit) {
        this.qzLimit = qzLimit;
    }

    /**
     * Static nested, so an entry keeps no link to an outer MaterialPublishRule and can be built on
     * its own. Its fields are public as well as having accessors, so they can be written directly.
     */
    public static class QzEntity {

        /**
         * These names repeat outer fields of the same names, but here they are ints and outside
         * they are Strings. Comparing an entry with the outer values therefore needs a parse or a
         * conversion. Unset ints read as 0.
         */
        public int platformLabel;
        public int qzLimit;
        public int levelLabel;

        public int getLevelLabel() {
            return levelLabel;
        }

        public int getPlatformLabel() {
            return platformLabel;
        }

        public int getQzLimit() {
            return qzLimit;
        }

        public void setLevelLabel(int levelLabel) {
            this.levelLabel = levelLabel;
        }

        public void setPlatformLabel(int platformLabel) {
            this.platformLabel = platformLabel;
        }

        public void setQzLimit(int qzLimit) {
            this.qzLimit = qzLimit;
        }
    }
}
