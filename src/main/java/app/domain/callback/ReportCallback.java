/*
 * Single-outcome callback delivering either an ApiResponse or a failure message string.
 */
package app.domain.callback;

import response.ApiResponse;

public interface ReportCallback {
    void onSuccess(ApiResponse response);
    void onFailure(String errorMessage);
}
