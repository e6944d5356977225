/*
 * Sends a web link or an image to a chosen social platform through ShareAction. It also saves a
 * bitmap to the system gallery with a toast for the outcome, and renders a view into a bitmap that
 * can then be saved or shared.
 */
package com.elsatia.calligraphy.util.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import android.view.View
import com.elsatia.calligraphy.util.ToastUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

object ShareUtil {

    fun shareUMWeb(activity: Activity, platform: SHARE_MEDIA, web: UMWeb, listener: UMShareListener? = null) {
        ShareAction(activity)
            .setPlatform(platform)
            .withMedia(web)
            .setCallback(listener)
            .share()
    }

    fun shareUMImage(activity: Activity, platform: SHARE_MEDIA, image: UMImage, listener: UMShareListener? = null) {
        ShareAction(activity)
            .setPlatform(platform)
            .withMedia(image)
            .setCallback(listener)
            .share()
    }

    // 把图片存入系统相册
    fun doSaveImg(context: Context?, bitmap: Bitmap?) {
        context ?: return
        // A null bitmap reports failure without touching the gallery. A null context returns
        // silently, since no toast can be shown.
        if (bitmap == null) {
            ToastUtil.showShortToast(context, "保存失败")
            return
        }
        val uri = try {
            // insertImage returns the new entry's URI as a string, or null. The title embeds the
            // current time in milliseconds.
            MediaStore.Images.Media.insertImage(
                context.contentResolver, bitmap, "calligraphy_${System.currentTimeMillis()}", null
            )
        } catch (e: Exception) {
            // Any exception is treated like a null result, so the user sees the failure toast.
            null
        }
        ToastUtil.showShortToast(context, if (uri != null) "保存成功" else "保存失败")
    }

    // 把视图当前的样子画到一张图上
    fun getBitmapFromView(view: View): Bitmap {
        // Width and height are raised to at least 1 because createBitmap rejects zero. A view not
        // yet laid out therefore gives a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
