package com.belvovia.common.model

/** An order the backend created: payStr for Alipay, payParam (JSON) for WeChat. */
data class PayOrderInfo(val orderId: String, val payStr: String, val payParam: String)
