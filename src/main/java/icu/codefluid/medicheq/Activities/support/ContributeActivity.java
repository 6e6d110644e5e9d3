/*
 * Shows a screen for support contributions, connects to the Play billing service and consumes the
 * purchases it reports. onCreate picks a theme, builds the view binding, creates a
 * BillingClientImpl with this activity, and runs the connection steps inline with a
 * ContributeBillingHandler that receives the setup result. Purchase updates arrive through
 * onPurchasesUpdated, which passes successful lists to consumePurchases; that method sends a
 * ConsumeParams for each known product id to billingClient with consumeListener. The billingClient
 * and consumeListener fields are set in onCreate before the connection starts, and
 * consumePurchases relies on both being set.
 */
package icu.codefluid.medicheq.Activities.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import billing.BillingResult;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.BroadcastManager;
import billing.ConsumeParams;
import app.billing.BillingListener;
import billing.PurchasesListener;
import billing.PurchasesUpdatedReceiver;

import bindings.ActivityContributeBinding;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;

import app.contribute.ContributeActivityHelper;
import app.contribute.ContributeBillingHandler;

import icu.codefluid.medicheq.R;

import java.util.List;
import java.util.Objects;

import billinginternal.BillingHelper;

import app.util.MessageHelper;

import app.navigation.PrefsApplication;

import app.attrs.NumericFieldCheck;

import app.databinding.ToolbarBinding;

/**
 * Implements PurchasesListener so the activity itself receives purchase updates; it is passed
 * twice to the BillingClientImpl constructor in onCreate.
 */
public class ContributeActivity extends AppCompatActivity implements PurchasesListener {

