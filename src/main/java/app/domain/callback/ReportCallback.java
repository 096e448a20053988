package app.domain.callback;

import api.ApiResponse;

public interface ReportCallback {
    void onSuccess(ApiResponse response);
    void onFailure(String errorMessage);
}
