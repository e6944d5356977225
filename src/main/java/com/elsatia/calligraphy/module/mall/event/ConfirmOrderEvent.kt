package com.elsatia.calligraphy.module.mall.event

/**
 * @effect 确认订单通知信息
 */
class ConfirmOrderEvent()
