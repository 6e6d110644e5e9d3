// Stand-in for the Play Billing library's ConsumeParams.
package billing;

public class ConsumeParams {
    public String purchaseToken;
}
