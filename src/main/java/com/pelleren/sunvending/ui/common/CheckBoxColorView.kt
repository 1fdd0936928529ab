/*
 * A tappable colored checkbox built on a FrameLayout. Each constructor inflates the layout binding
 * and attaches it, then init reads the styled attributes and wires clicks on the card background.
 * The selected state lives in isSelect. setIsActive shows or hides the check icon and puts in a
 * freshly loaded, tinted background shape, and a click flips the state and then calls callback.
 * The stored active and inactive colors only take effect on the next setIsActive or setIsEnable
 * call, so set the colors before changing the state.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.LayoutCustomCheckBoxColorViewBinding

class CheckBoxColorView : FrameLayout, View.OnClickListener {

    /**
     * Created in every constructor before init runs, since init and all the setters reach their
     * views through it.
     */
    val binding: LayoutCustomCheckBoxColorViewBinding
    private var mColorCheckboxActive = Color.BLACK
    private var mColorCheckboxInActive = Color.BLACK
    private var mColorCheckboxText = Color.BLACK
    var isSelect: Boolean = false
    var callback: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = LayoutCustomCheckBoxColorViewBinding.inflate(LayoutInflater.from(context), this, true)
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutCustomCheckBoxColorViewBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = LayoutCustomCheckBoxColorViewBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs)
    }

    /**
     * With null attrs, as from the one-argument constructor, only the click listener is set and
     * all three colors stay black.
     */
    private fun init(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxColor)

            // Indices into the CheckBoxColor styleable
            mColorCheckboxActive = typedArray.getInt(0, Color.BLACK)
            mColorCheckboxInActive = typedArray.getInt(1, Color.BLACK)
            mColorCheckboxText = typedArray.getInt(3, Color.BLACK)
            val text = typedArray.getString(2)
            // The default of 12 is in pixels, and setCheckboxTextSize applies it as pixels, so it
            // is not rescaled by density.
            val textSize = typedArray.getDimensionPixelSize(4, 12)

            // The colors are read before setIsActive so the first background is tinted with the
            // attribute colors, not the black defaults; index 2 holds the text, 3 its color, 4 its
            // size and 5 the starting state.
            setCheckboxTextColor(mColorCheckboxText)
            setCheckboxTextSize(textSize)
            setCheckboxText(text)
            setIsActive(typedArray.getBoolean(5, false))

            typedArray.recycle()
        }

        binding.cardviewBg.setOnClickListener(this)
    }

    fun setColorCheckboxActive(color: Int) {
        mColorCheckboxActive = color
    }

    fun setColorCheckboxInActive(color: Int) {
        mColorCheckboxInActive = color
    }

    fun setIsActive(isActive: Boolean) {
        isSelect = isActive
        if (!isActive) {
            binding.ivCheck.visibility = View.GONE
            setCardBackgroundColorInActive(mColorCheckboxInActive)
        } else {
            binding.ivCheck.visibility = View.VISIBLE
            setCardBackgroundColorActive(mColorCheckboxActive)
        }
    }

    /**
     * Disabling tints the check icon grey and shows the active shape tinted with the inactive
     * color, while isSelect is kept; enabling clears the tint and repaints from isSelect.
     */
    fun setIsEnable(isEnable: Boolean) {
        isEnabled = isEnable
        if (!isEnabled) {
            binding.ivCheck.setColorFilter(ContextCompat.getColor(context, R.color.color_grey_check_disable), PorterDuff.Mode.MULTIPLY)
            setCardBackgroundColorActive(mColorCheckboxInActive)
        } else {
            binding.ivCheck.clearColorFilter()
            setIsActive(isSelect)
        }
    }

    fun setCheckboxTextColor(color: Int) {
        binding.textView.setTextColor(color)
    }

    fun setCheckboxText(text: CharSequence?) {
        binding.textView.text = text
    }

    fun setCheckboxTextSize(textSize: Int) {
        binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    private fun setCardBackgroundColorActive(color: Int) {
        val shape =
                ContextCompat.getDrawable(context, R.drawable.shape_checkbox_color_active)
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // drawables loaded from the same resource.
        val wrappedDrawable = DrawableCompat.wrap(shape!!.mutate())
        DrawableCompat.setTint(wrappedDrawable, color)
        binding.cardviewBg.background = shape
    }

    private fun setCardBackgroundColorInActive(color: Int) {
        val shape =
                ContextCompat.getDrawable(context, R.drawable.shape_checkbox_color_inactive)
        val wrappedDrawable = DrawableCompat.wrap(shape!!.mutate())
        DrawableCompat.setTint(wrappedDrawable, color)
        binding.cardviewBg.background = shape
    }

    override fun onClick(v: View?) {
        // Clicks do nothing while disabled; setIsActive runs before callback, so isSelect already
        // holds the new state when the callback is invoked.
        if (isEnabled) {
            setIsActive(!isSelect)
            callback?.invoke(!isSelect)
        }
    }
}
