/*
 * A FrameLayout wrapping a text field with a floating hint animated by a MotionLayout, plus an
 * error line, a required asterisk, a clear button and an optional end drawable. Every constructor
 * goes through init, which applies any XML attributes through the same public setters callers use,
 * then setWidget wires the focus, text-change and clear listeners. The hint moves to the end state
 * when the field gains focus or gets non-empty text. It returns to the start state only when focus
 * is lost with an empty field. Enabled and error flags are kept in fields so error visibility can
 * depend on both.
 */
package com.pelleren.sunvending.utils.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.LayoutCustomViewEditTextAnimationBinding
import com.pelleren.utils.utils.notEmptyOrNull
import com.pelleren.utils.utils.value
import com.pelleren.utils.utils.view.BlacklistInputFilter
import com.pelleren.utils.utils.view.WhitelistInputFilter
import com.pelleren.utils.utils.view.addInputFilter
import com.pelleren.utils.utils.view.string

class EditTextAnimation : FrameLayout {
    /**
     * Property initializers run before any secondary constructor body, so binding exists when init
     * is called.
     */
    private val binding: LayoutCustomViewEditTextAnimationBinding = LayoutCustomViewEditTextAnimationBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * When true, a cleared error uses GONE so the layout shrinks; otherwise INVISIBLE keeps the
     * error line's space.
     */
    private var shrinkWhenNoError = false
    private var isErrorState: Boolean = false
    /**
     * isEnabled is overridden to return this field instead of the View's own flag.
     */
    private var isEnabledState: Boolean = true
    private var mTextColor = Color.BLACK
    private var mHintColor = Color.GRAY
    var callbackTextChange: onTextChange? = null

    val text: String
        get() {
            return binding.edtInput.string().value()
        }

    val length: Int
        get() {
            return binding.edtInput.length()
        }

    val edt: EditText
        get() {
            return binding.edtInput
        }

    constructor(context: Context) : super(context) {
        // Without attributes, init skips all XML setup and only wires the listeners.
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (attrs != null) {
            // Attributes are read by their index in R.styleable.EditTextAnimation
            val ta = context.obtainStyledAttributes(attrs, R.styleable.EditTextAnimation)
            val hint = ta.getString(3)
            val text = ta.getString(11)
            val error = ta.getString(2)
            val isRequired = ta.getBoolean(9, false)
            val endDrawableSrc = ta.getDrawable(1)
            val whiteList = ta.getString(13)
            val blackList = ta.getString(0)
            mHintColor = ta.getColor(4, mHintColor)
            mTextColor = ta.getColor(12, mTextColor)
            isErrorState = ta.getBoolean(6, false)
            isEnabledState = ta.getBoolean(5, true)
            shrinkWhenNoError = ta.getBoolean(10, false)
            // Defaults to 255 characters when the attribute is unset.
            val max = ta.getInt(8, 255)
            // Runs after the enabled and shrink flags are read, because setError decides
            // visibility from both.
            setError(isErrorState)
            isEnabled = isEnabledState
            setHint(hint)
            // Non-empty XML text also raises the hint through setText.
            setText(text)
            setMaxLength(max)
            setHintColor(mHintColor)
            setTextColor(mTextColor)
            // Filters are added only when the attribute string is present.
            whiteList?.let { addInputFilter(WhitelistInputFilter(it)) }
            blackList?.let { addInputFilter(BlacklistInputFilter(it)) }
            // The message is set after visibility was decided, so it only fills the line that
            // setError already showed or hid.
            binding.tvError.text = error
            binding.tvAsterisk.isVisible = isRequired
            binding.imgDrawableEnd.setImageDrawable(endDrawableSrc)
            ta.recycle()
        }

        setWidget()
    }

    private fun setWidget() {
        binding.edtInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                animExpand()
            } else if (binding.edtInput.string().isEmpty()) {
                animCollapse()
            }
        }

        // The watcher is attached after init has set any XML text, so that initial text does not
        // pass through it.
        binding.edtInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.btnClear.isVisible = s.isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        binding.btnClear.setOnClickListener {
            // Clearing fires the watcher, which hides this button; focus is unchanged, so the hint
            // stays raised while the field is focused.
            binding.edtInput.setText("")
        }
    }

    override fun isEnabled(): Boolean {
        return isEnabledState
    }

    override fun setEnabled(enabled: Boolean) {
        isEnabledState = enabled
        binding.edtInput.apply {
            // Focusability follows the enabled flag, so a disabled field cannot take focus and
            // expand the hint.
            isEnabled = isEnabledState
            isFocusable = isEnabledState
        }
    }

    fun isError(): Boolean {
        return isErrorState
    }

    fun setError(error: Boolean) {
        isErrorState = error
        // An error shows only while enabled; for example, error true on a disabled field keeps the
        // message hidden.
        if (isErrorState && isEnabledState) {
            binding.tvError.visibility = View.VISIBLE
        } else {
            if (shrinkWhenNoError) {
                binding.tvError.visibility = View.GONE
            } else {
                binding.tvError.visibility = View.INVISIBLE
            }
        }
    }

    fun setRequired(isRequired: Boolean) {
        binding.tvAsterisk.visibility = if (isRequired) View.VISIBLE else View.GONE
    }

    private fun animExpand() {
        binding.motionLayout.transitionToEnd()
    }

    private fun animCollapse() {
        binding.motionLayout.transitionToStart()
    }

    fun setHint(hint: String?) {
        binding.tvHint.text = hint
    }

    fun setHint(resId: Int) {
        binding.tvHint.setText(resId)
    }

    fun setHintColor(color: Int) {
        binding.tvHint.setTextColor(color)
    }

    fun setTextColor(color: Int) {
        binding.edtInput.setTextColor(color)
    }

    fun setError(errorMessage: String?) {
        binding.tvError.text = errorMessage
        // The message is stored first, then the field switches to the error state, which decides
        // whether it is shown.
        setError(true)
    }

    fun setError(resId: Int) {
        binding.tvError.setText(resId)
        setError(true)
    }

    fun setText(text: String?) {
        binding.edtInput.setText(text)
        // Expands without needing focus; null or empty text leaves the hint where it is.
        if (text.notEmptyOrNull()) animExpand()
    }

    fun setInputType(inputType: Int) {
        binding.edtInput.inputType = inputType
    }

    fun setMaxLength(maxLength: Int) {
        edt.addInputFilter(InputFilter.LengthFilter(maxLength))
    }

    fun setSingleLine() {
        binding.edtInput.maxLines = 1
    }

    fun setOnClick(listener: () -> Unit) {
        binding.edtInput.apply {
            // With no focus and a null input type, taps don't open the keyboard, and the focus
            // listener never expands the hint; the field acts like a button that calls the
            // listener.
            isFocusable = false
            inputType = InputType.TYPE_NULL
            setOnClickListener { listener() }
        }
    }

    fun setDrawableEnd(drawable: Drawable?) {
        binding.imgDrawableEnd.setImageDrawable(drawable)
    }

    fun addInputFilter(filter: InputFilter) {
        edt.addInputFilter(filter)
    }
}
