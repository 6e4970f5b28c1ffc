/*
 * Finds the last value an integer progression reaches; positiveModulo keeps remainders between 0
 * and divisor minus 1, so negative inputs still line up with the step.
 */
package util.math

// Last value reached when stepping from start towards end by step.
public fun getLastElement(start: Int, end: Int, step: Int): Int = when {
    // For example, start 1, end 10, step 4: differenceModulo gives 1, so the result is 9.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

public fun differenceModulo(a: Int, b: Int, c: Int): Int = positiveModulo(positiveModulo(a, c) - positiveModulo(b, c), c)

public fun positiveModulo(value: Int, divisor: Int): Int {
    val mod = value % divisor
    return if (mod >= 0) mod else mod + divisor
}
