package com.elsatia.calligraphy.module.member.event

//购买会员成功
class PayMemberSuccess
