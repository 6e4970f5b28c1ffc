/*
 * Holds a single refresh flag; equality compares only that flag.
 */
package com.belvovia.app_real.model.event

data class RefreshMineEvent(val refresh: Boolean)
