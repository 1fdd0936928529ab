package com.pelleren.utils.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Always scales to [desiredWidth] after rotateBitmap and writes a PNG to
 * [saveFilePath]/[saveFileName]. Returns null if writing throws.
 */
fun resizeAndSave(imagePath: String, saveFilePath: String, saveFileName: String, desiredWidth: Int): File? {
  val path = saveFilePath
  val bm = BitmapFactory.decodeFile(imagePath)
  val newBm = rotateBitmap(imagePath, bm)
  val finalBitmap = scaleToFitWidth(newBm, desiredWidth)

  val file = File(path, saveFileName)
  return try {
    val out = FileOutputStream(file)
    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    out.flush()
    out.close()
    bm?.recycle()
    finalBitmap?.recycle()
    file
  } catch (e: Exception) {
    null
  }
}

/**
 * Keeps the aspect ratio. Example: 1000x750 scaled to width 500 gives factor 0.5 and height 375.
 */
fun scaleToFitWidth(b: Bitmap, width: Int): Bitmap {
  val factor = width / b.width.toFloat()
  return Bitmap.createScaledBitmap(b, width, (b.height * factor).toInt(), true)
}
