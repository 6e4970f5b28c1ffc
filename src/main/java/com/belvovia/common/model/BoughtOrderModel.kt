package com.belvovia.common.model

/** An order the user paid: realTotalFee in hundredths of a yuan, refundStatus "W" pending, "S" done. */
data class BoughtOrderModel(
    val payOrderId: String?,
    val payChannel: String?,
    val realTotalFee: Long,
    val payedTime: String?,
    val refundStatus: String?,
)
