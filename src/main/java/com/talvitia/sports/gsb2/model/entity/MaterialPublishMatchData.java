/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.talvitia.sports.gsb2.model.entity;

public class MaterialPublishMatchData {
}
