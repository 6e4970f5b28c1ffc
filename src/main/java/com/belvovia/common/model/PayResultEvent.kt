package com.belvovia.common.model

/** WeChat's answer to a payment request: errCode 0 paid, -1 failed, -2 cancelled. */
data class PayResultEvent(val errCode: Int)
