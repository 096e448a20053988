/*
 * An empty class that carries no data, so its type alone is the signal.
 */
package com.talvitia.sports.baselib.entity;

public class LogoutEvent {
}
