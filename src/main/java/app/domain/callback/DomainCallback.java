/*
 * Two-way result callback: an ApiResponse on success, otherwise an error string.
 */
package app.domain.callback;

import response.ApiResponse;

public interface DomainCallback {
    void onSuccess(ApiResponse apiResponse);
    void onFailure(String error);
}
