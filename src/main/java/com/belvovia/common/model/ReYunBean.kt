package com.belvovia.common.model

/** The attribution service's answer: info.result is "organic" or the campaign of the install. */
data class ReYunBean(val info: Info) {
    data class Info(val result: String)
}
