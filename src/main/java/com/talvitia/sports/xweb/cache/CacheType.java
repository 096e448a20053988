/*
 * Two cache modes, NORMAL and FORCE, with no fields or methods.
 */
package com.talvitia.sports.xweb.cache;

public enum CacheType {

    NORMAL,

    FORCE
}
