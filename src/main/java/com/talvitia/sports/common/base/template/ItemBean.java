/*
 * Empty base type that bounds the bean parameter of the item template classes.
 */
package com.talvitia.sports.common.base.template;

public class ItemBean {
}
