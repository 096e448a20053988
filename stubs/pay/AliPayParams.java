// Stands in for the payment library's Alipay parameters (package pay): the signed order string as
// the server gives it.
package pay;

public class AliPayParams extends PayParams {
    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
