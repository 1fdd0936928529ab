/*
 * Runs a six-box entry dialog for a one-time code that sends the typed code and its reference to
 * an OTPDialogCallback, while a countdown shows the time left before the code expires. onBind
 * stores the target, reference and channel, then initView fills the texts and setupView wires the
 * listeners, clears the boxes and starts the timer, so onBind has to run before the dialog is
 * used. Per-box watchers and key listeners move focus between boxes, and they keep verify enabled
 * only for six characters before expiry. refresh resets the boxes and restarts the countdown after
 * a new code is issued.
 */
package com.pelleren.sunvending.ui.common

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import com.binaryfork.spanny.Spanny
import com.pelleren.sunvending.OTP_EXPIRE_MILLISEC
import com.pelleren.sunvending.R
import com.pelleren.sunvending.databinding.DialogRegisterOtpBinding
import com.pelleren.sunvending.ui.base.BaseDialogBinding
import com.pelleren.sunvending.utils.isNetworkConnected
import com.pelleren.utils.timer.CountDownTimerHelper
import com.pelleren.utils.utils.formatPhone
import com.pelleren.utils.utils.value
import com.pelleren.utils.utils.emptyOrNull
import com.pelleren.utils.utils.view.string

class AppRegisterOTPDialog(mContext: Context) :
    BaseDialogBinding<DialogRegisterOtpBinding>(mContext, true, true) {

    override fun createBinding() = DialogRegisterOtpBinding.inflate(LayoutInflater.from(mContext))

    private val timer = CountDownTimerHelper(OTP_EXPIRE_MILLISEC)
    private var callback: OTPDialogCallback? = null
    private var content: String = ""
    private var refCode: String = ""
    private var channel: OTPChannelType = OTPChannelType.CONTACT_NUMBER

    /**
     * Null arguments keep the stored values, but channel defaults to CONTACT_NUMBER, so leaving it
     * out resets the channel, while passing null keeps the old one.
     */
    fun onBind(
        content: String? = null,
        refCode: String? = null,
        channel: OTPChannelType? = OTPChannelType.CONTACT_NUMBER,
        callback: OTPDialogCallback?
    ): AppRegisterOTPDialog {

        this.callback = callback
        if (content != null) {
            this.content = content
        }
        if (refCode != null) {
            this.refCode = refCode
        }
        channel?.let {
            this.channel = it
        }

        initView()
        setupView()

        return this
    }

    fun initView() {
        binding.tvDescription.text = getContent(content, channel)

        if (refCode.isNotEmpty()) {
            binding.tvRefNo.text =
                getString(R.string.otp_dialog_txt_ref, refCode)
        }

        // With back-press and outside-touch cancelling off, the user closes the dialog through the
        // close and negative buttons, which both stop the timer.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun setupView() {
        binding.tvResendCode.isEnabled = false

        timer.apply {
            onInterval {
                // The tick value is divided as milliseconds and truncated to whole seconds; for
                // example, 125000 gives 2 minutes and 5 seconds, shown as "02:05".
                val seconds = (it / 1000).toInt()
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60
                val originalTimeFormat = String.format("%02d:%02d", minutes, remainingSeconds)
                Spanny().apply {
                    append(
                        getString(R.string.otp_dialog_txt_time_remaining, String.format("%02d:%02d", minutes, remainingSeconds))
                    ).findAndSpan(originalTimeFormat) {
                        ForegroundColorSpan(
                            this@AppRegisterOTPDialog.getColor(R.color.primary_red)
                        )
                    }
                    binding.tvResendCode.text = this
                }
            }
            onFinish {
                binding.apply {
                    // Verify stays off after expiry because the text watcher also requires the
                    // resend link to be disabled, and only refresh or setupView disables it again.
                    btnPositive.isEnabled = false
                    tvResendCode.isEnabled = true
                    displayMessageError(getString(R.string.otp_dialog_error_otp_expired))

                    Spanny(getString(R.string.otp_dialog_txt_resend), ForegroundColorSpan(getColor(R.color.text_black_alpha_68)), StyleSpan(Typeface.BOLD), UnderlineSpan()).apply {
                        tvResendCode.text = this
                    }
                }
            }
        }

        binding.apply {
            btnPositive.isEnabled = getOtp().isNotEmpty()
            edt1.addTextWatcher()
            edt2.addTextWatcher()
            edt3.addTextWatcher()
            edt4.addTextWatcher()
            edt5.addTextWatcher()
            edt6.addTextWatcher()

            // Checks run in order: network, then empty, then shorter than six characters, which
            // reuses the empty-code message. Each failure goes through displayMessageError, so it
            // also wipes the typed digits.
            btnPositive.setOnClickListener {
                if (!isNetworkConnected(mContext)) {
                    displayMessageError(getString(R.string.otp_dialog_error_internet))
                } else if (getOtp().emptyOrNull()) {
                    displayMessageError(getString(R.string.otp_dialog_error_otp_empty))
                } else if (getOtp().length < 6) {
                    displayMessageError(getString(R.string.otp_dialog_error_otp_empty))
                } else {
                    tvIncorrectCode.visibility = View.GONE
                    // The dialog stays open after verify, so the caller can show an error or call
                    // refresh.
                    callback?.verify(getOtp(), refCode.value())
                }
            }

            tvDescription.text = getContent(content, channel)

            // Resend only clears the boxes and notifies the callback, and refresh restarts the
            // countdown.
            tvResendCode.setOnClickListener {
                clearOtp()

                callback?.resendOTP()
            }

            btnClose.setOnClickListener {
                timer.stop()
                callback?.callbackCancel()
                this@AppRegisterOTPDialog.dismiss()
            }
            btnNegative.setOnClickListener {
                timer.stop()
                callback?.callbackCancel()
                this@AppRegisterOTPDialog.dismiss()
            }

            // Done on the last box submits through the same checks as verify, but only while that
            // button is enabled; the action is consumed either way.
            edt6.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (btnPositive.isEnabled)
                        btnPositive.performClick()
                    true
                } else {
                    false
                }
            }
        }

        dialog?.setOnCancelListener {
            callback?.callbackCancel()
        }

        // clearOtp's setText calls fire the watchers, which shift focus backward, so the first box
        // is focused again afterwards.
        clearOtp()
        timer.start()

        binding.edt1.requestFocus()
    }

    private fun EditText.addTextWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // count is the number of characters just inserted. A count of 1 counts as typing and
            // moves focus forward, and anything else, such as a deletion or a multi-character
            // paste, moves focus back. For example, typing into edt_3 focuses edt_4, and clearing
            // edt_3 focuses edt_2.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.apply {
                    btnPositive.isEnabled =
                        getOtp().length == 6 && !tvResendCode.isEnabled
                    if (count == 1) { // add
                        when (this@addTextWatcher.id) {
                            R.id.edt_1 -> edt2.requestFocus()
                            R.id.edt_2 -> edt3.requestFocus()
                            R.id.edt_3 -> edt4.requestFocus()
                            R.id.edt_4 -> edt5.requestFocus()
                            R.id.edt_5 -> edt6.requestFocus()
                        }
                    } else { // remove
                        when (id) {
                            R.id.edt_2 -> edt1.requestFocus()
                            R.id.edt_3 -> edt2.requestFocus()
                            R.id.edt_4 -> edt3.requestFocus()
                            R.id.edt_5 -> edt4.requestFocus()
                            R.id.edt_6 -> edt5.requestFocus()
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Putting the caret at the end on focus makes the next keystroke land after any existing
        // character.
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this.setSelection(this.length())
            }
        }

        setOnKeyListener { v, keyCode, event ->
            if (event?.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    (v as? EditText)?.let {
                        // In an empty edt_3, DEL clears edt_2. That setText fires edt_2's watcher,
                        // which focuses edt_1, and the requestFocus that follows brings focus back
                        // to edt_2.
                        if (it.string().isEmpty()) {
                            // Empty field: clear the previous one and move focus back to it
                            when (it.id) {
                                R.id.edt_2 -> binding.edt1.apply {
                                    setText("")
                                    requestFocus()
                                }
                                R.id.edt_3 -> binding.edt2.apply {
                                    setText("")
                                    requestFocus()
                                }
                                R.id.edt_4 -> binding.edt3.apply {
                                    setText("")
                                    requestFocus()
                                }
                                R.id.edt_5 -> binding.edt4.apply {
                                    setText("")
                                    requestFocus()
                                }
                                R.id.edt_6 -> binding.edt5.apply {
                                    setText("")
                                    requestFocus()
                                }
                            }
                        } else {
                            // Clearing a filled box fires its watcher, which focuses the previous
                            // box, so requestFocus here brings focus back to this box.
                            it.setText("")
                            it.requestFocus()
                        }
                        true
                    } ?: false
                } else false
            } else true
        }
    }

    /**
     * The boxes are joined in order, so any empty box makes the result shorter than six, which is
     * how verify and the submit checks detect an incomplete code.
     */
    private fun getOtp(): String {
        binding.apply {
            return edt1.string() +
                    edt2.string() +
                    edt3.string() +
                    edt4.string() +
                    edt5.string() +
                    edt6.string()
        }
    }

    /**
     * Any error also wipes all boxes and disables verify, so the user re-enters the full code.
     */
    fun displayMessageError(message: String) {
        clearOtp()
        binding.apply {
            btnPositive.isEnabled = false
            tvIncorrectCode.visibility = View.VISIBLE
            tvIncorrectCode.text = message
        }
    }

    /**
     * Here refCode is required and always replaces the stored value, but the label changes only
     * for a non-empty value, so an empty one leaves the old reference shown.
     */
    fun refresh(
        content: String? = null,
        refCode: String,
        channel: OTPChannelType? = OTPChannelType.CONTACT_NUMBER
    ) {
        channel?.let { this@AppRegisterOTPDialog.channel = it }
        content?.let { this@AppRegisterOTPDialog.content = it }

        binding.tvDescription.text = getContent(this@AppRegisterOTPDialog.content, channel ?: this@AppRegisterOTPDialog.channel)

        this@AppRegisterOTPDialog.refCode = refCode
        if (refCode.isNotEmpty()) {
            binding.tvRefNo.text =
                getString(R.string.otp_dialog_txt_ref, refCode)
        }

        binding.apply {
            // The clearOtp call below runs after these lines and disables verify again because the
            // boxes are empty. The watcher re-enables it once six characters are typed.
            btnPositive.isEnabled = true
            btnNegative.isEnabled = true
            tvResendCode.isEnabled = false
            tvIncorrectCode.visibility = View.GONE
        }
        clearOtp()
        timer.stop()
        timer.start()
    }

    /**
     * Phone numbers go through formatPhone with the mask "xxx-xxxx-xxx" before going into the
     * phone prompt, and any other channel puts the content unchanged into the email prompt. Null
     * content returns null.
     */
    private fun getContent(
        content: String?,
        channel: OTPChannelType
    ): String? {
        content?.let {
            return if (channel == OTPChannelType.CONTACT_NUMBER)
                getString(
                    R.string.otp_dialog_txt_pls_cf_otp,
                    content.formatPhone("xxx-xxxx-xxx", 3, "x")
                )
            else
                getString(R.string.otp_dialog_txt_pls_cf_otp_email, content)
        } ?: run {
            return content
        }
    }

    private fun clearOtp() {
        binding.apply {
            edt1.setText("")
            edt2.setText("")
            edt3.setText("")
            edt4.setText("")
            edt5.setText("")
            edt6.setText("")

            edt1.requestFocus()
            btnPositive.isEnabled = getOtp().isNotEmpty()
        }
    }
}
