package com.elsatia.calligraphy.module.member.event

//参与拼团成功
class JoinGroupSuccess
