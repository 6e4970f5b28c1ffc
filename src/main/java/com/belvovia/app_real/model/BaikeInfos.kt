/*
 * An immutable record of a non-null URL string and a description string, not marked Serializable.
 */
package com.belvovia.app_real.model

data class BaikeInfos(val baike_url: String,
                      val description: String)
