/*
 * A billing listener for the contribute screen; its constructor keeps nothing and consume
 * responses are ignored.
 */
package app.contribute;

import app.billing.BillingListener;

import billing.BillingResult;

import icu.codefluid.medicheq.Activities.support.ContributeActivity;

public class ContributeActivityHelper implements BillingListener {
    public ContributeActivityHelper(ContributeActivity activity) {}

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
    }
}
