/*
 * Ad event callbacks whose defaults log through AdEvents, so implementers override only the events
 * they act on.
 */
package ads;

public interface AdListener {
    default void onReward(float ecpm) {
        AdEvents.onReward(this, ecpm);
    }

    default void onClose() {
        AdEvents.onClose(this);
    }

    default void onSuccess() {
        AdEvents.onSuccess(this);
    }

    default void onError(String msg) {
        AdEvents.onError(this, msg);
    }
}
