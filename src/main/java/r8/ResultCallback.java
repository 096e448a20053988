/*
 * Callback delivering data with a tag, code, page count and descriptions.
 */
package r8;

import java.util.List;

public interface ResultCallback<T> {

    void deliver(T data, String tag, int code, int totalPages, List<String> descriptions);
}
