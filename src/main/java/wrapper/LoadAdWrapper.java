package wrapper;

import android.app.Activity;
import android.util.Size;

import ads.AdLoadCallback;
import ads.AdProvider;

/**
 * The provider Manager hands to the module: it passes every load on to the app's provider.
 */
public class LoadAdWrapper implements AdProvider {
    private final AdProvider provider;

    public LoadAdWrapper(AdProvider provider) {
        this.provider = provider;
    }

    @Override
    public void load(AdLoadCallback callback, int position, Size size, Activity activity) {
        provider.load(callback, position, size, activity);
    }
}
