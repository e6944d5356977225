/*
 * Carries the two Double balances, gold and silver, together.
 */
package com.elsatia.calligraphy.module.mall.model.bean

data class BalanceBean(
        val gold: Double,
        val silver: Double
)
