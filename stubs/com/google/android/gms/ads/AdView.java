package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import app.ads.AdContainerView;
import app.ads.AdRequest;

/**
 * Stand-in for the ads SDK's banner view (the SDK is not served). It lays out like the SDK's banner
 * through AdContainerView, but loads and shows no ad: it only keeps the last request it was given.
 */
public final class AdView extends AdContainerView {

    public AdRequest lastRequest;

    public AdView(Context context) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        // No check that a size and ad unit are set, whereas the SDK throws if either is missing.
        lastRequest = request;
    }
}
