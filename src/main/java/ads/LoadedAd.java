package ads;

import android.view.ViewGroup;

public interface LoadedAd {
    /**
     * A null container shows the ad full screen.
     */
    void show(ViewGroup container, AdListener listener);
}
