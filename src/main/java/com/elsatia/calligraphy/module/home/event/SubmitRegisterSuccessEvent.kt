package com.elsatia.calligraphy.module.home.event

/**
 * 提交预约信息成功通知事件
 */
class SubmitRegisterSuccessEvent
