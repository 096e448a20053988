/*
 * Holds one row of a two-sided statistic: a name, an int value and a unit string per side, set
 * through the constructor and changeable through setters.
 */
package com.talvitia.sports.baselib.api.entity;

public class TennisMatchStatisticsUD {

    /**
     * Fields are package-private, so classes in this package can read or write them without the
     * accessors.
     */
    int left;
    String leftUnit;
    String name;
    int right;
    String rightUnit;

    /**
     * Argument order is name, left, right, leftUnit, rightUnit, which differs from the field
     * order, so swapped values still compile.
     */
    public TennisMatchStatisticsUD(String name, int left, int right, String leftUnit, String rightUnit) {
        this.name = name;
        this.left = left;
        this.right = right;
        this.leftUnit = leftUnit;
        this.rightUnit = rightUnit;
    }

    public int getLeft() {
        return this.left;
    }

    public String getLeftUnit() {
        return this.leftUnit;
    }

    public String getName() {
        return this.name;
    }

    public int getRight() {
        return this.right;
    }

    public String getRightUnit() {
        return this.rightUnit;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setLeftUnit(String leftUnit) {
        this.leftUnit = leftUnit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setRightUnit(String rightUnit) {
        this.rightUnit = rightUnit;
    }
}
