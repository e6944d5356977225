// Stand-in for Umeng's share SDK (com.umeng.socialize), which no registry serves: a web page to share.
package com.umeng.socialize.media

class UMWeb(val url: String?) {
    private var mTitle: String? = null
    private var mDescription: String? = null
    private var mThumb: UMImage? = null

    fun setTitle(title: String?) { mTitle = title }
    fun setDescription(description: String?) { mDescription = description }
    fun setThumb(thumb: UMImage?) { mThumb = thumb }
}
