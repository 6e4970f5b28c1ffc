package keys

import android.content.ContentResolver
import android.net.Uri
import display.ConfigurationKeys
import request.LoadOptions

class UriCacheKey : CacheKey<Uri> {

    // Resource URIs get the current configuration appended to the key.
    override fun buildCacheKey(data: Uri, host: LoadOptions): String {
        // Resource URIs can resolve to different resources per configuration, so each
        // configuration needs its own key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${ConfigurationKeys.keyOf(host.context.resources.configuration)}"
        } else {
            data.toString()
        }
    }
}
