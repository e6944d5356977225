/*
 * Holds the account balance from api/user/balance as an exact BigDecimal.
 */
package com.elsatia.calligraphy.module.member.model.bean

import java.math.BigDecimal

data class BalanceBean(val balance: BigDecimal)
