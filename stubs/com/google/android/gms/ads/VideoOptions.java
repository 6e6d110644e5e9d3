package com.google.android.gms.ads;

/** Stand-in for the ads SDK's video options (the SDK is not served); only held as a field. */
public final class VideoOptions {
}
