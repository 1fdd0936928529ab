/*
 * Wraps a plain Dialog around a subclass binding: the constructor builds the binding and dialog
 * and applies window styling, cancel rules and insets, after which show, dismiss and isShowing
 * drive it and the helpers read resources through mContext.
 */
package com.pelleren.sunvending.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

import com.pelleren.sunvending.R

import timber.log.Timber

abstract class BaseDialogBinding<B : ViewBinding>(
    val mContext: Context,
    val cancelable: Boolean = false,
    val cancelOutside: Boolean = false,
    val theme: Int = R.style.CustomDialog
) {

    abstract fun createBinding(): B
    lateinit var binding: B
    protected var dialog: Dialog? = null

    /**
     * Runs during construction, so createBinding is called before any subclass property
     * initializers; an override must rely only on constructor parameters such as mContext.
     */
    init {
        initial()
    }

    private fun initial() {
        binding = createBinding()
        dialog = Dialog(mContext, theme).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
        dialog?.setContentView(binding.root)

        // The original padding is captured once so that each insets dispatch adds to it rather
        // than stacking, e.g. top padding 16 plus a 24 status bar gives 40 every time.
        val padding = Rect(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        if (Build.VERSION.SDK_INT >= 34) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insetsCompat ->
                insetsCompat.toWindowInsets()?.let {
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(it)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    v.setPadding(
                        padding.left + insets.left,
                        padding.top + insets.top,
                        padding.right + insets.right,
                        padding.bottom + insets.bottom
                    )
                }
                // Insets are returned unconsumed, so child views still receive them.
                insetsCompat
            }
        }
        dialog?.setCanceledOnTouchOutside(cancelOutside)
        dialog?.setCancelable(cancelable)
        dialog?.window?.setWindowAnimations(R.style.DialogAnimation)
        dialog?.window?.setBackgroundDrawableResource(R.color.default_color_black_alpha_50)
        // Back presses and outside touches also route through dismiss(), so its exception handling
        // covers them too.
        dialog?.setOnDismissListener { dismiss() }
    }

    /**
     * Any exception from showing is logged and swallowed rather than reaching the caller.
     */
    fun show() {
        try {
            dialog?.show()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun dismiss() {
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    fun isShowing(): Boolean {
        return dialog?.isShowing ?: false
    }

    /**
     * Returns an empty string when the context has no resources.
     */
    fun getString(resId: Int, vararg args: Any?): String {
        return mContext.resources?.getString(resId, *args) ?: ""
    }

    /**
     * Throws if the drawable cannot be resolved, because the nullable result is forced non-null.
     */
    fun getDrawable(resId: Int): Drawable {
        return ContextCompat.getDrawable(mContext, resId)!!
    }

    fun getColor(resId: Int): Int {
        return ContextCompat.getColor(mContext, resId)
    }
}
