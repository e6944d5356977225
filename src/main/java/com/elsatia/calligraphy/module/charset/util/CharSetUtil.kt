/*
 * Helpers for the character-set screen. They render a View to a Bitmap through ShareUtil, save a
 * Bitmap as a PNG in the media store with a toast for the outcome, and compute the row and column
 * counts for a layout of at most three columns.
 */
package com.elsatia.calligraphy.module.charset.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import com.elsatia.calligraphy.util.ToastUtil
import com.elsatia.calligraphy.util.share.ShareUtil

object CharSetUtil {

    //三列摆放的列数
    private const val THREE_COLUMNS = 3

    /**
     * 把View绘制成Bitmap
     */
    fun getBitmapFromView(view: View): Bitmap = ShareUtil.getBitmapFromView(view)

    /**
     * 保存图片到相册
     */
    fun doSaveImg(context: Context?, bitmap: Bitmap) {
        // A null context returns at once, with no toast, since there is no context to show one.
        context ?: return
        val values = ContentValues().apply {
            // The millisecond timestamp keeps file names distinct between saves.
            put(MediaStore.Images.Media.DISPLAY_NAME, "charset_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null Uri from insert or a null stream is reported as a failure rather than thrown;
            // use closes the stream even if compress throws.
            val outputStream = uri?.let { context.contentResolver.openOutputStream(it) }
            if (outputStream == null) {
                ToastUtil.showShortToast(context, "保存失败")
                return
            }
            outputStream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            ToastUtil.showShortToast(context, "已保存到相册")
        } catch (e: Exception) {
            ToastUtil.showShortToast(context, "保存失败")
        }
    }

    /**
     * 三列摆放时的行列数：[0]每列的字数（行数），[1]列数
     */
    fun getRowColumn(total: Int): IntArray {
        // Zero or negative totals return 0 rows and 0 columns; otherwise rows would be 0 and the
        // column step would divide by zero.
        if (total <= 0) {
            return intArrayOf(0, 0)
        }
        //最多三列，每列字数相同（最后一列可以少一些）
        val rows = (total + THREE_COLUMNS - 1) / THREE_COLUMNS
        val columns = (total + rows - 1) / rows
        return intArrayOf(rows, columns)
    }
}
