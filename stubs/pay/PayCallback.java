// Stands in for the payment library's result callback (package pay), for the payer type (1 WeChat,
// 3 Alipay). Payers report onSuccess or onFailure; callers also name the outcome onResult (and
// onPayError for a payment that could not start); onFailure and onSuccess hand on to onResult.
package pay;

public abstract class PayCallback {

    public void onSuccess(int type) {
        onResult(type, 0, "");
    }

    public void onFailure(int type, int code, String message) {
        onResult(type, code, message);
    }

    public void onResult(int type, int code, String message) {
    }

    public void onPayError(int type) {
    }
}
