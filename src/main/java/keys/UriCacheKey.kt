package keys

import android.content.ContentResolver
import android.net.Uri
import coil.key.Keyer
import coil.request.Options
import display.ConfigurationKeys

class UriCacheKey : Keyer<Uri> {

    // Resource URIs get the current configuration appended to the key.
    override fun key(data: Uri, options: Options): String {
        // Resource URIs can resolve to different resources per configuration, so each
        // configuration needs its own key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${ConfigurationKeys.keyOf(options.context.resources.configuration)}"
        } else {
            data.toString()
        }
    }
}
