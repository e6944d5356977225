// Stand-in for Umeng's share SDK (com.umeng.socialize), which no registry serves: the platforms the app names.
package com.umeng.socialize.bean

@Suppress("ClassName")
enum class SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
