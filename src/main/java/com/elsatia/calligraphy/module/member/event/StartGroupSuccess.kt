package com.elsatia.calligraphy.module.member.event

//创建拼团成功
class StartGroupSuccess
