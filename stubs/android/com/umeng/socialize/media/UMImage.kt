// Stand-in for Umeng's share SDK (com.umeng.socialize), which no registry serves: an image to share
// (a URL or a bitmap); nothing is sent anywhere.
package com.umeng.socialize.media

import android.content.Context
import android.graphics.Bitmap

@Suppress("UNUSED_PARAMETER")
class UMImage {
    val imageUrl: String?
    val bitmap: Bitmap?

    constructor(context: Context?, imageUrl: String?) {
        this.imageUrl = imageUrl
        this.bitmap = null
    }

    constructor(context: Context?, bitmap: Bitmap?) {
        this.imageUrl = null
        this.bitmap = bitmap
    }
}
