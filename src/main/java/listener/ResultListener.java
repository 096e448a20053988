/*
 * Callback receiving a DeleteRequest together with whether it succeeded.
 */
package listener;

import request.DeleteRequest;

public interface ResultListener {

    void onResult(DeleteRequest cr, boolean isSuccess);
}
