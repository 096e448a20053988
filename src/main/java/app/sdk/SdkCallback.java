package app.sdk;

/**
 * Listener an SdkConfig may carry for the conversion SDK to call back; nothing in the app sets one.
 */
public interface SdkCallback {
}
