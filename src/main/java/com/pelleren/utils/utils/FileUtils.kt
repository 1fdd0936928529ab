/*
 * Saves bitmaps as full-quality PNG files in public external storage. saveBitmap writes into a
 * subfolder of Pictures. resizeImageRotate decodes an image file and turns it upright with
 * applyExifOrientation. It then optionally shrinks it with scaleToFitWidth and writes the result
 * into DCIM. applyExifOrientation may recycle the bitmap it is given, so callers keep using only
 * the bitmap it returns.
 */
package com.pelleren.utils.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {
  /**
   * Writes this bitmap to Pictures/folder/fileName, creating the folder first if needed. The
   * callback is skipped entirely when the folder is missing and cannot be created. It still gets
   * the path when compress throws, because that exception is only printed.
   */
  fun Bitmap.saveBitmap(folder: String, fileName: String, callback: ((String) -> Unit)? = null) {
    val folderPath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/$folder"
    val file = File(folderPath)
    if (file.exists() || file.mkdirs()) {
      val fullPath = File(file, fileName)
      val pathOfImage = fullPath.absolutePath
      try {
        FileOutputStream(fullPath).use { stream ->
          compress(Bitmap.CompressFormat.PNG, 100, stream)
          stream.close()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
      if (callback != null) {
        callback(pathOfImage)
      }
    }
  }

  /**
   * Applies the EXIF orientation, scales to [width] only when it is given, and writes a PNG to
   * DCIM/[fileName]. Returns null if the image cannot be decoded or writing throws.
   */
  fun resizeImageRotate(pathOriginalImage: String, fileName: String, width: Int? = null): File? {
    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    // decodeFile returns null for a missing or undecodable file, which ends the method with null
    // before anything is written.
    val bm = BitmapFactory.decodeFile(pathOriginalImage) ?: return null
    // Depending on the orientation, newBm is either bm itself or a rotated copy made after bm was
    // recycled.
    val newBm = applyExifOrientation(pathOriginalImage, bm)
    // With a width of 500 and a 2000x1500 image, the factor is 0.25 and the output is 500x375.
    val finalBitmap = if (width != null) {
      scaleToFitWidth(newBm, width)
    } else {
      newBm
    }

    val file = File(path, fileName)
    try {
      FileOutputStream(file).use { out ->
        finalBitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
        out?.flush()
        out?.close()
      }
      // bm and finalBitmap can be the same object when no rotation or scaling took place.
      bm?.recycle()
      finalBitmap?.recycle()
    } catch (e: Exception) {
      return null
    }
    return file
  }

  /**
   * Returns the directory that contains the file, not the file's own path.
   */
  fun getFilePath(file: File): String {
    return file.parent
  }

  // Applies the EXIF orientation stored in [src] to [bitmap]
  private fun applyExifOrientation(src: String, bitmap: Bitmap): Bitmap {
    try {
      val file = File(src)
      val orientation = ExifInterface(file.absolutePath)
        .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
      if (orientation == ExifInterface.ORIENTATION_NORMAL) {
        return bitmap
      }
      val matrix = Matrix()
      when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90F)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180F)
        // A rotation of -90 degrees gives the same result as the 270-degree orientation.
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90F)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
        // Rotating 180 degrees and then mirroring horizontally produces a vertical flip.
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
          matrix.setRotate(180F)
          matrix.postScale(-1f, 1f)
        }
        // Transpose and transverse combine a quarter turn with a horizontal mirror.
        ExifInterface.ORIENTATION_TRANSPOSE -> {
          matrix.setRotate(90F)
          matrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_TRANSVERSE -> {
          matrix.setRotate(-90F)
          matrix.postScale(-1f, 1f)
        }
        else -> return bitmap
      }
      return try {
        // For quarter turns the copy swaps width and height.
        val oriented = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        bitmap.recycle()
        oriented
      } catch (e: OutOfMemoryError) {
        bitmap
      }
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return bitmap
  }

  /**
   * Keeps the aspect ratio and truncates the height. Scaling 1000x750 to width 300 gives a factor
   * of 0.3 and a size of 300x225.
   */
  private fun scaleToFitWidth(b: Bitmap, width: Int): Bitmap {
    val factor = width / b.width.toFloat()
    return Bitmap.createScaledBitmap(b, width, (b.height * factor).toInt(), true)
  }

}
