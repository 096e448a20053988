package app.domain.callback;

import api.ApiResponse;

public interface DomainCallback {
    void onSuccess(ApiResponse apiResponse);
    void onFailure(String error);
}
