package app.initialization;

/** Stand-in for the ads SDK's initialization status (the SDK is not served); the app never reads it. */
public final class ActionEvent {
}
