package app.domain.callback;

import api.ApiResponse;

public interface ProbeCallback {
    void onSuccess(ApiResponse response);
    void onFailure(String errorMessage);
}
