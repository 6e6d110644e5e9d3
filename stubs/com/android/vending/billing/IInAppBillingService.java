// Stand-in for Play's in-app billing service interface (the calls the billing stand-in client makes).
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Unlike Play's AIDL interface, no method here declares RemoteException, so callers catch nothing.
 */
public interface IInAppBillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    int isBillingSupported(int apiVersion, String packageName, String type);

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus);

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, Bundle extras);

    int consumePurchase(int apiVersion, String packageName, String purchaseToken);
}
