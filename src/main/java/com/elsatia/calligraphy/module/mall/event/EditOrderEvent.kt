package com.elsatia.calligraphy.module.mall.event

/**
 * @effect 编辑订单通知信息
 */
class EditOrderEvent()
