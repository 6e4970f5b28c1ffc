package ads;

import android.app.Activity;
import android.util.Size;

/**
 * Loads the ad for a position; size is the slot of an embedded ad, null for a full-screen one.
 */
public interface AdProvider {
    void load(AdLoadCallback callback, int position, Size size, Activity activity);
}
