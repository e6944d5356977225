/*
 * Shows a bottom dialog that lets the user take a photo or pick one from the gallery, and hands a
 * compressed image File to OnGetImageFileListener. The camera path checks the camera and storage
 * permissions, has the camera app write into a timestamp-named file in the external cache
 * directory, then compresses that file with Luban. The gallery path checks the read permission,
 * launches a content picker, resolves the returned URI to a file path, decodes and EXIF-rotates
 * the bitmap, writes it to a new cache file and compresses that. Results arrive later through
 * RxActivityResult, and the listener is called only when a file is produced.
 */
package com.elsatia.calligraphy.module.setting.view

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.FileProvider

import com.elsatia.calligraphy.R
import com.elsatia.calligraphy.activityresult.Result
import com.elsatia.calligraphy.activityresult.ResultObserver
import com.elsatia.calligraphy.activityresult.RxActivityResult
import com.elsatia.calligraphy.util.permission.PermissionsHelper
import com.elsatia.calligraphy.util.permission.RuntimeRationale
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import top.zibin.luban.Luban

object PickImageDialogUtil {

    /**
     * Authority passed to FileProvider.getUriForFile; it has to match a FileProvider registered
     * for the app, otherwise getUriForFile throws IllegalArgumentException.
     */
    private var file_provider_auth = "com.elsatia.calligraphy.fileprovider"

    /**
     * 展示选择图片的Dialog
     * */
    fun showPickImageDialog(context: Context, onGetImageFileListener: OnGetImageFileListener): Dialog {
        val dialog = Dialog(context, R.style.AlertDialogStyle)

        // The dialog's window is taken as non-null so its layout can be set before the content
        // view is attached.
        val window = dialog.window!!

        // Zero decor padding plus MATCH_PARENT width and BOTTOM gravity make the sheet span the
        // full screen width at the bottom.
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams

        val view = LayoutInflater.from(context).inflate(R.layout.select_image_dialog, null)
        val tv_camera = view.findViewById<TextView>(R.id.camera_tv)
        val tv_gallary = view.findViewById<TextView>(R.id.album_tv)
        val tv_cancel = view.findViewById<TextView>(R.id.cancel_tv)

        // The camera or gallery flow is started before dismissing; its result reaches the listener
        // later, independent of the dialog.
        tv_camera.setOnClickListener {
            getImageFromCamera(context, onGetImageFileListener)
            dialog.dismiss()
        }

        tv_gallary.setOnClickListener {
            doPickPhotoFromGallery(context, onGetImageFileListener)
            dialog.dismiss()
        }

        tv_cancel.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        // The dialog is returned so the caller can dismiss it, for example when its screen goes
        // away.
        return dialog
    }

