/*
 * Shows a non-cancelable bottom sheet with camera, gallery and cancel buttons, and hands the path
 * of a picked image to a callback set by the caller. A companion factory sets the crop and size
 * settings, which stay in fields and are read only when a button is clicked, so configure calls
 * made after creation still apply to the next pick. setupDialog inflates the layout, hooks a
 * sheet-state callback and wires the buttons to launch an ImagePicker intent through an
 * activity-result launcher. The result closes the sheet and, on success, passes the file path to
 * the callback.
 */
package com.pelleren.sunvending.ui.common

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.FragmentProfileBottomSheetBinding
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import timber.log.Timber

class AppBottomSheetPhotoDialog : BottomSheetDialogFragment() {
    private var callback: ((String?) -> Unit)? = null
    private val path = ArrayList<String>()

    // Default configuration
    private var enableCrop: Boolean = true
    /**
     * These values live only in fields, not in the arguments, so a sheet rebuilt by the system
     * through the no-argument constructor starts again from crop on, 1:1 and 500 by 500.
     */
    private var cropAspectRatioX: Float = 1f
    private var cropAspectRatioY: Float = 1f
    private var maxResultWidth: Int = 500
    private var maxResultHeight: Int = 500

    companion object {
        /**
         * Same as newInstanceWithCrop() with its defaults: a square crop, with the result capped
         * at 400 by 400 instead of the field default of 500.
         */
        fun newInstance(): AppBottomSheetPhotoDialog {
            return AppBottomSheetPhotoDialog().apply {
                // Crop with a 1:1 aspect ratio
                configureCropSettings(
                    enableCrop = true,
                    aspectRatioX = 1f,
                    aspectRatioY = 1f,
                    maxWidth = 400,
                    maxHeight = 400
                )
            }
        }

        /**
         * The aspect ratio falls back to the 1:1 default in configureCropSettings but is unused
         * while crop is off; for example, newInstanceNoCrop(800, 600) caps the result at 800 by
         * 600.
         */
        fun newInstanceNoCrop(maxWidth: Int = 1024, maxHeight: Int = 1024): AppBottomSheetPhotoDialog {
            return AppBottomSheetPhotoDialog().apply {
                configureCropSettings(
                    enableCrop = false,
                    maxWidth = maxWidth,
                    maxHeight = maxHeight
                )
            }
        }

        fun newInstanceWithCrop(
            aspectRatioX: Float = 1f,
            aspectRatioY: Float = 1f,
            maxWidth: Int = 400,
            maxHeight: Int = 400
        ): AppBottomSheetPhotoDialog {
            return AppBottomSheetPhotoDialog().apply {
                configureCropSettings(
                    enableCrop = true,
                    aspectRatioX = aspectRatioX,
                    aspectRatioY = aspectRatioY,
                    maxWidth = maxWidth,
                    maxHeight = maxHeight
                )
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.fragment_profile_bottom_sheet, null)

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(contentView)
            // With both cancel paths off, back presses and outside taps do nothing; only the
            // buttons, a picker result or the sheet-state callback close the sheet.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.setBackgroundDrawableResource(R.color.default_color_black_alpha_50)
            window?.setWindowAnimations(R.style.DialogAnimation)
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // Get the View
        val binding = FragmentProfileBottomSheetBinding.bind(contentView)


        // Set callback
        val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
        // contentView has a parent only after the setContentView call above, and the cast expects
        // that parent to have CoordinatorLayout params; if the behavior is not a
        // BottomSheetBehavior, no callback is added.
        val behavior: CoordinatorLayout.Behavior<*>? = params.behavior
        if (behavior != null && behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(mBottomSheetBehaviorCallback)
        }

        binding.apply {
            btnCamera.setOnClickListener {
                // The crop flag, ratio and size are read when the button is clicked, not when the
                // sheet is built; maxResultSize applies whether crop is on or off.
                ImagePicker.with(requireActivity())
                    .cameraOnly()
                    .saveDir(File(requireActivity().externalCacheDir, "image_select"))
                    .apply {
                        if (enableCrop) {
                            crop(cropAspectRatioX, cropAspectRatioY)	//Crop image(Optional)
                        }
                    }
                    .maxResultSize(maxResultWidth, maxResultHeight)	//Final image resolution will not exceed maxResultWidth x maxResultHeight
                    .createIntent { intent ->
                        startForProfileImageResult.launch(intent)
                    }
            }
            // This is the same chain as the camera button but limited to the gallery, so the two
            // must be kept in step when picker options change.
            btnPickLibrary.setOnClickListener {
                ImagePicker.with(requireActivity())
                    .galleryOnly()
                    .saveDir(File(requireActivity().externalCacheDir, "image_select"))
                    .apply {
                        if (enableCrop) {
                            crop(cropAspectRatioX, cropAspectRatioY)	//Crop image(Optional)
                        }
                    }
                    .maxResultSize(maxResultWidth, maxResultHeight)	//Final image resolution will not exceed maxResultWidth x maxResultHeight
                    .createIntent { intent ->
                        startForProfileImageResult.launch(intent)
                    }
            }
            btnCancel.setOnClickListener {
                if (behavior != null && behavior is BottomSheetBehavior<*>) {
                    behavior.removeBottomSheetCallback(mBottomSheetBehaviorCallback)
                }
                // Cancel is the only path that calls the callback with null.
                callback?.invoke(null)
                dialog.dismiss()
            }
        }

    }

    /**
     * Tries a normal commit first; if that throws, for example after the host has saved its state,
     * it retries with commitAllowingStateLoss. A second failure is only logged, so the caller gets
     * no sign that the sheet was not shown.
     */
    fun showAllowingStateLoss(manager: FragmentManager, tag: String = this.javaClass.simpleName) {
        try {
            manager.beginTransaction().add(this, tag).commit()
        } catch (e: Exception) {
            Timber.e(e)
            try {
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
            } catch (e: Exception) {
                Timber.e(e)
            }

        }
    }

    /**
     * The launcher is registered as a property initializer so that it exists before the fragment
     * is created, as the Activity Result API requires; registering later, such as inside a click
     * handler, throws.
     */
    private val startForProfileImageResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val resultCode = result.resultCode
            val data = result.data

            // The sheet closes for every result code, before the outcome is checked.
            dialog?.dismiss()

            when (resultCode) {
                Activity.RESULT_OK -> {
                    val fileUri = data?.data
                    fileUri!!.let {
                        // The callback receives the path part of the returned URI, not the full
                        // URI string.
                        callback?.invoke(it.path!!)
                    }
                }

                // On error or cancel, the callback is not invoked at all, so the caller hears
                // nothing, unlike the cancel button, which reports null.
                ImagePicker.RESULT_ERROR -> {
                    path.clear()
                }

                else -> {
                    path.clear()
                }
            }
        }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {


        override fun onStateChanged(bottomSheet: View, newState: Int) {

            // Every state except dragging ends by dismissing the sheet
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                    Timber.d("BSB hidden")
                    dismiss()
                    Timber.d("BSB dragging")
                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    Timber.d("BSB expanded")
                    Timber.d("BSB hidden")
                    dismiss()
                    Timber.d("BSB dragging")
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    Timber.d("BSB collapsed")
                    Timber.d("BSB settling")
                    Timber.d("BSB expanded")
                    Timber.d("BSB hidden")
                    dismiss()
                    Timber.d("BSB dragging")
                }

                // Dragging is only logged, so the user can drag the sheet without it closing;
                // states not listed here fall through with no action.
                BottomSheetBehavior.STATE_DRAGGING -> Timber.d("BSB dragging")

                BottomSheetBehavior.STATE_SETTLING -> {
                    Timber.d("BSB settling")
                    Timber.d("BSB expanded")
                    Timber.d("BSB hidden")
                    dismiss()
                    Timber.d("BSB dragging")
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Timber.d("BSB sliding $slideOffset")
        }
    }

