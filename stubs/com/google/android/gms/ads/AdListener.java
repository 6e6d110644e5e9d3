package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad listener (the SDK is not served); the app overrides none of it. */
public abstract class AdListener {
}
