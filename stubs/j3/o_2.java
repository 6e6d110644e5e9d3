package j3;

/** Stand-in for the ads SDK's video options (the SDK is not served); only held as a field. */
public final class o_2 {
}
