// Stand-in for the Play Billing library's table of fixed results. Codes follow BillingClient.BillingResponseCode.
package billing;

public final class BillingResults {
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult ALREADY_CONNECTED = new BillingResult(0);
    public static final BillingResult LAUNCHED = new BillingResult(0);
    public static final BillingResult ALREADY_CONNECTING = new BillingResult(5);
    public static final BillingResult CLIENT_CLOSED = new BillingResult(5);
    public static final BillingResult INVALID_SKU_TYPE = new BillingResult(5);
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3);
    public static final BillingResult NOT_READY = new BillingResult(-1);
    public static final BillingResult TIMED_OUT = new BillingResult(-3);
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6);
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = new BillingResult(-2);
    public static final BillingResult SUBSCRIPTIONS_UPDATE_NOT_SUPPORTED = new BillingResult(-2);
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = new BillingResult(-2);
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = new BillingResult(-2);
    public static final BillingResult OFFER_ID_TOKEN_NOT_SUPPORTED = new BillingResult(-2);

    private BillingResults() {
    }
}
