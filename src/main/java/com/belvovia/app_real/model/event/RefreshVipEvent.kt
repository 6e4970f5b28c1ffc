/*
 * Holds a single refresh flag; copy and equality come from data class.
 */
package com.belvovia.app_real.model.event

data class RefreshVipEvent(val refresh: Boolean)
