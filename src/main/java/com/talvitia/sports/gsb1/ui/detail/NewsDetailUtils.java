/*
 * An empty, final class with no members; it currently does nothing.
 */
package com.talvitia.sports.gsb1.ui.detail;

public final class NewsDetailUtils {
}
