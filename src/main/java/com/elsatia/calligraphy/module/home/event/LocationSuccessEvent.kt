package com.elsatia.calligraphy.module.home.event

/**
 * 定位成功通知事件
 */
class LocationSuccessEvent
