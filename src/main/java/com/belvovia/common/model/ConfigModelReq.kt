/*
 * Names an appCode and the profileKey under which a ConfigModel value is stored.
 */
package com.belvovia.common.model

data class ConfigModelReq(val appCode: String, val profileKey: String)
