/*
 * Top-level helpers for folders under public Pictures storage. They delete a folder, save a bitmap
 * as PNG while reporting its path or null, and map a content Uri to a File through the MediaStore
 * DATA column.
 */
package com.pelleren.utils.utils

import android.content.Context
import android.content.CursorLoader
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

/**
 * Deletes only direct children before the folder itself. File.delete removes only files and empty
 * directories, so a non-empty subfolder stays behind, and then so does the folder.
 */
fun deleteFolder(folder: String) {
  val folderPath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/$folder"
  val file = File(folderPath)
  if (file.isDirectory) {
    val children = file.list()
    val size = children.size
    (0 until size).forEach {
      File(file, children[it]).delete()
    }
    file.delete()
  }
}

/**
 * Passes null to the callback when the folder cannot be created. The finally block closes the
 * stream even when compress throws.
 */
fun Bitmap.saveBitmap(folder: String, fileName: String, callback: ((String?) -> Unit)? = null) {
  val folderPath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}/$folder"
  val file = File(folderPath)
  if (file.exists() || file.mkdirs()) {
    val fullPath = File(file, fileName)
    val pathOfImage = fullPath.absolutePath
    try {
      val stream = FileOutputStream(fullPath)
      try {
        compress(Bitmap.CompressFormat.PNG, 100, stream)
      } finally {
        stream.close()
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    if (callback != null) {
      // The path is reported even when writing threw, since the exception is only printed.
      callback(pathOfImage)
    }
  } else {
    if (callback != null) {
      callback(null)
    }
  }
}

/**
 * loadInBackground runs the query on the calling thread. The result is the file-system path stored
 * in the first row's DATA column.
 */
fun Uri.toFile(mContext: Context): File {
  val projection = arrayOf(MediaStore.Images.Media.DATA)
  val cursorLoader = CursorLoader(mContext, this, projection, null, null, null)
  val cursor = cursorLoader.loadInBackground()
  try {
    val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
    cursor.moveToFirst()
    return File(cursor.getString(column_index))
  } finally {
    // The finally block closes the cursor even when getColumnIndexOrThrow throws because the
    // column is absent.
    cursor.close()
  }
}
