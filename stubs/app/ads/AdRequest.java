package app.ads;

/**
 * Stand-in for the ads SDK's ad request and its builder (the SDK is not served). It carries nothing:
 * the app builds it with no targeting.
 */
public class AdRequest {

    public AdRequest(AdRequestBuilder builder) {
    }

    public static final class AdRequestBuilder {
    }
}
