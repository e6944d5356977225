/*
 * Checks FileHelp against real files in its cache folder. getFolderSize is expected to add up
 * nested files (1000 + 234 = 1234 bytes, of which glide alone holds 234) and to give 0 for an
 * empty or missing folder. deleteFile is expected to empty the folder but leave it in place.
 */
package com.elsatia.calligraphy.reader.helper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The settings screen's cache size and "clear cache". */
@RunWith(RobolectricTestRunner::class)
class FileHelpTest {

    @Test
    fun cacheSizeCountsNestedFilesAndClearingEmptiesButKeepsTheFolder() {
        val cache = File(FileHelp.getFilesPath())
        // Clearing first makes the test start from an empty folder, whatever earlier runs left
        // there.
        FileHelp.deleteFile(cache.path)
        assertEquals(0L, FileHelp.getFolderSize(cache))
        File(cache, "a.jpg").writeBytes(ByteArray(1000))
        File(cache, "glide/x/b.0").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(234))
        assertEquals(1234L, FileHelp.getFolderSize(cache))
        assertEquals(234L, FileHelp.getFolderSize(File(cache, "glide")))

        FileHelp.deleteFile(cache.path)
        assertTrue(cache.isDirectory)
        assertEquals(0, cache.list()!!.size)
        assertEquals(0L, FileHelp.getFolderSize(cache))
        assertEquals(0L, FileHelp.getFolderSize(File(cache, "gone")))
    }
}
