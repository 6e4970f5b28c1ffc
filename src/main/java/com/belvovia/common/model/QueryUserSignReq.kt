/*
 * Carries an appCode and userId as one request value.
 */
package com.belvovia.common.model

data class QueryUserSignReq(val appCode: String, val userId: String)
