/*
 * Receives an ApiResponse when the call succeeds, or an error message when it fails.
 */
package app.domain.callback;

import response.ApiResponse;

public interface ProbeCallback {
    void onSuccess(ApiResponse response);
    void onFailure(String errorMessage);
}
