package com.belvovia.common.model

/** One backend setting: profileValue under profileKey. */
data class ConfigModel(val profileKey: String, val profileValue: String)
