/*
 * Declares an empty final class with no fields or methods.
 */
package com.talvitia.sports.baselib.utils;

public final class BaseUtils {
}
