/*
 * A Serializable, immutable record of three non-null strings: a URL, a description and an image
 * URL.
 */
package com.belvovia.app_real.model

import java.io.Serializable

data class BaikeInfo(val baike_url: String,
                     val description: String,
                     val image_url: String): Serializable {
}
