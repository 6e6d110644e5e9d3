package app.initialization;

/** Stand-in for the ads SDK's initialization-complete listener (the SDK is not served). */
public interface ActionInterface {

    void run(ActionEvent event);
}
