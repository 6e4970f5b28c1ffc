/*
 * A Serializable, mutable holder for an optional photo-file list and two strings that default to
 * empty.
 */
package com.belvovia.app_real.model

import java.io.Serializable
import java.util.ArrayList

data class ApiCommonModel(
    var morePhotoFileArray: ArrayList<String>? = null,
    var fromLetter: String? = "",
    var toLetter: String? = "",
    ): Serializable {

}
