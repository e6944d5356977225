/*
 * Does double arithmetic through BigDecimal and rounds each result half-up to DECIMAL_POINT_NUMBER
 * places before returning a double.
 */
package com.elsatia.calligraphy.util

import java.math.BigDecimal

const val DECIMAL_POINT_NUMBER = 2

fun add(d1: Double, d2: Double): Double {
    // valueOf goes through the double's shortest decimal string, so add(0.1, 0.2) gives exactly
    // 0.30, returned as 0.3.
    val b1 = BigDecimal.valueOf(d1)
    val b2 = BigDecimal.valueOf(d2)
    return b1.add(b2).setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 *减法
 */
fun sub(d1: Double, d2: Double): Double {
    val b1 = BigDecimal.valueOf(d1)
    val b2 = BigDecimal.valueOf(d2)
    return b1.subtract(b2).setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 *乘法
 */
fun mul(d1: Double, d2: Double): Double {
    val b1 = BigDecimal.valueOf(d1)
    val b2 = BigDecimal.valueOf(d2)
    return b1.multiply(b2).setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_UP).toDouble()
}

/**
 *除法
 */
fun div(d1: Double, d2: Double): Double {
    val b1 = BigDecimal.valueOf(d1)
    val b2 = BigDecimal.valueOf(d2)
    // Rounding happens inside the division, e.g. div(1.0, 3.0) gives 0.33; a zero divisor throws
    // ArithmeticException.
    return b1.divide(b2, DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_UP).toDouble()
}

fun BigDecimal.stripZeroString(): String {
    // e.g. 1.50 gives "1.5", and 100 prints as "100" rather than "1E+2".
    return this.stripTrailingZeros().toPlainString()
}
