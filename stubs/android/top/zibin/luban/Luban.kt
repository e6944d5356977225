// Stand-in for Luban (top.zibin.luban), which no registry serves: compresses images for upload. Each loaded
// image is decoded with sampling (long side brought to at most 1280 px) and re-encoded as JPEG (quality 60)
// into <external cache or cache dir>/luban; get() returns the new files in load order.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class Luban private constructor() {

    class Builder internal constructor(private val context: Context) {
        private val files = mutableListOf<File>()

        fun load(file: File): Builder = apply { files.add(file) }

        @Throws(IOException::class)
        fun get(): List<File> = files.map { compress(it) }

        private fun compress(source: File): File {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(source.path, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("not an image: $source")
            var sampleSize = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) sampleSize *= 2
            val bitmap = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                ?: throw IOException("cannot decode: $source")
            val dir = File(context.externalCacheDir ?: context.cacheDir, "luban")
            if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $dir")
            val target = File.createTempFile("luban_", ".jpg", dir)
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            bitmap.recycle()
            return target
        }
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 60

        @JvmStatic
        fun with(context: Context): Builder = Builder(context)
    }
}
