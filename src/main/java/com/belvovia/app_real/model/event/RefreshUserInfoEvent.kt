/*
 * Holds a single refresh flag; two instances match when their flags match.
 */
package com.belvovia.app_real.model.event

data class RefreshUserInfoEvent(val refresh: Boolean)
