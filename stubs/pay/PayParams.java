// Stands in for the payment library's order parameters (package pay; served by no registry): the
// base of the WeChat and Alipay parameter sets handed to a payer.
package pay;

public abstract class PayParams {
}
