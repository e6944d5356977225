/*
 * Callback by which a caller receives an obtained image file.
 */
package com.elsatia.calligraphy.module.setting.view

import java.io.File

interface OnGetImageFileListener {

    fun onGetImageFile(imageFile: File)
}
