package com.talvitia.sports.baselib.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Null- and range-safe list access.
 */
public class ListUtils {

  public static boolean isEmpty(Collection<?> collection) {
    return collection == null || collection.isEmpty();
  }

  /**
   * The element at index, or null for a null list or an index out of range.
   */
  public static <T> T getOrNull(List<T> list, int index) {
    if (list == null || index < 0 || index >= list.size()) {
      return null;
    }
    return list.get(index);
  }

  public static <T> T get(List<T> list, int index) {
    return getOrNull(list, index);
  }

  public static <T> T getItem(List<T> list, int index) {
    return getOrNull(list, index);
  }

  /**
   * A new list of at most the first count elements; empty for a null list.
   */
  public static <T> List<T> takeFirst(List<T> list, int count) {
    if (list == null) {
      return new ArrayList<>();
    }
    return new ArrayList<>(list.subList(0, Math.min(Math.max(count, 0), list.size())));
  }

  /**
   * The list cut into pages of pageSize elements, the last page holding the rest; empty for a
   * null list.
   */
  public static <T> List<List<T>> splitIntoPages(List<T> list, int pageSize) {
    List<List<T>> pages = new ArrayList<>();
    if (list == null || pageSize <= 0) {
      return pages;
    }
    for (int start = 0; start < list.size(); start += pageSize) {
      pages.add(new ArrayList<>(list.subList(start, Math.min(start + pageSize, list.size()))));
    }
    return pages;
  }
}