    //**************callback returns the picked image path*********************//
    fun setCallback(callback: ((String?) -> Unit)? = null) {
        // Calling this with no argument clears the callback, which is lost if the fragment is
        // recreated.
        this.callback = callback
    }

    // **************************konfiguration Methods****************************//
    fun configureCropSettings(
        enableCrop: Boolean = true,
        aspectRatioX: Float = 1f,
        aspectRatioY: Float = 1f,
        maxWidth: Int = 500,
        maxHeight: Int = 500
    ) {
        // Every parameter has a default, so an omitted one is reset rather than kept:
        // configureCropSettings(enableCrop = false) also resets the ratio to 1:1 and the cap to
        // 500 by 500.
        this.enableCrop = enableCrop
        this.cropAspectRatioX = aspectRatioX
        this.cropAspectRatioY = aspectRatioY
        this.maxResultWidth = maxWidth
        this.maxResultHeight = maxHeight
    }

    // Convenience methods for common use cases
    fun disableCrop() {
        enableCrop = false
    }

    fun enableSquareCrop() {
        enableCrop = true
        cropAspectRatioX = 1f
        cropAspectRatioY = 1f
    }

    /**
     * The result-size cap is left unchanged; enableCustomCrop(16f, 9f), for example, crops to a
     * 16:9 frame at the next button press.
     */
    fun enableCustomCrop(aspectRatioX: Float, aspectRatioY: Float) {
        enableCrop = true
        cropAspectRatioX = aspectRatioX
        cropAspectRatioY = aspectRatioY
    }
}
