package com.belvovia.common.model

/** The device a user is created or looked up by (oaid), and what the backend keeps about it. */
data class CreateUserReq(
    val appCode: String,
    val oaid: String,
    val channel: String,
    val model: String,
    val phoneSystem: String,
    val appVersion: String,
    val attribution: String,
    val imei: String,
    val androidId: String,
    val strategy: String,
)
