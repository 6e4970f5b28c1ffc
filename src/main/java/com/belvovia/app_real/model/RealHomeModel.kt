/*
 * Holds data for one row; a non-blank sectionTitle turns it into a section header instead.
 */
package com.belvovia.app_real.model

data class RealHomeModel(
    val title: String = "", val background: Int = 0, val backgroundTipBlur: Int = 0,
    val backgroundTipStr: String = "", val activity: Class<*>? = null,
    val sectionTitle: String = "",
) {
    fun isSection() = !sectionTitle.isBlank()
}
