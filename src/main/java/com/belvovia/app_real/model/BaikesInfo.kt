/*
 * An immutable record of a non-null URL string and a description string, also not Serializable.
 */
package com.belvovia.app_real.model

data class BaikesInfo (val baike_url: String,
val description: String)
