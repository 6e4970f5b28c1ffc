/*
 * Load result callback: success must be handled, and errors are logged by default.
 */
package ads;

public interface AdLoadCallback {
    void onSuccess(LoadedAd ad);

    default void onError(String msg) {
        AdEvents.onError(this, msg);
    }
}
