// Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker), which no registry here serves.
// Only the members the app calls. It stands in for the camera and the gallery: the intent it gives starts
// ImagePickerActivity, which writes a small image into saveDir and answers RESULT_OK with that file's Uri.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import java.io.File

class ImagePicker {

    companion object {
        /** Result code of a failed pick, apart from Activity.RESULT_OK and RESULT_CANCELED. */
        const val RESULT_ERROR = 64

        internal const val EXTRA_ERROR = "extra.error"
        internal const val EXTRA_SAVE_DIRECTORY = "extra.save_directory"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"
        internal const val EXTRA_CROP_X = "extra.crop_x"
        internal const val EXTRA_CROP_Y = "extra.crop_y"
        internal const val EXTRA_SOURCE = "extra.image_provider"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        /** The error message of a RESULT_ERROR answer. */
        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"
    }

    class Builder(private val activity: Activity) {
        private var source = "both"
        private var saveDir: String? = null
        private var cropX = 0f
        private var cropY = 0f
        private var maxWidth = 0
        private var maxHeight = 0

        fun cameraOnly(): Builder {
            source = "camera"
            return this
        }

        fun galleryOnly(): Builder {
            source = "gallery"
            return this
        }

        fun saveDir(file: File): Builder {
            saveDir = file.absolutePath
            return this
        }

        fun crop(x: Float, y: Float): Builder {
            cropX = x
            cropY = y
            return this
        }

        fun maxResultSize(width: Int, height: Int): Builder {
            maxWidth = width
            maxHeight = height
            return this
        }

        /** Gives the intent to launch for a result. */
        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(Intent(activity, ImagePickerActivity::class.java).apply {
                putExtra(EXTRA_SOURCE, source)
                putExtra(EXTRA_SAVE_DIRECTORY, saveDir)
                putExtra(EXTRA_CROP_X, cropX)
                putExtra(EXTRA_CROP_Y, cropY)
                putExtra(EXTRA_MAX_WIDTH, maxWidth)
                putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            })
        }
    }
}
