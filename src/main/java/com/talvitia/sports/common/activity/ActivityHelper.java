/*
 * Declares a final class with no members, so it carries no state and no behaviour.
 */
package com.talvitia.sports.common.activity;

public final class ActivityHelper {
}
