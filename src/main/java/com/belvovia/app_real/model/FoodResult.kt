/*
 * Pairs a name with a calorie figure, both kept as text.
 */
package com.belvovia.app_real.model

data class FoodResult(val name: String, val calorie: String)