    /**
     * 获取相机图片
     */
    private fun getImageFromCamera(context: Context, onGetImageFileListener: OnGetImageFileListener) {
        // Both permissions must already be held to open the camera directly; otherwise both are
        // requested together.
        if (AndPermission.hasPermissions(context, Permission.CAMERA)
                && AndPermission.hasPermissions(context, Permission.WRITE_EXTERNAL_STORAGE)
        ) {
            openCamera(context, onGetImageFileListener)
        } else {
            AndPermission
                    .with(context)
                    .runtime()
                    .permission(Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
                    .rationale(RuntimeRationale(object : RuntimeRationale.CallBackListener {
                        override fun onSelect(type: Int) {
                        }
                    }))
                    .onGranted(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {
                            openCamera(context, onGetImageFileListener)
                        }
                    })
                    .onDenied(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {
                            // The settings dialog is shown only when a permission is permanently
                            // denied; after a plain denial nothing happens and the user can tap
                            // again.
                            if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                                PermissionsHelper.showSettingDialog(context, permissions)
                            }
                        }
                    })
                    .start()
        }

    }

    /**
     * 打开相机拍照
     */
    private fun openCamera(context: Context, onGetImageFileListener: OnGetImageFileListener) {
        // With currentTimeMillis of 12345 the target is "<externalCacheDir>/12345.png".
        val filePath = createTimeMilliFilePath(context)
        val outFile = File(filePath)

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        // Because EXTRA_OUTPUT is set, the camera writes the full image to this URI; the result
        // intent carries no image, so outFile is read afterwards.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCompatUrlByFile(context, outFile))
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        RxActivityResult
                .on(context)
                .startIntent(intent)
                .subscribe(object : ResultObserver() {
                    override fun onNext(result: Result) {
                        super.onNext(result)
                        if (result.isOK) {
                            // Luban compresses the captured file; the first file of the returned
                            // list is passed on.
                            val file = Luban.with(context).load(outFile).get()[0]
                            file?.let {
                                onGetImageFileListener.onGetImageFile(it)
                            }
                        } else {
                            // On cancel or failure, any file the camera app may have left behind
                            // is deleted so the cache does not collect empty shots.
                            if (outFile != null && outFile.exists()) {
                                outFile.delete()
                            }
                        }
                    }
                })
    }


    /**
     * 兼用Android 7.0的获取文件android.net.Uri
     *
     * @param context
     * @param file
     * @return android.net.Uri
     */
    private fun getCompatUrlByFile(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, file_provider_auth, file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * 在应用cache目录下创建以当前时间毫秒数命名的照片(png)路径文件名
     *
     * @param context
     * @return
     */
    private fun createTimeMilliFilePath(context: Context): String {
        // getCacheFilePath throws NullPointerException when externalCacheDir is null (shared
        // storage unavailable); that exception leaves openCamera or getCompressChooseFile uncaught
        // by their own code.
        return getCacheFilePath(context) + System.currentTimeMillis() + ".png"
    }

    /**
     * 找到缓存路径
     */
    @Throws(NullPointerException::class)
    private fun getCacheFilePath(context: Context): String =
            (context.externalCacheDir?.toString()
                    ?: throw NullPointerException()) + "/"

    /**
     * 进入相册
     */
    private fun doPickPhotoFromGallery(context: Context, onGetImageFileListener: OnGetImageFileListener) {
        // The gallery needs only READ_EXTERNAL_STORAGE; if it is already held the picker opens at
        // once.
        if (!AndPermission.hasPermissions(context, Permission.READ_EXTERNAL_STORAGE)) {
            AndPermission
                    .with(context)
                    .runtime()
                    .permission(Permission.READ_EXTERNAL_STORAGE)
                    .rationale(RuntimeRationale(object : RuntimeRationale.CallBackListener {
                        override fun onSelect(type: Int) {
                        }
                    }))
                    .onGranted(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {
                            picPhoto(context, onGetImageFileListener)
                        }
                    })
                    .onDenied(object : Action<List<String>> {
                        override fun onAction(permissions: List<String>) {
                            if (AndPermission.hasAlwaysDeniedPermission(context, Permission.READ_EXTERNAL_STORAGE)) {
                                PermissionsHelper.showSettingDialog(context, permissions)
                            }
                        }
                    })
                    .start()
        } else {
            picPhoto(context, onGetImageFileListener)
        }
    }

    private fun picPhoto(context: Context, onGetImageFileListener: OnGetImageFileListener) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        RxActivityResult.on(context)
                .startIntent(intent)
                .subscribe(object : ResultObserver() {
                    override fun onNext(result: Result) {
                        super.onNext(result)
                        if (result.isOK) {
                            try {
                                // The returned intent's data may be null; getCompressChooseFile
                                // then returns null and the listener is not called.
                                val uri = result.data().data
                                val file = getCompressChooseFile(context, uri)
                                if (onGetImageFileListener != null && file != null) {
                                    onGetImageFileListener.onGetImageFile(file)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
    }


    /**
     * 获得选择图片的file对象。
     */
    private fun getCompressChooseFile(context: Context, uri1: Uri?): File? {
        // A null URI yields null without doing any work.
        uri1?.let { nonNullUri ->
            var uri: Uri? = nonNullUri

            // 如果是4.4及以上版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uri = changeUri(context, nonNullUri)
            }

            // uri转换失败
            if (uri == null) return null

            return try {
                // The real path is used only to read the EXIF orientation.
                val realFilePath = getRealFilePath(context, uri)
                var bitmap = getBitmapFromUri(context, uri)

                val filePath = createTimeMilliFilePath(context)
                val fileTemp = File(filePath)

                // This NullPointerException is not caught by the IOException handler below, so it
                // reaches picPhoto's catch.
                if (bitmap == null) {
                    throw NullPointerException()
                }

                // Rotating the pixels bakes the orientation in, since the JPEG written next
                // carries no EXIF orientation tag.
                bitmap = rotateBitmap(bitmap, readPictureDegree(realFilePath))

                // The rotated bitmap is written as JPEG into fileTemp, which Luban then reads and
                // compresses.
                bitmapToFilePicture(bitmap, fileTemp)

                // ---------------------- luban部分 -------------------
                return Luban.with(context)
                        .load(fileTemp)
                        .get()[0]
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }

        }
        return null
    }

    // 改变uri的格式
    fun changeUri(act: Context, uri: Uri): Uri? {
        try {
            var imagePath: String? = null
            // Document URIs carry ids such as "image:42"; the part after ':' is the row _ID in the
            // external images table, whose DATA column holds the file path.
            if (DocumentsContract.isDocumentUri(act, uri)) {
                val wholeID = DocumentsContract.getDocumentId(uri)

                // 使用':'分割
                val id = wholeID.split(":".toRegex(), limit = 0).dropLastWhile { it.isEmpty() }.toTypedArray()[1]

                val column = arrayOf(MediaStore.Images.Media.DATA)

                // where id = ?
                val sel = MediaStore.Images.Media._ID + "=?"

                val cursor = act.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, arrayOf(id), null)
                        ?: throw NullPointerException()

                val columnIndex = cursor.getColumnIndex(column[0])
                // If no row matches, imagePath stays null and the !! below throws, so the method
                // returns null.
                if (cursor.moveToFirst()) {
                    imagePath = cursor.getString(columnIndex)
                }
                cursor.close()
            } else {
                val column = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = act.contentResolver.query(uri, column, null, null, null)
                if (cursor != null) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    // An empty cursor makes getString throw, which the outer catch turns into
                    // null.
                    cursor.moveToFirst()
                    imagePath = cursor.getString(columnIndex)
                    cursor.close()
                } else {
                    // With no cursor at all, the URI's own path is taken as the file path.
                    imagePath = uri.path
                }
            }

            // Any failure in the steps above ends in the empty catch, and the method returns null.
            val uri1 = Uri.fromFile(File(imagePath!!))
            return uri1
        } catch (e: Exception) {
        }

        return null
    }

    fun getRealFilePath(context: Context?, uri: Uri?): String? {
        var data: String? = null
        if (uri != null && context != null) {
            val scheme = uri!!.scheme
            if (scheme == null)
                data = uri!!.path
            else if (ContentResolver.SCHEME_FILE == scheme) {
                data = uri!!.path
            } else if (ContentResolver.SCHEME_CONTENT == scheme) {
                val cursor = context.contentResolver.query(uri, arrayOf<String>(MediaStore.Images.ImageColumns.DATA), null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                        if (index > -1) {
                            data = cursor.getString(index)
                        }
                    }
                    cursor.close()
                }
            }
        }
        return data
    }

    fun getBitmapFromUri(context: Context?, uri: Uri?): Bitmap? {
        if (context != null && uri != null) {
            try {
                // Decodes the image at full size; any exception is printed and null is returned.
                val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
                return bitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            return null
        }
        return null
    }


    /**
     * 根据指定的角度旋转图片
     * @return  targetImag
     */
    fun rotateBitmap(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // The matrix rotates around the origin and createBitmap fits the output to the rotated
        // bounds, so for 90 or 270 degrees a 4000x3000 image becomes 3000x4000; filter=true
        // smooths the resampling.
        val targetImag = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        return targetImag
    }


    /**
     * 读取图片属性,如果图片属性是被旋转那么就要旋转回来。
     * @return result
     */
    fun readPictureDegree(path: String?): Int {
        var degree = 0
        try {
            // A null path throws NullPointerException, which the IOException handler does not
            // catch, so it reaches the caller.
            val exifInterface = ExifInterface(path!!)

            val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            // Only the three pure rotations map to a degree; normal, flipped, transposed or
            // missing orientation all leave 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return degree
    }

    /**
     * 将bitmap保存为图片。
     * @return 是否保存成功
     */
    fun bitmapToFilePicture(image: Bitmap, picture: File): Boolean {

        // The parent directories and an empty file are created first; failure of either step
        // returns false before anything is written.
        if (!picture.exists()) {
            try {
                val parentFile = File(picture.parent)
                if (!parentFile.exists()) {
                    val mkdirs = parentFile.mkdirs()
                    if (!mkdirs) return false
                }
                val newFile = picture.createNewFile()
                if (!newFile) {
                    return false
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
        }
        try {
            val bos = BufferedOutputStream(FileOutputStream(picture))
            // The bitmap is always written as JPEG at quality 100, whatever extension the file
            // name has.
            image.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
