/*
 * Holds no fields or data, so an instance carries meaning only through its type.
 */
package com.talvitia.sports.gsb2.model.entity;

public class MaterialPublishSuccessEvent {


    public MaterialPublishSuccessEvent() {
    }

}
