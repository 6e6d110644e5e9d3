// Stand-in for the Play Billing library's BillingClientImpl; it talks to an in-process IInAppBillingService.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.BillingListener;

import billing.BillingResult;
import billing.BillingResults;
import billing.BillingServiceConnection;
import billing.BroadcastManager;
import billing.ConsumeParams;

import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public class BillingClientImpl extends BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b;
    public final BroadcastManager d;
    public final Context e;
    public BillingServiceConnection g;
    /** Feature flags set at setup: h subs, i subs update, k extra buy params, l API 9, n offer-id token, o API 15, p multi-item. */
    public boolean h, i, k, l, n, o, p;
    /** Pending purchases enabled. */
    public final boolean q = true;
    public IInAppBillingService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public BillingClientImpl(String version, Context context, billing.PurchasesListener listener) {
        b = version == null ? "4.0.0" : version;
        e = context.getApplicationContext();
        d = new BroadcastManager(e, listener);
    }

    @Override
    public boolean isReady() {
        return a == 2 && service != null;
    }

    /** Why f could not schedule a task. */
    public BillingResult d() {
        return isReady() ? BillingResults.INTERNAL_ERROR : BillingResults.NOT_READY;
    }

    /** Hands a failed launch to the purchases listener. */
    public void e(BillingResult result) {
        d.d.listener.onPurchasesUpdated(result, null);
    }

    /** Runs task in the background; after timeoutMs an unfinished task is cancelled and onTimeout runs. */
    public Future<?> f(Callable<?> task, long timeoutMs, Runnable onTimeout) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException ex) {
            return null;
        }
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    @Override
    public void a(ConsumeParams params, BillingListener listener) {
        String token = params.purchaseToken;
        if (!isReady()) {
            listener.onConsumeResponse(BillingResults.NOT_READY, token);
            return;
        }
        // When f returns null because the executor rejected the task, the listener hears nothing;
        // the library reports the result of d() instead.
        f(() -> {
            // This always asks at API version 3, even when l is set; in that case the library
            // consumes through its version-9 extra-params call.
            BillingResult result = new BillingResult(service.consumePurchase(3, e.getPackageName(), token));
            handler.post(() -> listener.onConsumeResponse(result, token));
            return null;
        }, 30000L, () -> listener.onConsumeResponse(BillingResults.TIMED_OUT, token));
    }
}
