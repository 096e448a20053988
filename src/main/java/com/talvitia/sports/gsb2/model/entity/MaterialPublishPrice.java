/*
 * Describes one price option, with a type string for which the class defines the QP and QZ
 * constants, a price value string, and enabled and selected flags. Getters return the raw fields,
 * so price and type read as null until set, and both flags default to false.
 */
package com.talvitia.sports.gsb2.model.entity;

public class MaterialPublishPrice {

    public static final String PRICE_TYPE_QP = "QP"; //QP
    public static final String PRICE_TYPE_QZ = "QZ"; //QZ
    public        MaterialPublishRule.QzEntity entity;
    private       boolean  enable;

    private       String   price;  //QP/QZ价值

    private       boolean  selected;

    private       String   type;  //QP/QZ

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnable(boolean isOpen) {
        this.enable = isOpen;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
