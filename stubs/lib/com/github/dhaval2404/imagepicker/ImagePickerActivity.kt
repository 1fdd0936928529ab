// Stand-in for the ImagePicker library's picker screen (com.github.dhaval2404:imagepicker), which no
// registry here serves. In place of a camera or gallery it writes a small image (within the asked size and
// crop ratio) into the save directory and answers RESULT_OK with its file Uri, or RESULT_ERROR with a message.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.io.FileOutputStream

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val file = writeImage()
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        } catch (e: Exception) {
            setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message ?: e.toString()))
        }
        finish()
    }

    private fun writeImage(): File {
        val dir = intent.getStringExtra(ImagePicker.EXTRA_SAVE_DIRECTORY)?.let { File(it) }
            ?: File(externalCacheDir ?: cacheDir, "Camera")
        if (!dir.exists() && !dir.mkdirs()) {
            throw IllegalStateException("Cannot create $dir")
        }
        var width = SIZE
        var height = SIZE
        val cropX = intent.getFloatExtra(ImagePicker.EXTRA_CROP_X, 0f)
        val cropY = intent.getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0f)
        if (cropX > 0f && cropY > 0f) {
            height = maxOf(1, (SIZE * cropY / cropX).toInt())
        }
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        if (maxWidth in 1 until width) width = maxWidth
        if (maxHeight in 1 until height) height = maxHeight

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(0xE5, 0x39, 0x35))
        val source = intent.getStringExtra(ImagePicker.EXTRA_SOURCE) ?: "image"
        val file = File(dir, "IMG_${source}_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        bitmap.recycle()
        return file
    }

    private companion object {
        const val SIZE = 64
    }
}
