/*
 * Gives the app cache directory's path, measures the size of a file or folder, and empties a
 * folder.
 */
package com.elsatia.calligraphy.reader.helper

import com.elsatia.calligraphy.CalligraphyApplication
import java.io.File

// 应用缓存目录（图片缓存等）：统计大小、清除
object FileHelp {

    fun getFilesPath(): String = CalligraphyApplication.instance.cacheDir.absolutePath

    fun getFolderSize(file: File): Long {
        if (!file.exists()) return 0
        if (file.isFile) return file.length()
        // Sizes are summed recursively, and a folder whose listing returns null counts as 0. For
        // example, a folder holding files of 10 and 20 bytes gives 30.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    // 删除文件；是目录则删除其中的全部内容，目录本身保留
    fun deleteFile(path: String) {
        val file = File(path)
        if (file.isDirectory) {
            file.listFiles()?.forEach { it.deleteRecursively() }
        } else {
            // A path that does not exist also lands here, and delete simply returns false.
            file.delete()
        }
    }
}
