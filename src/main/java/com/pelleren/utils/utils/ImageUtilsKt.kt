/*
 * Top-level image helpers. resizeAndSave decodes a file, turns it upright with rotateBitmap,
 * always scales it with scaleToFitWidth, and writes a PNG to the given directory. It returns null
 * on decode or write failure.
 */
package com.pelleren.utils.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

fun resizeAndSave(imagePath: String, saveFilePath: String, saveFileName: String, desiredWidth: Int): File? {
  val bm = BitmapFactory.decodeFile(imagePath) ?: return null
  // rotateBitmap never recycles its input, so bm is recycled separately below.
  val newBm = rotateBitmap(imagePath, bm)
  val finalBitmap = scaleToFitWidth(newBm, desiredWidth)

  val file = File(saveFilePath, saveFileName)
  return try {
    FileOutputStream(file).use { out ->
      finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
      out.flush()
      out.close()
    }
    bm?.recycle()
    finalBitmap?.recycle()
    file
  } catch (e: Exception) {
    null
  }
}

/**
 * Height follows the aspect ratio and is truncated. Fitting 800x600 to width 400 gives 400x300.
 */
fun scaleToFitWidth(b: Bitmap, width: Int): Bitmap {
  val factor = width / b.width.toFloat()
  return Bitmap.createScaledBitmap(b, width, (b.height * factor).toInt(), true)
}

/**
 * Turns [bitmap] upright according to the EXIF orientation of the file at [imagePath]; returns it
 * unchanged when the file has none or cannot be read.
 */
fun rotateBitmap(imagePath: String, bitmap: Bitmap): Bitmap {
  val degrees = try {
    // Only the three rotation tags are handled. Flip, transpose and transverse orientations fall
    // to 0 and are left as they are.
    when (ExifInterface(imagePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
      ExifInterface.ORIENTATION_ROTATE_90 -> 90f
      ExifInterface.ORIENTATION_ROTATE_180 -> 180f
      ExifInterface.ORIENTATION_ROTATE_270 -> 270f
      else -> 0f
    }
  } catch (e: Exception) {
    // Any failure reading EXIF is treated as no rotation.
    0f
  }
  if (degrees == 0f) return bitmap
  val matrix = Matrix().apply { postRotate(degrees) }
  // Returns a new bitmap and leaves the input unrecycled.
  return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
