// Stand-in for the Play Billing library's result value (BillingResult), under the name the app's code uses.
package billing;

public class BillingResult {
    /**
     * Only the code is held; the library's BillingResult also carries a debug message.
     */
    public int responseCode;

    public BillingResult() {
    }

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