    /**
     * Set once in onCreate and used by consumePurchases for each consume request, so
     * consumePurchases needs onCreate to have run first.
     */
    public BillingClient billingClient;
    /**
     * Holds the list and toolbar views built by hand in onCreate; cleared in onDestroy.
     */
    public ActivityContributeBinding binding;
    public MessageHelper toaster;
    /**
     * A ContributeActivityHelper built around this activity, handed to billingClient with every
     * ConsumeParams.
     */
    public BillingListener consumeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) { try {
        // Created before the theme and views, so it is ready for any message shown later.
        toaster = new MessageHelper(this);
        boolean isNightMode = new PrefsApplication(this).isNightMode();
        // The theme must be set before super.onCreate and inflation, or the views would be styled
        // with the manifest theme.
        if (isNightMode) {
            setTheme(R.style.DarkTheme);
        } else {
            setTheme(R.style.LightTheme);
        }
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attached later by setContentView; the root is assumed to be
        // a CoordinatorLayout, and any other root type throws ClassCastException at the cast
        // below.
        View root = getLayoutInflater().inflate(R.layout.activity_contribute, null, false);
        RecyclerView rvListItemsPurchase = (RecyclerView) NumericFieldCheck.findChildViewById(root, R.id.rvListItemsPurchase);
        // Fails fast with the resource name in the message if the layout lacks the list view,
        // instead of failing later on a null binding field.
        if (rvListItemsPurchase == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.rvListItemsPurchase)));
        }
        View toolbarView = NumericFieldCheck.findChildViewById(root, R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        // Wraps the found toolbar view; the second argument is passed as 0.
        ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) toolbarView, 0);
        CoordinatorLayout layout = (CoordinatorLayout) root;
        binding = new ActivityContributeBinding(layout, rvListItemsPurchase, toolbarBinding);
        // Must come before findViewById(R.id.toolbar) below, which searches the activity's content
        // view.
        setContentView(layout);
        setTitle("Apoya con un Proyecto");
        // Built here so it exists before billingClient can pass it with any consume request.
        consumeListener = new ContributeActivityHelper(ContributeActivity.this);

        // Assigned to the field before connecting so consumePurchases can reach the client once
        // purchases arrive.
        BillingClientImpl client = new BillingClientImpl(null, this, this);
        this.billingClient = client;
        // Receives onSetupFinished directly for every outcome except a successful bind, where it
        // is reached through the BillingServiceConnection instead.
        ContributeBillingHandler handler = new ContributeBillingHandler(this);
        // Connect to the Play billing service; the handler is only called here when no binding is started
        connect: {
            // Set by exactly one of the four non-binding outcomes below and then passed to
            // handler.onSetupFinished.
            BillingResult result;
            if (client.isReady()) {
                BillingHelper.log("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = BillingResults.ALREADY_CONNECTED;
            } else {
                // Value 1 yields ALREADY_CONNECTING, 3 yields CLIENT_CLOSED, and any other value
                // starts a new connection attempt.
                int state = client.a;
                if (state == 1) {
                    BillingHelper.logWarning("BillingClient",
                            "Client is already in the process of connecting to billing service.");
                    result = BillingResults.ALREADY_CONNECTING;
                } else if (state == 3) {
                    BillingHelper.logWarning("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    result = BillingResults.CLIENT_CLOSED;
                } else {
                    // Set to 1 before binding so a second attempt during this one is answered with
                    // ALREADY_CONNECTING.
                    client.a = 1;
                    BroadcastManager broadcastManager = client.d;
                    PurchasesUpdatedReceiver receiver = (PurchasesUpdatedReceiver) broadcastManager.d;
                    Context receiverContext = (Context) broadcastManager.c;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The registered flag keeps the purchases-updated receiver from being
                    // registered twice on the same context.
                    if (!receiver.registered) {
                        receiverContext.registerReceiver((PurchasesUpdatedReceiver) receiver.manager.d, filter);
                        receiver.registered = true;
                    }
                    BillingHelper.log("BillingClient", "Starting in-app billing setup.");
                    // The connection is built with the handler, so the setup result for a
                    // successful bind is delivered through it.
                    client.g = new BillingServiceConnection(client, handler);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    // An empty or null list skips the bind and falls through to the
                    // BILLING_UNAVAILABLE path.
                    List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                    if (services != null && !services.isEmpty()) {
                        // Only the first matching service is considered; a null serviceInfo also
                        // falls through to BILLING_UNAVAILABLE without a warning.
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String serviceName = serviceInfo.name;
                            String warning;
                            // Binds only if the resolved service belongs to com.android.vending
                            // and has a class name; otherwise it logs the invalid Play Store
                            // warning.
                            if ("com.android.vending".equals(packageName) && serviceName != null) {
                                ComponentName component = new ComponentName(packageName, serviceName);
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if
                                // it is not running. A false return means binding was refused and
                                // leads to the blocked warning.
                                if (client.e.bindService(bindIntent, client.g, 1)) {
                                    BillingHelper.log("BillingClient", "Service was bonded successfully.");
                                    // Leaves the block without calling handler.onSetupFinished. From
                                    // here the handler is reached only through the
                                    // BillingServiceConnection built with it.
                                    break connect;
                                }
                                warning = "Connection to Billing service is blocked.";
                            } else {
                                warning = "The device doesn't have valid Play Store.";
                            }
                            BillingHelper.logWarning("BillingClient", warning);
                        }
                    }
                    // Reset from 1 on every failed path, so a later attempt starts a new
                    // connection instead of getting ALREADY_CONNECTING.
                    client.a = 0;
                    BillingHelper.log("BillingClient", "Billing service unavailable on device.");
                    result = BillingResults.BILLING_UNAVAILABLE;
                }
            }
            // Reached for ALREADY_CONNECTED, ALREADY_CONNECTING, CLIENT_CLOSED and
            // BILLING_UNAVAILABLE, but skipped after a successful bind.
            handler.onSetupFinished(result);
        }

        ActionBar actionBar;
        // Same view as toolbarView above, now looked up through the activity after setContentView.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_light);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // Throws NullPointerException if no action bar was installed, before the up button is
        // enabled.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Fixed size lets the RecyclerView skip layout passes when item content changes.
        binding.rvListItemsPurchase.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvListItemsPurchase.setLayoutManager(layoutManager);
        // The divider orientation comes from the layout manager, so dividers follow the vertical
        // list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        binding.rvListItemsPurchase.addItemDecoration(dividerItemDecoration);
    } catch (Throwable throwable) { throw rethrow(throwable); }}
    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up button through onBackPressed so it gets the same slide animation;
        // true marks the event handled.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the slide-in-left and slide-out-right transition
        // applies to the closing activity.
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so the activity no longer holds its views after
        // destruction.
        binding = null;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Response code 0 means success, 1 means the user canceled
        if (billingResult.responseCode == 0 && purchases != null) {
            // Example: code 0 with a null list is not sent here and falls to the last branch,
            // which shows "Error: 0".
            consumePurchases(purchases);
        } else if (billingResult.responseCode == 1) {
            toaster.showMessage("Usuario ha cancelado");
        } else {
            toaster.showMessage("Error: " + billingResult.responseCode);
        }

    }

    /**
     * Only the nine product ids below are sent for consumption; any other purchase is skipped. A
     * null token throws, and later purchases in the list are then not processed. A null list (a
     * failed owned-purchases query) consumes nothing.
     */
    public final void consumePurchases(List<Purchase> purchases) {
        if (purchases == null) {
            return;
        }
        // Purchases are processed in list order; a product id that matches none of the nine
        // branches is skipped without any message.
        for (Purchase purchase : purchases) {
            String purchaseToken;
            ConsumeParams consumeParams;
            // Example: a purchase whose b() returns "004_level_bronze" fails the first three tests
            // and is consumed by the fourth branch; every branch runs the same steps.
            if (purchase.b().equals("001_level_stone")) {
                purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // A fresh ConsumeParams is made per purchase, so no token carries over from one
                // purchase to the next.
                consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                // Passes the listener with each request, so any result is reported to
                // consumeListener and not returned here.
                billingClient.a(consumeParams, consumeListener);
            } else if (purchase.b().equals("002_level_tin")) {
                purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                billingClient.a(consumeParams, consumeListener);
            } else if (purchase.b().equals("003_level_copper")) {
                purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                billingClient.a(consumeParams, consumeListener);
            } else if (purchase.b().equals("004_level_bronze")) {
                purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                billingClient.a(consumeParams, consumeListener);
            } else if (purchase.b().equals("005_level_iron")) {
                purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                billingClient.a(consumeParams, consumeListener);
            } else if (purchase.b().equals("006_level_silver")) {
                purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                billingClient.a(consumeParams, consumeListener);
            } else if (purchase.b().equals("007_level_gold")) {
                purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                billingClient.a(consumeParams, consumeListener);
            } else if (purchase.b().equals("008_level_platinum")) {
                purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                billingClient.a(consumeParams, consumeListener);
            } else if (purchase.b().equals("009_level_palladium")) {
                purchaseToken = purchase.a();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                consumeParams = new ConsumeParams();
                consumeParams.purchaseToken = purchaseToken;
                billingClient.a(consumeParams, consumeListener);
            }
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure of T lets any throwable, checked ones included, be thrown without a throws
        // clause, so onCreate can wrap its body in one catch and rethrow unchanged; the
        // RuntimeException return type is never produced and only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

}
