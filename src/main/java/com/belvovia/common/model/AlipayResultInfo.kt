package com.belvovia.common.model

/** The result field of Alipay's answer; sub_msg tells why a payment failed. */
data class AlipayResultInfo(val code: String?, val msg: String?, val sub_code: String?, val sub_msg: String?)
