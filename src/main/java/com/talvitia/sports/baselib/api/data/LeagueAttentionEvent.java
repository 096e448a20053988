/*
 * Declares no members, so an instance carries nothing beyond its type.
 */
package com.talvitia.sports.baselib.api.data;

public class LeagueAttentionEvent {
}
