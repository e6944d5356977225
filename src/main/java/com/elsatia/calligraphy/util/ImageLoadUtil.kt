/*
 * Loads images into ImageViews with Glide, first turning relative paths into absolute URLs under
 * baseImgUrl via getRealImgUrl. The plain, circle-cropped and rounded-corner loaders differ only
 * in the RequestOptions they apply. loadNetSvg hands PNG and JPG URLs to load and requests
 * everything else as a PictureDrawable, with SvgSoftwareLayerSetter as listener; loadResSvg does
 * the same for a raw resource URI. loadBase64 falls back to load unless the string contains
 * "base64".
 */
package com.elsatia.calligraphy.util

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.elsatia.calligraphy.util.svg.SvgSoftwareLayerSetter

object ImageLoadUtil {
    private const val baseImgUrl = "http://img.assets.example/"
    /**
     * An empty URL returns before any request starts, so the view keeps whatever it showed before.
     */
    fun load(context: Context, imgView: ImageView, imgUrl: String) {
        if (TextUtils.isEmpty(imgUrl)) {
            return
        }
        var realImgUrl = getRealImgUrl(imgUrl)
        Glide.with(context).load(realImgUrl).into(imgView)
    }

    fun loadCircle(context: Context, imgView: ImageView, imgUrl: String) {
        if (TextUtils.isEmpty(imgUrl)) {
            return
        }
        var realImgUrl = getRealImgUrl(imgUrl)
        var options: RequestOptions = RequestOptions()
        options = options.circleCrop()
        Glide.with(context).load(realImgUrl).apply(options).into(imgView)
    }

    fun loadRounder(
        context: Context,
        imgView: ImageView,
        radius: Int = DensityUtil.dip2px(4.0f),
        url: String
    ) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        var realImgUrl = getRealImgUrl(url!!)
        var options = RequestOptions.bitmapTransform(RoundedCorners(radius))
        Glide.with(context).load(realImgUrl).apply(options).into(imgView)
    }

    fun getRealImgUrl(originUrl: String): String {
        // Any string starting with "http", "https" included, is kept; anything else, e.g.
        // "a/b.png", is appended to baseImgUrl as is, with no slash added or removed.
        if (!originUrl.startsWith("http")) {
            return "$baseImgUrl$originUrl"
        }
        return originUrl
    }

    fun loadNetSvg(context: Context, imgView: ImageView, imgUrl: String) {
        // The extension check ignores case; other extensions such as .jpeg or .webp take the
        // PictureDrawable path below.
        if (imgUrl.endsWith(".png", true) || imgUrl.endsWith(".jpg", true)) {
            load(context, imgView, imgUrl)
            return
        }
        var realImgUrl = getRealImgUrl(imgUrl)
        Glide.with(context).`as`(PictureDrawable::class.java)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(SvgSoftwareLayerSetter())
            .load(Uri.parse(realImgUrl))
            .into(imgView)
    }

    fun loadResSvg(context: Context, imgView: ImageView, rawResId: Int) {
        Glide.with(context).`as`(PictureDrawable::class.java)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(SvgSoftwareLayerSetter())
            .load(Uri.parse("android.resource://${context.applicationInfo.packageName}/${rawResId}"))
            .into(imgView)
    }

    fun loadBase64(context: Context, imgView: ImageView, imgUrl: String) {
        if (!imgUrl.contains("base64")) {
            load(context, imgView, imgUrl)
            return
        }
        // Expects a data URI such as "data:image/png;base64,AAAA"; the text between the first and
        // any second comma is decoded to bytes, and a string with no comma makes headerList[1]
        // throw.
        val headerList = imgUrl.split(",")
        val head = headerList[1]
        val path = Base64.decode(head, Base64.DEFAULT)
        Glide.with(context).load(path ?: head).into(imgView)
    }
}
