package com.belvovia.common.model

/** The pay_url config's value: the pay page addresses of strategy groups A and B. */
data class PayConfigModel(val url_a: String, val url_b: String)
