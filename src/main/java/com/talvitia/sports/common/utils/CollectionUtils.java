package com.talvitia.sports.common.utils;

import java.util.Collection;

/**
 * Collection utility class
 * <p>
 * Provides collection-related common methods such as empty collection check.
 */
public class CollectionUtils {

    /**
     * Check if collection is empty
     *
     * @param collection Collection to check
     * @return Returns true if collection is null or contains no elements, otherwise returns false
     */
    public static boolean isCollectionEmpty(Collection collection) {
        // Uses a raw Collection, so any element type is accepted; null counts as empty.
        return collection == null || collection.isEmpty();
    }

}
