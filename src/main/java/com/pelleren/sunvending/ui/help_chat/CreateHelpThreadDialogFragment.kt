/*
 * Shows a bottom sheet where the user writes a help thread with text, an optional image and a send
 * button. The sheet keeps no draft of its own. Each text edit, image pick, image removal and send
 * is passed to the parent fragment through Listener, so the parent holds the post and does the
 * submit. Starting text and image come in through the arguments that newInstance sets.
 */
package com.pelleren.sunvending.ui.help_chat

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import coil.Coil
import coil.request.ImageRequest
import com.pelleren.base.R
import com.pelleren.sunvending.databinding.DialogFragmentCreateThreadBinding
import com.pelleren.sunvending.ui.base.BaseBottomSheetDialogFragment
import com.pelleren.sunvending.ui.common.AppBottomSheetPhotoDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File

class CreateHelpThreadDialogFragment :
    BaseBottomSheetDialogFragment<DialogFragmentCreateThreadBinding>() {

    companion object {
        /**
         * Both values are optional, and a null entry leaves that field unfilled in onViewCreated.
         * File is Serializable, so it goes into the bundle as a serializable value and is read
         * back with getSerializable.
         */
        fun newInstance(
            text: String? = null,
            image: File? = null
        ): CreateHelpThreadDialogFragment {
            val frag = CreateHelpThreadDialogFragment()
            frag.arguments = bundleOf("text" to text, "image" to image)
            return frag
        }
    }

    /**
     * The parent fragment has to implement this. If the parent is not a Listener, the safe casts
     * below drop every callback without any error.
     */
    interface Listener {
        fun removeImage()
        fun submit()
        fun setPostImage(image: File)
        fun setPostText(text: String)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentCreateThreadBinding =
        DialogFragmentCreateThreadBinding.inflate(inflater)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog window is shown, when the sheet container view exists and can be
        // looked up to attach the callback and set the state.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Sets this background again on every state change, whatever the new state is.
                    bottomSheet.setBackgroundResource(com.pelleren.sunvending.R.drawable.bg_reward_campaign)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            // Opens the sheet fully expanded instead of at its default state.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            onShow()
        }
        return dialog
    }

    override fun onShow() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // A missing argument, or one that is not a File, gives null, so the preview is not
            // loaded and the container keeps its layout visibility.
            val image = arguments?.getSerializable("image") as? File
            if (image != null) {
                Coil.imageLoader(img.context)
                    .enqueue(ImageRequest.Builder(img.context).data(image).target(img).build())
                containerImg.visibility = View.VISIBLE
            }

            val text = arguments?.getString("text")
            if (text != null) {
                edtContent.setText(text)
            }
            btnRemoveImage.setOnClickListener {
                // This only hides the preview here. Clearing the stored image is left to the
                // parent through removeImage.
                containerImg.visibility = View.GONE
                parentFragment.let {
                    (it as? Listener)?.removeImage()
                }
            }
            btnClose.setOnClickListener {
                dismiss()
            }
            btnSend.setOnClickListener {
                // Dismisses first and then asks the parent to submit the text and image it has
                // collected through the other callbacks.
                dismiss()
                parentFragment.let {
                    (it as? Listener)?.submit()
                }
            }
            btnAddImage.setOnClickListener {
                val dialogImagePicker = AppBottomSheetPhotoDialog.newInstanceNoCrop(1536, 1536)
                // The picker returns a file path. Null means nothing was chosen, so the preview
                // and the parent stay as they are.
                dialogImagePicker.setCallback {
                    if (it != null) {
                        val file = File(it)
                        Coil.imageLoader(img.context)
                            .enqueue(ImageRequest.Builder(img.context).data(file).target(img).build())
                        containerImg.visibility = View.VISIBLE
                        parentFragment.let { fragment ->
                            (fragment as? Listener)?.setPostImage(file)
                        }
                    }
                }
                // Uses the child fragment manager, so the picker belongs to this sheet.
                dialogImagePicker.show(childFragmentManager, "PICKER")
            }
            // Registered after the starting setText, so prefilled text is not sent back to the
            // parent. Each later change sends the whole current text, not just the changed part.
            edtContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    parentFragment.let {
                        (it as? Listener)?.setPostText(s.toString())
                    }
                }
            })
        }
    }
}
